/*
 * Defines the callbacks the presenter uses to deliver loaded feedback to the screen: one for the
 * normal rating set and one for the overwatch set.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.skillFeedback;

import com.garralix.gogosuandroid.model.BookingManagement.SkillFeedbackData;
import com.garralix.gogosuandroid.model.BookingManagement.SkillFeedbackOverwatchData;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface ViewSkillFeedbackMvpView extends MvpView {
    void afterGetSkillFeedback(SkillFeedbackData data);

    void afterGetOverwatchSkillFeedback(SkillFeedbackOverwatchData data);
}
