package com.garralix.gogosuandroid.ui.messaging;

import com.garralix.gogosuandroid.ui.base.MvpView;

/**
 * View callbacks for the black-list confirmation dialog.
 */
public interface BlackListDialogMvpView extends MvpView{
    /**
     * Called after the user was added to or removed from the black list.
     */
    void afterAddorRemoveToBlackList();
}
