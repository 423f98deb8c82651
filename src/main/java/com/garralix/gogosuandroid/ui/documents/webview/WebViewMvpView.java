/*
 * Callbacks the view adds to MvpView for like, vote and bookmark results.
 */
package com.garralix.gogosuandroid.ui.documents.webview;

import com.garralix.gogosuandroid.ui.base.MvpView;

public interface WebViewMvpView extends MvpView {

    void afterSuccessLikeDocument(String data);

    void afterPostVote(Boolean data);

    void afterGetBookMark(String bool);

}
