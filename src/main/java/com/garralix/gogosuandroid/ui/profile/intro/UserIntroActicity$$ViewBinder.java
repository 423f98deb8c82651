/*
 * Binds the intro screen's views. Each id is looked up as a required view, cast to the field's
 * type where the field is typed, and stored on the target. unbind nulls the same five fields so
 * the activity stops holding them.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class UserIntroActicity$$ViewBinder<T extends UserIntroActicity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // mAppBar is declared as a plain View, so it is stored without a cast.
        view = finder.findRequiredView(source, R.id.navigationbar_view, "field 'mAppBar'");
        target.mAppBar = view;
        view = finder.findRequiredView(source, R.id.rl_order, "field 'rlOrder'");
        target.rlOrder = finder.castView(view, R.id.rl_order, "field 'rlOrder'");
        view = finder.findRequiredView(source, R.id.tv_make_order, "field 'mMakeOrder'");
        target.mMakeOrder = finder.castView(view, R.id.tv_make_order, "field 'mMakeOrder'");
        view = finder.findRequiredView(source, R.id.tv_chat, "field 'mChat'");
        target.mChat = finder.castView(view, R.id.tv_chat, "field 'mChat'");
        view = finder.findRequiredView(source, R.id.navigationbar_backButton, "field 'backBUtton'");
        target.backBUtton = finder.castView(view, R.id.navigationbar_backButton, "field 'backBUtton'");
    }

    /**
     * After this the target's view fields stay null until bind runs again.
     */
    @Override public void unbind(T target) {
        target.mAppBar = null;
        target.rlOrder = null;
        target.mMakeOrder = null;
        target.mChat = null;
        target.backBUtton = null;
    }
}
