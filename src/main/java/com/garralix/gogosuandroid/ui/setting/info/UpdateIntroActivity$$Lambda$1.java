package com.garralix.gogosuandroid.ui.setting.info;

import android.view.View;


import me.xdj.view.MultiStateView;

/**
 * Forwards multi-state inflate events to the activity, so the retry button is wired only when the
 * failed state appears.
 */
final class UpdateIntroActivity$$Lambda$1 implements MultiStateView.OnInflateListener {
    private final UpdateIntroActivity activity;

    private UpdateIntroActivity$$Lambda$1(UpdateIntroActivity updateIntroActivity) {
        this.activity = updateIntroActivity;
    }

    private static MultiStateView.OnInflateListener get$Lambda(UpdateIntroActivity updateIntroActivity) {
        return new UpdateIntroActivity$$Lambda$1(updateIntroActivity);
    }

    /**
     * Each call returns a new listener that keeps a reference to the given activity.
     */
    public static MultiStateView.OnInflateListener lambdaFactory$(UpdateIntroActivity updateIntroActivity) {
        return new UpdateIntroActivity$$Lambda$1(updateIntroActivity);
    }

    @Override
    public void onInflate(int state, View view) {
        this.activity.onMultiStateInflate(state, view);
    }
}
