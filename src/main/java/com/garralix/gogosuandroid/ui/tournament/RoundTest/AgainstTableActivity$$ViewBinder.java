/*
 * Binds the against-table screen's views to the activity's fields. bind looks up four round lists,
 * two spinners and the round-info list by resource id and casts each one to its field's type.
 * unbind clears the same seven fields so the activity stops holding those views.
 */
package com.garralix.gogosuandroid.ui.tournament.RoundTest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class AgainstTableActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.tournament.RoundTest.AgainstTableActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_round1, "field 'rvRound1'");
        target.rvRound1 = (RecyclerView) finder.castView(view, R.id.rv_round1, "field 'rvRound1'");
        view = finder.findRequiredView(source, R.id.rv_round2, "field 'rvRound2'");
        target.rvRound2 = (RecyclerView) finder.castView(view, R.id.rv_round2, "field 'rvRound2'");
        view = finder.findRequiredView(source, R.id.rv_round3, "field 'rvRound3'");
        target.rvRound3 = (RecyclerView) finder.castView(view, R.id.rv_round3, "field 'rvRound3'");
        view = finder.findRequiredView(source, R.id.rv_round4, "field 'rvRound4'");
        target.rvRound4 = (RecyclerView) finder.castView(view, R.id.rv_round4, "field 'rvRound4'");
        view = finder.findRequiredView(source, R.id.sp_left, "field 'spinnerLeft'");
        target.spinnerLeft = (Spinner) finder.castView(view, R.id.sp_left, "field 'spinnerLeft'");
        view = finder.findRequiredView(source, R.id.sp_right, "field 'spinnerRight'");
        target.spinnerRight = (Spinner) finder.castView(view, R.id.sp_right, "field 'spinnerRight'");
        view = finder.findRequiredView(source, R.id.rv_round_info, "field 'mInfoRecycler'");
        target.mInfoRecycler = (RecyclerView) finder.castView(view, R.id.rv_round_info, "field 'mInfoRecycler'");
    }

    @Override
    public void unbind(T target) {
        target.rvRound1 = null;
        target.rvRound2 = null;
        target.rvRound3 = null;
        target.rvRound4 = null;
        target.spinnerLeft = null;
        target.spinnerRight = null;
        target.mInfoRecycler = null;
    }
}
