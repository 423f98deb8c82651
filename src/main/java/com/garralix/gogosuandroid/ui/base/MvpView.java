/*
 * Callbacks every MVP view implements for errors, load failure and progress.
 */
package com.garralix.gogosuandroid.ui.base;

public interface MvpView {
    void onError(String message);

    void onLoadFail();

    void onShowProgress();

    void onHideProgress();
}
