package com.garralix.gogosuandroid.ui.messaging.subscription;

/**
 * Taps on a subscription row: by position, or the game id with the switch's new state.
 */
public interface OnItemOnclick {
    void onItemClick(int position);

    void onItemClick(int gameId, boolean isSubscribe);
}
