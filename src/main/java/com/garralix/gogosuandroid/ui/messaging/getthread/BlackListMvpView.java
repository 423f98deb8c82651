/*
 * Callbacks for a view that lists blacklisted users and reacts after a user is added or removed.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import com.garralix.gogosuandroid.model.Messaging.BlacklistUserData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface BlackListMvpView extends MvpView {
  void displayBlacklist(List<BlacklistUserData> data);
  void afterAddorRemoveToBlackList();
}
