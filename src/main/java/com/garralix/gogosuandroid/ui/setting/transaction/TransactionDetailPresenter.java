/*
 * Adds no requests or state of its own to BasePresenter.
 */
package com.garralix.gogosuandroid.ui.setting.transaction;

import com.garralix.gogosuandroid.ui.base.BasePresenter;

public class TransactionDetailPresenter extends BasePresenter<TransactionDetailMvpView> {
}
