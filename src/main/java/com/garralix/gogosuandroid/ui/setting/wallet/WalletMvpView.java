/*
 * Declares view callbacks that each receive a BalanceData: afterGetRMB for one balance and
 * afterGetGMB for the other.
 */
package com.garralix.gogosuandroid.ui.setting.wallet;

import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface WalletMvpView extends MvpView {
    void afterGetRMB(BalanceData data);
    void afterGetGMB(BalanceData data);
}
