/*
 * Models one checkbox option: a label, whether it is ticked, and an int id. There are two
 * constructors, one with the id and one without, and every field can also be replaced through a
 * setter.
 */
package com.garralix.gogosuandroid.model.Coach;

public class CheckboxData {
    private String checkboxName;
    private boolean hasChecked;
    private int id;

    public CheckboxData(String checkboxName, boolean hasChecked, int id) {
        this.checkboxName = checkboxName;
        this.hasChecked = hasChecked;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Leaves id at its default of 0, so entries built this way can't be told apart by id unless
     * setId is called later.
     */
    public CheckboxData(String checkboxName, boolean hasChecked){
        this.checkboxName = checkboxName;
        this.hasChecked = hasChecked;
    }

    public String getCheckboxName() {
        return checkboxName;
    }

    public void setCheckboxName(String checkboxName) {
        this.checkboxName = checkboxName;
    }

    public boolean isHasChecked() {
        return hasChecked;
    }

    public void setHasChecked(boolean hasChecked) {
        this.hasChecked = hasChecked;
    }
}
