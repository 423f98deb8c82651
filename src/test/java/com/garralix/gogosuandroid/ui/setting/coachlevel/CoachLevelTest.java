/*
 * Robolectric tests of the coach level screen. A stubbed server serves the level reply, and
 * optionally the intern reply, which tests vary through string replacement. The tests check the
 * level titles and the merit progress bar, the state of each daily reward tier, and claiming a
 * tier. They also check the intern booking bonus and the final bonus, including the request each
 * claim posts. setUp saves user 9 and each test's open starts the server and the screen, so open
 * must run before any assertion.
 */
package com.garralix.gogosuandroid.ui.setting.coachlevel;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Coach level and rewards: level and merits, daily reward tiers, the new-coach reward. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1600dp")
public class CoachLevelTest {
    /**
     * The level reply sets a daily limit of 100 and 3 claims, 320 of the 500 merits needed for the
     * next level, 250 booked today and one claim already made.
     */
    private static final String LEVEL = "\"GET /coachreward\":{\"data\":{\"coach_level_info\":{\"name\":\"银牌教练\",\"daily_amount_limit\":100,\"daily_count_limit\":3},"
            + "\"next_level_info\":{\"name\":\"金牌教练\",\"month_merits\":500},\"month_reward_merits\":320,"
            + "\"today_booking_amount\":250,\"today_claim_count\":1,\"today_claim_log\":[{\"amount\":5}]}}";
    /**
     * The intern reply has 2 of 3 booking bonuses claimed and the final bonus not yet available.
     */
    private static final String INTERN = "\"GET /interncoachreward\":{\"data\":{\"available_count\":3,\"claim_booking_count\":2,"
            + "\"booking_bonus_amount\":10,\"final_bonus_amount\":50,\"available_final_reward\":false}}";
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private CoachLevelActivity screen;

    @Before
    public void setUp() {
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":9,\"user_id\":9,\"prefer_game_id\":2}", User.class), app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(String routes) throws Exception {
        server = Host.startServer("{\"routes\":{" + routes + "}}");
        screen = Robolectric.buildActivity(CoachLevelActivity.class).setup().get();
        Host.run(800);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Looks the holder up again on each call, so checks made after a claim read the row as it is
     * currently bound.
     */
    private View tier(int position) {
        return ((RecyclerView) screen.findViewById(R.id.recyclerView_daily_reward)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void levelAndRewardsAreShownAndClaimed() throws Exception {
        open(LEVEL + "," + INTERN);
        View page = screen.getWindow().getDecorView();
        assertEquals("银牌教练", text(page, R.id.tv_coach_level));
        assertEquals("金牌教练", text(page, R.id.tv_next_level_title));
        NumberProgressBar progress = (NumberProgressBar) screen.findViewById(R.id.level_progress);
        // The bar's max is next_level_info.month_merits (500) and its progress is
        // month_reward_merits (320).
        assertEquals(500, progress.getMax());
        assertEquals(320, progress.getProgress());
        // With daily_amount_limit 100, tier 1 shows 200. Tier 0 reads as claimed because one claim
        // is logged, and tier 2 is disabled, which leaves tier 1 as the one to claim.
        assertEquals("200", text(tier(1), R.id.tv_coach_reward_amount_limit));
        assertEquals("已领取", text(tier(0), R.id.tv_reward));
        assertFalse(tier(2).findViewById(R.id.tv_reward).isEnabled());
        tier(1).findViewById(R.id.tv_reward).performClick();
        Host.run(600);
        assertEquals("POST", server.last("POST", "/coachreward").method);
        assertEquals("已领取", text(tier(1), R.id.tv_reward));

        // The bonus button shows claim_booking_count over available_count, 2/3. The final button
        // stays off while available_final_reward is false.
        assertEquals("领取(2/3)", text(page, R.id.tv_intern_coach_reward_bonus_button));
        assertFalse(screen.findViewById(R.id.tv_intern_coach_reward_final_bonus_button).isEnabled());
        screen.findViewById(R.id.tv_intern_coach_reward_bonus_button).performClick();
        Host.run(600);
        assertEquals("booking", server.last("POST", "/interncoachreward").form.get("type"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFirstClaimOfTheDayIsMarkedClaimed() throws Exception {
        // Rewrites the level reply to zero claims and an empty log, so tier 0 starts unclaimed.
        open(LEVEL.replace("\"today_claim_count\":1,\"today_claim_log\":[{\"amount\":5}]", "\"today_claim_count\":0,\"today_claim_log\":[]"));
        tier(0).findViewById(R.id.tv_reward).performClick();
        Host.run(600);
        assertEquals("已领取", text(tier(0), R.id.tv_reward));
        assertFalse(tier(0).findViewById(R.id.tv_reward).isEnabled());
    }

    @Test
    public void coachWithoutNewCoachRewardDoesNotSeeIt() throws Exception {
        // Without the intern route the new-coach section is gone, while the level title still
        // shows.
        open(LEVEL);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_new_driver_reward).getVisibility());
        assertEquals("银牌教练", text(screen.getWindow().getDecorView(), R.id.tv_coach_level));
    }

    @Test
    public void finalRewardOpensOnceEveryBookingRewardIsClaimed() throws Exception {
        // The only false in INTERN is available_final_reward, so this replace turns the final
        // reward on. With 3 of 3 claimed, the bonus button is disabled and only the final button
        // posts.
        open(LEVEL + "," + INTERN.replace("\"claim_booking_count\":2", "\"claim_booking_count\":3").replace("false", "true"));
        assertEquals("领取(3/3)", text(screen.getWindow().getDecorView(), R.id.tv_intern_coach_reward_bonus_button));
        assertFalse(screen.findViewById(R.id.tv_intern_coach_reward_bonus_button).isEnabled());
        screen.findViewById(R.id.tv_intern_coach_reward_final_bonus_button).performClick();
        Host.run(600);
        assertEquals("final", server.last("POST", "/interncoachreward").form.get("type"));
    }
}
