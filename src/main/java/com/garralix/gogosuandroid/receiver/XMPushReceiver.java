/*
 * Handles Xiaomi push callbacks. Pass-through messages either become RxBus events or, through
 * processCustomMessage, local notifications whose taps open chat or booking screens. Taps on
 * server-built notifications are routed by the "type" field in their extras to a matching screen,
 * or to sign-in when no user is stored. Command and registration results copy their arguments into
 * instance fields only when the result code is 0. The pass-through content is used as the type
 * selector, and its title becomes the notification text.
 */
package com.garralix.gogosuandroid.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.AwardOndemandBookingEvent;
import com.garralix.gogosuandroid.event.BookingStateEvent;
import com.garralix.gogosuandroid.event.MutualChoiceEvent;
import com.garralix.gogosuandroid.event.OnReceiveNewOndemandBookingRefreshEvent;
import com.garralix.gogosuandroid.model.JPushExtra.JPushExtraBase;
import com.garralix.gogosuandroid.model.JPushExtra.NewMessageData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement.CoachBookingManagementActivity;
import com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement.StudentBookingManagementActivity;
import com.garralix.gogosuandroid.ui.coachmanagement.grabondemandbooking.GrabOnDemandBookingActivity;
import com.garralix.gogosuandroid.ui.discovery.DiscoveryShowContentActivity;
import com.garralix.gogosuandroid.ui.invitation.InvitationActivity;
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
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.Date;
import java.util.List;

/**
 * The SDK calls these overrides with a Context that is not an Activity, so every Intent started
 * here carries FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from
 * outside an Activity context.
 */
public class XMPushReceiver extends PushMessageReceiver {
    private static final String TAG = "XMPushReceiver";
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;
    private String mTitle;

    /**
     * Three content strings become RxBus events and post no notification. Any other content goes
     * to processCustomMessage, which posts a notification only for its four known types and
     * ignores the rest.
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        mTitle = message.getTitle();
        Log.e("EEEEEE", "---" + mMessage + "---" + mTitle);
        Log.e("EEEEEEE", "-----" + mMessage);
        // 这里会收到 隐形推送passthrough
        if (TextUtils.equals("ondemand_booking_awarded", mMessage)) {
            RxBus.getDefault().send(new AwardOndemandBookingEvent());
        } else if (TextUtils.equals("ondemand_booking_awarded_notice_user", mMessage)) {
            RxBus.getDefault().send(new BookingStateEvent());
        } else if (TextUtils.equals("ondemand_booking_new_coach_grab_tryout", mMessage)) {
            RxBus.getDefault().send(new MutualChoiceEvent());
        } else {
            Log.e("EEEEEEE", "--PROCESS--");
            // Map.get returns null when the push has no thread_id extra; processCustomMessage then
            // leaves the thread id out of the chat intent.
            String thread_id = message.getExtra().get("thread_id");
            // Argument order matters: the content goes in as the type and the title as the
            // notification text. For example, content "chatting_message_custom" with title "hi"
            // shows a chat notification reading "hi".
            processCustomMessage(context, mMessage, mTitle, thread_id);
        }
    }

    /**
     * The extras map is serialized back to JSON so Gson can read it twice: into JPushExtraBase for
     * the type, and for some types into NewMessageData for the payload fields.
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // 这里会处理 点击notification 之后触发的intent
        String extras = new Gson().toJson(message.getExtra());
        Log.w(TAG, extras);
        String type;
        // If the JSON does not fit JPushExtraBase, or parsing yields null so that getType throws,
        // the catch logs the problem and returns, and no screen opens.
        try {
            JPushExtraBase<String> receiveData =
                new Gson().fromJson(extras, JPushExtraBase.class);
            Log.w(TAG, receiveData.getType());
            type = receiveData.getType();
        } catch (Exception e) {
            Log.w(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
        //get User from sharedPrefence
        //用户未登录（未获取到用户数据）点击通知，启动app，并进入登录页面
        User user = SharedPreferenceUtil.getUserFromSharedPreference(context);
        // A missing stored user sends every tap to sign-in whatever its type, so the type branches
        // below run only for a signed-in user.
        if (user == null) {
            Intent mIntent = new Intent(context, SignInActivity.class);
            mIntent.putExtra("START_FROM_NOTIFICATION", true);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } else if (TextUtils.equals(type, "booking_success_coach")) {
            // The flag is saved before the activity starts. Tab 0 is used here, whereas the
            // locally built new_normal_booking notification opens tab 1.
            SharedPreferenceUtil.saveIsReceiveNewBookingToSharedPreference(true, context);
            Intent mIntent = new Intent(context, CoachBookingManagementActivity.class);
            mIntent.putExtra("COACH_BOOKING_MANAGEMENT_SELECTED_TAB", 0);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } else if (TextUtils.equals(type, "new_message")) {
            //点击聊天消息，直接跳到聊天界面
            NewMessageData receiveData = new Gson().fromJson(extras, NewMessageData.class);
            Intent mIntent = new Intent(context, ChattingActivity.class);
            mIntent.putExtra("CHATTING_HISTORY_THREAD_ID", receiveData.getThread_id());
            mIntent.putExtra("START_FROM_NOTIFICATION", true);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } else if (TextUtils.equals(type, "new_coupon")) {
            SharedPreferenceUtil.saveIsReceiveNewCouponToSharedPreference(true, context);
            Intent mIntent = new Intent(context, CouponActivity.class);
            mIntent.putExtra("START_FROM_NOTIFICATION", true);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } else if (TextUtils.equals(type, "coach_status")) {
            // This branch and the next three re-parse the same JSON as NewMessageData and copy
            // fields of its nested data object into the intent.
            NewMessageData receiveData = new Gson().fromJson(extras, NewMessageData.class);
            Intent mIntent = new Intent(context, UserIntroActicity.class);
            mIntent.putExtra("KEY_DIRECTORY_USER_ID", receiveData.getData().getCoach_user_id());
            mIntent.putExtra("KEY_DIRECTORY_USER_GAME_ID", receiveData.getData().getGame_id());
            mIntent.putExtra("START_FROM_NOTIFICATION", true);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } else if (TextUtils.equals(type, "video_play")) {
            NewMessageData receiveData = new Gson().fromJson(extras, NewMessageData.class);
            Intent mIntent = new Intent(context, DiscoveryShowContentActivity.class);
            mIntent.putExtra("SELECTED_VOD_ID", receiveData.getData().getVideo_id());
            mIntent.putExtra("START_FROM_NOTIFICATION", true);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } else if (TextUtils.equals(type, "document")) {
            // video_play and document both open DiscoveryShowContentActivity and differ only in
            // the extra key they set: SELECTED_VOD_ID or DOCUMENTID.
            NewMessageData receiveData = new Gson().fromJson(extras, NewMessageData.class);
            Intent mIntent = new Intent(context, DiscoveryShowContentActivity.class);
            mIntent.putExtra("DOCUMENTID", receiveData.getData().getDocument_id());
            mIntent.putExtra("START_FROM_NOTIFICATION", true);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } else if (TextUtils.equals(type, "PUSH_START_SEARCH")) {
            NewMessageData receiveData = new Gson().fromJson(extras, NewMessageData.class);
            Intent mIntent = new Intent(context, SearchActivity.class);
            mIntent.putExtra("SEARCH_KEYWORD", receiveData.getData().getQuery());
            mIntent.putExtra("SEARCH_TYPE", receiveData.getData().getType());
            mIntent.putExtra("START_FROM_NOTIFICATION", true);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);
        } else if (TextUtils.equals(type, "PUSH_START_DEPOSIT")) {
            context.startActivity(new Intent(context, DepositActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (TextUtils.equals(type, "PUSH_START_GMARKET")) {
            context.startActivity(new Intent(context, GetGProductActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (TextUtils.equals(type, "PUSH_START_PREFER_GAME")) {
            context.startActivity(new Intent(context, PreferGameActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (TextUtils.equals(type, "PUSH_START_INVITATION")) {
            context.startActivity(new Intent(context, InvitationActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (TextUtils.equals(type, "PUSH_START_MY_WALLET")) {
            context.startActivity(new Intent(context, WalletActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

    }

    /**
     * Only records fields from the arriving message; it builds no notification itself.
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.e("EEEEE", "onNotificationMessageArrived--" + mMessage);
        mMessage = message.getContent();
        // Only the first non-empty value among topic, alias and user account is stored. For
        // example, a message carrying both a topic and an alias updates mTopic alone.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    /**
     * A null or empty argument list gives null for both arguments, and a one-item list gives
     * cmdArg2 null. Each command updates its field only on result code 0, so a failed command
     * leaves the earlier value in place. For unset-alias and "unsubscibe-topic" the argument is
     * stored just as for set-alias and subscribe-topic. accept-time stores its two arguments as
     * the start and end.
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    /**
     * Applies the same register handling as onCommandResult: on result code 0, the first argument
     * becomes mRegId.
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
    }

    /**
     * Builds one notification per call from a fresh builder. The type picks the branch and content
     * supplies the text, except in booking_process_learner_voice, which uses fixed text. Unknown
     * types post nothing. Notification ids are the current epoch second modulo Integer.MAX_VALUE.
     * For example, 5,000,000,000,500 ms gives 5,000,000,000 s, which reduces to 705,032,706. Two
     * pushes in the same second share an id, and because the tag is null the later notification
     * replaces the earlier one.
     */
    private void processCustomMessage(Context context, String type, String content, String thread_id) {
        Log.e("EEEEE", "processCustomMessage--" + type);
        NotificationManager notificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context);
        if (TextUtils.equals(type, "chatting_message_custom")) {
            // Only chat notifications check the stored enable setting; the three booking types
            // notify regardless of it.
            if (SharedPreferenceUtil.isNotificationEnable(context)) {
                notification.setContentText(content)
                    .setContentTitle("\u9ad8\u624b\u7535\u7ade")
                    .setTicker(content)
                    .setDefaults(Notification.DEFAULT_SOUND
                        | Notification.DEFAULT_LIGHTS)
                    .setSmallIcon(R.drawable.jpush_notification_icon)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setAutoCancel(true);
                Intent intent = new Intent();
                intent.putExtra("START_FROM_NOTIFICATION", true);
                // Integer.valueOf throws NumberFormatException for a non-numeric thread_id such as
                // "12a"; "42" is stored as the Integer 42.
                if (thread_id != null) {
                    intent.putExtra("CHATTING_HISTORY_THREAD_ID",
                        Integer.valueOf(thread_id));
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, ChattingActivity.class);
                // Each chat notification uses a request code equal to its notification id, so
                // FLAG_CANCEL_CURRENT leaves the PendingIntents of earlier chat notifications
                // intact and each one carries its own thread id.
                PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    (int) (new Date().getTime() / 1000 % Integer.MAX_VALUE), intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
                notification.setContentIntent(pendingIntent);
                notificationManager.notify(null,
                    (int) (new Date().getTime() / 1000 % Integer.MAX_VALUE),
                    notification.build());
            }
        } else if (TextUtils.equals(type, "new_ondemand_booking")) {
            Log.e("EEEEEE", "-PUSH_ONDEMAND_BOOKING----");
            notification.setAutoCancel(true)
                .setContentText(content)
                .setContentTitle("\u9ad8\u624b\u7535\u7ade")
                .setTicker(content)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.drawable.jpush_notification_icon)
                .setPriority(Notification.PRIORITY_MAX);
            Intent mIntent = new Intent(context, GrabOnDemandBookingActivity.class);
            mIntent.putExtra("START_FROM_NOTIFICATION", true);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With request code 0 and flags 0, Android returns an existing PendingIntent when one
            // already exists for an equal intent (same component, with extras ignored in the
            // match). This works here because the extras in each branch never change.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mIntent, 0);
            notification.setContentIntent(pendingIntent);
            // setDefaults covers only vibration, so this custom raw sound is the one played. Its
            // URI is built from the package name and the resource id.
            notification.setSound(Uri.parse(
                "android.resource://" + context.getPackageName() + "/" + R.raw.notice_sound));
            notificationManager.notify(null,
                (int) (new Date().getTime() / 1000 % Integer.MAX_VALUE),
                notification.build());
            // The refresh event is sent on every new_ondemand_booking push, after the notification
            // has been posted.
            RxBus.getDefault().send(new OnReceiveNewOndemandBookingRefreshEvent());
        } else if (TextUtils.equals(type, "new_normal_booking")) {
            Log.e("EEEEEE", "-PUSH_NORMAL_BOOKING----");
            notification.setAutoCancel(true)
                .setContentText(content)
                .setContentTitle("\u9ad8\u624b\u7535\u7ade")
                .setTicker(content)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.drawable.jpush_notification_icon);
            // Saved as soon as the push arrives, before any tap, unlike the click path, which
            // saves the flag at tap time.
            SharedPreferenceUtil.saveIsReceiveNewBookingToSharedPreference(true, context);
            Intent mIntent = new Intent(context, CoachBookingManagementActivity.class);
            mIntent.putExtra("COACH_BOOKING_MANAGEMENT_SELECTED_TAB", 1);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mIntent, 0);
            notification.setContentIntent(pendingIntent);
            notification.setSound(
                Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.coin));
            notificationManager.notify(null,
                (int) (new Date().getTime() / 1000 % Integer.MAX_VALUE),
                notification.build());
        } else if (TextUtils.equals(type, "booking_process_learner_voice")) {
            Log.e("EEEEEE", "-BOOKING_PROCESS_LEARNER_VOICE----");
            // This branch ignores content, shows fixed text instead, and sets no custom sound,
            // only vibration.
            notification.setAutoCancel(true)
                .setContentText("\u9ad8\u624b\u5df2\u63a5\u5355\uff0c\u5feb\u53bb\u8054\u7cfb\u9ad8\u624b\u5427\u3002")
                .setContentTitle("\u9ad8\u624b\u7535\u7ade")
                .setTicker("\u9ad8\u624b\u5df2\u63a5\u5355\uff0c\u5feb\u53bb\u8054\u7cfb\u9ad8\u624b\u5427\u3002")
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.drawable.jpush_notification_icon)
                .setPriority(Notification.PRIORITY_MAX);
            Intent intent = new Intent(context, StudentBookingManagementActivity.class);
            intent.putExtra("SELECTED_ITEM_ID", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            notification.setContentIntent(pendingIntent);
            notificationManager.notify(null,
                (int) (new Date().getTime() / 1000 % Integer.MAX_VALUE),
                notification.build());
        }
    }
}
