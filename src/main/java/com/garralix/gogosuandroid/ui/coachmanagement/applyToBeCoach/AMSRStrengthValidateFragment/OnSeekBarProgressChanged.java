/*
 * Callback reporting a seekbar's new progress value and its list position.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.AMSRStrengthValidateFragment;

public interface OnSeekBarProgressChanged {

    void onProgressChanged(int progress, int position);
}
