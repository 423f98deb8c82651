package com.garralix.gogosuandroid.ui.heroFilter;

import android.app.Application;
import android.content.Intent;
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

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HeroFilterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private HeroFilterActivity screen;

    @Before
    public void setUp() throws Exception {
        SharedPreferenceUtil.mPreference = null;
        // prefer_game_id 2 is what must put the game id into the path /game/2/heroes.
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":7,\"prefer_game_id\":2}", User.class), app);
        // Hero 11 carries role 3 and hero 12 has an empty role list, so filtering by role 3 must
        // keep only hero 11.
        server = Host.startServer("{\"routes\":{\"GET /game/{id}/heroes\":{\"data\":{\"types\":[{\"id\":1,\"name\":\"法师\"}],"
                + "\"roles\":[{\"id\":3,\"name\":\"中单\"}],\"heroes\":[{\"id\":11,\"name\":\"阿狸\",\"type_id\":1,"
                + "\"roles\":[{\"id\":3,\"name\":\"中单\"}]},{\"id\":12,\"name\":\"盖伦\",\"type_id\":1,\"roles\":[]}]}},"
                + "\"GET /ondemandBookingType\":{\"data\":[{\"id\":4,\"length\":1,\"start_timestamp\":\"1525140000\"}]}}}");
        screen = Robolectric.buildActivity(HeroFilterActivity.class, new Intent(app, HeroFilterActivity.class)).setup().get();
        Host.run(1500);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void heroesOfTheGameOpenASearchByName() {
        // The lookup by "/heroes" must find the request made to /game/2/heroes, and that request
        // must carry hero_ondemand=0.
        assertEquals("0", server.last("GET", "/heroes").query.get("hero_ondemand"));
        assertTrue(server.last("GET", "/heroes").path.endsWith("/game/2/heroes"));
        String text = Host.screenText(screen);
        assertTrue(text, text.contains("英雄") && text.contains("法师") && text.contains("阿狸") && text.contains("盖伦"));
        RecyclerView heroes = screen.findViewById(R.id.hero_filter);
        // Clicking child 1 must start the search screen with the first hero's name as
        // SEARCH_KEYWORD.
        heroes.getChildAt(1).performClick();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals("com.garralix.gogosuandroid.ui.search.Search.SearchActivity", search.getComponent().getClassName());
        assertEquals("阿狸", search.getStringExtra("SEARCH_KEYWORD"));
    }

    @Test
    public void aRoleKeepsOnlyTheHeroesThatHaveIt() {
        // The first click turns the role filter on and hides the hero without the role; the second
        // click must bring that hero back.
        screen.findViewById(R.id.switch_name).performClick();
        Host.run(200);
        String text = Host.screenText(screen);
        assertTrue(text.contains("阿狸"));
        assertFalse(text.contains("盖伦"));
        screen.findViewById(R.id.switch_name).performClick();
        Host.run(200);
        assertTrue(Host.screenText(screen).contains("盖伦"));
    }
}
