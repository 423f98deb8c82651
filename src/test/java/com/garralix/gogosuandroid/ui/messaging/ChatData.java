/*
 * Builds the server data that the messaging tests pass to Host.startServer, and signs in the user
 * they run as. person and thread render JSON for users and threads, and the constants fix the cast
 * and the two threads. routes joins key-body pairs into a data file and data wraps a body in the
 * success envelope. withText finds views by their text for the tests' assertions.
 */
package com.garralix.gogosuandroid.ui.messaging;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

/** Server data of the messaging tests: user 7 chats with coach 8 in thread 21 and sits in group 5 (thread 31). */
public final class ChatData {
    private ChatData() {
    }

    /** Signs in user 7 as the sign-in screens save it. */
    public static void signIn(Context context) {
        // Clears the static preference field before saving, as the tests' tearDown methods also
        // do.
        SharedPreferenceUtil.mPreference = null;
        User user = new Gson().fromJson("{\"id\":7,\"user_id\":7,\"name\":\"小明\",\"username\":\"garralix_7\"}", User.class);
        SharedPreferenceUtil.saveUserToSharedPreference(user, context);
    }

    /**
     * Username and picture follow the id, so person(8, ...) gets username garralix_8 and picture
     * 8.jpg. name and approved are inserted unescaped, so they must not contain quotes.
     */
    public static String person(int id, String name, int gameId, String approved, long muteTime) {
        return "{\"id\":" + id + ",\"user_id\":" + id + ",\"name\":\"" + name + "\",\"username\":\"garralix_" + id
                + "\",\"profile_pic\":\"" + id + ".jpg\",\"coach_game_id\":" + gameId + ",\"level_id\":1,\"approved\":\""
                + approved + "\",\"mute_time\":" + muteTime + "}";
    }

    public static final String ME = person(7, "小明", 0, "0", 0);
    public static final String COACH = person(8, "阿飞", 2, "1", 0);
    public static final String OWNER = person(9, "群主", 2, "1", 0);

    /**
     * participants is a comma-joined list of person strings, and group is a JSON object or the
     * text null. Every thread names OWNER as its owner.
     */
    public static String thread(int id, String participants, String group, String body, int unread) {
        return "{\"thread_id\":" + id + ",\"participants\":[" + participants + "],\"group_info\":" + group
                + ",\"owner_info\":" + OWNER + ",\"last_message\":{\"type\":\"text\",\"body\":\"" + body
                + "\"},\"last_message_time\":1500000000,\"unread_message_count\":" + unread + "}";
    }

    public static final String GROUP = "{\"id\":5,\"owner_user_id\":9,\"game_id\":2,\"group_name\":\"LOL开黑群\","
            + "\"cover\":\"g.jpg\",\"desc\":\"每晚八点开黑\",\"created_at\":\"2019-05-01 20:00:00\"}";
    /**
     * A one-to-one thread, so group_info is null.
     */
    public static final String CHAT = thread(21, ME + "," + COACH, "null", "明天见", 2);
    public static final String GROUP_CHAT = thread(31, ME + "," + COACH + "," + OWNER, GROUP, "集合", 1);

    /** The data file with the given routes, given as key and body in turn. */
    public static String routes(String... keysAndBodies) {
        // Keys sit at even indexes and each body at the index after its key, so an odd count fails
        // on the missing body. routes("GET /a", "{}") gives {"users":[],"routes":{"GET /a":{}}},
        // and no arguments give an empty route table.
        StringBuilder json = new StringBuilder("{\"users\":[],\"routes\":{");
        for (int i = 0; i < keysAndBodies.length; i += 2) {
            json.append(i == 0 ? "" : ",").append('"').append(keysAndBodies[i]).append("\":").append(keysAndBodies[i + 1]);
        }
        return json.append("}}").toString();
    }

    public static String data(String json) {
        // error false with the body under data, the response shape these tests serve.
        return "{\"error\":false,\"data\":" + json + "}";
    }

    /** The first shown view under root whose text is the given one, or null. */
    public static View withText(View root, String text) {
        // Tests the view itself before its children, so the search runs depth-first in child order
        // and returns the first match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
