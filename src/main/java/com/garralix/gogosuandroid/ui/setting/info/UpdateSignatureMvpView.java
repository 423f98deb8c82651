/*
 * View side of the signature save; package-private, so only classes in this package implement it.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import com.garralix.gogosuandroid.ui.base.MvpView;

interface UpdateSignatureMvpView extends MvpView{

    void afterSaveSignature(String signature);

}
