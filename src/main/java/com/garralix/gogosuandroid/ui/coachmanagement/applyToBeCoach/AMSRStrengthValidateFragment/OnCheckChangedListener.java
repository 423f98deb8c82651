/*
 * Callback reporting a checkbox's new checked state and its list position.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.AMSRStrengthValidateFragment;

public interface OnCheckChangedListener {

    void afterCheckChanged(boolean isChecked, int position);

}
