package com.garralix.gogosuandroid.ui.tournament;

import android.app.Application;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garralix.gogosuandroid.model.Oauth.AccessToken;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import host.Host;

/** Shared steps of the tournament tests: a signed-in user, and the dialogs that screens show. */
final class Support {
    static final int USER = 7;

    private Support() {
    }

    /** Saves a signed-in user the way sign-in does. */
    static Application signIn(int gameId) {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.mPreference = null;
        Gson gson = new Gson();
        SharedPreferenceUtil.saveAccessTokenToSharedPreference(gson.fromJson(
                "{\"access_token\":\"t7\",\"refresh_token\":\"r7\",\"expires_in\":3600}", AccessToken.class), app);
        SharedPreferenceUtil.saveUserToSharedPreference(gson.fromJson(
                "{\"id\":7,\"user_id\":7,\"username\":\"player7\",\"prefer_game_id\":" + gameId + "}", User.class), app);
        return app;
    }

    /** The dialog the screen shows under the tag, once shown. */
    static DialogFragment dialog(FragmentActivity screen, String tag) {
        Host.run(100);
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps a view of the dialog shown under the tag. */
    static void tap(FragmentActivity screen, String tag, int id) {
        dialog(screen, tag).getDialog().findViewById(id).performClick();
        Host.run(300);
    }

    /** Taps a view in the list's row at the position (the row itself for id 0). */
    static void tapRow(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        Host.run(500);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
