/*
 * Declares the callback a ban screen receives once a ban time is set.
 */
package com.garralix.gogosuandroid.ui.messaging.chatting;

import com.garralix.gogosuandroid.ui.base.MvpView;

public interface BannedWordsMvpView extends MvpView {
    void afterSetBanTime();
}
