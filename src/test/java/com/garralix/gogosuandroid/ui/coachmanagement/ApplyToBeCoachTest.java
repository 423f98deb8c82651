/*
 * Walks the apply-to-be-coach flow under Robolectric: the two entry cards, the ID step, the
 * strength step for different games, the picture grid, the deposit terms and the review result.
 * Every test starts a server from the shared ROUTES plus routes of its own, builds
 * ApplyToBeCoachActivity with a title extra, runs Host so the step data loads, and jumps to a page
 * with screen.onClick. The step helper finds a step's fragment by class, and page reads the
 * pager's current index. Picture tests also register a MediaStore provider and answer the picker
 * activity's result by hand.
 */
package com.garralix.gogosuandroid.ui.coachmanagement;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.AMSRStrengthValidateFragment.AMSRStrengthValidateFragment;
import com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.ApplyCoachInfoFragment;
import com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.ApplyToBeCoachActivity;
import com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.CoachBillInfoFragment;
import com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.IdValidateFragment;
import com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.PreApplyToBeCoachActivity;
import com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.StrengthValidateFragment;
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
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying to be a coach: the two cards, the ID step, the deposit terms and the result. */
@RunWith(RobolectricTestRunner.class)
public class ApplyToBeCoachTest {
    /**
     * Routes every test needs. The string ends with a comma, so each caller must append at least
     * one more route and the closing braces. Step 1 serves a qq_number of "0", and step 4 serves
     * the status text that is checked once the deposit is paid.
     */
    private static final String ROUTES = "\"GET /getApproveCoach\":{\"data\":["
            + "{\"title\":\"申请高手\",\"desc\":\"技术好\",\"web_url\":\"http://h/1\"},{\"title\":\"申请女神\",\"desc\":\"声音甜\",\"web_url\":\"http://h/2\"}]},"
            + "\"GET /getStep1\":{\"data\":{\"real_name\":\"王小明\",\"qq_number\":\"0\",\"gender\":1,\"national_id_pic\":\"id/7.png\"}},"
            + "\"GET /getStep4\":{\"data\":{\"approve_status\":1,\"title\":\"审核中\",\"desc\":\"请耐心等待\"}},";
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() {
        // Cleared so the user is saved into this test's new application.
        SharedPreferenceUtil.mPreference = null;
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson(
                "{\"id\":7,\"user_id\":7,\"prefer_game_id\":2,\"phone_number\":\"13700000000\"}", User.class), app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * paid decides whether page 3 shows the deposit terms or moves on to the review result.
     * GAME_ID is passed as an int.
     */
    private ApplyToBeCoachActivity open(boolean paid) throws Exception {
        server = Host.startServer("{\"routes\":{" + ROUTES + "\"GET /getCoachBailInfo\":{\"data\":{\"bail_title\":\"保证金\",\"amount\":100,\"paid\":" + paid + "}}}}");
        ApplyToBeCoachActivity screen = Robolectric.buildActivity(ApplyToBeCoachActivity.class,
                new Intent(app, ApplyToBeCoachActivity.class).putExtra("APPLY_TO_BE_COACH_TITLE", "申请高手").putExtra("GAME_ID", 2))
                .setup().get();
        Host.run(600);
        return screen;
    }

    /**
     * Returns the first fragment of the given class that the activity's manager holds, or null if
     * none is attached.
     */
    private <T extends Fragment> T step(ApplyToBeCoachActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /**
     * The step pager has the id fl_container_chat; its index is the current step.
     */
    private int page(ApplyToBeCoachActivity screen) {
        return ((ViewPager) screen.findViewById(R.id.fl_container_chat)).getCurrentItem();
    }

    @Test
    public void cardsLeadToGameChoiceForTheApplication() throws Exception {
        // The /x route only closes the JSON after the trailing comma in ROUTES; no test requests
        // it.
        server = Host.startServer("{\"routes\":{" + ROUTES + "\"GET /x\":{}}}");
        PreApplyToBeCoachActivity screen = Robolectric.buildActivity(PreApplyToBeCoachActivity.class).setup().get();
        Host.run(600);
        assertEquals("申请女神", ((TextView) screen.findViewById(R.id.tv_girl_title)).getText().toString());
        // The second card uses the second entry of /getApproveCoach and passes its title on to the
        // game choice screen, together with the BIND_COME_FORM marker.
        screen.findViewById(R.id.cv_female_coach).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.garralix.gogosuandroid.ui.setting.info.PreferGameActivity", next.getComponent().getClassName());
        assertEquals("申请女神", next.getStringExtra("APPLY_TO_BE_COACH_TITLE"));
        assertEquals("BIND_COME_FORM", next.getStringExtra("GO_TO_APPLY_TO_BE_COACH"));
    }

    @Test
    public void idStepIsSavedAndLeadsToTheStrengthStep() throws Exception {
        ApplyToBeCoachActivity screen = open(false);
        IdValidateFragment id = step(screen, IdValidateFragment.class);
        assertEquals("王小明", ((TextView) id.getView().findViewById(R.id.et_name)).getText().toString());
        // A qq_number of "0" from the server is expected to be shown as an empty field.
        assertEquals("", ((TextView) id.getView().findViewById(R.id.et_qq)).getText().toString());
        ((TextView) id.getView().findViewById(R.id.et_id)).setText("11010519491231002X");
        ((TextView) id.getView().findViewById(R.id.et_qq)).setText("12345");
        id.getView().findViewById(R.id.btn_next_step).performClick();
        Host.run(600);
        // The form mixes typed values (national_id, qq_number) with values kept from /getStep1
        // (gender, national_id_pic).
        Map<String, String> form = server.last("POST", "/saveStep1").form;
        assertEquals("11010519491231002X", form.get("national_id"));
        assertEquals("1", form.get("gender"));
        assertEquals("id/7.png", form.get("national_id_pic"));
        assertEquals("12345", form.get("qq_number"));
        // A successful save moves the pager from step 0 to step 1.
        assertEquals(1, page(screen));
    }

    @Test
    public void wrongIdNumberIsNotSent() throws Exception {
        IdValidateFragment id = step(open(false), IdValidateFragment.class);
        ((TextView) id.getView().findViewById(R.id.et_id)).setText("1101051949");
        ((TextView) id.getView().findViewById(R.id.et_qq)).setText("12345");
        id.getView().findViewById(R.id.btn_next_step).performClick();
        Host.run(300);
        // The short number is refused on the device with a toast, so no POST is sent.
        assertEquals("身份证号码输入有误，请重新输入！", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("POST", "/saveStep1"));
    }

    @Test
    public void depositIsPaidOnlyAfterTheTermsAreAccepted() throws Exception {
        ApplyToBeCoachActivity screen = open(false);
        // Jumps straight to page 3, the deposit terms.
        screen.onClick(3);
        Host.run(600);
        CoachBillInfoFragment bill = step(screen, CoachBillInfoFragment.class);
        // Commit stays disabled until the terms row is ticked.
        assertFalse(bill.getView().findViewById(R.id.tv_commit).isEnabled());
        bill.getView().findViewById(R.id.checkbox_layout).performClick();
        assertTrue(bill.getView().findViewById(R.id.tv_commit).isEnabled());
        // Clears activities started so far, so the next read is the payment screen.
        shadowOf(app).clearNextStartedActivities();
        bill.getView().findViewById(R.id.tv_commit).performClick();
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals("com.garralix.gogosuandroid.ui.payment.DepositPaymentActivity", pay.getComponent().getClassName());
        // An amount of 100 in the JSON arrives as the string "100.0" in the extra.
        assertEquals("100.0", pay.getStringExtra("DEPOSIT_PAYMENT_AMOUNT"));
    }

    @Test
    public void paidDepositGoesOnToTheReviewResult() throws Exception {
        ApplyToBeCoachActivity screen = open(true);
        screen.onClick(3);
        Host.run(1000);
        // With paid true, page 3 moves on by itself to page 4, which shows the /getStep4 title.
        assertEquals(4, page(screen));
        assertTrue(Host.screenText(screen).contains("审核中"));
    }

    @Test
    public void serverAndRankRowsWaitForTheirLists() throws Exception {
        // open serves no /getStep2 and no server or rank lists, so tapping either row must neither
        // fail nor move the pager off step 1.
        ApplyToBeCoachActivity screen = open(false);
        screen.onClick(1);
        Host.run(300);
        StrengthValidateFragment strength = step(screen, StrengthValidateFragment.class);
        strength.getView().findViewById(R.id.ll_server).performClick();
        strength.getView().findViewById(R.id.ll_rank).performClick();
        assertEquals(1, page(screen));
    }

    @Test
    public void starCountIsNotSentOnceAnotherRankIsPicked() throws Exception {
        // Game 4 is taken from the saved user, since no GAME_ID extra is passed; the ranks route
        // for game 4 is what fills the picker.
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson(
                "{\"id\":7,\"user_id\":7,\"prefer_game_id\":4}", User.class), app);
        // The saved step 2 has rank 1 with an extra value of "12".
        server = Host.startServer("{\"routes\":{" + ROUTES
                + "\"GET /getStep2\":{\"data\":{\"rank_id\":\"1\",\"rank_extra_info\":\"12\",\"main_server\":[{\"id\":3,\"name\":\"微信区\"}],"
                + "\"other_servers\":[{\"id\":4,\"name\":\"QQ区\"}],\"positions\":[{\"position_id\":1,\"name\":\"打野\"}],"
                + "\"user_ondemand_heroes\":[{\"hero_id\":5,\"name\":\"李白\"}]}},"
                + "\"GET /game/4/ranks\":{\"data\":[{\"id\":1,\"name\":\"王者\"},{\"id\":2,\"name\":\"星耀\"}]}}}");
        ApplyToBeCoachActivity screen = Robolectric.buildActivity(ApplyToBeCoachActivity.class,
                new Intent(app, ApplyToBeCoachActivity.class).putExtra("APPLY_TO_BE_COACH_TITLE", "申请高手")).setup().get();
        Host.run(800);
        screen.onClick(1);
        StrengthValidateFragment strength = step(screen, StrengthValidateFragment.class);
        strength.getView().findViewById(R.id.ll_rank).performClick();
        ((WheelPicker) ShadowDialog.getLatestDialog().findViewById(R.id.normal_picker)).setSelectedItemPosition(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.picker_confirm).performClick();
        strength.getView().findViewById(R.id.btn_next_step).performClick();
        Host.run(600);
        Map<String, String> form = server.last("POST", "/saveStep2").form;
        assertEquals("2", form.get("rank_id"));
        // Once another rank is picked, the extra value saved with rank 1 must be dropped from the
        // form, not sent again.
        assertFalse(form.containsKey("rank_extra_info"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void scrolledHeroRowsShowTheirOwnWinRate() throws Exception {
        // With game 10 the strength step is AMSRStrengthValidateFragment, which lists heroes with
        // a seek bar each.
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson("{\"id\":7,\"user_id\":7,\"prefer_game_id\":10}", User.class), app);
        StringBuilder heroes = new StringBuilder();
        // Builds 30 heroes with ids 1 to 30, enough to force scrolling.
        for (int i = 1; i <= 30; i++) {
            heroes.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"name\":\"英雄").append(i).append("\"}");
        }
        server = Host.startServer("{\"routes\":{" + ROUTES + "\"GET /game/10/servers\":{\"data\":[{\"id\":3,\"name\":\"微信区\"}]},"
                + "\"GET /game/10/heroes\":{\"data\":{\"heroes\":[" + heroes + "]}}}}");
        ApplyToBeCoachActivity screen = Robolectric.buildActivity(ApplyToBeCoachActivity.class,
                new Intent(app, ApplyToBeCoachActivity.class).putExtra("APPLY_TO_BE_COACH_TITLE", "申请高手")).setup().get();
        Host.run(800);
        screen.onClick(1);
        Host.run(300);
        RecyclerView list = step(screen, AMSRStrengthValidateFragment.class).getView().findViewById(R.id.rv_seekbar);
        ((SeekBar) list.getChildAt(0).findViewById(R.id.seekbar)).setProgress(70);
        list.scrollToPosition(29);
        Host.run(300);
        // Fewer than 30 children after scrolling to the last row shows that holders were reused.
        assertTrue(list.getChildCount() < 30);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every visible row, including any holder that once showed 70, must show 100 and its
            // matching label, so a reused holder is expected to be rebound to its own row's value.
            assertEquals(100, ((SeekBar) list.getChildAt(i).findViewById(R.id.seekbar)).getProgress());
            assertEquals("100分", ((TextView) list.getChildAt(i).findViewById(R.id.tv_voice_point)).getText().toString());
        }
    }

    @Test
    public void picturesFillingTheGridAreAllUploaded() throws Exception {
        // Media rows pairing ids 1 to 4 with the paths of the files written below.
        MatrixCursor media = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA});
        ClipData picked = null;
        for (int i = 0; i < 4; i++) {
            File photo = new File(app.getCacheDir(), "album" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // A real 40x30 JPEG is written so that each picked file exists and can be decoded.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            media.addRow(new Object[]{i + 1, photo.getAbsolutePath()});
            ClipData.Item item = new ClipData.Item(Uri.fromFile(photo));
            // The first item creates the ClipData; later items are added, giving one clip with
            // four URIs.
            if (picked == null) picked = new ClipData("photos", new String[]{"image/jpeg"}, item); else picked.addItem(item);
        }
        // Any MediaStore query now gets this cursor, whatever its arguments.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return media; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        // Four pictures are already saved, so the grid starts with them followed by the add tile.
        server = Host.startServer("{\"routes\":{" + ROUTES + "\"GET /getStep3\":{\"data\":{\"name\":\"小明\",\"profile_pic\":\"p/7.png\","
                + "\"intro\":\"你好\",\"coach_audio\":[],\"user_albums\":[{\"id\":1,\"album_pic\":\"a/1.png\"},"
                + "{\"id\":2,\"album_pic\":\"a/2.png\"},{\"id\":3,\"album_pic\":\"a/3.png\"},{\"id\":4,\"album_pic\":\"a/4.png\"}]}}}}");
        ApplyToBeCoachActivity screen = Robolectric.buildActivity(ApplyToBeCoachActivity.class,
                new Intent(app, ApplyToBeCoachActivity.class).putExtra("APPLY_TO_BE_COACH_TITLE", "申请高手").putExtra("GAME_ID", 2))
                .setup().get();
        Host.run(600);
        screen.onClick(2);
        Host.run(600);
        ApplyCoachInfoFragment info = step(screen, ApplyCoachInfoFragment.class);
        RecyclerView grid = (RecyclerView) info.getView().findViewById(R.id.rv_add_pic);
        // Measure and layout are forced so that the holders exist before they are looked up.
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 2000);
        // Position 4 is the add tile after the four saved pictures.
        grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_add).performClick();
        // Host.startNext gives back the picker activity that the tap started, so its request can
        // be answered.
        Activity picker = Host.startNext();
        Intent asked = shadowOf(picker).getNextStartedActivityForResult().intent;
        Intent result = new Intent();
        result.setClipData(picked);
        // Returns all four picked pictures at once through the clip data.
        shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, result);
        Host.run(300);
        // The adapter now holds more items, so layout is run again before reading position 7.
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 2000);
        grid.findViewHolderForAdapterPosition(7).itemView.performClick();
        // 4 saved pictures plus 4 picked pictures give 8 URIs in the viewer.
        assertEquals(8, shadowOf(app).getNextStartedActivity().getStringArrayListExtra("MULTIPLE_PHOTO_URI").size());

        info.getView().findViewById(R.id.btn_next_step).performClick();
        Host.run(2000);
        // Only the four new pictures are uploaded; the saved ones are not sent again.
        assertEquals(4, server.requests().stream().filter(r -> r.path.equals("/userAlbum")).count());
        assertEquals(8, grid.getAdapter().getItemCount());
    }

    @Test
    public void tappingAPictureThatTheMediaIndexDoesNotHoldOpensItInTheViewer() throws Exception {
        // The single picked file, which the empty media cursor below does not list.
        File photo = new File(app.getCacheDir(), "album0.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MatrixCursor media = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA});
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return media; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        server = Host.startServer("{\"routes\":{" + ROUTES + "\"GET /getStep3\":{\"data\":{\"name\":\"小明\",\"profile_pic\":\"p/7.png\","
                + "\"intro\":\"你好\",\"coach_audio\":[],\"user_albums\":[]}}}}");
        ApplyToBeCoachActivity screen = Robolectric.buildActivity(ApplyToBeCoachActivity.class,
                new Intent(app, ApplyToBeCoachActivity.class).putExtra("APPLY_TO_BE_COACH_TITLE", "申请高手").putExtra("GAME_ID", 2))
                .setup().get();
        Host.run(600);
        screen.onClick(2);
        Host.run(600);
        RecyclerView grid = (RecyclerView) step(screen, ApplyCoachInfoFragment.class).getView().findViewById(R.id.rv_add_pic);
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 2000);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add).performClick();
        Activity picker = Host.startNext();
        Intent asked = shadowOf(picker).getNextStartedActivityForResult().intent;
        // One picture is returned through setData rather than ClipData.
        shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Host.run(300);
        grid.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 320, 2000);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Although the media index has no row for it, the file URI itself reaches the viewer.
        assertEquals(Uri.fromFile(photo).toString(),
                shadowOf(app).getNextStartedActivity().getStringArrayListExtra("MULTIPLE_PHOTO_URI").get(0));
    }

    @Test
    public void infoWithOnlySavedPicturesIsPostedOnce() throws Exception {
        // Same four saved pictures, but nothing new is picked.
        server = Host.startServer("{\"routes\":{" + ROUTES + "\"GET /getStep3\":{\"data\":{\"name\":\"小明\",\"profile_pic\":\"p/7.png\","
                + "\"intro\":\"你好\",\"coach_audio\":[],\"user_albums\":[{\"id\":1,\"album_pic\":\"a/1.png\"},"
                + "{\"id\":2,\"album_pic\":\"a/2.png\"},{\"id\":3,\"album_pic\":\"a/3.png\"},{\"id\":4,\"album_pic\":\"a/4.png\"}]}}}}");
        ApplyToBeCoachActivity screen = Robolectric.buildActivity(ApplyToBeCoachActivity.class,
                new Intent(app, ApplyToBeCoachActivity.class).putExtra("APPLY_TO_BE_COACH_TITLE", "申请高手").putExtra("GAME_ID", 2))
                .setup().get();
        Host.run(600);
        screen.onClick(2);
        Host.run(600);
        step(screen, ApplyCoachInfoFragment.class).getView().findViewById(R.id.btn_next_step).performClick();
        Host.run(1500);
        // With no upload to wait for, step 3 is still saved exactly once.
        assertEquals(1, server.requests().stream().filter(r -> r.path.endsWith("/saveStep3")).count());
    }
}
