/*
 * View contract for the review dialog. The presenter hands it the question data list, the review
 * question list, and the id string returned after a review is saved.
 */
package com.garralix.gogosuandroid.ui.review;

import com.garralix.gogosuandroid.model.Review.GetReview.ReviewQuestionData;
import com.garralix.gogosuandroid.model.Review.ReviewQuestion;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface MakeReviewDialogMvpview extends MvpView{

    void afterGetQuestions(List<ReviewQuestionData> reviewQuestionData);

    void afterSaveReview(String id);

    void aftgerGetReviewQustion(List<ReviewQuestion> reviewQuestionList);
}
