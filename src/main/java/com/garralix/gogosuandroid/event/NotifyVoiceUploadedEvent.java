package com.garralix.gogosuandroid.event;

/**
 * Sent after a voice clip was uploaded: its object key and its length in seconds.
 */
public class NotifyVoiceUploadedEvent {
    private String url;
    private int time;

    public NotifyVoiceUploadedEvent(String url, int time) {
        this.url = url;
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public int getTime() {
        return time;
    }
}
