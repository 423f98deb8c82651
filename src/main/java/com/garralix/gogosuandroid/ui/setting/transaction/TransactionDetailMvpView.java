/*
 * Extends MvpView with one callback that delivers a retrieved thread id.
 */
package com.garralix.gogosuandroid.ui.setting.transaction;

import com.garralix.gogosuandroid.ui.base.MvpView;

public interface TransactionDetailMvpView extends MvpView {
    void afterSuccessRetrieveThreadId(int threadId);
}
