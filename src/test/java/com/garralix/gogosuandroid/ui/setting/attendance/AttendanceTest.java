/*
 * Robolectric tests of the daily check-in screen against a stubbed /userDailyReward reply. The
 * number of entries in user_history_reward, together with whether user_current_day_reward is
 * present, decides which day is shown as checked in and which one can be tapped. A successful tap
 * posts to the server, marks the day and shows a toast. Finishing the screen publishes a refresh
 * event on RxBus.
 */
package com.garralix.gogosuandroid.ui.setting.attendance;

import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.InfoFragmentAutoRefreshEvent;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import host.Host;
import rx.Subscription;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J10: daily check-in marks the next day, tells the server and asks the info screen to refresh. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    private StandInServer server;

    /**
     * Starts a server whose /userDailyReward reply is the given data, then opens the screen and
     * waits. The field keeps the server so that tearDown can stop it.
     */
    private AttendanceActivity open(String data) throws Exception {
        SharedPreferenceUtil.mPreference = null;
        server = Host.startServer("{\"routes\":{\"GET /userDailyReward\":{\"data\":" + data + "}}}");
        AttendanceActivity screen = Robolectric.buildActivity(AttendanceActivity.class).setup().get();
        Host.run(500);
        return screen;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void checkingInMarksTheThirdDayAndRefreshesInfo() throws Exception {
        // Two history entries make day 3 the day that can be claimed.
        AttendanceActivity screen = open("{\"rules\":\"Seven days\",\"user_history_reward\":[{},{}]}");
        assertEquals("Seven days", ((TextView) screen.findViewById(R.id.tv_rules)).getText().toString());
        TextView third = (TextView) screen.findViewById(R.id.tv_day3_text);
        third.performClick();
        Host.run(500);
        assertEquals("已签到", third.getText().toString());
        assertTrue(server.last("POST", "/userDailyReward") != null);
        assertEquals("签到成功!", ShadowToast.getTextOfLatestToast());

        List<Object> events = new ArrayList<>();
        // Subscribes before finish() and unsubscribes after it, so the first captured event is the
        // one the screen posts while finishing.
        Subscription bus = RxBus.getDefault().toObservable().subscribe(events::add);
        screen.finish();
        bus.unsubscribe();
        assertTrue(events.get(0) instanceof InfoFragmentAutoRefreshEvent);
    }

    @Test
    public void aFailedCheckInLeavesTheDayOpen() throws Exception {
        AttendanceActivity screen = open("{\"rules\":\"r\",\"user_history_reward\":[{},{}]}");
        // Stopping the server makes the check-in request fail, so day 3 must stay enabled,
        // clickable and unmarked.
        server.stop();
        screen.findViewById(R.id.tv_day3_text).performClick();
        Host.run(500);
        TextView third = (TextView) screen.findViewById(R.id.tv_day3_text);
        assertFalse("已签到".equals(third.getText().toString()));
        assertTrue(third.isEnabled() && third.isClickable());
    }

    @Test
    public void alreadyCheckedInTodayOffersNoDay() throws Exception {
        // A current-day reward plus one history entry shows day 2 as checked in, leaves day 3 not
        // clickable and makes no POST.
        AttendanceActivity screen = open("{\"rules\":\"r\",\"user_current_day_reward\":{},\"user_history_reward\":[{}]}");
        TextView second = (TextView) screen.findViewById(R.id.tv_day2_text);
        assertEquals("已签到", second.getText().toString());
        assertFalse(((TextView) screen.findViewById(R.id.tv_day3_text)).isClickable());
        assertNull(server.last("POST", "/userDailyReward"));
    }

    @Test
    public void aFullWeekNotYetCheckedInTodayIsStillShown() throws Exception {
        // Seven history entries with no current-day reward still show day 7 as checked in and not
        // clickable.
        AttendanceActivity screen = open("{\"rules\":\"r\",\"user_history_reward\":[{},{},{},{},{},{},{}]}");
        TextView seventh = (TextView) screen.findViewById(R.id.tv_day7_text);
        assertEquals("已签到", seventh.getText().toString());
        assertFalse(seventh.isClickable());
    }
}
