/*
 * Covers order follow-up: OrderWaittingActivity reacting to RxBus events and asking before
 * back-press leaves, ReportCoachOrderActivity refusing incomplete reports and uploading evidence,
 * and how coach rows show game stats. Each test starts from a stub with an empty pending-coach
 * list and a signing response. firstCoach swaps that stub for one serving given coaches, then
 * reloads the list through the event.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.AwardOndemandBookingEvent;
import com.garralix.gogosuandroid.event.MutualChoiceEvent;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Waiting for a coach with the leave dialog, and reporting a coach with evidence sent to OSS. */
@RunWith(RobolectricTestRunner.class)
public class OrderFollowUpTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":5,\"user_id\":5,\"game_id\":4}", User.class), app);
        // The sign route hands back a key id and a signature for the evidence upload. The empty
        // coach list is what the waiting screen loads until firstCoach replaces the stub.
        server = Host.startServer("{\"routes\":{\"GET /ondemandBooking/{id}/pendingCoaches\":{\"data\":[]},"
                + "\"GET /thiefreport/sign\":{\"data\":{\"access_key_id\":\"k\",\"signature\":\"s\"}}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens the waiting screen for booking 41, the id later expected in the pending-coaches path.
     */
    private OrderWaittingActivity waiting() {
        OrderWaittingActivity screen = Robolectric.buildActivity(OrderWaittingActivity.class,
                new Intent(app, OrderWaittingActivity.class).putExtra("BOOKING_ID", "41")).setup().get();
        Host.run(300);
        return screen;
    }

    @Test
    public void coachesOfferedThenOneIsAwarded() {
        OrderWaittingActivity screen = waiting();
        // MutualChoiceEvent is expected to make the screen fetch
        // /ondemandBooking/41/pendingCoaches and show the coach-choosing text.
        // AwardOndemandBookingEvent should then lead to the student booking list.
        RxBus.getDefault().send(new MutualChoiceEvent());
        Host.run(600);
        assertNotNull(server.last("GET", "/ondemandBooking/41/pendingCoaches"));
        assertTrue(Host.screenText(screen).contains("选择教练"));
        RxBus.getDefault().send(new AwardOndemandBookingEvent());
        Host.run(300);
        assertEquals("com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement.StudentBookingManagementActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeaving() {
        OrderWaittingActivity screen = waiting();
        screen.onBackPressed();
        Host.run(300);
        // The leave dialog is found by its fragment tag "missiles". Choosing stay must keep the
        // screen open, and a second back press brings the dialog back.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("missiles");
        dialog.getView().findViewById(R.id.tv_dialog_stay).performClick();
        Host.run(300);
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        Host.run(300);
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("missiles"))
                .getView().findViewById(R.id.tv_dialog_leave).performClick();
        // Checked with no wait after the click, so finishing must begin within the leave click
        // itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void reportNeedsTextAndEvidenceThenUploadsAndPosts() throws Exception {
        ReportCoachOrderActivity screen = Robolectric.buildActivity(ReportCoachOrderActivity.class,
                new Intent(app, ReportCoachOrderActivity.class).putExtra("COACH_USER_ID", "9")
                        .putExtra("REPORT_ORDER_NOTICE_INFO", "私下交易请举报")).setup().get();
        assertTrue(Host.screenText(screen).contains("私下交易请举报"));
        // button2 checks the report text first and the evidence second, each with its own toast.
        // Nothing is posted to /thiefreport until both are present.
        screen.findViewById(R.id.button2).performClick();
        assertEquals("请填写举报内容", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.editText)).setText("教练要求私下转账");
        screen.findViewById(R.id.button2).performClick();
        assertEquals("请上传证据图片", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("POST", "/thiefreport"));

        ((RecyclerView) screen.findViewById(R.id.report_image_recycleview)).getChildAt(0).findViewById(R.id.report_image).performClick();
        Activity picker = Host.startNext();
        File photo = File.createTempFile("evidence", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        screen.findViewById(R.id.button2).performClick();
        Host.run(2000);
        // Takes the last PUT whose path matches .png and compares the stored object with the bytes
        // at the screen's first report image path. The posted evidence must end with that object
        // path minus its leading slash.
        StandInServer.Request put = server.last("PUT", ".png");
        assertArrayEquals(Files.readAllBytes(Paths.get(screen.reportImagesList.get(0).getImagePathUrl())), server.object(put.path));
        assertTrue(server.last("POST", "/thiefreport").form.get("evidence").endsWith(put.path.substring(1)));
        assertTrue(screen.isFinishing());
    }

    /**
     * Stops the old stub and starts one serving the given coaches, then resends MutualChoiceEvent
     * so the list reloads. The RecyclerView is laid out at 480x2000 pixels because
     * findViewHolderForAdapterPosition gives null for rows that are not laid out.
     */
    private View firstCoach(OrderWaittingActivity screen, String coaches) throws Exception {
        server.stop();
        server = Host.startServer("{\"routes\":{\"GET /ondemandBooking/{id}/pendingCoaches\":{\"data\":[" + coaches + "]}}}");
        RxBus.getDefault().send(new MutualChoiceEvent());
        Host.run(600);
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.coach_recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aCoachWithoutGameStatsShowsNoHeroesOfTheCoachListedBefore() throws Exception {
        OrderWaittingActivity screen = waiting();
        firstCoach(screen, "{\"coach_user_id\":9,\"name\":\"甲\",\"game_id\":2,\"game_stats\":{\"rank\":\"王者\",\"win_rate\":\"0.5\",\"heroes\":[{\"img\":\"h/1.png\"}]}}");
        // Coach 甲 with hero h/1.png is loaded first, then coach 乙 without game_stats. The first
        // row must keep no hero image from 甲.
        View row = firstCoach(screen, "{\"coach_user_id\":8,\"name\":\"乙\",\"game_id\":2}");
        assertFalse(String.valueOf(((SimpleDraweeView) row.findViewById(R.id.sdv_hero1)).getController()).contains("h/1.png"));
    }

    @Test
    public void aCoachWhoseGameStatsListNoHeroesIsShown() throws Exception {
        // game_stats holds only rank_extra_info and no heroes, yet the row must still bind and
        // show 2000分 as its rank title.
        View row = firstCoach(waiting(), "{\"coach_user_id\":9,\"name\":\"甲\",\"game_id\":5,\"game_stats\":{\"rank_extra_info\":\"2000分\"}}");
        assertEquals("2000分", ((TextView) row.findViewById(R.id.tv_rank_title)).getText().toString());
    }

    @Test
    public void aCoachWithoutARankShowsNoRankOfTheCoachListedBefore() throws Exception {
        OrderWaittingActivity screen = waiting();
        firstCoach(screen, "{\"coach_user_id\":9,\"name\":\"甲\",\"game_id\":5,\"game_stats\":{\"rank_extra_info\":\"2000分\"}}");
        View row = firstCoach(screen, "{\"coach_user_id\":8,\"name\":\"乙\",\"game_id\":5}");
        // After 甲's 2000分, coach 乙 without game_stats must show 0 instead of the earlier rank.
        assertEquals("0", ((TextView) row.findViewById(R.id.tv_rank_title)).getText().toString());
    }
}
