/*
 * Handles a tap on a push notification: the launching intent's data holds a JSON payload, whose
 * "n_extras" string is routed to a screen picked by its "type" field, and the open is then
 * reported to JPush. onCreate sets an empty view and calls handleOpenClick, which pulls the
 * message id, channel code and extras out of the payload and passes the extras to
 * openNotification. openNotification first checks for a stored user, then launches the matching
 * activity and finishes this one. getPushSDKName maps the numeric channel code to a readable name.
 */
package com.garralix.gogosuandroid.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.garralix.gogosuandroid.model.JPushExtra.JPushExtraBase;
import com.garralix.gogosuandroid.model.JPushExtra.NewMessageData;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement.CoachBookingManagementActivity;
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
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends AppCompatActivity {
  private static final String TAG = "OpenClickActivity";
  /**
   * Keys of the JSON payload in the intent data; handleOpenClick reads these same keys as string
   * literals.
   */
  private static final String KEY_MSGID = "msg_id";
  private static final String KEY_WHICH_PUSH_SDK = "rom_type";
  private static final String KEY_TITLE = "n_title";
  private static final String KEY_CONTENT = "n_content";
  private static final String KEY_EXTRAS = "n_extras";
  /**
   * Empty view set as the content; nothing in this class writes text to it.
   */
  private TextView mTextView;

  /**
   * Routing runs once per creation, using the intent that started this activity.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mTextView = new TextView(this);
    setContentView(mTextView);
    Log.e("EEEEEE", "--onCreate--");
    handleOpenClick();
  }

  private void handleOpenClick() {
    Log.e("EEEEEE", "--handleOpenClick--");
    Log.d(TAG, "用户点击打开了通知");

    String customContentString = null;
    // Only intents with a data URI are handled; without one nothing is parsed or reported.
    if (getIntent().getData() != null) {
      // The whole data URI string is treated as JSON text.
      customContentString = getIntent().getData().toString();
      Log.w(TAG, "msg content is " + customContentString);
      if (!TextUtils.isEmpty(customContentString)) {
        try {
          JSONObject customJson = new JSONObject(customContentString);
          // optString and optInt return "" and 0 for missing keys, so a payload without "rom_type"
          // yields channel code 0; the byte cast keeps only the low 8 bits.
          String msgId = customJson.optString("msg_id");
          byte whichPushSDK = (byte) customJson.optInt("rom_type");
          // Title and content are read but their values are not kept; only the extras drive
          // routing.
          customJson.optString("n_title");
          customJson.optString("n_content");
          // A missing "n_extras" gives "", which openNotification rejects because Gson returns
          // null for empty input.
          customContentString = customJson.optString("n_extras");
          openNotification(this, customContentString);
          // Report the notification open to JPush
          JPushInterface.reportNotificationOpened(this, msgId, whichPushSDK);
        } catch (JSONException e) {
          // Only a malformed outer payload is caught here; runtime exceptions thrown inside
          // openNotification are not JSONExceptions and pass through.
          Log.w(TAG, "parse notification error");
        }
      }
    }
  }

  private void openNotification(Context context, String extras) {
    String type = null;
    try {
      JPushExtraBase<String> baseNotification;
      Gson gson = new Gson();
      // Parsed into the base type only to read "type"; the raw class means any payload fields stay
      // untyped here.
      baseNotification = gson.fromJson(extras, JPushExtraBase.class);
      Log.w(TAG, baseNotification.getType());
      type = baseNotification.getType();
    } catch (Exception e) {
      Log.w(TAG, "Unexpected: extras is not a valid json", e);
      return;
    }

    // The login check comes before any type check, so with no stored user every notification type
    // leads to sign-in, flagged as started from a notification.
    User user = SharedPreferenceUtil.getUserFromSharedPreference(context);
    Intent mIntent;
    Log.e("EEEE", "--+++++++++++++--" + type);
    if (null == user) {
      mIntent = new Intent(context, SignInActivity.class);
      mIntent.putExtra("START_FROM_NOTIFICATION", true);
      // NEW_TASK lets the target start as its own task rather than as a child of this short-lived
      // activity.
      mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(mIntent);
    } else if (TextUtils.equals(type, "booking_success_coach")) {
      // The flag is saved before the launch so the booking screen can read it on start.
      SharedPreferenceUtil.saveIsReceiveNewBookingToSharedPreference(true, context);
      mIntent = new Intent(context, CoachBookingManagementActivity.class);
      // Opens the booking management screen on its first tab, index 0.
      mIntent.putExtra("COACH_BOOKING_MANAGEMENT_SELECTED_TAB", 0);
      mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(mIntent);
    } else if (TextUtils.equals(type, "new_message")) {
      // Types that carry ids parse the extras a second time into NewMessageData to reach the
      // nested data fields.
      Gson gson = new Gson();
      NewMessageData baseNotification = gson.fromJson(extras, NewMessageData.class);
      mIntent = new Intent(context, ChattingActivity.class);
      mIntent.putExtra("CHATTING_HISTORY_THREAD_ID", baseNotification.getData().getThread_id());
      mIntent.putExtra("START_FROM_NOTIFICATION", true);
      mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(mIntent);
    } else if (TextUtils.equals(type, "new_coupon")) {
      SharedPreferenceUtil.saveIsReceiveNewCouponToSharedPreference(true, context);
      mIntent = new Intent(context, CouponActivity.class);
      mIntent.putExtra("START_FROM_NOTIFICATION", true);
      mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(mIntent);
    } else if (TextUtils.equals(type, "ondemand_page")) {
      mIntent = new Intent(context, GrabOnDemandBookingActivity.class);
      mIntent.putExtra("START_FROM_NOTIFICATION", true);
      mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(mIntent);
    } else if (TextUtils.equals(type, "booking_success_learner")) {
      // Reuses the chat screen but passes the deposit id and the coach's user id instead of a
      // thread id.
      Gson gson = new Gson();
      NewMessageData baseNotification = gson.fromJson(extras, NewMessageData.class);
      mIntent = new Intent(context, ChattingActivity.class);
      mIntent.putExtra("ONDEMAND_BOOKING_DEPOSIT_ID", baseNotification.getData().getDeposit_id());
      mIntent.putExtra("ONDEMAND_BOOKING_DEPOSIT_COACH_USER_ID", baseNotification.getData().getUser_id());
      mIntent.putExtra("START_FROM_NOTIFICATION", true);
      mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(mIntent);
    } else if (TextUtils.equals(type, "coach_status")) {
      Gson gson = new Gson();
      NewMessageData baseNotification = gson.fromJson(extras, NewMessageData.class);
      mIntent = new Intent(context, UserIntroActicity.class);
      // Opens a profile for the coach and game named in the payload.
      mIntent.putExtra("KEY_DIRECTORY_USER_ID", baseNotification.getData().getCoach_user_id());
      mIntent.putExtra("KEY_DIRECTORY_USER_GAME_ID", baseNotification.getData().getGame_id());
      mIntent.putExtra("START_FROM_NOTIFICATION", true);
      mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(mIntent);
    } else if (TextUtils.equals(type, "video_play")) {
      Gson gson = new Gson();
      NewMessageData baseNotification = gson.fromJson(extras, NewMessageData.class);
      // Video and document notifications share this screen and are told apart by which extra is
      // set: SELECTED_VOD_ID here, DOCUMENTID below.
      mIntent = new Intent(context, DiscoveryShowContentActivity.class);
      mIntent.putExtra("SELECTED_VOD_ID", baseNotification.getData().getVideo_id());
      mIntent.putExtra("START_FROM_NOTIFICATION", true);
      mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(mIntent);
    } else if (TextUtils.equals(type, "document")) {
      Gson gson = new Gson();
      NewMessageData baseNotification = gson.fromJson(extras, NewMessageData.class);
      mIntent = new Intent(context, DiscoveryShowContentActivity.class);
      mIntent.putExtra("DOCUMENTID", baseNotification.getData().getDocument_id());
      mIntent.putExtra("START_FROM_NOTIFICATION", true);
      mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(mIntent);
    } else if (TextUtils.equals(type, "PUSH_START_SEARCH")) {
      Gson gson = new Gson();
      NewMessageData baseNotification = gson.fromJson(extras, NewMessageData.class);
      mIntent = new Intent(context, SearchActivity.class);
      mIntent.putExtra("SEARCH_KEYWORD", baseNotification.getData().getQuery());
      // SEARCH_TYPE comes from the nested data's type, not the top-level routing type read
      // earlier.
      mIntent.putExtra("SEARCH_TYPE", baseNotification.getData().getType());
      mIntent.putExtra("START_FROM_NOTIFICATION", true);
      mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(mIntent);
    } else if (TextUtils.equals(type, "PUSH_START_DEPOSIT")) {
      // The PUSH_START_* branches launch from this activity's own context, with no NEW_TASK flag
      // and no START_FROM_NOTIFICATION extra.
      mIntent = new Intent(context, DepositActivity.class);
      context.startActivity(mIntent);
    } else if (TextUtils.equals(type, "PUSH_START_GMARKET")) {
      mIntent = new Intent(context, GetGProductActivity.class);
      context.startActivity(mIntent);
    } else if (TextUtils.equals(type, "PUSH_START_PREFER_GAME")) {
      mIntent = new Intent(context, PreferGameActivity.class);
      context.startActivity(mIntent);
    } else if (TextUtils.equals(type, "PUSH_START_INVITATION")) {
      mIntent = new Intent(context, InvitationActivity.class);
      context.startActivity(mIntent);
    } else if (TextUtils.equals(type, "PUSH_START_MY_WALLET")) {
      mIntent = new Intent(context, WalletActivity.class);
      context.startActivity(mIntent);
    } else if (TextUtils.equals(type, "PUSH_START_DEPOSIT")) {
      mIntent = new Intent(context, DepositActivity.class);
      context.startActivity(mIntent);
    } else if (TextUtils.equals(type, "soulmate_match_page")) {
      // Opens the match order list with no payload fields.
      mIntent = new Intent(context, VoiceConnectOrderListActivity.class);
      mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(mIntent);
    } else if (TextUtils.equals(type, "soulmate_match_awarded")) {
      Gson gson = new Gson();
      NewMessageData baseNotification = gson.fromJson(extras, NewMessageData.class);
      mIntent = new Intent(context, VoiceConnectionActivity.class);
      // Passes the awarded match id to the voice connection screen.
      mIntent.putExtra("PASS_MATCH_ID", baseNotification.getData().getSoulmate_match_id());
      mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(mIntent);
    }
    // Runs after any branch, including an unknown type, which launches nothing and simply closes
    // this activity.
    this.finish();
  }

  /**
   * Maps the channel code to a name, for example 8 gives "fcm"; 0 and any unlisted code such as 5
   * both give "jpush".
   */
  private String getPushSDKName(byte whichPushSDK) {

    String name;
    switch (whichPushSDK) {
      case 2:
        name = "huawei";
        break;
      case 8:
        name = "fcm";
        break;
      case 1:
        name = "xiaomi";
        break;
      case 3:
        name = "meizu";
        break;
      case 0:
        name = "jpush";
        break;

      default:
        name = "jpush";
        break;
    }

    return name;
  }
}
