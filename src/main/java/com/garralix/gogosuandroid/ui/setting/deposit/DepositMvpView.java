/*
 * Declares the callback through which the deposit screen receives the fetched RMB balance.
 */
package com.garralix.gogosuandroid.ui.setting.deposit;

import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface DepositMvpView extends MvpView {

    void afterSuccessGetRMBBalance(BalanceData body);

}
