/*
 * Holds one image entry: its path, whether it is the default image, and its index. The path getter
 * returns an empty string in place of null, and the constructor sets all three values.
 */
package com.garralix.gogosuandroid.model.Booking;

public class ReportCoachOrderImageData {

    public boolean isDefaultImage() {
        return isDefaultImage;
    }

    public void setDefaultImage(boolean defaultImage) {
        isDefaultImage = defaultImage;
    }

    /**
     * Package-private, so same-package code can read imagePathUrl directly and get null where
     * getImagePathUrl would give an empty string.
     */
    boolean isDefaultImage;
    String imagePathUrl;
    int currentImageIndex;

    public void setImagePathUrl(String imagePathUrl) {
        this.imagePathUrl = imagePathUrl;
    }

    public String getImagePathUrl() {

        return imagePathUrl == null ? "" : imagePathUrl;
    }

    public void setCurrentImageIndex(int currentImageIndex) {
        this.currentImageIndex = currentImageIndex;
    }

    public int getCurrentImageIndex() {
        return currentImageIndex;
    }

    /**
     * Arguments are stored as given; the path may be null, and the index is not range-checked.
     */
    public ReportCoachOrderImageData(String imagePathUrl, boolean isDefaultImage, int currentImageIndex) {

        this.imagePathUrl = imagePathUrl;
        this.isDefaultImage = isDefaultImage;
        this.currentImageIndex = currentImageIndex;
    }


}
