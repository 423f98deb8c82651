/*
 * Robolectric tests for the coach directory screens against a stub /search route. setUp pauses the
 * shadow choreographer, stores a user with preferred game 2 and serves one coach. open builds
 * DirectoryActivity from a given intent and runs Host so the search result is shown. The tests
 * read the query of recorded /search requests to check the filters and sort orders. They also
 * cover the review sort marker in DirectoryFragment, a tag tap on the gosu list for game 10, and
 * voice clip playback.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DirectoryTest {
    /**
     * One coach fixture. The audio URL matches the media info registered in the voice clip test,
     * and fee 30 is the price looked for on screen.
     */
    private static final String COACH = "{\"user_id\":31,\"name\":\"阿狸老师\",\"game_id\":2,\"review_average\":4.8,"
            + "\"monthly_sales\":\"12\",\"fee\":\"30\",\"audio\":\"http://127.0.0.1/a/31.mp3\",\"audio_length\":\"1\",\"rank\":{\"name\":\"段位\",\"value\":\"王者\"}}";
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        ShadowChoreographer.setPaused(true);
        SharedPreferenceUtil.mPreference = null;
        // prefer_game_id 2 becomes the game_id sent with each search.
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":7,\"prefer_game_id\":2}", User.class), app);
        server = Host.startServer("{\"routes\":{\"GET /search\":{\"data\":{\"total\":1,\"mix\":[" + COACH + "]}},"
                + "\"GET /coach/getQuickOndemandBooking\":{\"data\":{\"icon\":\"q.png\"}}}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private DirectoryActivity open(Intent intent) {
        DirectoryActivity screen = Robolectric.buildActivity(DirectoryActivity.class, intent).setup().get();
        Host.run(1500);
        return screen;
    }

    /**
     * Query parameters of the most recent /search request only.
     */
    private Map<String, String> lastSearch() {
        return server.last("GET", "/search").query;
    }

    @Test
    public void professionalListShowsTheCoachesTheServerFinds() {
        DirectoryActivity screen = open(new Intent(app, DirectoryActivity.class)
                .putExtra("TOOL_BAR_TITLE", "职业选手").putExtra("PROFESSINAL_OR_ANCHOR", "professional"));
        String text = Host.screenText(screen);
        assertTrue(text, text.contains("职业选手") && text.contains("阿狸老师"));
        Map<String, String> query = lastSearch();
        // The professional extra must send is_professional 1 together with gender 1.
        assertEquals("1", query.get("is_professional"));
        assertEquals("1", query.get("gender"));
        assertEquals("2", query.get("game_id"));
        assertEquals("coach", query.get("type"));
    }

    @Test
    public void priceSortStartsDescendingAndTogglesOnTheNextTap() {
        DirectoryActivity screen = open(new Intent(app, DirectoryActivity.class).putExtra("PROFESSINAL_OR_ANCHOR", "professional"));
        // The first tap on price sorts descending and the second sorts ascending.
        screen.findViewById(R.id.ll_sort_price).performClick();
        Host.run(400);
        assertTrue(searchedFirstPage("price", "desc"));
        screen.findViewById(R.id.ll_sort_price).performClick();
        Host.run(400);
        assertTrue(searchedFirstPage("price", "asc"));
    }

    /**
     * Scans every recorded request, not just the last, for a first-page /search with this sort
     * field and order.
     */
    private boolean searchedFirstPage(String field, String order) {
        for (StandInServer.Request r : server.requests()) {
            if (r.path.equals("/search") && field.equals(r.query.get("sort_field"))
                    && order.equals(r.query.get("sort_order")) && "1".equals(r.query.get("page"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void reviewSortMarksTheReviewButton() throws Exception {
        // Swaps in a server that returns no results for the fragment test.
        server.stop();
        server = Host.startServer("{\"routes\":{\"GET /search\":{\"data\":{\"total\":0,\"mix\":[]}}}}");
        // Hosts DirectoryFragment in a bare AppCompatActivity. The theme is set before commitNow,
        // which adds the fragment at once.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, DirectoryFragment.newInstance()).commitNow();
        Host.run(400);
        TextView review = (TextView) host.findViewById(R.id.button_directory_sort_review);
        review.performClick();
        Host.run(400);
        assertTrue(searchedFirstPage("review", "desc"));
        // Compound drawable index 2 is the right-hand drawable. The review button gets a marker
        // and the popular button has none.
        assertNotNull(review.getCompoundDrawables()[2]);
        assertNull(((TextView) host.findViewById(R.id.button_directory_sort_popular)).getCompoundDrawables()[2]);
    }

    @Test
    public void genderFilterSendsFemaleOrAll() {
        DirectoryActivity screen = open(new Intent(app, DirectoryActivity.class).putExtra("DIRECTORY_TYPE", "gosu"));
        ((RadioButton) screen.findViewById(R.id.checkbox_gender_female)).setChecked(true);
        screen.findViewById(R.id.button_filter_confirm).performClick();
        Host.run(400);
        assertEquals("0", lastSearch().get("gender"));
        ((RadioButton) screen.findViewById(R.id.checkbox_gender_all)).setChecked(true);
        screen.findViewById(R.id.button_filter_confirm).performClick();
        Host.run(400);
        assertEquals("2", lastSearch().get("gender"));
    }

    @Test
    public void aSortTagTapOnTheGosuListOfGame10KeepsTheScreen() throws Exception {
        server.stop();
        // Overwrites the stored user with preferred game 10, and the new server also serves two
        // banner tags.
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":7,\"prefer_game_id\":10}", User.class), app);
        server = Host.startServer("{\"routes\":{\"GET /search\":{\"data\":{\"total\":0,\"mix\":[]}},"
                + "\"GET /coach/getCoachBannerTagV2\":{\"data\":[{\"title\":\"全部\",\"tag\":\"\"},{\"title\":\"电台\",\"tag\":\"radio\"}]}}}");
        DirectoryActivity screen = open(new Intent(app, DirectoryActivity.class).putExtra("DIRECTORY_TYPE", "gosu"));
        TextView tag = (TextView) screen.findViewById(R.id.tv_sort2);
        // Polls in steps of 100, up to 30 times, until the tag text has loaded.
        for (int i = 0; i < 30 && tag.getText().length() == 0; i++) {
            Host.run(100);
        }
        screen.findViewById(R.id.ll_btn2).performClick();
        Host.run(400);
        assertTrue(Host.screenText(screen).contains("电台"));
    }

    @Test
    public void aVoiceClipPlaysForItsLength() {
        // Registers the clip's data source with a length of 1000 so the shadow MediaPlayer can
        // prepare and finish it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/a/31.mp3"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        DirectoryActivity screen = open(new Intent(app, DirectoryActivity.class).putExtra("PROFESSINAL_OR_ANCHOR", "professional"));
        DirectoryNewFragment page = (DirectoryNewFragment) screen.getSupportFragmentManager().getFragments().get(0);
        View card = ((RecyclerView) screen.findViewById(R.id.view_directory)).getChildAt(0);
        assertTrue(Host.screenText(screen).contains("30"));
        card.findViewById(R.id.rv_voice).performClick();
        Host.run(300);
        // While playing, the voice icon is hidden. Once the clip's 1000 has passed, the fragment's
        // player is null and the icon is visible again.
        assertTrue(page.mPlayer.isPlaying());
        assertEquals(View.GONE, card.findViewById(R.id.iv_voice).getVisibility());
        Host.run(1500);
        assertNull(page.mPlayer);
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_voice).getVisibility());
    }
}
