/*
 * The callbacks the transaction presenter uses on its view: showTransactionList delivers one
 * fetched page, and getUserProfile delivers profile data.
 */
package com.garralix.gogosuandroid.ui.setting.transaction;

import com.garralix.gogosuandroid.model.Transaction.GetTransactionListData;
import com.garralix.gogosuandroid.model.UserProfile.UserData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface GetTransactionListMvpView extends MvpView {
    void showTransactionList(GetTransactionListData data);

    void getUserProfile(UserData data);
}
