package com.garralix.gogosuandroid.ui.home;

import android.content.Context;

import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import host.Host;

/** The server data of the main screen's tests: home.json plus the routes that a test adds. */
public final class HomeData {
    private HomeData() {
    }

    public static String with(String extraRoutes) throws IOException {
        JsonObject data = new JsonParser().parse(Host.read("src/test/resources/com/garralix/gogosuandroid/ui/home/home.json")).getAsJsonObject();
        JsonObject routes = data.getAsJsonObject("routes");
        for (Map.Entry<String, com.google.gson.JsonElement> e : new JsonParser().parse(extraRoutes).getAsJsonObject().entrySet()) {
            routes.add(e.getKey(), e.getValue());
        }
        return data.toString();
    }

    public static String without(String route) throws IOException {
        JsonObject data = new JsonParser().parse(with("{}")).getAsJsonObject();
        data.getAsJsonObject("routes").remove(route);
        return data.toString();
    }

    /**
     * ButterKnife's click debounce is one static flag, reset by a post to the clicked view; a click
     * at the end of an earlier test whose post never ran would leave every bound click off.
     */
    public static void enableBoundClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Signs in user 7 who plays the given game, as the sign-in screens save it. */
    public static void signIn(Context context, int gameId) {
        SharedPreferenceUtil.mPreference = null;
        User user = new Gson().fromJson("{\"id\":7,\"user_id\":7,\"name\":\"小明\",\"prefer_game_id\":" + gameId + "}", User.class);
        SharedPreferenceUtil.saveUserToSharedPreference(user, context);
    }
}
