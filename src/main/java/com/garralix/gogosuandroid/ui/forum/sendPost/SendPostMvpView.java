/*
 * Post screen view; afterSendPost tells it that the server accepted a new post.
 */
package com.garralix.gogosuandroid.ui.forum.sendPost;

import com.garralix.gogosuandroid.ui.base.MvpView;

public interface SendPostMvpView extends MvpView{
    void afterSendPost();
}
