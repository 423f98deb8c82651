/*
 * Drives the chat screen for thread 21 between user 7 and coach 8. open signs in user 7 and serves
 * the thread, one earlier message, the chat-server credentials, the message and media endpoints
 * and the coach profile, then builds ChattingActivity and waits for the loads. Sent text and
 * images go to the server first and are then relayed to the chat client's conversation with
 * garralix_8. Replies arrive by logging in as the coach, sending, and logging back in as
 * garralix_7. The chat field keeps the open screen so tearDown can unregister it from chat events,
 * log out and stop the server.
 */
package com.garralix.gogosuandroid.ui.messaging.chatting;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.ClearChatHistory;
import com.garralix.gogosuandroid.model.Messaging.MessageAdapterData;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import host.Host;
import stubserver.StandInServer;

import static com.garralix.gogosuandroid.ui.messaging.ChatData.CHAT;
import static com.garralix.gogosuandroid.ui.messaging.ChatData.data;
import static com.garralix.gogosuandroid.ui.messaging.ChatData.routes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChattingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private ChattingActivity chat;

    @After
    public void tearDown() {
        // Unregisters the screen and logs out so the next test's chat session starts without this
        // test's receiver or login.
        JMessageClient.unRegisterEventReceiver(chat);
        JMessageClient.logout();
        server.stop();
        SharedPreferenceUtil.mPreference = null;
    }

    private ChattingActivity open(Intent intent) throws Exception {
        com.garralix.gogosuandroid.ui.messaging.ChatData.signIn(app);
        // POST /message answers id 99, the upload answers media m1 with the picture's 40 by 30
        // size, and GET /v1/resource returns that media's URL.
        server = Host.startServer(routes(
                "GET /thread/{id}", data(CHAT),
                "GET /message", data("{\"data\":[{\"user_id\":8,\"type\":\"text\",\"body\":\"你好\",\"created_at\":1500000000}],\"last_page\":1}"),
                "GET /jmessage", data("{\"user\":{\"username\":\"garralix_7\",\"password\":\"pw7\"}}"),
                "POST /message", data("{\"id\":99,\"alert\":0}"),
                "POST /v1/resource", "{\"media_id\":\"m1\",\"width\":40,\"height\":30}",
                "GET /v1/resource", "{\"url\":\"http://media.example/m1.png\"}",
                "GET /coach/{id}", data("{\"user_id\":8,\"approved\":1,\"fee\":\"50\",\"game_id\":2}")));
        chat = Robolectric.buildActivity(ChattingActivity.class, intent).setup().get();
        Host.run(1500);
        return chat;
    }

    private Intent thread21() {
        return new Intent(app, ChattingActivity.class).putExtra("CHATTING_HISTORY_THREAD_ID", 21);
    }

    /**
     * A custom message from user 8 in thread 21 with a fixed id and time; only the body varies.
     */
    private static Map<String, String> text(String body) {
        Map<String, String> values = new HashMap<>();
        values.put("user_id", "8");
        values.put("id", "100");
        values.put("body", body);
        values.put("thread_id", "21");
        values.put("created_at", "1500000100");
        return values;
    }

    @Test
    public void sendsTextThroughTheServerThenTheChatServerAndShowsReplies() throws Exception {
        open(thread21());
        String screen = Host.screenText(chat);
        assertTrue(screen, screen.contains("阿飞") && screen.contains("你好"));
        assertEquals(View.VISIBLE, chat.mRLBooking.getVisibility());

        chat.bar_edit_text.setText("在吗");
        chat.bar_btn_send.performClick();
        Host.run(1000);
        // The text is posted to the server with its thread id and type, then relayed as a custom
        // message carrying the same body and thread_id.
        StandInServer.Request sent = server.last("POST", "/message");
        assertEquals("在吗", sent.form.get("message"));
        assertEquals("21", sent.form.get("thread_id"));
        assertEquals("text", sent.form.get("type"));
        Message relayed = lastOf(JMessageClient.getSingleConversation("garralix_8").getAllMessage());
        assertEquals("在吗", ((CustomContent) relayed.getContent()).getStringValue("body"));
        assertEquals("21", ((CustomContent) relayed.getContent()).getStringValue("thread_id"));

        // The coach answers: a message to user 7 reaches the open chat once 7 is logged in
        JMessageClient.login("garralix_8", "pw8", null);
        Host.run(200);
        JMessageClient.sendMessage(JMessageClient.createSingleCustomMessage("garralix_7", text("马上来")));
        JMessageClient.login("garralix_7", "pw7", null);
        Host.run(500);
        assertTrue(Host.screenText(chat).contains("马上来"));
    }

    @Test
    public void aTextThatCannotBeSentIsMarkedFailed() throws Exception {
        open(thread21());
        // Stopping the server makes the send fail.
        server.stop();
        chat.bar_edit_text.setText("在吗");
        chat.bar_btn_send.performClick();
        Host.run(1000);
        // The last row is the unsent text, and 1004 is the row type the test expects for a failed
        // send.
        MessageAdapterData row = (MessageAdapterData) chat.items.get(chat.items.size() - 1);
        assertEquals(1004, row.getType());
        // Starts an empty server so tearDown has a running one to stop.
        server = Host.startServer(routes());
    }

    @Test
    public void aMutedMemberCannotWrite() throws Exception {
        // A GROUP_BANNED_TIME extra hides the input, shows the banned banner and disables send.
        open(thread21().putExtra("GROUP_BANNED_TIME", "你已被禁言"));
        assertEquals(View.GONE, chat.mEditLayout.getVisibility());
        assertEquals(View.VISIBLE, chat.mBannedTtitle.getVisibility());
        assertTrue(!chat.bar_btn_send.isEnabled());
    }

    @Test
    public void insertsEmojiAndSendsAPickedImage() throws Exception {
        open(thread21());
        chat.mAddEmotion.performClick();
        Host.run(300);
        View panel = chat.findViewById(R.id.ll_emotion_layout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Clicking the first grid item inserts an emoji code beginning with "[:" into the input.
        GridView grid = grid(panel);
        grid.performItemClick(null, 0, 0);
        assertTrue(chat.bar_edit_text.getText().toString().startsWith("[:"));

        // Writes a real 40 by 30 PNG to the cache so the picked URI points at a readable image.
        File photo = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.bar_image_add_btn.performClick();
        // The add button starts a picker, and the result of the picker's own request is fed back
        // to it with the photo's URI.
        Activity picker = Host.startNext();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        Host.run(2000);
        // The picture is uploaded first, then the message post carries type image and the upload's
        // media id m1.
        assertNotNull(server.last("POST", "/v1/resource"));
        assertEquals("image", server.last("POST", "/message").form.get("type"));
        assertEquals("m1", server.last("POST", "/message").form.get("media_id"));
        Message relayed = lastOf(JMessageClient.getSingleConversation("garralix_8").getAllMessage());
        assertTrue(relayed.getContent() instanceof ImageContent);
        assertTrue(chat.items.get(chat.items.size() - 1) instanceof com.garralix.gogosuandroid.model.Messaging.Message.DataBean);
    }

    @Test
    public void aClearedHistoryStaysClearedWhenTheNextMessageArrives() throws Exception {
        open(thread21());
        JMessageClient.login("garralix_8", "pw8", null);
        Host.run(200);
        // History is cleared after logging in as the coach and before the coach's message, so the
        // list must hold only that message.
        RxBus.getDefault().send(new ClearChatHistory());
        Host.run(200);
        JMessageClient.sendMessage(JMessageClient.createSingleCustomMessage("garralix_7", text("马上来")));
        JMessageClient.login("garralix_7", "pw7", null);
        Host.run(500);
        assertEquals(1, chat.items.size());
        assertEquals("马上来", ((com.garralix.gogosuandroid.model.Messaging.Message.DataBean)
                ((MessageAdapterData) chat.items.get(0)).getData()).getBody());
    }

    @Test
    public void anImageForAnotherThreadIsNotShownInThisChat() throws Exception {
        open(thread21());
        JMessageClient.login("garralix_8", "pw8", null);
        Host.run(200);
        // Row count before the image arrives; it must not change.
        int rows = chat.items.size();
        File photo = new File(app.getCacheDir(), "other.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageContent image = new ImageContent(photo);
        image.setStringExtra("user_id", "8");
        // Thread 22 is not this chat's thread 21, so the image must be left out of the list.
        image.setStringExtra("thread_id", "22");
        image.setStringExtra("created_at", "1500000100");
        JMessageClient.sendMessage(Conversation.createSingleConversation("garralix_7").createSendMessage(image));
        JMessageClient.login("garralix_7", "pw7", null);
        Host.run(500);
        assertEquals(rows, chat.items.size());
    }

    /**
     * Depth-first search for the first GridView, or null if the tree holds none.
     */
    private static GridView grid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridView found = grid(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The last message; an empty list throws.
     */
    private static Message lastOf(java.util.List<Message> messages) {
        return messages.get(messages.size() - 1);
    }
}
