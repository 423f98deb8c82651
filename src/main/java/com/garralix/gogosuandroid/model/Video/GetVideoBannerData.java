/*
 * A list of banner ads, each a string id and an image, returned by getAds; null until filled from
 * outside.
 */
package com.garralix.gogosuandroid.model.Video;

import java.util.List;

public class GetVideoBannerData {
    private List<AdsBean> ads;

    public List<AdsBean> getAds() {
        return ads;
    }

    public static class AdsBean {
        private String id;

        private String img;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }
    }
}
