/*
 * Walks the create-team flow. The my-teams list opens CreateTournamentTeamActivity for a result,
 * and the form stays disabled until a logo is picked through an image picker. Submitting posts the
 * team and returns result code 666; feeding that code back makes the list fetch its teams again.
 * photo supplies a real JPEG file for the picker's returned URI.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;

import com.garralix.gogosuandroid.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import host.Host;
import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateTeamTest {
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static File photo() throws Exception {
        // A real 600 by 400 JPEG is written so the picked file holds decodable image data; the
        // file is deleted when the JVM exits.
        File file = File.createTempFile("logo", ".jpg");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void createsATeamFromMyTeams() throws Exception {
        Support.signIn(1);
        server = Host.startServer("{\"routes\":{\"GET /tournament/teams/my\":{\"data\":[]}}}");
        TeamAndTournamentActivity mine = Robolectric.buildActivity(TeamAndTournamentActivity.class,
                new Intent().putExtra("MODE", "team")).setup().get();
        Host.run(500);
        // In team mode the list asks for teams where the user is a member or captain.
        assertEquals("member&captain", server.last("GET", "/tournament/teams/my").query.get("type"));
        mine.findViewById(R.id.btn_join).performClick();
        Intent intent = shadowOf(mine).getNextStartedActivityForResult().intent;
        CreateTournamentTeamActivity create = Robolectric.buildActivity(CreateTournamentTeamActivity.class, intent)
                .setup().get();

        ((EditText) create.findViewById(R.id.et_team_name)).setText("Team A");
        ((EditText) create.findViewById(R.id.et_team_words)).setText("必胜");
        ((SwitchCompat) create.findViewById(R.id.sc_enable_public)).setChecked(true);
        // Name, motto and public switch alone leave the finish button disabled; a logo is also
        // needed.
        assertFalse(create.findViewById(R.id.button_finish).isEnabled());
        create.findViewById(R.id.ll_upload_team_logo).performClick();
        Activity picker = Host.startNext();
        Intent ask = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ask.getAction());
        // The picker gets back an OK result carrying the file URI, after which the finish button
        // turns enabled.
        shadowOf(picker).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        assertTrue(create.findViewById(R.id.button_finish).isEnabled());

        create.findViewById(R.id.button_finish).performClick();
        // Finishing opens a confirm dialog tagged missiles, which must be accepted before the team
        // is posted.
        Support.tap(create, "missiles", R.id.tv_dialog_confirm);
        Host.run(500);
        Map<String, String> form = server.last("POST", "/tournament/team").form;
        assertEquals("Team A", form.get("name"));
        assertEquals("必胜", form.get("desc"));
        assertEquals("1", form.get("is_public"));
        // is_public is "1" because the switch was checked, and the JPEG source is sent as a PNG
        // data URI.
        assertTrue(form.get("img").startsWith("data:image/png;base64,"));
        assertEquals(666, shadowOf(create).getResultCode());
        assertTrue(create.isFinishing());

        // Handing result code 666 to the list screen triggers a second /tournament/teams/my
        // request, hence the count of two.
        shadowOf(mine).receiveResult(intent, 666, null);
        Host.run(500);
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals("/tournament/teams/my")).count());
    }
}
