package com.garralix.gogosuandroid.ui.setting.info;

import android.view.View;


import me.xdj.view.MultiStateView;

/**
 * Forwards multi-state inflate events to the activity, so the retry button is wired only when the
 * failed state appears.
 */
final class UpdateGenderActivity$$Lambda$1 implements MultiStateView.OnInflateListener {
    private final UpdateGenderActivity activity;

    private UpdateGenderActivity$$Lambda$1(UpdateGenderActivity updateGenderActivity) {
        this.activity = updateGenderActivity;
    }

    private static MultiStateView.OnInflateListener get$Lambda(UpdateGenderActivity updateGenderActivity) {
        return new UpdateGenderActivity$$Lambda$1(updateGenderActivity);
    }

    /**
     * Each call returns a new listener that keeps a reference to the given activity.
     */
    public static MultiStateView.OnInflateListener lambdaFactory$(UpdateGenderActivity updateGenderActivity) {
        return new UpdateGenderActivity$$Lambda$1(updateGenderActivity);
    }

    @Override
    public void onInflate(int state, View view) {
        this.activity.onMultiStateInflate(state, view);
    }
}
