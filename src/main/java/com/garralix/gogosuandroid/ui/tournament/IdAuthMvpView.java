/*
 * Success callbacks that IdAuthPresenter invokes on the view after a binding request.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.ui.base.MvpView;

public interface IdAuthMvpView extends MvpView{
    void afterPostNationId();
    
    void afterSaveGameAccount(String gameAccount);
}
