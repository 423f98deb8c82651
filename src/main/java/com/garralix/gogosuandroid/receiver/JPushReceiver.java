/*
 * Handles broadcasts from the JPush SDK and routes each one by its action string, keeping no state
 * between calls. Custom messages whose text matches a known key become RxBus events; any other is
 * handed to processCustomMessage, which may post a local notification whose tap opens a screen.
 * Opened notifications parse the JSON extra for a type and start the matching activity, or the
 * sign-in screen when SharedPreferenceUtil holds no user. Received notifications are only logged,
 * and some paths set new-booking or new-coupon flags in SharedPreferenceUtil for other screens to
 * read.
 */
package com.garralix.gogosuandroid.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.AwardOndemandBookingEvent;
import com.garralix.gogosuandroid.event.BookingStateEvent;
import com.garralix.gogosuandroid.event.MutualChoiceEvent;
import com.garralix.gogosuandroid.event.OnReceiveNewOndemandBookingRefreshEvent;
import com.garralix.gogosuandroid.event.RefershUserStateEvent;
import com.garralix.gogosuandroid.model.Home.SoulmateMatchOrderIdInfo;
import com.garralix.gogosuandroid.model.JPushExtra.JPushExtraBase;
import com.garralix.gogosuandroid.model.JPushExtra.JPushExtraExtra;
import com.garralix.gogosuandroid.model.JPushExtra.NewMessageData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement.CoachBookingManagementActivity;
import com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement.StudentBookingManagementActivity;
import com.garralix.gogosuandroid.ui.coachmanagement.grabondemandbooking.GrabOnDemandBookingActivity;
import com.garralix.gogosuandroid.ui.discovery.DiscoveryShowContentActivity;
import com.garralix.gogosuandroid.ui.invitation.InvitationActivity;
import com.garralix.gogosuandroid.ui.main.VoiceConnectOrderListActivity;
import com.garralix.gogosuandroid.ui.main.VoiceConnectionActivity;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.ui.search.Search.SearchActivity;
import com.garralix.gogosuandroid.ui.setting.deposit.DepositActivity;
import com.garralix.gogosuandroid.ui.setting.gmarket.GetGProductActivity;
import com.garralix.gogosuandroid.ui.setting.info.PreferGameActivity;
import com.garralix.gogosuandroid.ui.setting.wallet.WalletActivity;
import com.garralix.gogosuandroid.ui.setting.wallet.coupon.CouponActivity;
import com.garralix.gogosuandroid.ui.signin.SignInActivity;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import java.util.Date;

/**
 * A {@link BroadcastReceiver} that handles the JPush {@link Intent}s received: registration,
 * custom messages, notifications and opened notifications.
 */
public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushReceiver";

    /**
     * Called when an {@link Intent} was broadcasted.
     *
     * @param context The {@link Context} in which the receiver is running.
     * @param intent  The {@link Intent} being received.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // getExtras returns null when the intent carries no extras, and that null is passed
        // unchanged to the handlers below.
        Bundle bundle = intent.getExtras();

        // Only these four JPush actions are handled; equals is called on the constant, so a null
        // action falls through to the final else.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Log.d(TAG, "JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的自定义消息");
            receivingCustomMessage(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);

        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
        // Logs the whole bundle after every action, including registration and unhandled ones.
        Log.e("EEEEEE", "onReceive---" + String.valueOf(bundle));
    }

    /**
     * Reads the message text, title and extra, then checks the message against fixed keys in
     * order. The first match sends one RxBus event and shows nothing. Any unmatched message, null
     * included, goes to processCustomMessage.
     */
    private void receivingCustomMessage(Context context, Bundle bundle) {
        String message;
        String title;
        String extra;
        Log.e("EEEEEE", "receivingCustomMessage" + String.valueOf(bundle));
        // With no extras, no event is sent and no notification is posted.
        if (bundle != null) {
            message = bundle.getString("cn.jpush.android.MESSAGE");

            title = bundle.getString("cn.jpush.android.TITLE");
            extra = bundle.getString("cn.jpush.android.EXTRA");
            Log.e("EEEEEE", "receivingCustomMessage");
            if (TextUtils.equals("ondemand_booking_awarded", message)) {
                RxBus.getDefault().send(new AwardOndemandBookingEvent());
            } else if (TextUtils.equals("ondemand_booking_awarded_notice_user", message)) {
                RxBus.getDefault().send(new BookingStateEvent());
            } else if (TextUtils.equals("ondemand_booking_new_coach_grab_tryout", message)) {
                    RxBus.getDefault().send(new MutualChoiceEvent());
            } else if (TextUtils.equals("tournament_player_ready", message)) {
                // The raw extra string goes into the event without being parsed.
                RxBus.getDefault().send(new RefershUserStateEvent(extra));
            }  else if (TextUtils.equals("soulmate_match_pending_coach_page",message)){
                // Here the title, not the message, carries the match id. It must parse as a
                // decimal int, or Integer.valueOf throws NumberFormatException, and the info
                // object itself is what RxBus sends.
                SoulmateMatchOrderIdInfo matchDetail = new SoulmateMatchOrderIdInfo();
                matchDetail.setMatch_id(Integer.valueOf(title));
                RxBus.getDefault().send(matchDetail);
            } else {
                // The arguments go in the order message, title, extra, so inside
                // processCustomMessage the message text acts as the type and the title is the text
                // shown.
                processCustomMessage(context, message, title, extra);
            }

        }
    }

    /**
     * Only logs the title, alert text and extras; nothing is shown, stored or routed here.
     */
    private void receivingNotification(Context context, Bundle bundle) {
        Log.e("EEEEEE", "receivingNotification" + bundle.toString());
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Log.d(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Log.d(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.d(TAG, "extras : " + extras);
    }

    /**
     * Chooses which screen to open from the type field of the JSON extra. A type-specific screen
     * opens only when a user is stored; without one, the sign-in screen opens whatever the type.
     * Types that need ids parse the same JSON again as NewMessageData and copy fields from its
     * data object into the intent, and a type that matches no branch starts nothing.
     */
    private void openNotification(Context context, Bundle bundle) {
        Log.e("EEEEEE", "openNotification" + bundle.toString());
        Intent mIntent = null;
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String type;

        // Gson returns null for null input, so getType then throws and the catch ends the method;
        // malformed JSON ends it the same way, before any screen opens.
        try {
            Gson gson = new Gson();
            JPushExtraBase<String> baseNotification = gson.fromJson(extras, JPushExtraBase.class);
            Log.w(TAG, baseNotification.getType());
            type = baseNotification.getType();
        } catch (Exception e) {
            Log.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
        User myUser = SharedPreferenceUtil.getUserFromSharedPreference(context);
        // Not signed in: go to sign-up first
        if (myUser == null) {
            // The type is dropped on this path, so the screen the notification named is not opened
            // from here.
            mIntent = new Intent(context, SignInActivity.class);
            mIntent.putExtra("START_FROM_NOTIFICATION", true);
            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
            // context such as a receiver's, and every branch below sets it for the same reason.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } else {
            if (TextUtils.equals(type, "booking_success_coach")) {
                // Sets the new-booking flag before opening the coach booking screen on tab 0; the
                // normal-booking notifications in processCustomMessage open tab 1 instead.
                SharedPreferenceUtil.saveIsReceiveNewBookingToSharedPreference(true, context);
                mIntent = new Intent(context, CoachBookingManagementActivity.class);
                mIntent.putExtra("COACH_BOOKING_MANAGEMENT_SELECTED_TAB", 0);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
            } else if (TextUtils.equals(type, "new_message")) {
                Gson gson = new Gson();
                // The same extras are parsed a second time, now into NewMessageData, outside the
                // try above; only the thread id from its data object is passed on.
                NewMessageData messageExtra = gson.fromJson(extras, NewMessageData.class);

                mIntent = new Intent(context, ChattingActivity.class);
                mIntent.putExtra("CHATTING_HISTORY_THREAD_ID", messageExtra.getData().getThread_id());
                mIntent.putExtra("START_FROM_NOTIFICATION", true);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
            } else if (TextUtils.equals(type, "new_coupon")) {
                // Sets the new-coupon flag before the coupon screen opens.
                SharedPreferenceUtil.saveIsReceiveNewCouponToSharedPreference(true, context);
                mIntent = new Intent(context, CouponActivity.class);
                mIntent.putExtra("START_FROM_NOTIFICATION", true);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
            } else if (TextUtils.equals(type, "ondemand_page")) {
                // Opens the grab screen with no ids; the new_ondemand_booking notification in
                // processCustomMessage opens the same screen.
                mIntent = new Intent(context, GrabOnDemandBookingActivity.class);
                mIntent.putExtra("START_FROM_NOTIFICATION", true);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);

            } else if (TextUtils.equals(type, "booking_success_learner")) {
                Gson gson = new Gson();
                NewMessageData messageExtra = gson.fromJson(extras, NewMessageData.class);

                mIntent = new Intent(context, ChattingActivity.class);
                // This branch opens the chat screen with a deposit id and the coach user id
                // instead of a thread id.
                mIntent.putExtra("ONDEMAND_BOOKING_DEPOSIT_ID", messageExtra.getData().getDeposit_id());
                mIntent.putExtra("ONDEMAND_BOOKING_DEPOSIT_COACH_USER_ID", messageExtra.getData().getUser_id());
                mIntent.putExtra("START_FROM_NOTIFICATION", true);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
            } else if (TextUtils.equals(type, "coach_status")) {
                Gson gson = new Gson();
                NewMessageData messageExtra = gson.fromJson(extras, NewMessageData.class);

                mIntent = new Intent(context, UserIntroActicity.class);
                // Passes the coach user id and the game id from the data object to the profile
                // screen.
                mIntent.putExtra("KEY_DIRECTORY_USER_ID", messageExtra.getData().getCoach_user_id());
                mIntent.putExtra("KEY_DIRECTORY_USER_GAME_ID", messageExtra.getData().getGame_id());
                mIntent.putExtra("START_FROM_NOTIFICATION", true);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
            } else if (TextUtils.equals(type, "video_play")) {
                Gson gson = new Gson();
                NewMessageData messageExtra = gson.fromJson(extras, NewMessageData.class);

                // video_play and document open this same screen and differ only in which extra
                // they set, SELECTED_VOD_ID or DOCUMENTID.
                mIntent = new Intent(context, DiscoveryShowContentActivity.class);
                mIntent.putExtra("SELECTED_VOD_ID", messageExtra.getData().getVideo_id());
                mIntent.putExtra("START_FROM_NOTIFICATION", true);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
            } else if (TextUtils.equals(type, "document")) {
                Gson gson = new Gson();
                NewMessageData messageExtra = gson.fromJson(extras, NewMessageData.class);

                mIntent = new Intent(context, DiscoveryShowContentActivity.class);
                mIntent.putExtra("DOCUMENTID", messageExtra.getData().getDocument_id());

                mIntent.putExtra("START_FROM_NOTIFICATION", true);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
            } else if (TextUtils.equals(type, "PUSH_START_SEARCH")) {
                Gson gson = new Gson();
                NewMessageData messageExtra = gson.fromJson(extras, NewMessageData.class);
                mIntent = new Intent(context, SearchActivity.class);
                // Passes both the search query and its type from the data object; the outer type
                // field only selects this branch.
                mIntent.putExtra("SEARCH_KEYWORD", messageExtra.getData().getQuery());
                mIntent.putExtra("SEARCH_TYPE", messageExtra.getData().getType());
                mIntent.putExtra("START_FROM_NOTIFICATION", true);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);

            } else if (TextUtils.equals(type, "PUSH_START_DEPOSIT")) {
                // From here on, the PUSH_START_ branches open fixed screens with no extras at all,
                // not even START_FROM_NOTIFICATION.
                mIntent = new Intent(context, DepositActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);

            } else if (TextUtils.equals(type, "PUSH_START_GMARKET")) {
                mIntent = new Intent(context, GetGProductActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);

            } else if (TextUtils.equals(type, "PUSH_START_PREFER_GAME")) {
                mIntent = new Intent(context, PreferGameActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);

            } else if (TextUtils.equals(type, "PUSH_START_INVITATION")) {
                mIntent = new Intent(context, InvitationActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);

            } else if (TextUtils.equals(type, "PUSH_START_MY_WALLET")) {
                mIntent = new Intent(context, WalletActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
            } else if (TextUtils.equals(type, "soulmate_match_page")) {
                // The soulmate branches also leave out START_FROM_NOTIFICATION; only the awarded
                // one passes an id, the match id from the data object.
                Intent new_intent = new Intent(context, VoiceConnectOrderListActivity.class);
                new_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(new_intent);
            } else if (TextUtils.equals(type, "soulmate_match_awarded")) {
                Gson gson = new Gson();
                NewMessageData newMessage = gson.fromJson(extras, NewMessageData.class);
                Intent intent = new Intent(context, VoiceConnectionActivity.class);
                intent.putExtra("PASS_MATCH_ID", newMessage.getData().getSoulmate_match_id());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }


        }
    }

    /**
     * Builds and posts a local notification for a custom message. Despite the parameter names,
     * type receives the message text and content receives the title, as receivingCustomMessage
     * passes them. Each branch fills one builder, attaches a PendingIntent for the screen to open,
     * and calls notify with an id taken from the current second; any other type, null included,
     * posts nothing.
     */
    private void processCustomMessage(Context context, String type, String content, String extra) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder mMessageNotification;
        // Two builders are made on every call, one per channel, though each branch uses only one
        // of them.
        Notification.Builder mBookingNotification;
        // From Android 8.0 a builder takes a channel id, and the notification goes to that
        // channel, which is made here when absent. On 8.0 and later the channel's settings also
        // govern sound and importance, so the setDefaults, setPriority and setSound calls below
        // take effect only on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves its settings, apart from the name,
            // as they were, so repeating this on every message changes nothing else.
            manager.createNotificationChannel(new NotificationChannel("message", "消息", NotificationManager.IMPORTANCE_HIGH));
            manager.createNotificationChannel(new NotificationChannel("bookings", "订单", NotificationManager.IMPORTANCE_HIGH));
            mMessageNotification = new Notification.Builder(context, "message");
            mBookingNotification = new Notification.Builder(context, "bookings");
        } else {
            mBookingNotification = new Notification.Builder(context);
            mMessageNotification = new Notification.Builder(context);
        }
        Log.e("EEEEEE", "-processCustomMessage-" + type + "----" + extra);
        // Lock-screen visibility is set only on the booking builder; chat notifications keep the
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBookingNotification.setVisibility(Notification.VISIBILITY_PUBLIC);
        }

        if (TextUtils.equals(type, "chatting_message_custom")) {
            // Chat notifications obey the user's notification setting; the booking branches below
            // post regardless of it.
            if (SharedPreferenceUtil.isNotificationEnable(context)) {

                Gson gson = new Gson();
                // A null extra parses to null, and the check below then leaves out the thread id.
                JPushExtraExtra messageExtra = gson.fromJson(extra, JPushExtraExtra.class);
                mMessageNotification
                        .setContentText(content)
                        .setContentTitle("高手电竞")
                        .setTicker(content)
                        .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                        .setSmallIcon(R.drawable.jpush_notification_icon)
                        .setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_MAX);

                Intent intent = new Intent();
                intent.putExtra("START_FROM_NOTIFICATION", true);
                if (messageExtra != null) {
                    intent.putExtra("CHATTING_HISTORY_THREAD_ID", messageExtra.getThread_id());
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, ChattingActivity.class);
                // The request code follows the notification id, so earlier PendingIntents posted in
                // other seconds stay valid. Matching ignores extras, so the new PendingIntent
                // always carries this message's thread id.
                PendingIntent pendingIntent = PendingIntent.getActivity(
                        context, (int) (new Date().getTime() / 1000 % Integer.MAX_VALUE), intent, PendingIntent.FLAG_CANCEL_CURRENT);
                mMessageNotification.setContentIntent(pendingIntent);

                // The id is the current epoch second modulo Integer.MAX_VALUE, cast to int:
                // 5,000,000,000,500 ms becomes 5,000,000,000 s and then id 705,032,706. A notify
                // with the same null tag and id replaces the earlier notification, so two messages
                // in one second show as one.
                manager.notify(null, (int) (new Date().getTime() / 1000 % Integer.MAX_VALUE), mMessageNotification.build());
            }
        } else if (TextUtils.equals(type, "new_ondemand_booking")) {
            // The on-demand, normal and learner-voice booking branches share these settings:
            // vibration is the only default, and the content serves as both text and ticker.
            mBookingNotification
                    .setAutoCancel(true)
                    .setContentText(content)
                    .setContentTitle("高手电竞")
                    .setTicker(content)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.drawable.jpush_notification_icon)
                    .setPriority(Notification.PRIORITY_MAX);
            Intent mIntent = new Intent(context, GrabOnDemandBookingActivity.class);
            mIntent.putExtra("START_FROM_NOTIFICATION", true);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 with FLAG_CANCEL_CURRENT cancels the PendingIntent held by any
            // earlier on-demand notification still shown, so only the newest one opens the grab
            // screen.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 0, mIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            mBookingNotification.setContentIntent(pendingIntent);
            // 自定义铃声
            mBookingNotification.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131230723"));
            manager.notify(null, (int) (new Date().getTime() / 1000 % Integer.MAX_VALUE), mBookingNotification.build());
            // Sent after the notification is posted, so any RxBus subscriber can react to the new
            // booking.
            RxBus.getDefault().send(new OnReceiveNewOndemandBookingRefreshEvent());

        } else if (TextUtils.equals(type, "new_normal_booking")) {
            mBookingNotification
                    .setAutoCancel(true)
                    .setContentText(content)
                    .setContentTitle("高手电竞")
                    .setTicker(content)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.drawable.jpush_notification_icon)
                    .setPriority(Notification.PRIORITY_MAX);
            // Sets the new-booking flag, as booking_success_coach does in openNotification.
            SharedPreferenceUtil.saveIsReceiveNewBookingToSharedPreference(true, context);
            Intent mIntent = new Intent(context, CoachBookingManagementActivity.class);
            mIntent.putExtra("COACH_BOOKING_MANAGEMENT_SELECTED_TAB", 1);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With flags 0 and request code 0, an existing matching PendingIntent is reused
            // unchanged, so this branch and PUSH_PROCESS_LEARNER_VOICE, whose intents are equal,
            // share one PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 0, mIntent, 0);
            mBookingNotification.setContentIntent(pendingIntent);
            // 自定义铃声
            mBookingNotification.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131230722"));
            manager.notify(null, (int) (new Date().getTime() / 1000 % Integer.MAX_VALUE), mBookingNotification.build());

        } else if (TextUtils.equals(type, "PUSH_PROCESS_LEARNER_VOICE")) {
            mBookingNotification
                    .setAutoCancel(true)
                    .setContentText(content)
                    .setContentTitle("高手电竞")
                    .setTicker(content)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.drawable.jpush_notification_icon)
                    .setPriority(Notification.PRIORITY_MAX);
            SharedPreferenceUtil.saveIsReceiveNewBookingToSharedPreference(true, context);
            Intent mIntent = new Intent(context, CoachBookingManagementActivity.class);
            mIntent.putExtra("COACH_BOOKING_MANAGEMENT_SELECTED_TAB", 1);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 0, mIntent, 0);
            mBookingNotification.setContentIntent(pendingIntent);
            // 自定义铃声
            mBookingNotification.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131230722"));
            manager.notify(null, (int) (new Date().getTime() / 1000 % Integer.MAX_VALUE), mBookingNotification.build());

        } else if (TextUtils.equals(type, "booking_process_learner_voice")) {
            // The text here is fixed and the content argument is ignored; no sound is set on this
            // builder.
            mBookingNotification
                    .setAutoCancel(true)
                    .setContentText("高手已接单，快去联系高手吧。")
                    .setContentTitle("高手电竞")
                    .setTicker("高手已接单，快去联系高手吧。")
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setSmallIcon(R.drawable.jpush_notification_icon)
                    .setPriority(Notification.PRIORITY_MAX);
            // Opens the learner's booking screen with item 0 selected, not the coach screen used
            // by the branches above.
            Intent intent = new Intent(context, StudentBookingManagementActivity.class);
            intent.putExtra("SELECTED_ITEM_ID", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context, 0, intent, 0);
            mBookingNotification.setContentIntent(pendingIntent);
            manager.notify(null, (int) (new Date().getTime() / 1000 % Integer.MAX_VALUE), mBookingNotification.build());

        }


    }
}
