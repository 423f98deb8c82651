/*
 * Runs three requests for the skill-feedback screen through Network.getGarralixAuthApi(). Each
 * subscribes on the IO scheduler and delivers results on the Android main thread. Every onNext
 * checks isViewAttached first, so a response arriving after detachView is dropped. All three
 * requests share the single mSubscription, and the view is never told about a failure.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.skillFeedback;

import com.garralix.gogosuandroid.model.BookingManagement.SkillFeedbackData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Tags.StudentSuggestionTags;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditSkillFeedbackPresenter extends BasePresenter<EditSkillFeedbackMvpView> {

    /**
     * Holds only the most recently started request. Starting another overwrites it, so an earlier
     * in-flight request is no longer reachable for unsubscribing.
     */
    private Subscription mSubscription;

    @Override
    public void attachView(EditSkillFeedbackMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Detaches first, then cancels the latest request. The null check covers detaching before any
     * request was made.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Passes response.getData() to the view unchanged. A failure only prints the stack trace.
     */
    public void getSkillFeedback(String bookingId) {
        mSubscription = Network.getGarralixAuthApi().getSkillFeedback(bookingId).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<SkillFeedbackData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(GarralixResourceApiResponse<SkillFeedbackData> response) {
                if (EditSkillFeedbackPresenter.this.isViewAttached()) {
                    EditSkillFeedbackPresenter.this.getMvpView().afterGetSkillFeedback(response.getData());
                }

            }
        });


    }

    /**
     * Forwards every argument in the same order, with the fixed value 1 placed ahead of book_id.
     * The response body is ignored; the view only learns that a response arrived.
     */
    public void postSkillFeedBack(String book_id, String lesson_hour, String win_match, String total_match, List<String> tags
            , String conclusion, String lasthit, String skill, String position, String item_build, String growth,
                                  String team, String cool_down, String patience, String optimism) {
        mSubscription = Network.getGarralixAuthApi().postSkillFeedBack(1, book_id, lesson_hour, win_match, total_match,
                tags, conclusion, lasthit, skill, position, item_build, growth,
                team, cool_down, patience, optimism).subscribeOn(Schedulers
                .io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                if (EditSkillFeedbackPresenter.this.isViewAttached()) {
                    EditSkillFeedbackPresenter.this.getMvpView().afterPostSkillFeedBack();
                }

            }
        });
    }

    /**
     * Loads the tag list for the given user and hands response.getData() to the view.
     */
    public void getSuggestionTags(int user_id) {
        mSubscription = Network.getGarralixAuthApi().getSuggestionTags(user_id).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<List<StudentSuggestionTags>>>() {
            @Override
            public void onCompleted() {

            }

            // Unlike the other two requests, a failure here is not even logged, so the view simply
            // never receives tags.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GarralixResourceApiResponse<List<StudentSuggestionTags>> listGarralixResourceApiResponse) {
                if (EditSkillFeedbackPresenter.this.isViewAttached()) {
                    EditSkillFeedbackPresenter.this.getMvpView().afterGetSuggestionTags(listGarralixResourceApiResponse
                            .getData());
                }

            }
        });


    }

}
