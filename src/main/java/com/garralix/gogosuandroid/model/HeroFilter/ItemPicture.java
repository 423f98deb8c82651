/*
 * Hero picture record of id, name, image, type id and a list of ItemSwitchBar roles, all
 * read-only. selected is the only field with a setter and starts false.
 */
package com.garralix.gogosuandroid.model.HeroFilter;

import java.util.List;

public class ItemPicture {
    private int id;

    private String name;

    private String img;

    private int type_id;

    /**
     * Returned by reference from getRoles, so changes a caller makes to this list show on the
     * record.
     */
    private List<ItemSwitchBar> roles;

    /**
     * Set on the client when the hero is picked; not sent by the server.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getType_id() {
        return type_id;
    }

    public List<ItemSwitchBar> getRoles() {
        return roles;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
