/*
 * Drives the review dialog's network work. getReviewQuestion and getQuestion fetch two question
 * lists from the non-auth API, and saveReview posts ratings, comment, tags and questions through
 * the authenticated API. Each call runs on an I/O thread, delivers on the main thread, and passes
 * the response data or an error message to the view only while it is attached. All three store
 * their subscription in the one mSubscription field, so detachView cancels the most recently
 * started call.
 */
package com.garralix.gogosuandroid.ui.review;

import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Review.GetReview.ReviewQuestionData;
import com.garralix.gogosuandroid.model.Review.ReviewQuestion;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MakeReviewDialogPresenter extends BasePresenter<MakeReviewDialogMvpview>{

    /**
     * Holds only the latest request, since each method overwrites it.
     */
    Subscription mSubscription;

    @Override
    public void checkViewAttached() {
        // Adds no behaviour; the base check runs unchanged.
        super.checkViewAttached();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing after the base detach stops further callbacks from the latest request.
        if (mSubscription != null) mSubscription.unsubscribe();

    }

    public void getReviewQuestion() {
        // The attachment check runs before the request is created.
        checkViewAttached();

        // Uses the non-auth API, unlike saveReview.
        mSubscription = Network.getGarralixNonAuthApi()
                .getReviewQuestion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<ReviewQuestion>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The stack trace is printed before the view check, so the error is logged
                        // even when no view is attached.
                        throwable.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(throwable));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<ReviewQuestion>> listGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            // The list goes to aftgerGetReviewQustion, the callback that takes
                            // ReviewQuestion items.
                            getMvpView().aftgerGetReviewQustion(listGarralixResourceApiResponse.getData());
                        }
                    }
                });

    }

    /**
     * Same flow as getReviewQuestion, but for ReviewQuestionData items, answered through
     * afterGetQuestions.
     */
    public void getQuestion(){
        checkViewAttached();

        mSubscription = Network.getGarralixNonAuthApi()
                .getReviewQuestionData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<ReviewQuestionData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<ReviewQuestionData>> listGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            getMvpView().afterGetQuestions(listGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }

    /**
     * Sends every rating, the comment, the tags and the questions as strings, in the order
     * createReviewWithTags takes them.
     */
    public void saveReview(String bookingId, String coachUserId
            , String knowledge, String communication, String friendliness, String comments, String tags, String questions) {

        // Replaces any pending fetch in mSubscription, so a later detach cancels this save rather
        // than an earlier fetch.
        mSubscription = Network.getGarralixAuthApi()
                .createReviewWithTags(bookingId,coachUserId,knowledge,communication,friendliness,comments,tags,questions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the two fetches, a failed save is not printed, only reported to
                        // an attached view.
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            // The response's string data is passed as afterSaveReview's id
                            // argument.
                            getMvpView().afterSaveReview(stringGarralixResourceApiResponse.getData());
                        }
                    }
                });
    }
}
