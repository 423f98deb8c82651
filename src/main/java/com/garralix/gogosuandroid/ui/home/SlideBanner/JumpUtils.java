/*
 * Routes a tap on a home banner or card to a destination chosen by the banner's location string.
 * jump checks a chain of location values and, for the first one that matches, starts an Activity
 * with extras from the banner data, switches a MainActivity tab, or posts an event on RxBus.
 * Unrecognised locations do nothing beyond the analytics event. Several branches cast the context
 * to MainActivity or read the stored user from SharedPreferenceUtil, so callers must pass the main
 * screen's context and a signed-in user must be stored.
 */
package com.garralix.gogosuandroid.ui.home.SlideBanner;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import cn.finalteam.toolsfinal.coder.MD5Coder;

import com.garralix.gogosuandroid.event.ChangeAMSROndemandBookingTypeEvent;
import com.garralix.gogosuandroid.event.OndemandChangeGameIdAction;
import com.garralix.gogosuandroid.model.Home.NewHomeData;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateQuestion;
import com.garralix.gogosuandroid.ui.directory.DirectoryActivity;
import com.garralix.gogosuandroid.ui.directory.ProfessionalActivity;
import com.garralix.gogosuandroid.ui.discovery.VideoTopicListActivity;
import com.garralix.gogosuandroid.ui.heroFilter.HeroFilterActivity;
import com.garralix.gogosuandroid.ui.home.VipCourseDetailUrlActivity;
import com.garralix.gogosuandroid.ui.invitation.InvitationActivity;
import com.garralix.gogosuandroid.ui.main.MainActivity;
import com.garralix.gogosuandroid.ui.setting.deposit.DepositActivity;
import com.garralix.gogosuandroid.ui.setting.setting.BindPhoneNumberActivity;
import com.garralix.gogosuandroid.ui.setting.wallet.coupon.CouponActivity;
import com.garralix.gogosuandroid.ui.setting.wallet.redeemcoupon.RedeemCouponActivity;
import com.garralix.gogosuandroid.ui.strategy.StrategyActivity;
import com.garralix.gogosuandroid.ui.support.ContactSupportActivity;
import com.garralix.gogosuandroid.ui.video.VideoPlayerActivity;
import com.garralix.gogosuandroid.ui.vipCourse.VipCourseActivity;
import com.garralix.gogosuandroid.util.GameUtil;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;

public class JumpUtils {
    /**
     * Entry point shared by the banner carousel and the slide cards; it has no return value and
     * acts only through side effects.
     */
    public static void jump(final Context context, final NewHomeData.BannerBean bannerData) {
        // A banner without app, app data or location is ignored entirely, with no analytics event
        // and no navigation.
        if (bannerData.getApp() != null && bannerData.getApp().getData() != null && bannerData.getApp().getData().getLocation() != null) {
            String location = bannerData.getApp().getData().getLocation();
            bannerData.getApp().getType();


            // Logs the tap with the banner's name as the label before any navigation, so every
            // routed tap is counted.
            MobclickAgent.onEvent(context, "kHomePageMenuClicked",bannerData.getApp().getData().getName());

            if (TextUtils.equals(location, "my_coupon")) {
                Intent intent = new Intent(context, CouponActivity.class);
                context.startActivity(intent);
            } else if (TextUtils.equals(location, "web") || TextUtils.equals(bannerData.getApp().getType(), "web")) {
                Intent intent = new Intent(context, StrategyActivity.class);
                intent.putExtra("WEBVIEW_URL_ADDRESS", bannerData.getApp().getData().getLink());
                context.startActivity(intent);
            } else if (TextUtils.equals(location, "ondemandbooking")) {
                // The first-order promotion path runs only when the banner name equals that fixed
                // label and the user has no recorded first order; every other ondemandbooking
                // banner takes the delayed branch.
                if (TextUtils.equals(bannerData.getApp().getData().getName(), "首单特价")
                        && !SharedPreferenceUtil.checkHasMadeFirstOrder(context)) { //newer
                    ((MainActivity) context).changeToOndemandBookingTab();

                    // A user without a stored phone number is also sent to phone binding, tagged
                    // as coming from the coupon flow; the tab switch above has already happened.
                    if (TextUtils.isEmpty(SharedPreferenceUtil.getUserFromSharedPreference(context).getPhone_number())) {
                        Intent intent = new Intent(context, BindPhoneNumberActivity.class);
                        intent.putExtra("BIND_COME_FORM", "GET_COUPON");
                        context.startActivity(intent);
                    }

                } else { //not newer

                    // The tab switch and any AMSR event run 300 ms later on a Handler bound to the
                    // calling thread's Looper, so this must be called from a thread that has one,
                    // such as the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((MainActivity) context).changeToOndemandBookingTab();
                            //switch AMSR booking type
                            if (bannerData.getApp().getData().getGame_id() == 10) {
                                RxBus.getDefault().send(new ChangeAMSROndemandBookingTypeEvent(bannerData.getApp().getData().getName()));
                            }
                        }
                    }, 300);
                }

            } else if (TextUtils.equals(location, "video_topic")) {
                Intent intent = new Intent(context, VideoTopicListActivity.class);
                intent.putExtra("TOPIC_TOOLBAR_TITLE", bannerData.getApp().getData().getName());
                intent.putExtra("TOPIC_ID", bannerData.getApp().getData().getTopic_id());
                intent.putExtra("TOPIC_TYPE", bannerData.getApp().getData().getTopic_type());
                context.startActivity(intent);
            } else if (TextUtils.equals(location, "pricelist")) {
                // Uses the banner's top-level web link instead of the app data's link, and does
                // nothing when that link is missing or empty.
                if (bannerData.getWeb() != null && !TextUtils.isEmpty(bannerData.getWeb().getLink())) {
                    Intent intent = new Intent(context, StrategyActivity.class);
                    intent.putExtra("WEBVIEW_URL_ADDRESS", bannerData.getWeb().getLink());
                    context.startActivity(intent);
                }

            } else if (TextUtils.equals(location, "game_switch")) {
                // An event is posted only when the banner's game differs from the stored user's
                // game; tapping a banner for the current game changes nothing.
                if (SharedPreferenceUtil.getUserFromSharedPreference(context).getGame_id() != bannerData.getApp().getData().getGame_id()) {
                    RxBus.getDefault().send(new OndemandChangeGameIdAction(GameUtil.getGameNameById
                            (bannerData.getApp().getData().getGame_id()),bannerData.getApp().getData().getGame_id() ));
                }
            } else if (TextUtils.equals(location, "exchange_coupon")) {
                Intent intent = new Intent(context, RedeemCouponActivity.class);
                context.startActivity(intent);
            } else if (TextUtils.equals(location, "support")) {
                Intent intent = new Intent(context, ContactSupportActivity.class);
                intent.putExtra("CONTACT_SUPPORT_TYPE", "coach_application");
                context.startActivity(intent);
            } else if (TextUtils.equals(location, "drawing")) {
                // The drawing page URL carries activity_id, user_id and a checksum, which is the
                // MD5 of the user id string, the activity id string and the fixed salt joined in
                // that order; user 7 and activity 3 hash "73" followed by the salt.
                int user_id = SharedPreferenceUtil.getUserFromSharedPreference(context).getUser_id();
                String url = "http://www.appsite.example/drawing?activity_id=" + bannerData.getApp().getData
                        ().getActivity_id() + "&user_id=" + user_id + "&" +
                        "checksum=" + MD5Coder.getMD5Code
                        (String.valueOf(user_id) + String.valueOf(bannerData.getApp().getData()
                                .getActivity_id()) +
                                "CHECKSUM_SALT");
                Intent intent = new Intent(context, StrategyActivity.class);
                intent.putExtra("WEBVIEW_URL_ADDRESS", url);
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
            } else if (TextUtils.equals(location, "video")) {
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                intent.putExtra("SELECTED_VOD_ID", bannerData.getApp().getData().getVideo_id());
                context.startActivity(intent);
            } else if (TextUtils.equals(location, "vip")) {
                Intent intent = new Intent(context, VipCourseDetailUrlActivity.class);
                intent.putExtra("WEBVIEW_URL_ADDRESS", bannerData.getApp().getData().getLink());
                intent.putExtra("COACH_USER_ID", bannerData.getApp().getData().getUser_id());
                intent.putExtra("CATEGORY_ID", bannerData.getApp().getData().getCategory_id());
                intent.putExtra("GAME_ID", bannerData.getApp().getData().getGame_id());
                context.startActivity(intent);
            } else if (TextUtils.equals(location, "hero")) {
                Intent intent = new Intent(context, HeroFilterActivity.class);
                context.startActivity(intent);
            } else if (TextUtils.equals(location, "gosu")) {
                Intent intent = new Intent(context, DirectoryActivity.class);
                intent.putExtra("TOOL_BAR_TITLE", "高手列表");
                intent.putExtra("DIRECTORY_TYPE", "gosu");
                context.startActivity(intent);
            } else if (TextUtils.equals(location, "girl")) {
                Intent intent = new Intent(context, DirectoryActivity.class);
                intent.putExtra("TOOL_BAR_TITLE", "女神列表");
                intent.putExtra("DIRECTORY_TYPE", "girl");
                // Opens the directory on its second tab, index 1, while the gosu branch sets no
                // tab.
                intent.putExtra("DIRECTORY_CURRENT_ITEM", 1);
                context.startActivity(intent);
            } else if (TextUtils.equals(location, "professional") || TextUtils.equals(location,
                    "anchor")) {
                Intent intent = new Intent(context, DirectoryActivity.class);
                intent.putExtra("TOOL_BAR_TITLE", bannerData.getApp().getData().getName());
                // Passes the raw location, either "professional" or "anchor", so the directory can
                // tell which list to show.
                intent.putExtra("PROFESSINAL_OR_ANCHOR", location);
                context.startActivity(intent);
            } else if (TextUtils.equals(location, "new_coach")) {
                String group = bannerData.getApp().getData().getQuery_tag();
                Intent intent = new Intent(context, DirectoryActivity.class);
                intent.putExtra("TOOL_BAR_TITLE", "新秀列表");
                intent.putExtra("DIRECTORY_TYPE", "new_coach");
                intent.putExtra("IS_SALE", true);
                int currentTab;
                // getMale() equal to 1 selects tab 0, and any other value, including 0, selects
                // tab 1.
                currentTab = bannerData.getApp().getData().getMale() == 1 ? 0 : 1;
                intent.putExtra("DIRECTORY_CURRENT_ITEM", currentTab);
                intent.putExtra("DIRECTORY_GROUP", group);
                context.startActivity(intent);
            } else if (TextUtils.equals(location, "coming_soon")) {
                Intent intent = new Intent(context, VipCourseActivity.class);
                intent.putExtra("TOOL_BAR_TITLE", bannerData.getApp().getData().getName());
                context.startActivity(intent);
            } else if (TextUtils.equals(location, "ranking")) {
                Intent intent = new Intent(context, ProfessionalActivity.class);
                intent.putExtra("FROM_DIRECTORY_RANK_PAGE", true);
                context.startActivity(intent);
            } else if (TextUtils.equals(location, "soulmate")) {
                SoulmateQuestion soulmateQuestion = new SoulmateQuestion();
                // Posts a new, empty SoulmateQuestion on the bus and starts nothing itself; a
                // subscriber must react to it.
                RxBus.getDefault().send(soulmateQuestion);
            }

        }
    }
}
