package com.garralix.gogosuandroid.ui.setting.info;

import android.view.View;


/**
 * Toolbar back-arrow listener. A tap finishes the activity.
 */
final class UpdateGenderActivity$$Lambda$2 implements View.OnClickListener {
    private final UpdateGenderActivity activity;

    private UpdateGenderActivity$$Lambda$2(UpdateGenderActivity updateGenderActivity) {
        this.activity = updateGenderActivity;
    }

    private static View.OnClickListener get$Lambda(UpdateGenderActivity updateGenderActivity) {
        return new UpdateGenderActivity$$Lambda$2(updateGenderActivity);
    }

    /**
     * Returns a new instance per call, bound to the given activity.
     */
    public static View.OnClickListener lambdaFactory$(UpdateGenderActivity updateGenderActivity) {
        return new UpdateGenderActivity$$Lambda$2(updateGenderActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onNavigationClick(view);
    }
}
