/*
 * Read-only drawing record with no constructor or setters: id, name, description, image, a status
 * string and a distance.
 */
package com.garralix.gogosuandroid.model.Drawing;

public class ShowEligibleDrawing {
    private int id;
    private String name;
    private String descr;
    private String image;
    private String status;
    /**
     * Held as a long, unlike the int id.
     */
    private long distance;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescr() {
        return descr;
    }

    public String getImage() {
        return image;
    }

    public String getStatus() {
        return status;
    }

    public long getDistance() {
        return distance;
    }
}
