package com.garralix.gogosuandroid.ui.setting.info;

import android.view.View;


/**
 * Retry-button listener. A tap resends the currently checked gender through onSaveClick.
 */
final class UpdateGenderActivity$$Lambda$3 implements View.OnClickListener {
    private final UpdateGenderActivity activity;

    private UpdateGenderActivity$$Lambda$3(UpdateGenderActivity updateGenderActivity) {
        this.activity = updateGenderActivity;
    }

    private static View.OnClickListener get$Lambda(UpdateGenderActivity updateGenderActivity) {
        return new UpdateGenderActivity$$Lambda$3(updateGenderActivity);
    }

    public static View.OnClickListener lambdaFactory$(UpdateGenderActivity updateGenderActivity) {
        // Returns a new instance per call, bound to the given activity.
        return new UpdateGenderActivity$$Lambda$3(updateGenderActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity.onSaveClick(view);
    }
}
