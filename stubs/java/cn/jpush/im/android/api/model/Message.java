// Replacement for the chat SDK's message: its content, its conversation and its send callback.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.api.BasicCallback;

/**
 * Keeps no id, sender, time or status, unlike the chat SDK's messages, which carry them.
 */
public class Message {
    private final Conversation conversation;
    private final MessageContent content;
    private BasicCallback onSendCompleteCallback;

    Message(Conversation conversation, MessageContent content) {
        this.conversation = conversation;
        this.content = content;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public BasicCallback getOnSendCompleteCallback() {
        return onSendCompleteCallback;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        onSendCompleteCallback = callback;
    }
}
