/*
 * Checks the contact-support screen against a stub server. It loads the FAQ for the coach flag
 * from its Intent and opens an answer screen when a question row is tapped. From the support row,
 * it asks the server for a thread and opens the chat on that thread. ChatData supplies the
 * signed-in state and the route helpers.
 */
package com.garralix.gogosuandroid.ui.support;

import android.app.Application;
import android.content.Intent;

import com.garralix.gogosuandroid.ui.messaging.ChatData;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Host;
import stubserver.StandInServer;

import static com.garralix.gogosuandroid.ui.messaging.ChatData.data;
import static com.garralix.gogosuandroid.ui.messaging.ChatData.routes;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactSupportTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @After
    public void tearDown() {
        server.stop();
        // Cleared after the server stops, so the user stored by ChatData.signIn does not reach the
        // next test.
        SharedPreferenceUtil.mPreference = null;
    }

    @Test
    public void answersAQuestionOrOpensTheSupportChat() throws Exception {
        ChatData.signIn(app);
        server = Host.startServer(routes(
                "GET /support/getQuestionFaq", data("[{\"question\":\"怎么退款\",\"answer\":\"订单页申请退款\"}]"),
                "GET /contactSupport", data("{\"thread_id\":42}")));
        Intent intent = new Intent(app, ContactSupportActivity.class).putExtra("IS_COACH", 1);
        ContactSupportActivity support = Robolectric.buildActivity(ContactSupportActivity.class, intent).setup().get();
        Host.run(1000);
        // IS_COACH 1 in the Intent arrives as the is_coach query value "1".
        assertEquals("1", server.last("GET", "/support/getQuestionFaq").query.get("is_coach"));
        // A one-entry FAQ gives two rows: the question at position 0 and, at position 1, the row
        // whose tap leads to the support chat.
        assertEquals(2, support.items.size());

        support.mFaqRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Host.startNext builds the activity that the click started, so its views can be read
        // directly.
        getSupportQuestionActivity answer = (getSupportQuestionActivity) Host.startNext();
        assertEquals("怎么退款", answer.toolbarTitle.getText().toString());
        assertEquals("订单页申请退款", answer.tvAnswer.getText().toString());

        support.mFaqRecycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.run(500);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        // thread_id 42 from /contactSupport is passed on as the chat's thread extra.
        assertEquals(42, chat.getIntExtra("CHATTING_HISTORY_THREAD_ID", 0));
    }
}
