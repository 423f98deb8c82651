/*
 * Contract for presenters that attach to and detach from an MvpView.
 */
package com.garralix.gogosuandroid.ui.base;

public interface Presenter<V extends MvpView> {
    void attachView(V mvpView);

    void detachView();
}
