/*
 * Callbacks the presenter uses to deliver results to the G-coin deposit screen: two balances, the
 * product list, the exchange result and two tournament-join outcomes.
 */
package com.garralix.gogosuandroid.ui.setting.GCoinDeposit;

import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.GProduct.GetGProductData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface GCoinDepositMvpView extends MvpView {
    void afterGetGMB(BalanceData data);

    void afterGetGCoinList(List<GetGProductData> gProductData);

    void afterGetRMB(BalanceData data);

    void afterExchangeGcoin();

    void afterGetJoinedTeam();

    void afterSuccessJoin();
}
