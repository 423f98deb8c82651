/*
 * Callbacks the product presenter uses to hand results to the screen: the product list, a
 * successful exchange, and the fetched balance.
 */
package com.garralix.gogosuandroid.ui.setting.gmarket;

import com.garralix.gogosuandroid.model.Balance.BalanceData;
import com.garralix.gogosuandroid.model.GProduct.GetGProductData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface GetGProductMvpView extends MvpView {
    void afterGetGProduct(List<GetGProductData> getGProductDatas);
    void afterSuccessExchangeGProduct();
    void afterSuccessGetGBalance(BalanceData balanceData);

}
