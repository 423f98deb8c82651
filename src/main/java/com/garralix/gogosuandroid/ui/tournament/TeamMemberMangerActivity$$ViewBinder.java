/*
 * Copies four views out of the inflated layout into the activity's annotated fields, then clears
 * them again. bind looks up each view by its resource id and casts it to the field's type. The
 * quoted field name labels the error if a required view is missing.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class TeamMemberMangerActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.tournament.TeamMemberMangerActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * The single local view is reused for each field in turn: each lookup is immediately followed
     * by its cast and assignment.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_member, "field 'rvMember'");
        target.rvMember = finder.castView(view, R.id.rv_member, "field 'rvMember'");
        view = finder.findRequiredView(source, R.id.btn_quit, "field 'btnQuit'");
        target.btnQuit = finder.castView(view, R.id.btn_quit, "field 'btnQuit'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    /**
     * Nulls the same four fields that bind assigns, so the activity no longer holds its views
     * after unbinding.
     */
    @Override public void unbind(T target) {
        target.rvMember = null;
        target.btnQuit = null;
        target.toolbarTitle = null;
        target.toolbar = null;
    }
}
