/*
 * Sends the user's profile and game-settings edits to the authenticated Garralix API and reports
 * each outcome back to an InfoMvpView. Every request method first requires an attached view. It
 * builds an RxJava Observable from Network.getGarralixAuthApi(), runs it on the io scheduler and
 * delivers callbacks on the Android main thread. Each view call is guarded by isViewAttached()
 * because the screen may detach while the request is in flight. All methods store their
 * Subscription in the single mSubscription field, so it holds the request started last, and
 * detachView() cancels only that one.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.UserProfile.GetSettingMainMyData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BasePresenter;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InfoPresenter extends BasePresenter<InfoMvpView> {

    /**
     * Adds nothing beyond BasePresenter's own attach logic.
     */
    @Override
    public void attachView(InfoMvpView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Detaches first, then unsubscribes the most recently started request so its callbacks are no
     * longer delivered.
     */
    @Override
    public void detachView() {
        super.detachView();
        // The field stays null until some request method has run, hence the check.
        if (mSubscription != null) mSubscription.unsubscribe();
    }

    /**
     * Shared by all request methods; each assignment replaces the previous reference, so it tracks
     * only the last request started.
     */
    private Subscription mSubscription;

    /**
     * Uploads a new avatar image and hands the server's returned string to the view. Expects raw
     * base64 with no prefix. The progress indicator shown here is hidden on both success and
     * error, and errors show no message.
     */
    public void changeAvatar(String encodedImage) {
        checkViewAttached();
        // Turns the raw base64 into a PNG data URI, e.g. "abc" becomes
        // "data:image/png;base64,abc".
        encodedImage = "data:image/png;base64," + encodedImage;
        // Action value the endpoint receives alongside the image; the update methods below send
        // "update" instead.
        String action = "save_image";
        // Shown before subscribing so it stays visible for the whole upload.
        getMvpView().onShowProgress();
        mSubscription = Network.getGarralixAuthApi()
            .changeAvatar(action, encodedImage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Skips the view call when the screen detached during the upload.
                    if (isViewAttached()) {
                        getMvpView().onHideProgress();
                    }

                }

                @Override
                public void onNext(GarralixResourceApiResponse<String> response) {
                    if (isViewAttached()) {
                        // getData() is whatever string the server returned for the upload;
                        // progress is hidden only after the view has handled it.
                        getMvpView().afterUploadAlbumPhoto(response.getData());
                        getMvpView().onHideProgress();
                    }
                }
            });
    }


    /**
     * Updates the nickname. Unlike the other save methods here, it reports failures to the view,
     * as a message extracted from the throwable by HttpExceptionMessageBodyUtil.
     */
    void saveNickname(final String nickname) {
        checkViewAttached();
        String action = "update";
        mSubscription = Network.getGarralixAuthApi()
                .updateUserNickname(action, nickname)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().onError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                        }

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        if (isViewAttached()) {
                            // Echoes the local nickname argument rather than the response body, so
                            // the view shows what was sent.
                            getMvpView().afterSaveNickname(nickname);
                        }

                    }
                });
    }

    /**
     * Saves the preferred game by id string. On success the same string is parsed to an int for
     * the view, so a non-numeric gameId would throw NumberFormatException in onNext after the
     * server call succeeded.
     */
    void savePreferGame(final String gameId) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi()
                .savePreferGame(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are swallowed; the view gets no callback.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        if (isViewAttached()) {
                            getMvpView().afterSaveGame(Integer.parseInt(gameId));
                        }

                    }
                });
    }

    /**
     * Same update pattern as saveNickname, but with the signature text and no error callback to
     * the view.
     */
    void saveSignature(final String signature) {
        checkViewAttached();
        String action = "update";
        mSubscription = Network.getGarralixAuthApi()
                .updateUserSignature(action, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        if (isViewAttached()) {
                            // Passes back the argument that was sent; the response data is
                            // ignored.
                            getMvpView().afterSaveSignature(signature);
                        }

                    }
                });
    }

    /**
     * Updates the intro text; only success reaches the view, with the intro as sent.
     */
    void saveIntro(final String intro) {
        checkViewAttached();
        String action = "update";
        mSubscription = Network.getGarralixAuthApi()
                .updateUserIntro(action, intro)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        if (isViewAttached()) {
                            getMvpView().afterSaveIntro(intro);
                        }

                    }
                });
    }

    /**
     * Updates the gender value, sent as a string in whatever form the caller supplies. Success
     * echoes it back and failure is silent.
     */
    void saveGender(final String gender) {
        checkViewAttached();
        String action = "update";
        mSubscription = Network.getGarralixAuthApi()
                .updateUserGender(action, gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        if (isViewAttached()) {
                            getMvpView().afterSaveGender(gender);
                        }

                    }
                });
    }

    /**
     * Stores the account name for one game; game_id selects the game and is not echoed back.
     */
    void saveGameAccount(int game_id, final String gameAccount) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi()
                .updateGameAccountInfo(game_id, gameAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure is only logged to the stack trace; the view is not told.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        if (isViewAttached()) {
                            getMvpView().afterSaveGameAccount(gameAccount);
                        }

                    }
                });
    }

    /**
     * Updates the shipping address with action "update". Success returns the sent address to the
     * view and failure is silent.
     */
    void saveShippingAddress(final String address) {
        checkViewAttached();
        String action = "update";
        mSubscription = Network.getGarralixAuthApi()
                .updateShippingAddress(action, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> response) {
                        if (isViewAttached()) {
                            getMvpView().afterSaveShippingAddress(address);
                        }

                    }
                });
    }

    /**
     * Posts game info for one server; failures are only logged.
     */
    public void postUserGameInfo (int serverId, int gameId, String gameAccount, int rankId) {
        checkViewAttached();
        // The API takes a list of server ids, so the single serverId is wrapped, e.g. 7 becomes
        // [7].
        List<Integer> server_ids = new ArrayList<>();
        server_ids.add (serverId);
        mSubscription = Network.getGarralixAuthApi()
                .potGameInfo (gameId, rankId, server_ids, gameAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        if (isViewAttached()) {
                            // Signals completion without passing any response data.
                            getMvpView().afterPostGameInfo();
                        }
                    }
                });
    }

    /**
     * This chains two requests. The server list goes to the view on the main thread, and only then is
     * the user's game info fetched for the same game. If either call fails, onLoadFail is called.
     */
    public void getServerData (int gameID, String userID) {
        checkViewAttached();
        // Thread hops: subscribeOn(io) runs getServerID off the main thread. The first observeOn
        // moves to main for the view update, the second moves back to io for the follow-up
        // request, and the last moves to main for the subscriber.
        mSubscription = Network.getGarralixAuthApi()
                .getServerID(gameID)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(serverResponse -> {
                    // Even when the view is gone the chain continues, and the second request still
                    // runs.
                    if (isViewAttached())
                        getMvpView().afterGetServerData(serverResponse.getData());
                })
                .observeOn(Schedulers.io())
                .flatMap(serverResponse -> {
                    // The server response is not used here; flatMap only sequences the second
                    // request after the first emits.
                    return Network.getGarralixAuthApi()
                            .getGameInfo(userID, String.valueOf(gameID));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<UserGame>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Reached for a failure in either request, possibly after
                        // afterGetServerData has already run.
                        if (isViewAttached())
                            getMvpView().onLoadFail ();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<UserGame> userGameGarralixResourceApiResponse) {
                        if (isViewAttached())
                            getMvpView().afterGetUserGameInfo (userGameGarralixResourceApiResponse.getData());
                    }
                });
    }

    /**
     * Fetches one game's info for a user given as ints, converted to strings for the API, and
     * hands the view only the game account.
     */
    public void getUserGameInfo (int userID, int gameID) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi()
                .getGameInfo(String.valueOf(userID), String.valueOf(gameID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<UserGame>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Failure only hides progress; no error message is shown.
                        if (isViewAttached())
                            getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<UserGame> userGameGarralixResourceApiResponse) {
                        if (isViewAttached())
                            getMvpView().afterSuccessGetUserGameInfo (userGameGarralixResourceApiResponse.getData().getGame_account());
                    }
                });
    }

    /**
     * Turns the rank icon switch on, then reloads the settings main data and passes it to the
     * view. The switch response itself is discarded by flatMap.
     */
    public void openUserIconSwitch (String userID, int gameID) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi()
                .openUserRankIconSwitch()
                .flatMap(switchResponse -> Network.getGarralixAuthApi()
                        .getSettingMainMyData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetSettingMainMyData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failure in either the switch call or the reload ends here.
                        if (isViewAttached())
                            getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetSettingMainMyData> response) {
                        if (isViewAttached())
                            getMvpView().afterReloadUserUserInfo (response.getData());
                    }
                });
    }

    /**
     * Mirror of openUserIconSwitch that turns the switch off before the same reload.
     */
    public void closeUserIconSwitch (String userID, int gameID) {
        checkViewAttached();
        mSubscription = Network.getGarralixAuthApi()
                .closeUserRankIconSwitch ()
                .flatMap(switchResponse -> Network.getGarralixAuthApi()
                        .getSettingMainMyData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<GetSettingMainMyData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (isViewAttached())
                            getMvpView().onHideProgress();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<GetSettingMainMyData> response) {
                        // Uses the same view callback as the open path, so the view receives the
                        // refreshed data either way.
                        if (isViewAttached())
                            getMvpView().afterReloadUserUserInfo (response.getData());
                    }
                });
    }
}
