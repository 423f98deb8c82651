package com.garralix.gogosuandroid.ui.setting.info;

import android.view.View;


/**
 * Retry-button listener. A tap resends the current intro text through onSaveClick.
 */
final class UpdateIntroActivity$$Lambda$3 implements View.OnClickListener {
    private final UpdateIntroActivity activity;

    private UpdateIntroActivity$$Lambda$3(UpdateIntroActivity updateIntroActivity) {
        this.activity = updateIntroActivity;
    }

    private static View.OnClickListener get$Lambda(UpdateIntroActivity updateIntroActivity) {
        return new UpdateIntroActivity$$Lambda$3(updateIntroActivity);
    }

    /**
     * Returns a new instance per call, bound to the given activity.
     */
    public static View.OnClickListener lambdaFactory$(UpdateIntroActivity updateIntroActivity) {
        return new UpdateIntroActivity$$Lambda$3(updateIntroActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onSaveClick(view);
    }
}
