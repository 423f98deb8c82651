/*
 * Tests the tabbed user profile screen for coach 31: an intro tab, a classes tab and a reviews tab
 * held in a ViewPager. The server gets the route set from CoachProfileTest plus a coach data route
 * that marks the coach as a favourite, along with routes each test adds. The tests check the text
 * on each tab and the game-specific stats. They also check the category tiles shown for game 4,
 * and that the like button starts from the server's favourite flag.
 */
package com.garralix.gogosuandroid.ui.profile;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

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

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProfileTabsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private UserProfileActivity screen;

    @Before
    public void setUp() throws Exception {
        // The default is game "2" with a LoL route whose data is empty.
        open("2", "\"GET /lol/{id}\":{\"data\":{}}");
    }

    private void open(String gameId, String routes) throws Exception {
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":7,\"prefer_game_id\":2}", User.class), app);
        // A comma always comes before routes, so each caller passes at least one route.
        server = Host.startServer("{\"routes\":{" + CoachProfileTest.COACH + ",\"GET /mobile_app/coach_data/{id}\":{\"data\":"
                + "{\"is_favourite_coach\":true,\"profile\":{\"gender\":1,\"name\":\"阿狸老师\",\"profile_pic\":\"p.png\","
                + "\"intro\":\"擅长中单\"},\"coach_video\":{},\"user_album\":[]}}," + routes + "}}");
        screen = Robolectric.buildActivity(UserProfileActivity.class, new Intent(app, UserProfileActivity.class)
                .putExtra("KEY_DIRECTORY_USER_ID", "31").putExtra("KEY_DIRECTORY_COACHNAME", "阿狸老师")
                .putExtra("KEY_DIRECTORY_USER_GAME_ID", gameId)).setup().get();
        Host.run(1500);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tabsShowIntroClassesAndReviews() {
        assertTrue(Host.screenText(screen).contains("擅长中单"));
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        Host.run(300);
        assertTrue(Host.screenText(screen).contains("上分课"));
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2);
        Host.run(300);
        assertTrue(Host.screenText(screen).contains("讲得很细"));
    }

    @Test
    public void aLolProfileWithoutChampionsStillShowsItsStats() throws Exception {
        server.stop();
        // The LoL data has a rank but no champion list, and the rank must still be shown.
        open("2", "\"GET /lol/{id}\":{\"data\":{\"rank\":{\"cn_name\":\"钻石\"}}}");
        assertTrue(Host.screenText(screen).contains("钻石"));
    }

    @Test
    public void gameFourShowsCategoryTilesThatEachOpenTheirOwnCategory() throws Exception {
        server.stop();
        // Game "4" shows two on-demand categories as tiles next to the general class.
        open("4", "\"GET /getCoachProfileOndemandBookingList\":{\"data\":[{\"name\":\"包赢上星\",\"data\":{\"low_price\":\"60\"}},"
                + "{\"name\":\"精准上分\",\"data\":{\"low_price\":\"30\"}}]}");
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        Host.run(300);
        String text = Host.screenText(screen);
        assertTrue(text, text.contains("包赢上星") && text.contains("精准上分") && text.contains("上分课"));
        RecyclerView tiles = screen.findViewById(R.id.rv_one_more_class);
        tiles.getChildAt(0).performClick();
        // The test expects the first tile to carry CATEGORY_ID 10 and the second 0, so each tile
        // opens a different category.
        assertEquals(10, shadowOf(app).getNextStartedActivity().getIntExtra("CATEGORY_ID", -1));
        tiles.getChildAt(1).performClick();
        assertEquals(0, shadowOf(app).getNextStartedActivity().getIntExtra("CATEGORY_ID", -1));
    }

    @Test
    public void likeStartsFromTheServersFlagAndToggles() {
        // The server says the coach is already a favourite, so the first click must send "delete"
        // and the second "save".
        screen.findViewById(R.id.iv_like).performClick();
        Host.run(500);
        assertEquals("delete", server.last("POST", "/userFavouriteCoach").form.get("action"));
        screen.findViewById(R.id.iv_like).performClick();
        Host.run(500);
        assertEquals("save", server.last("POST", "/userFavouriteCoach").form.get("action"));
    }
}
