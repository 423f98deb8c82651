/*
 * View side of the nickname save; afterSaveNickname receives the name that was saved.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import com.garralix.gogosuandroid.ui.base.MvpView;

public interface UpdateNicknameMvpView extends MvpView {

    void afterSaveNickname(String nickname);
}
