/*
 * Shows a banner image as a borderless dialog and turns a tap on it into navigation. newInstance
 * stores the banner as JSON in the fragment arguments, and onCreate parses it back into bannerData
 * before onCreateView loads the picture. Tapping the image runs bannerClickLogic and then
 * dismisses the dialog, while the close icon only dismisses it. afterGetCoupon shows a toast,
 * clears the first-time-user flag and then runs the same routing.
 */
package com.garralix.gogosuandroid.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import cn.finalteam.toolsfinal.coder.MD5Coder;

import com.bumptech.glide.Glide;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.OndemandChangeGameIdAction;
import com.garralix.gogosuandroid.model.Home.NewHomeData;
import com.garralix.gogosuandroid.ui.directory.DirectoryActivity;
import com.garralix.gogosuandroid.ui.discovery.VideoTopicListActivity;
import com.garralix.gogosuandroid.ui.heroFilter.HeroFilterActivity;
import com.garralix.gogosuandroid.ui.invitation.InvitationActivity;
import com.garralix.gogosuandroid.ui.main.MainActivity;
import com.garralix.gogosuandroid.ui.setting.deposit.DepositActivity;
import com.garralix.gogosuandroid.ui.setting.setting.BindPhoneNumberActivity;
import com.garralix.gogosuandroid.ui.setting.wallet.coupon.CouponActivity;
import com.garralix.gogosuandroid.ui.setting.wallet.redeemcoupon.RedeemCouponActivity;
import com.garralix.gogosuandroid.ui.strategy.StrategyActivity;
import com.garralix.gogosuandroid.ui.support.ContactSupportActivity;
import com.garralix.gogosuandroid.ui.video.VideoPlayerActivity;
import com.garralix.gogosuandroid.util.GameUtil;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.gson.Gson;

import rx.Subscription;

public class FirstOrderCouponDialog extends DialogFragment {

    /**
     * Set in onAttach only when the host context is an Activity; afterGetCoupon uses it for the
     * toast and the preference write.
     */
    Activity mActivity;

    /**
     * Argument key under which newInstance writes the banner JSON and onCreate reads it back.
     */
    private static final String BANNER_DATA = "BANNER_DATA";
    NewHomeData.BannerBean bannerData;
    /**
     * Released in onDestroy if it is set and still subscribed.
     */
    Subscription mSubscription;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            this.mActivity =(Activity) context;
        }
    }

    /**
     * The banner goes into the arguments Bundle as a Gson JSON string, so the fragment can rebuild
     * bannerData from its arguments if it is recreated.
     */
    public static FirstOrderCouponDialog newInstance(NewHomeData.BannerBean data) {
        FirstOrderCouponDialog fragment = new FirstOrderCouponDialog();
        Bundle args = new Bundle();

        Gson gson = new Gson();

        args.putString(BANNER_DATA, gson.toJson(data));

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bannerData stays null when no arguments were set, so the dialog must be built through
        // newInstance before onCreateView reads bannerData.getPic().
        if (getArguments() != null) {
            Gson gson = new Gson();
            bannerData = gson.fromJson(getArguments().getString(BANNER_DATA), NewHomeData.BannerBean.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removing the title and making the window background transparent leaves only the inflated
        // image and close button visible, without the default dialog frame; the title feature has
        // to be requested before the dialog shows its content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View rootView = inflater.inflate(R.layout.item_first_order_coupon_layout, container, false);

        ImageView mCoupon = (ImageView) rootView.findViewById(R.id.iv_coupon);

        Glide.with(getActivity())
                .load(URLUtil.getImageCDNURI(bannerData.getPic()))
                .into(mCoupon);

        // Navigation is started first and the dialog is closed afterwards.
        mCoupon.setOnClickListener(v -> {
            bannerClickLogic();
            dismiss();
        });

        ImageView mClose = (ImageView) rootView.findViewById(R.id.iv_close);
        mClose.setOnClickListener(v -> {
            dismiss();
        });

        return rootView;
    }

    /**
     * Marks the user as no longer first-time in shared preferences, then routes like a banner tap;
     * mActivity is null if onAttach received a non-Activity context.
     */
    public void afterGetCoupon() {
        Toast.makeText(mActivity, "红包领取成功", Toast.LENGTH_SHORT).show();
        SharedPreferenceUtil.saveIsFirstTimeUserToSharedPreference(false, mActivity);
        bannerClickLogic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a subscription that was never set, and the isUnsubscribed check
        // avoids releasing it twice.
        if (mSubscription != null && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
    }

    /**
     * Compares the banner's location against fixed keys in order, and the first match wins; a
     * location that matches no key does nothing. The "web" branch is also taken when the app type
     * is "web", whatever the location, unless the location is "my_coupon". The ondemandbooking
     * branch casts the context to MainActivity, so the dialog must be hosted there for that route.
     */
    public void bannerClickLogic() {
        Context context = getActivity();

        String location = bannerData.getApp().getData().getLocation();

        if (TextUtils.equals(location, "my_coupon")) {
            Intent intent = new Intent(context, CouponActivity.class);
            context.startActivity(intent);
        } else if (TextUtils.equals(location, "web") || TextUtils.equals(bannerData.getApp().getType(), "web")) {
            Intent intent = new Intent(context, StrategyActivity.class);//用的是戦略 activity,没有什么不同,只为了显示webview
            intent.putExtra("WEBVIEW_URL_ADDRESS", bannerData.getApp().getData().getLink());
            context.startActivity(intent);
        } else if (TextUtils.equals(location, "ondemandbooking")) {
            // For the banner with this fixed name, shown while no first order is recorded, the
            // code switches tab and also opens phone binding if the stored user has no phone
            // number. Every other ondemandbooking banner only switches tab.
            if (TextUtils.equals(bannerData.getApp().getData().getName(), "首单特价") && SharedPreferenceUtil.checkHasMadeFirstOrder(context) == false) {
                ((MainActivity)context).changeToOndemandBookingTab();
                if (TextUtils.isEmpty(SharedPreferenceUtil.getUserFromSharedPreference(context).getPhone_number())) {
                    Intent intent = new Intent(context, BindPhoneNumberActivity.class);
                    intent.putExtra("BIND_COME_FORM", "GET_COUPON");
                    context.startActivity(intent);
                }
            } else {
                ((MainActivity)context).changeToOndemandBookingTab();
            }
        } else if (TextUtils.equals(location, "video_topic")) {
            Intent intent = new Intent(context, VideoTopicListActivity.class);
            intent.putExtra("TOPIC_TOOLBAR_TITLE", bannerData.getApp().getData().getName());
            intent.putExtra("TOPIC_ID", bannerData.getApp().getData().getTopic_id());
            intent.putExtra("TOPIC_TYPE", bannerData.getApp().getData().getTopic_type());
            context.startActivity(intent);
        } else if (TextUtils.equals(location, "pricelist")) {
            // Uses the banner's web link rather than the app data link, and does nothing when the
            // web part is missing or its link is empty.
            if (bannerData.getWeb() != null && !TextUtils.isEmpty(bannerData.getWeb().getLink())) {
                Intent intent = new Intent(context, StrategyActivity.class);
                intent.putExtra("WEBVIEW_URL_ADDRESS", bannerData.getWeb().getLink());
                context.startActivity(intent);
            }
        } else if (TextUtils.equals(location, "game_switch")) {
            // A game-change event is posted on RxBus only when the banner's game differs from the
            // stored user's game, so a banner for the current game sends nothing.
            if (SharedPreferenceUtil.getUserFromSharedPreference(context).getGame_id() !=
                    bannerData.getApp().getData().getGame_id()) {
                RxBus.getDefault().send(new OndemandChangeGameIdAction(GameUtil.getGameNameById(bannerData.getApp().getData().getGame_id()), bannerData.getApp().getData().getGame_id()));

            }
        } else if (TextUtils.equals(location, "exchange_coupon")) {
            Intent intent = new Intent(context, RedeemCouponActivity.class);
            context.startActivity(intent);
        } else if (TextUtils.equals(location, "support")) {
            Intent intent = new Intent(context, ContactSupportActivity.class);
            // The support screen always opens with the coach_application type.
            intent.putExtra("CONTACT_SUPPORT_TYPE", "coach_application");
            context.startActivity(intent);
        } else if (TextUtils.equals(location, "drawing")) {
            int user_id = SharedPreferenceUtil.getUserFromSharedPreference(context).getUser_id();
            // The URL carries the activity id, the user id and an MD5 checksum of the user id,
            // then the activity id, then a fixed suffix. For example, user 12 and activity 5 hash
            // "125" followed by that suffix.
            String drawingURL = "http://www.drawing-host.example/drawing?activity_id=" + bannerData.getApp().getData().getActivity_id() + "&user_id=" + user_id + "&checksum=" + MD5Coder.getMD5Code(String.valueOf(user_id) + String.valueOf(bannerData.getApp().getData().getActivity_id()) + "CHECKSUM_SALT");
            Intent intent = new Intent(context, StrategyActivity.class);
            intent.putExtra("WEBVIEW_URL_ADDRESS", drawingURL);
            context.startActivity(intent);
        } else if (TextUtils.equals(location, "hero")) {
            Intent intent = new Intent(context, HeroFilterActivity.class);
            context.startActivity(intent);
        } else if (TextUtils.equals(location, "invitation")) {
            Intent intent = new Intent(context, InvitationActivity.class);
            context.startActivity(intent);
        } else if (TextUtils.equals(location, "deposit")) {
            Intent intent = new Intent(context, DepositActivity.class);
            context.startActivity(intent);
        } else if(TextUtils.equals(location,"video") ){
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            // Passes the banner's video id so the player opens that video.
            intent.putExtra("SELECTED_VOD_ID", bannerData.getApp().getData().getVideo_id());
            context.startActivity(intent);
        } else if (TextUtils.equals(location, "vip")) {
            // Passes the link together with the coach user id, the category id and the game id
            // from the banner's app data.
            Intent intent = new Intent(context, VipCourseDetailUrlActivity.class);
            intent.putExtra("WEBVIEW_URL_ADDRESS", bannerData.getApp().getData().getLink());
            intent.putExtra("COACH_USER_ID", bannerData.getApp().getData().getUser_id());
            intent.putExtra("CATEGORY_ID", bannerData.getApp().getData().getCategory_id());
            intent.putExtra("GAME_ID", bannerData.getApp().getData().getGame_id());
            context.startActivity(intent);
        } else if (TextUtils.equals(location, "hero")) {
            Intent intent = new Intent(context, HeroFilterActivity.class);
            context.startActivity(intent);
        } else if(TextUtils.equals(location, "gosu")) {
            Intent intent = new Intent(context, DirectoryActivity.class);
            context.startActivity(intent);
        } else if(TextUtils.equals(location, "girl")) {
            Intent intent = new Intent(context, DirectoryActivity.class);
            intent.putExtra("DIRECTORY_CURRENT_ITEM", 1);
            context.startActivity(intent);
        }
    }
}
