/*
 * Callbacks through which CreateWithdrawPresenter hands a completed withdrawal request and the
 * loaded withdrawal description to its view.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.withdraw;

import com.garralix.gogosuandroid.model.Withdraw.WithdrawStatement;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface CreateWithdrawMvpView extends MvpView {

    void afterCreateWithdraw();
    void afterGetWithDrawDesc(WithdrawStatement data);
}
