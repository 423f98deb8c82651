/*
 * Sends a forum post for the post screen, either as text only or after uploading its pictures with
 * one request each. Each sendImage call uploads one base64 image. On success it records the
 * returned URL on the CoverImg and appends it to the shared lists, and the upload that brings the
 * count up to the number of pictures triggers sendPost with the collected cover and full image
 * lists. Post requests end on the main thread by hiding progress and calling afterSendPost or
 * onError on the view.
 */
package com.garralix.gogosuandroid.ui.forum.sendPost;

import com.garralix.gogosuandroid.model.Community.CoverImg;
import com.garralix.gogosuandroid.model.Community.Pic;
import com.garralix.gogosuandroid.model.Community.Posts;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SendPostPresenter extends BasePresenter<SendPostMvpView>{

    /**
     * Holds every request, the uploads of all pictures included, so detachView cancels them all.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * These lists grow across the sendImage calls of one send; SendPostsActivity empties them when
     * a send starts. The size of list is what signals that every upload has returned.
     */
    List<CoverImg> allImgs = new ArrayList<>();
    List<CoverImg> coverImgs = new ArrayList<>();
    /**
     * Holds the URL each upload returns, in the order the uploads complete.
     */
    List<String> list = new ArrayList<>();
    @Override
    public void attachView(SendPostMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        mSubscriptions.clear();
    }

    // uploads one image; the post is sent once every picture has been uploaded
    public void sendImage(CoverImg cover,String img, boolean isCoverImage, List<Pic> pics, String content, String title, int topicId){
        checkViewAttached();
        // Wraps the raw base64 text as a PNG data URI before the upload.
        String base64Image = "data:image/png;base64," + img;
        mSubscriptions.add(Network.getGarralixNonAuthApi().uploadImage(base64Image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // sendImage runs on the send's worker thread, so an upload started just as
                        // the screen closes can be added after detachView and fail once the view
                        // is gone. Without this upload the post is not sent, so progress ends here.
                        if (isViewAttached()) {
                            getMvpView().onHideProgress();
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        // Uploads can finish in any order, so allImgs follows completion order
                        // rather than the order of pics.
                        list.add(response.getData());
                        cover.setUrl(response.getData());
                        allImgs.add(cover);
                        if (isCoverImage){
                            coverImgs.add(cover);
                        }

                        // With three pictures, the third response to arrive makes list.size()
                        // equal 3 and sends the post once. A failed upload never adds to list, so
                        // in that case the post is not sent.
                        if (list.size() == pics.size()){
                            sendPost(content,title,topicId,coverImgs,allImgs);
                        }



                    }
                }));
    }

    /**
     * Takes the lists collected by sendImage; an empty list still serializes, as [].
     */
    public void sendPost(String content, String title, int topicId, List<CoverImg> cover_img, List<CoverImg> imgs) {
        checkViewAttached();

        // Both image lists go to the server as JSON array strings, one for the cover images and
        // one for all images.
        Gson gson = new Gson();
        String cover = gson.toJson(cover_img);
        String all = gson.toJson(imgs);

        mSubscriptions.add(Network.getGarralixAuthApi().sendPosts(content,title,topicId,cover,all)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Posts>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onHideProgress();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Posts> response) {
                        // Success hides progress first, then lets the view react to the finished
                        // post.
                        getMvpView().onHideProgress();
                        getMvpView().afterSendPost();
                    }
                }));



    }

    /**
     * Used when a post has no pictures: a single request with no upload step and no image lists.
     */
    public void sendPostsWithoutPicture(String content, String title, int topic){
        checkViewAttached();
        mSubscriptions.add(Network.getGarralixAuthApi()
                .sendPostsWithoutPicture(content,title,topic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Posts>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        getMvpView().onHideProgress();
                        getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Posts> response) {
                        getMvpView().onHideProgress();
                        getMvpView().afterSendPost();
                    }
                }));

    }
}
