/*
 * Declares the callback through which the presenter delivers a loaded page of posts to the view.
 */
package com.garralix.gogosuandroid.ui.forum.fragments;

import com.garralix.gogosuandroid.model.Community.GGSPost;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface CommonForumFragmentMvpView extends MvpView {

    void afterGetCommonPost(GGSPost ggsPosts);
}
