/*
 * Assigns the six views of one nearby list row to the matching MyViewHolder fields, and clears
 * them again in unbind. MyViewHolder calls ButterKnife.bind on its item view in its constructor,
 * which runs bind with that view as the source.
 */
package com.garralix.gogosuandroid.ui.setting.nearbyactivity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class NearbyAdapter$MyViewHolder$$ViewBinder<T extends com.garralix.gogosuandroid.ui.setting.nearbyactivity.NearbyAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a row layout that lacks any of these ids fails at
     * bind time with the quoted field name in the message. castView likewise fails when a view is
     * not of the field's type, such as a photo view that is not a SimpleDraweeView.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rl_nearby_item, "field 'mRLNearbyItem'");
        target.mRLNearbyItem = (RelativeLayout) finder.castView(view, R.id.rl_nearby_item, "field 'mRLNearbyItem'");
        view = (View) finder.findRequiredView(source, R.id.tv_nearby_title, "field 'mTextViewNearbyTitle'");
        target.mTextViewNearbyTitle = (TextView) finder.castView(view, R.id.tv_nearby_title, "field 'mTextViewNearbyTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_nearby_desc, "field 'mTextViewNearbyDesc'");
        target.mTextViewNearbyDesc = (TextView) finder.castView(view, R.id.tv_nearby_desc, "field 'mTextViewNearbyDesc'");
        view = (View) finder.findRequiredView(source, R.id.tv_nearby_join, "field 'mTextViewNearbyJoin'");
        target.mTextViewNearbyJoin = (TextView) finder.castView(view, R.id.tv_nearby_join, "field 'mTextViewNearbyJoin'");
        view = (View) finder.findRequiredView(source, R.id.tv_nearby_distance, "field 'mTextViewNearbyDistance'");
        target.mTextViewNearbyDistance = (TextView) finder.castView(view, R.id.tv_nearby_distance, "field 'mTextViewNearbyDistance'");
        view = (View) finder.findRequiredView(source, R.id.iv_nearby_photo, "field 'mNearbyPhoto'");
        target.mNearbyPhoto = (SimpleDraweeView) finder.castView(view, R.id.iv_nearby_photo, "field 'mNearbyPhoto'");
    }

    /**
     * Sets each of the six fields bound above back to null, so the holder keeps no view references
     * after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mRLNearbyItem = null;
        target.mTextViewNearbyTitle = null;
        target.mTextViewNearbyDesc = null;
        target.mTextViewNearbyJoin = null;
        target.mTextViewNearbyDistance = null;
        target.mNearbyPhoto = null;
    }
}
