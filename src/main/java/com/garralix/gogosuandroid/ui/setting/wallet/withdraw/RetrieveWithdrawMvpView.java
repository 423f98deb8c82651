/*
 * Callbacks the withdraw presenter uses to hand a loaded page, an empty page or a finished cancel
 * to its screen.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.withdraw;

import com.garralix.gogosuandroid.model.Withdraw.WithdrawData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface RetrieveWithdrawMvpView extends MvpView {

    void showWithdraw(List<WithdrawData> withdrawDatas);

    void onEmptyWithdrawList();

    void afterCancelWithDraw();


}
