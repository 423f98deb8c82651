/*
 * Drives the chat screen by running network requests on an IO thread and delivering their results
 * to the attached ChattingMvpView on the Android main thread. Each request method first calls
 * checkViewAttached, then subscribes to an observable from Network and stores the Subscription in
 * the shared mSubscription field, which detachView cancels. Subscribers check isViewAttached
 * before touching the view, so results arriving after detach are not passed on. Sending an image
 * chains three requests: a JPush media upload, a JPush media lookup, then a Garralix message post.
 * getThreadInfo differs from the rest by returning an unsubscribed observable to its caller.
 */
package com.garralix.gogosuandroid.ui.messaging.chatting;

import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.garralix.gogosuandroid.model.Coach.CoachData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.JPushExtra.GetSingleThreadData;
import com.garralix.gogosuandroid.model.Messaging.JPushMediaGetData;
import com.garralix.gogosuandroid.model.Messaging.JPushMediaPostData;
import com.garralix.gogosuandroid.model.Messaging.JmessageIndexData;
import com.garralix.gogosuandroid.model.Messaging.Message;
import com.garralix.gogosuandroid.model.Messaging.SendMessageData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;
import com.google.gson.Gson;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ChattingPresenter extends BasePresenter<ChattingMvpView> {

	/**
	 * Each request method overwrites this with its own subscription, so it refers only to the most
	 * recently started request.
	 */
	private Subscription mSubscription;

	@Override public void attachView(ChattingMvpView mvpView) {
		super.attachView(mvpView);
	}

	@Override public void detachView() {
		super.detachView();
		// The null check covers a detach before any request was made; an already finished or
		// cancelled subscription is left alone.
		if (mSubscription != null && !mSubscription.isUnsubscribed()) {
			mSubscription.unsubscribe();
		}
	}

	/**
	 * Requests one page of messages for the thread and passes the response data to
	 * showChattingHistory.
	 */
	public void loadChattingHistory(int page, int threadId) {
		checkViewAttached();
		mSubscription = Network.getGarralixAuthApi()
				.getMessage(page, threadId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GarralixResourceApiResponse<Message>>() {
					@Override public void onCompleted() {
					}

					// The throwable is turned into a display message by
					// HttpExceptionMessageBodyUtil before the view sees it; the other subscribers
					// in this class handle errors the same way, except in sendImage.
					@Override public void onError(Throwable e) {
						e.printStackTrace();
						if (isViewAttached()) {
							getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
						}
					}

					@Override public void onNext(GarralixResourceApiResponse<Message> messageGarralixResourceApiResponse) {
						if (isViewAttached()) {
							getMvpView().showChattingHistory(messageGarralixResourceApiResponse.getData());
						}
					}
				});
	}

	/**
	 * Makes the same request as loadChattingHistory; only the view callback differs. This lets the
	 * view treat a later page differently from the first one.
	 */
	public void loadMoreChattingHistory(int page, int threadId) {
		checkViewAttached();
		mSubscription = Network.getGarralixAuthApi()
				.getMessage(page, threadId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GarralixResourceApiResponse<Message>>() {
					@Override public void onCompleted() {
					}

					@Override public void onError(Throwable e) {
						e.printStackTrace();
						if (isViewAttached()) {
							getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
						}
					}

					@Override public void onNext(GarralixResourceApiResponse<Message> messageGarralixResourceApiResponse) {
						if (isViewAttached()) {
							getMvpView().showMoreChattingHistory(messageGarralixResourceApiResponse.getData());
						}
					}
				});
	}

	/**
	 * Only failures reach the view; a successful response body is ignored.
	 */
	public void updateLastReadTime(int threadId) {
		checkViewAttached();
		mSubscription = Network.getGarralixAuthApi().updateLastReadTime(threadId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
					@Override public void onCompleted() {

					}

					@Override public void onError(Throwable e) {
						e.printStackTrace();
						if (isViewAttached()) {
							getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
						}
					}

					@Override public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {

					}
				});
	}

	/**
	 * Uses the non-authenticated API and delivers the data to onSuccessRetrieveCoachData.
	 * getCoachProfile makes the same request but reports to afterGetCoachProfile.
	 */
	public void getCoachData(String userId){
		checkViewAttached();
		mSubscription = Network.getGarralixNonAuthApi().getCoachData(userId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GarralixResourceApiResponse<CoachData>>() {
					@Override public void onCompleted() {
					}

					@Override public void onError(Throwable e) {
						e.printStackTrace();
						if (isViewAttached()) {
							getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
						}
					}

					@Override public void onNext(GarralixResourceApiResponse<CoachData> coachDataGarralixResourceApiResponse) {
						if (isViewAttached()){
							getMvpView().onSuccessRetrieveCoachData(coachDataGarralixResourceApiResponse.getData());
						}

					}
				});


	}



	/**
	 * Nothing is sent until the caller subscribes. Because the subscription is never stored in
	 * mSubscription, detachView does not cancel it, and the caller owns it.
	 */
	public Observable<GarralixResourceApiResponse<GetSingleThreadData>> getThreadInfo(int thread_id){
		checkViewAttached();
		return Network.getGarralixAuthApi().getSingleThreadData(thread_id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());

	}

	/**
	 * Fetches JMessage credentials from the Garralix API, then logs into JMessageClient with them.
	 */
	void loginJMessage() {
		checkViewAttached();
		mSubscription = Network.getGarralixAuthApi()
				.getJmessageData()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GarralixResourceApiResponse<JmessageIndexData>>() {
					@Override public void onCompleted() {

					}

					@Override public void onError(Throwable e) {
						e.printStackTrace();
						if (isViewAttached()) {
							getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
						}
					}

					@Override public void onNext(GarralixResourceApiResponse<JmessageIndexData> jmessageIndexDataGarralixResourceApiResponse) {
						// The username and password both come from the user object in the response
						// data. The login result code and message are only written to the log and
						// are not passed to the view.
						JMessageClient.login(jmessageIndexDataGarralixResourceApiResponse.getData()
								.getUser()
								.getUsername(), jmessageIndexDataGarralixResourceApiResponse.getData()
								.getUser()
								.getPassword(), new BasicCallback() {
							@Override public void gotResult(int responseCode, String responseMessage) {
								Log.e("EEEEE", "-" + responseCode + "---" + responseMessage);
							}
						});

					}
				});
	}


	// Uploads the image to JPush, fetches its URL, then posts it as an image message to the thread
	void sendImage(File file, int threadId,int recipientUserId) {
		checkViewAttached();
		RequestBody filebody = RequestBody.create(MediaType.parse("image/*"), file);
		MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("filename", file.getName(), filebody);
		Gson gson = new Gson();
		// This object is filled in across the chain: the upload step supplies width and height,
		// and the lookup step supplies the remote URL. Gson serializes it as the message content.
		Message.ImageDetail imageDetail = new Message.ImageDetail();
		String[] mediaId = new String[1];
		// Both JPush calls and the Garralix post run in sequence on the IO scheduler, and only the
		// final post's response reaches the subscriber on the main thread.
		mSubscription = Network.getJPushRestApi()
				.postMedia(multipartBody)
				.flatMap(new Func1<JPushMediaPostData, Observable<JPushMediaGetData>>() {
					@Override public Observable<JPushMediaGetData> call(JPushMediaPostData jPushMediaPostData) {
						imageDetail.setHeight(jPushMediaPostData.getHeight());
						imageDetail.setWidth(jPushMediaPostData.getWidth());
						// This must be set before the second flatMap runs. That step reads
						// the media id from this per-call holder, not from its argument.
						mediaId[0] = jPushMediaPostData.getMedia_id();
						return Network.getJPushRestApi().getMedia(jPushMediaPostData.getMedia_id());
					}
				})
				.flatMap(new Func1<JPushMediaGetData, Observable<GarralixResourceApiResponse<SendMessageData>>>() {
					@Override public Observable<GarralixResourceApiResponse<SendMessageData>> call(JPushMediaGetData jPushMediaGetData) {
						imageDetail.setAddress(jPushMediaGetData.getUrl());
						// The message is posted with type "image" and the media id saved by the
						// upload step.
						return Network.getGarralixAuthApi().sendMessage(gson.toJson(imageDetail), threadId, "image", mediaId[0]);
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GarralixResourceApiResponse<SendMessageData>>() {
					@Override public void onCompleted() {
					}

					// A failure in any of the three requests ends up here, and the view gets
					// sendImageFail with no error text.
					@Override public void onError(Throwable e) {
						e.printStackTrace();
						if (isViewAttached()) {
							getMvpView().sendImageFail();
						}
					}

					@Override public void onNext(GarralixResourceApiResponse<SendMessageData> sendMessageDataGarralixResourceApiResponse) {
						if (isViewAttached()) {
							// The remote URL has already been serialized into the sent message, so
							// replacing it now only affects what the view receives. For example, a
							// message sent with a JPush URL is shown from the local file's
							// absolute path.
							imageDetail.setAddress(file.getAbsolutePath());
							getMvpView().afterSendImageToServer(imageDetail);
						}

					}
				});

	}

	/**
	 * Not used by sendImage, which keeps each upload's media id in a local holder.
	 */
	String media_id = null;

	/**
	 * Reports the given message id with the status "received". The response is ignored, and only
	 * errors reach the view.
	 */
	void sendMessageReceivedNotification(int message_id){
		checkViewAttached();
		mSubscription = Network.getGarralixAuthApi().sendMessageReceivedNotification(message_id,"received")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Object>() {
					@Override public void onCompleted() {

					}

					@Override public void onError(Throwable e) {
						e.printStackTrace();
						if (isViewAttached()){
							getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
						}
					}

					@Override public void onNext(Object o) {

					}
				});

	}

	/**
	 * Fetches coach data from the non-authenticated API and passes it to afterGetCoachProfile.
	 */
	void getCoachProfile(String user_id) {
		checkViewAttached();
		mSubscription = Network.getGarralixNonAuthApi()
				.getCoachData(user_id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GarralixResourceApiResponse<CoachData>>() {
					@Override public void onCompleted() {

					}

					@Override public void onError(Throwable e) {
						e.printStackTrace();
						if (isViewAttached()){
							getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
						}
					}

					@Override public void onNext(GarralixResourceApiResponse<CoachData> coachDataGarralixResourceApiResponse) {
						if (isViewAttached())
							getMvpView().afterGetCoachProfile(coachDataGarralixResourceApiResponse.getData());
					}
				});

	}
}
