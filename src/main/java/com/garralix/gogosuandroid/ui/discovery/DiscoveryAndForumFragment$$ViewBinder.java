/*
 * Connects the fragment's seven widget fields to views in its layout. bind looks up each id in the
 * source and treats every one as required. It casts each view to its field's type: a text view, a
 * linear layout, the non-scrollable pager, two image views and two radio buttons. unbind sets
 * those same seven fields back to null. The fragment binds through ButterKnife at the start of
 * onCreateView, before any field is touched, and unbinds in onDestroyView.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.util.NonScrollableViewPager;

public class DiscoveryAndForumFragment$$ViewBinder<T extends DiscoveryAndForumFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable holds each looked-up view only until it is cast and stored, and the
        // next lookup then overwrites it.
        View view;
        // The last argument names the field only for the error report raised when the id is
        // missing or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.tv_sort_order, "field 'mSortOrder'");
        target.mSortOrder = (TextView) finder.castView(view, R.id.tv_sort_order, "field 'mSortOrder'");
        view = finder.findRequiredView(source, R.id.ll_sort_layout, "field 'mSortLayout'");
        target.mSortLayout = (LinearLayout) finder.castView(view, R.id.ll_sort_layout, "field 'mSortLayout'");
        view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
        target.vpContent = (NonScrollableViewPager) finder.castView(view, R.id.vp_content, "field 'vpContent'");
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
        target.mIvArrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
        view = finder.findRequiredView(source, R.id.iv_circle, "field 'mCircle'");
        target.mCircle = (ImageView) finder.castView(view, R.id.iv_circle, "field 'mCircle'");
        view = finder.findRequiredView(source, R.id.rb_guide, "field 'rbGuide'");
        target.rbGuide = (RadioButton) finder.castView(view, R.id.rb_guide, "field 'rbGuide'");
        view = finder.findRequiredView(source, R.id.rb_forum, "field 'rbForum'");
        target.rbForum = (RadioButton) finder.castView(view, R.id.rb_forum, "field 'rbForum'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field leaves no widget reference on the fragment once its view is gone.
        target.mSortOrder = null;
        target.mSortLayout = null;
        target.vpContent = null;
        target.mIvArrow = null;
        target.mCircle = null;
        target.rbGuide = null;
        target.rbForum = null;
    }
}
