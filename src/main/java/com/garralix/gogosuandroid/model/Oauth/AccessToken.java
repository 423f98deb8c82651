package com.garralix.gogosuandroid.model.Oauth;

public class AccessToken {
    private String access_token;

    private String refresh_token;

    /**
     * Seconds the token lives, counted from when it was issued.
     */
    private long expires_in;

    /**
     * Unix time in seconds when the token runs out; null until setExpires_timestamp runs.
     */
    private Long expires_timestamp;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public Long getExpires_timestamp() {
        return expires_timestamp;
    }

    /**
     * Turns expires_in into an end time counted from now.
     */
    public void setExpires_timestamp() {
        expires_timestamp = System.currentTimeMillis() / 1000 + expires_in;
    }
}
