/*
 * Callbacks that deliver the prize list, confirm a successful redeem, and signal that there are no
 * prizes.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.prize;

import com.garralix.gogosuandroid.model.Drawing.DrawingMyData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface PrizeMvpView extends MvpView {

    void showPrize(List<DrawingMyData> prizes);

    void afterRedeemPrize();

    void showEmptyState();
}
