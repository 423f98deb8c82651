package com.garralix.gogosuandroid.ui.setting.info;

import android.view.View;


/**
 * Toolbar back-arrow listener. A tap finishes the activity.
 */
final class UpdateIntroActivity$$Lambda$2 implements View.OnClickListener {
    private final UpdateIntroActivity activity;

    private UpdateIntroActivity$$Lambda$2(UpdateIntroActivity updateIntroActivity) {
        this.activity = updateIntroActivity;
    }

    private static View.OnClickListener get$Lambda(UpdateIntroActivity updateIntroActivity) {
        return new UpdateIntroActivity$$Lambda$2(updateIntroActivity);
    }

    /**
     * Returns a new instance per call, bound to the given activity.
     */
    public static View.OnClickListener lambdaFactory$(UpdateIntroActivity updateIntroActivity) {
        return new UpdateIntroActivity$$Lambda$2(updateIntroActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onNavigationClick(view);
    }
}
