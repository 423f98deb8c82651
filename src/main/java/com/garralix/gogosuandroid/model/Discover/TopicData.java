/*
 * Read-only topic record of id, name, image string and video count, with no constructor or
 * setters. AllTopicData holds lists of these.
 */
package com.garralix.gogosuandroid.model.Discover;

public class TopicData {
    private int id;
    private String name;
    private String img;
    private int video_count;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getVideo_count() {
        return video_count;
    }
}
