/*
 * Static helpers that log a share analytics event, build a web or mini-program share card and open
 * the UMeng share panel from the given Activity. Most methods build the card right away from their
 * arguments. shareCoach waits for an affiliate URL from the API, and inviteFriendsWithRedPackage
 * waits for a red-package ref and an affiliate code. For those two, the panel opens from the
 * RxJava subscriber on the main thread once the response arrives; if the call fails, only a stack
 * trace is printed and no panel appears. All methods use the shared displaylist except
 * shareH5Application.
 */
package com.garralix.gogosuandroid.util;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.RedPackage.RedPackageCreateData;
import com.garralix.gogosuandroid.model.Share.Affiliate;
import com.garralix.gogosuandroid.network.Network;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class UMengShareUtil {

    /**
     * The share targets and their order in the panel, used by every method except
     * shareH5Application. The array is static and mutable, so changing an element changes the
     * panel for all of those methods.
     */
    final static SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.SINA
    };

    /**
     * Shares a coach's page. The link is an affiliate URL fetched for uuId, and the title and
     * description are a sentence built from the game name and coachName.
     */
    public static void shareCoach(Activity activity, String gameId, String coachName, String uuId, String cover) {
        // Each method logs the same event id with its own name as the label, before any network
        // call or panel, so the count includes shares that never open.
        MobclickAgent.onEvent(activity, "kAppShare", "shareCoach");

        // Every callback is empty, so the outcome of the share is not acted on.
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };

        // The cover is passed as a URL string and loaded by the SDK as the card thumbnail.
        UMImage image = new UMImage(activity, cover);

        // Starts as the name for id "1", so any unmatched id keeps that name: "3" picks the third
        // case, and "9" falls through with the default. Switching on a null String throws
        // NullPointerException.
        String gameName = "DOTA2";
        switch (gameId) {
            case "1":
                gameName = "DOTA2";
                break;
            case "2":
                gameName = "英雄联盟";
                break;
            case "3":
                gameName = "守望先锋";
                break;
            case "4":
                gameName = "王者荣耀";
                break;
            case "5":
                gameName = "绝地求生";
                break;
            case "6":
                gameName = "CSGO";
                break;
            case "7":
                gameName = "决战平安京";
                break;
            case "8":
                gameName = "和平精英";
                break;
        }

        // Final so the subscriber below can capture it. It is used as both the title and the
        // description.
        final String content = "你好，我是高手电竞" + gameName + "教练" + coachName + "。不学一下，怎么知道自己为什么上不了分";

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // because the panel is UI and must be opened there.
        Network.getGarralixNonAuthApi()
                .getAffiliateUrl(uuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Affiliate>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Affiliate> response) {
                        // The affiliate URL from the response becomes the link the card opens.
                        UMWeb web = new UMWeb(response.getData().getUrl());
                        web.setTitle(content);
                        web.setThumb(image);
                        web.setDescription(content);

                        new ShareAction(activity)
                                .setDisplayList(displaylist)
                                .withMedia(web)
                                .setListenerList(umShareListener)
                                .open();
                    }
                });

    }

    /**
     * Shares a red-package invitation link. bookingId decides which red-package endpoint supplies
     * the ref.
     */
    public static void inviteFriendsWithRedPackage(Activity activity, int bookingId) {
        MobclickAgent.onEvent(activity, "kAppShare", "inviteFriendsWithRedPackage");

        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };

        // The thumbnail is decoded from a bundled resource, so it needs no network.
        UMImage image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.wx_share));


        final String content = "新用户注册即享118元助学基金：我刚学了上分绝活，要不要试试！分上累了有女神陪！";

        Observable<GarralixResourceApiResponse<RedPackageCreateData>> redPackageObservable;
        // A positive bookingId asks for the ref tied to that booking; zero or a negative value
        // uses the after-booking endpoint. Both pass the type "booking".
        if (bookingId > 0) {
            redPackageObservable = Network.getGarralixAuthApi().getRedPackageRef(bookingId, "booking");
        } else {
            redPackageObservable = Network.getGarralixAuthApi().getRedPackageRefAfterBooking("booking");
        }

        // combineLatest waits until both requests have emitted, then builds one link. For example,
        // ref "abc" and code "x1" give ".../redPackage/abc?affiliate=x1". An error from either
        // request goes to onError and no panel opens.
        Observable.combineLatest(Network.getGarralixAuthApi()
                        .getAffiliateCreateData(), redPackageObservable,
                (affiliateResponse, redPackageResponse) -> "http://www.esports-coach.example/redPackage/" + redPackageResponse.getData().getRef() + "?affiliate=" + affiliateResponse.getData().getCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(String res) {
                        UMWeb web = new UMWeb(res);
                        // The title here is fixed; only the description uses content.
                        web.setTitle("手快有，手慢无，高手电竞发放助学红包！");
                        web.setThumb(image);
                        web.setDescription(content);

                        new ShareAction(activity)
                                .setDisplayList(displaylist)
                                .withMedia(web)
                                .setListenerList(umShareListener)
                                .open();
                    }
                });


    }

    /**
     * Shares a video page with no network call. The link is built from videoId, and content is
     * used as both the title and the description.
     */
    public static void shareVideo(Activity activity, String videoId, String thumnail, String content) {
        MobclickAgent.onEvent(activity, "kAppShare", "shareVideo");

        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };

        // thumnail is used as an image URL string.
        UMImage image = new UMImage(activity, thumnail);

        // For example, videoId "42" gives ".../coachshipin/coach?id=42".
        UMWeb web = new UMWeb("http://www.esports-coach.example/coachshipin/coach?id=" + videoId);
        web.setTitle(content);
        web.setThumb(image);
        web.setDescription(content);

        new ShareAction(activity)
                .setDisplayList(displaylist)
                .withMedia(web)
                .setListenerList(umShareListener)
                .open();
    }

    /**
     * Shares a document page at ".../document/" plus documentId, with content as the title and the
     * description.
     */
    public static void shareDocument(Activity activity, String documentId, String content, Uri thumbnailUri) {
        MobclickAgent.onEvent(activity, "kAppShare", "shareDocument");

        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };

        // The concatenation turns the Uri into text with toString. A null Uri becomes the text
        // "null".
        UMImage image = new UMImage(activity, thumbnailUri + "");

        UMWeb web = new UMWeb("http://www.esports-coach.example/document/" + documentId);
        web.setTitle(content);
        web.setThumb(image);
        web.setDescription(content);

        new ShareAction(activity)
                .setDisplayList(displaylist)
                .withMedia(web)
                .setListenerList(umShareListener)
                .open();
    }

    /**
     * Shares a post page at ".../post/" plus postId. The app logo resource is used as the
     * thumbnail.
     */
    public static void sharePosts(Activity activity, String postId, String content) {
        MobclickAgent.onEvent(activity, "kAppShare", "sharePosts");

        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };

        UMImage image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_app_logo));

        UMWeb web = new UMWeb("http://www.esports-coach.example/post/" + postId);
        web.setTitle(content);
        web.setThumb(image);
        web.setDescription(content);

        new ShareAction(activity)
                .setDisplayList(displaylist)
                .withMedia(web)
                .setListenerList(umShareListener)
                .open();
    }

    /**
     * Shares a URL supplied by the caller under a fixed title, with content as the description.
     */
    public static void shareFeedback(Activity activity, String url, String content) {
        MobclickAgent.onEvent(activity, "kAppShare", "shareFeedback");

        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };

        UMImage image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.wx_share));

        UMWeb web = new UMWeb(url);
        web.setTitle("我的课程结束啦，看看我的高手电竞成绩单吧！");
        web.setThumb(image);
        web.setDescription(content);

        new ShareAction(activity)
                .setDisplayList(displaylist)
                .withMedia(web)
                .setListenerList(umShareListener)
                .open();
    }

    /**
     * Shares a caller-supplied URL. It is the only method whose listener reacts to the result.
     */
    public static void shareWebpage(Activity activity, String url, String content, String description) {
        MobclickAgent.onEvent(activity, "kAppShare", "shareWebpage");

        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // On success, shows a toast naming the platform, then reports url to the server.
                // The server's reply is ignored and a failed report only prints a trace.
                Toast.makeText(activity,
                        platform + " 分享成功啦",
                        Toast.LENGTH_SHORT).show();

                Network.getGarralixAuthApi()
                        .onSuccessCallback(url)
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

                            }
                        });
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                // Share errors are printed but not shown to the user.
                t.printStackTrace();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };

        UMImage image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.wx_share));

        UMWeb web = new UMWeb(url);
        // content gets a fixed suffix for the title; description is passed separately, unlike the
        // other methods.
        web.setTitle(content + "-高手电竞");
        web.setThumb(image);
        web.setDescription(description);

        new ShareAction(activity)
                .setDisplayList(displaylist)
                .withMedia(web)
                .setListenerList(umShareListener)
                .open();
    }

    /**
     * Shares a mini-program card. url is the card's web link, path is the page inside the mini
     * program and usrNama is set as its user name.
     */
    public static void shareH5Application(Activity activity, String url, String title, String description, String path, String usrNama) {
        MobclickAgent.onEvent(activity, "kAppShare", "shareH5Application");

        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };

        UMImage image = new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.wx_share));

        UMMin umMin = new UMMin(url);
        umMin.setThumb(image);
        umMin.setTitle(title);
        umMin.setDescription(description);
        umMin.setPath(path);
        umMin.setUserName(usrNama);

        // setCallback is used instead of setListenerList, and no display list is set, so the panel
        // shows the SDK's own choice of targets.
        new ShareAction(activity).withMedia(umMin)
                .setCallback(umShareListener)
                .open();
    }

}
