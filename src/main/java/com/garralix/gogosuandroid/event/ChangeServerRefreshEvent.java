package com.garralix.gogosuandroid.event;

/**
 * Sent after the user picked another game server; carries the server's name.
 */
public class ChangeServerRefreshEvent {
    private String serverName;

    public ChangeServerRefreshEvent(String serverName) {
        this.serverName = serverName;
    }
}
