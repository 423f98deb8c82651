// Replacement for the chat SDK's conversation: one user's messages with one user or group.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;

public class Conversation {
    private final String targetId;
    private final boolean group;
    private final List<Message> messages = new ArrayList<>();

    public Conversation(String targetId, boolean group) {
        this.targetId = targetId;
        this.group = group;
    }

    public static Conversation createSingleConversation(String userName) {
        return JMessageClient.openConversation(userName, false);
    }

    /**
     * Opening a group conversation here also makes the logged-in user a member of the group. The
     * real SDK leaves membership to its group calls.
     */
    public static Conversation createGroupConversation(long groupId) {
        return JMessageClient.openConversation(String.valueOf(groupId), true);
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isGroup() {
        return group;
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public synchronized void addMessage(Message message) {
        messages.add(message);
    }

    public Message createSendMessage(MessageContent content) {
        Message message = new Message(this, content);
        addMessage(message);
        return message;
    }
}
