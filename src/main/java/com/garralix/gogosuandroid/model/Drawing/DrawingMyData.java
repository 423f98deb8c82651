/*
 * One of the user's drawing entries: an id, a status string, a creation timestamp kept as a
 * string, and a nested prize with name and image. Only status has a setter, so it alone can change
 * after the object is filled.
 */
package com.garralix.gogosuandroid.model.Drawing;

public class DrawingMyData {
    private int id;
    private String status;
    private String created_at_timestamp;
    private DrawingPrizeBean drawing_prize;

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated_at_timestamp() {
        return created_at_timestamp;
    }

    public DrawingPrizeBean getDrawing_prize() {
        return drawing_prize;
    }

    /**
     * Read-only prize name and image, with no constructor or setters.
     */
    public static class DrawingPrizeBean {
        private String name;
        private String image;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
