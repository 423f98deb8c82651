/*
 * Robolectric tests for the coach ranking screen. open stores a user with preferred game 2, serves
 * a ranking of the given number of coaches and opens the screen as if from the directory rank
 * page. The tests check which names appear and the period, type and game_id query parameters sent
 * to /coachreward/ranking.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfessionalTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    /**
     * Coach i is named 选手i with coach_index 100 − i, so with 4 coaches the indexes are 99, 98, 97
     * and 96.
     */
    private ProfessionalActivity open(int coaches) throws Exception {
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":7,\"prefer_game_id\":2}", User.class), app);
        StringBuilder ranks = new StringBuilder();
        for (int i = 1; i <= coaches; i++) {
            // Adds a comma before every entry except the first, which keeps the JSON array valid.
            ranks.append(i > 1 ? "," : "").append("{\"pic\":\"r.png\",\"userprofile\":{\"user_id\":").append(i)
                    .append(",\"name\":\"选手").append(i).append("\",\"coach_index\":").append(100 - i)
                    .append(",\"heroes\":[],\"rank\":{\"name\":\"段位\",\"value\":\"王者\"}}}");
        }
        server = Host.startServer("{\"routes\":{\"GET /coachreward/ranking\":{\"data\":[" + ranks + "]}}}");
        ProfessionalActivity screen = Robolectric.buildActivity(ProfessionalActivity.class,
                new Intent(app, ProfessionalActivity.class).putExtra("FROM_DIRECTORY_RANK_PAGE", true)).setup().get();
        Host.run(1500);
        return screen;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rankingShowsTheTopThreeAndTheRest() throws Exception {
        ProfessionalActivity screen = open(4);
        String text = Host.screenText(screen);
        assertTrue(text, text.contains("选手1") && text.contains("选手3") && text.contains("选手4"));
        // With no period chosen the period parameter is an empty string.
        assertEquals("", server.last("GET", "/coachreward/ranking").query.get("period"));
        assertEquals("2", server.last("GET", "/coachreward/ranking").query.get("game_id"));
    }

    @Test
    public void periodAndRankingKindGoToTheServer() throws Exception {
        ProfessionalActivity screen = open(4);
        screen.findViewById(R.id.filter_time_month).performClick();
        Host.run(500);
        assertEquals("month", server.last("GET", "/coachreward/ranking").query.get("period"));
        ((CompoundButton) screen.findViewById(R.id.rb_girl)).setChecked(true);
        Host.run(500);
        assertEquals("coach_index", server.last("GET", "/coachreward/ranking").query.get("type"));
        assertEquals("month", server.last("GET", "/coachreward/ranking").query.get("period"));
    }

    @Test
    public void fewerThanThreeRankedCoachesShowNoList() throws Exception {
        ProfessionalActivity screen = open(2);
        // With only two ranked coaches, no coach name reaches the screen.
        assertFalse(Host.screenText(screen).contains("选手1"));
    }
}
