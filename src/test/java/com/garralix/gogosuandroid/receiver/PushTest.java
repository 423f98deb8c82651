/*
 * Robolectric tests of how the app handles push messages from JPush and Mi Push. Each test starts
 * signed in, with a subscriber collecting every RxBus event into events. It then fakes a push as a
 * broadcast to the app's own package and checks the outcome. That is the notifications posted to
 * the shadow NotificationManager and their intents, the events on the bus, or the activity started
 * when a notification is tapped. After each test the subscription is dropped and the static
 * preference field is cleared, so nothing carries into the next.
 */
package com.garralix.gogosuandroid.receiver;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garralix.gogosuandroid.event.AwardOndemandBookingEvent;
import com.garralix.gogosuandroid.event.OnReceiveNewOndemandBookingRefreshEvent;
import com.garralix.gogosuandroid.ui.messaging.ChatData;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.ui.setting.wallet.WalletActivity;
import com.garralix.gogosuandroid.ui.signin.SignInActivity;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import host.Host;
import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();
    private Subscription subscription;

    @Before
    public void setUp() {
        // Puts a signed-in user in place, which the tap tests rely on before they clear
        // preferences.
        ChatData.signIn(app);
        // Collects every bus event in order, so tests can check events by index.
        subscription = RxBus.getDefault().toObservable().subscribe(events::add);
    }

    @After
    public void tearDown() {
        // RxBus is a process-wide singleton, so without this a later test's events would also land
        // in this list.
        RxBus.getDefault().unSubscribe(subscription);
        // Clears the static field so preference state does not carry into the next test.
        SharedPreferenceUtil.mPreference = null;
    }

    private void jpush(String action, String message, String title, String extra) {
        // Fakes a JPush broadcast whose action is the JPush prefix plus the given suffix;
        // setPackage limits delivery to this app's receivers.
        Intent intent = new Intent("cn.jpush.android.intent." + action).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", message).putExtra("cn.jpush.android.TITLE", title)
                .putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(intent);
        Host.run(200);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private Intent opens(Notification notification) {
        // Reads back the intent that the notification's PendingIntent would launch.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aChatPushBecomesANotificationThatOpensTheThread() {
        SharedPreferenceUtil.enableNotification(app);
        jpush("MESSAGE_RECEIVED", "chatting_message_custom", "阿飞: 在吗", "{\"thread_id\":21}");
        assertEquals(1, notifications().size());
        Notification shown = notifications().get(0);
        // The push title becomes the notification text.
        assertEquals("阿飞: 在吗", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(ChattingActivity.class.getName(), opens(shown).getComponent().getClassName());
        // The thread id from the JSON extra arrives as an int extra.
        assertEquals(21, opens(shown).getIntExtra("CHATTING_HISTORY_THREAD_ID", 0));
    }

    @Test
    public void noChatNotificationWhileNotificationsAreOff() {
        SharedPreferenceUtil.disableNotification(app);
        jpush("MESSAGE_RECEIVED", "chatting_message_custom", "阿飞: 在吗", "{\"thread_id\":21}");
        assertEquals(0, notifications().size());
    }

    @Test
    public void commandsBecomeBusEvents() {
        jpush("MESSAGE_RECEIVED", "ondemand_booking_awarded", null, null);
        // A booking-awarded command only posts an event, and no notification appears.
        assertTrue(events.get(0) instanceof AwardOndemandBookingEvent);
        assertEquals(0, notifications().size());
        jpush("MESSAGE_RECEIVED", "new_ondemand_booking", "新的抢单", null);
        // A new booking both notifies and posts a refresh event, which is the second entry in
        // events.
        assertEquals(1, notifications().size());
        assertTrue(events.get(1) instanceof OnReceiveNewOndemandBookingRefreshEvent);
    }

    @Test
    public void aTappedNotificationOpensItsScreenOrSignUp() {
        jpush("NOTIFICATION_OPENED", null, null, "{\"type\":\"new_message\",\"data\":{\"thread_id\":21}}");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(21, opened.getIntExtra("CHATTING_HISTORY_THREAD_ID", 0));

        // With preferences cleared the user counts as signed out, so the same tap opens sign-in
        // instead.
        SharedPreferenceUtil.clearSharedPreference(app);
        jpush("NOTIFICATION_OPENED", null, null, "{\"type\":\"new_message\",\"data\":{\"thread_id\":21}}");
        assertEquals(SignInActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTappedWalletNotificationOpensTheWallet() {
        jpush("NOTIFICATION_OPENED", null, null, "{\"type\":\"PUSH_START_MY_WALLET\"}");
        assertEquals(WalletActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void miPushPassThroughAndClicks() {
        SharedPreferenceUtil.enableNotification(app);
        MiPushMessage message = new MiPushMessage();
        message.setContent("chatting_message_custom");
        message.setTitle("阿飞: 在吗");
        // Mi Push extras are a string map, so "21" has to come out as the int 21.
        message.setExtra(Collections.singletonMap("thread_id", "21"));
        // A pass-through message is expected to produce a notification, as the JPush chat message
        // does.
        message.setPassThrough(1);
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.KEY_MESSAGE, message));
        Host.run(200);
        assertEquals(21, opens(notifications().get(0)).getIntExtra("CHATTING_HISTORY_THREAD_ID", 0));

        // Sent without setPassThrough, this message is expected to open the chat directly rather
        // than notify.
        MiPushMessage clicked = new MiPushMessage();
        java.util.Map<String, String> extra = new java.util.HashMap<>();
        extra.put("type", "new_message");
        extra.put("thread_id", "21");
        clicked.setExtra(extra);
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.KEY_MESSAGE, clicked));
        Host.run(200);
        assertEquals(21, shadowOf(app).getNextStartedActivity().getIntExtra("CHATTING_HISTORY_THREAD_ID", 0));
    }

    @Test
    public void openClickActivityOpensTheScreenOfTheVendorNotification() {
        // The payload in the intent's data is JSON whose n_extras carry the same type and data
        // shape as a JPush tap.
        String payload = "{\"msg_id\":\"1\",\"rom_type\":2,\"n_extras\":{\"type\":\"coach_status\",\"data\":{\"coach_user_id\":8,\"game_id\":2}}}";
        Intent intent = new Intent(app, OpenClickActivity.class).setData(Uri.parse(payload));
        // setup drives the activity through create, start and resume, where it is expected to
        // forward and finish.
        OpenClickActivity activity = Robolectric.buildActivity(OpenClickActivity.class, intent).setup().get();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(UserIntroActicity.class.getName(), opened.getComponent().getClassName());
        // String.valueOf lets the check pass whether the id was stored as a number or as text.
        assertEquals("8", String.valueOf(opened.getExtras().get("KEY_DIRECTORY_USER_ID")));
        assertTrue(activity.isFinishing());
    }
}
