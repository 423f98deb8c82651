/*
 * Assigns the activity's toolbar and nearby list from the inflated layout in bind, and clears both
 * references again in unbind.
 */
package com.garralix.gogosuandroid.ui.setting.nearbyactivity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class NearbyActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.setting.nearbyactivity.NearbyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up by id and then cast to the field's type, and the quoted field name
     * labels the failure if a view is missing or has another type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.recyclerView_nearby, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView_nearby, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mRecyclerView = null;
    }
}
