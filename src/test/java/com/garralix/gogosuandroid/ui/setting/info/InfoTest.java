/*
 * Robolectric tests of the profile screen and the intro editor against a stubbed server. setUp
 * saves a user whose intro contains HTML and opens the screen with USER_LEVEL_ID 3. Each test
 * edits fields through the activity's dialogs or buttons and then checks both the form the server
 * received and the user cached in shared preferences. The server's /userProfile reply doubles as
 * the avatar path that the upload test expects to see cached.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2: the profile screen saves each edited field and the picked avatar. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private InfoActivity screen;

    @Before
    public void setUp() throws Exception {
        SharedPreferenceUtil.mPreference = null;
        // The intro is stored with HTML tags: the screen shows it as plain text, while the intro
        // editor posts it back exactly as stored.
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson(
                "{\"id\":7,\"user_id\":7,\"name\":\"Lin\",\"gender\":\"1\",\"intro\":\"<b>hi</b>\",\"game_id\":2,\"approved\":\"0\"}",
                User.class), app);
        // /userProfile replies with an avatar path, servers are served only for game 4, and the
        // {id} route answers user game lookups.
        server = Host.startServer("{\"routes\":{\"POST /userProfile\":{\"data\":\"avatars/7.png\"},"
                + "\"GET /game/4/servers\":{\"data\":[{\"id\":31,\"name\":\"微信1区\"}]},"
                + "\"GET /userGame/{id}\":{\"data\":{\"game_account\":\"tiger\",\"rank_id\":5}}}}");
        screen = Robolectric.buildActivity(InfoActivity.class,
                new Intent(app, InfoActivity.class).putExtra("USER_LEVEL_ID", 3)).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void nicknameAndGenderAreSavedAndCached() {
        assertEquals("hi", ((TextView) screen.findViewById(R.id.textView_intro)).getText().toString());
        screen.findViewById(R.id.tv_change_name).performClick();
        Host.run(100);
        // dialog is the activity's nickname dialog; its text is set directly and then confirmed.
        screen.dialog.getInputEditText().setText("Ming");
        screen.dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Host.run(500);
        assertEquals("Ming", server.last("POST", "/userProfile").form.get("name"));
        assertEquals("Ming", ((TextView) screen.findViewById(R.id.textView_nickname)).getText().toString());

        // Tapping the girl button posts gender 0, and afterwards the cache holds both the new name
        // and the new gender.
        screen.findViewById(R.id.rb_girl).performClick();
        Host.run(500);
        assertEquals("0", server.last("POST", "/userProfile").form.get("gender"));
        User cached = SharedPreferenceUtil.getUserFromSharedPreference(app);
        assertEquals("Ming", cached.getName());
        assertEquals("0", cached.getGender());
    }

    @Test
    public void serverChangeKeepsTheNicknameAndAccountSavedBefore() {
        // Overwrites the cached user with prefer_game_id 4 and builds a fresh screen, because the
        // screen from setUp was opened with the first user.
        SharedPreferenceUtil.saveUserToSharedPreference(new Gson().fromJson(
                "{\"id\":7,\"user_id\":7,\"name\":\"Lin\",\"gender\":\"1\",\"prefer_game_id\":4,\"approved\":\"0\"}",
                User.class), app);
        screen = Robolectric.buildActivity(InfoActivity.class,
                new Intent(app, InfoActivity.class).putExtra("USER_LEVEL_ID", 3)).setup().get();
        Host.run(500);
        screen.findViewById(R.id.tv_change_name).performClick();
        Host.run(100);
        screen.dialog.getInputEditText().setText("Ming");
        screen.dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Host.run(500);
        screen.findViewById(R.id.layout_intro_game_id).performClick();
        // The game account row opens an input dialog, found here as the latest dialog shown.
        MaterialDialog account = (MaterialDialog) ShadowDialog.getLatestDialog();
        account.getInputEditText().setText("lion");
        account.getActionButton(DialogAction.POSITIVE).performClick();
        Host.run(500);

        // confirm posts the user game with server 31, the only server in the game 4 reply, along
        // with the account typed above. The cached user keeps the nickname saved earlier and gains
        // server 31.
        screen.confirm.performClick();
        Host.run(500);
        StandInServer.Request posted = server.last("POST", "/userGame");
        assertEquals("31", posted.form.get("server_ids[]"));
        assertEquals("lion", posted.form.get("game_account"));
        User cached = SharedPreferenceUtil.getUserFromSharedPreference(app);
        assertEquals("Ming", cached.getName());
        assertEquals(31, cached.getServersId());
    }

    @Test
    public void introEditorSendsTheStoredIntroBack() {
        UpdateIntroActivity editor = Robolectric.buildActivity(UpdateIntroActivity.class).setup().get();
        editor.findViewById(R.id.button_save).performClick();
        Host.run(500);
        assertEquals("<b>hi</b>", server.last("POST", "/userProfile").form.get("intro"));
    }

    @Test
    public void pickedAvatarIsUploadedAsBase64() throws Exception {
        // Writes an 8×8 PNG into the cache directory to serve as the picked image.
        File photo = new File(app.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(R.id.simpleDraweeView_avatar).performClick();
        // picker is the activity the avatar tap started. Its own next started intent is answered
        // with RESULT_OK and the file's Uri, the way a chooser would answer.
        Activity picker = Host.startNext();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        Host.run(500);
        StandInServer.Request upload = server.last("POST", "/userProfile");
        assertEquals("save_image", upload.form.get("action"));
        // The upload uses action save_image and a PNG data URI. The cached profile picture becomes
        // the path the server returned, prefixed with a host.
        assertTrue(upload.form.get("profile_pic").startsWith("data:image/png;base64,"));
        assertEquals("http://cdn.esports-coach.example/avatars/7.png",
                SharedPreferenceUtil.getUserFromSharedPreference(app).getProfile_pic().toString());
    }
}
