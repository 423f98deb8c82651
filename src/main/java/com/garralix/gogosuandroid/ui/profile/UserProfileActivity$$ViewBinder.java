/*
 * Binds the profile screen's tab strip, pager, back area and like and share icons from the
 * inflated layout into the activity's fields, then clears them again. bind looks up each view by
 * id and casts it to the field's type, and fails with the given description if a view is absent or
 * has the wrong type. unbind nulls the same five fields so the activity no longer holds its view
 * references.
 */
package com.garralix.gogosuandroid.ui.profile;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.garralix.gogosuandroid.R;

public class UserProfileActivity$$ViewBinder<T extends UserProfileActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The third argument only labels the field in any error message.
        view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
        target.mTabLayout = (SlidingTabLayout) finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
        view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewPager'");
        view = (View) finder.findRequiredView(source, R.id.rl_back, "field 'mBack'");
        target.mBack = (RelativeLayout) finder.castView(view, R.id.rl_back, "field 'mBack'");
        view = (View) finder.findRequiredView(source, R.id.iv_like, "field 'mLike'");
        target.mLike = (ImageView) finder.castView(view, R.id.iv_like, "field 'mLike'");
        view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'mShare'");
        target.mShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'mShare'");
    }

    @Override
    public void unbind(T target) {
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mBack = null;
        target.mLike =null;
        target.mShare = null;
    }
}
