/*
 * Callbacks for the skill-feedback editing screen: the loaded feedback, the suggestion-tag list,
 * and notice that posting feedback has completed.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.skillFeedback;

import com.garralix.gogosuandroid.model.BookingManagement.SkillFeedbackData;
import com.garralix.gogosuandroid.model.Tags.StudentSuggestionTags;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface EditSkillFeedbackMvpView extends MvpView {
    void afterGetSkillFeedback(SkillFeedbackData skillFeedback);

    void afterGetSuggestionTags(List<StudentSuggestionTags> tags);

    void afterPostSkillFeedBack();
}
