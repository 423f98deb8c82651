/*
 * Callbacks the presenter uses to hand a topic's post content and header background data back to
 * the screen.
 */
package com.garralix.gogosuandroid.ui.forum.ggcomposite;

import com.garralix.gogosuandroid.model.Community.GGSPost;
import com.garralix.gogosuandroid.model.Community.Topics;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface GGCompositeMvpView extends MvpView {

    void afterGetContent(GGSPost ggsPost);

    void afterGetBackground(Topics topics);
}
