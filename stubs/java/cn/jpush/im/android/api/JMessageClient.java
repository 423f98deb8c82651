// Replacement for the chat SDK's client: an in-process chat server that keeps users, conversations and messages.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

/**
 * Users sign up on their first login. A sent message goes into each recipient's conversation and
 * inbox; the inbox of the logged-in user is delivered as MessageEvents to onEvent(MessageEvent)
 * of the registered receivers on the main thread.
 */
public class JMessageClient {
    private static final int ERROR_NOT_LOGGED_IN = 1;
    private static final int ERROR_WRONG_PASSWORD = 2;

    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, Conversation> conversations = new HashMap<>();
    private static final Map<String, Set<String>> groupMembers = new HashMap<>();
    private static final Map<String, List<Message>> inboxes = new HashMap<>();
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    private static String myUserName;
    private static int notificationMode = 1;

    /**
     * An unknown user name is signed up on the spot with this password. The real SDK needs a prior
     * register call and fails the login otherwise.
     */
    public static synchronized void login(String userName, String password, BasicCallback callback) {
        String stored = passwords.get(userName);
        if (userName == null || password == null || (stored != null && !stored.equals(password))) {
            reply(callback, ERROR_WRONG_PASSWORD, "Wrong user name or password");
            return;
        }
        passwords.put(userName, password);
        myUserName = userName;
        reply(callback, 0, "Success");
        deliver();
    }

    public static synchronized void logout() {
        myUserName = null;
    }

    /** Notifications belong to the push stand-in: the mode is only kept. */
    public static void setNotificationMode(int mode) {
        notificationMode = mode;
    }

    public static synchronized void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
        deliver();
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    public static synchronized Conversation getSingleConversation(String userName) {
        return conversations.get(key(myUserName, userName, false));
    }

    public static synchronized Conversation getGroupConversation(long groupId) {
        return conversations.get(key(myUserName, String.valueOf(groupId), true));
    }

    /** The logged-in user's conversation with a user or group, made when absent; a group takes the user in. */
    public static synchronized Conversation openConversation(String targetId, boolean group) {
        if (group && myUserName != null) {
            members(targetId).add(myUserName);
        }
        return conversation(myUserName, targetId, group);
    }

    public static Message createSingleCustomMessage(String userName, Map<String, String> values) {
        return customMessage(Conversation.createSingleConversation(userName), values);
    }

    public static Message createGroupCustomMessage(long groupId, Map<String, String> values) {
        return customMessage(Conversation.createGroupConversation(groupId), values);
    }

    /**
     * Nothing leaves the process. Only users kept in this in-process store receive the message,
     * and the callback reports success for any message sent while logged in.
     */
    public static synchronized void sendMessage(Message message) {
        BasicCallback callback = message.getOnSendCompleteCallback();
        if (myUserName == null) {
            reply(callback, ERROR_NOT_LOGGED_IN, "Not logged in");
            return;
        }
        Conversation from = message.getConversation();
        Set<String> recipients = new HashSet<>();
        if (from.isGroup()) {
            recipients.addAll(members(from.getTargetId()));
            recipients.remove(myUserName);
        } else {
            recipients.add(from.getTargetId());
        }
        for (String user : recipients) {
            String peer = from.isGroup() ? from.getTargetId() : myUserName;
            if (!user.equals(myUserName)) {
                conversation(user, peer, from.isGroup()).addMessage(message);
            }
            List<Message> inbox = inboxes.get(user);
            if (inbox == null) {
                inbox = new ArrayList<>();
                inboxes.put(user, inbox);
            }
            inbox.add(message);
        }
        reply(callback, 0, "Success");
        deliver();
    }

    private static Message customMessage(Conversation conversation, Map<String, String> values) {
        CustomContent content = new CustomContent();
        content.setAllValues(values);
        return conversation.createSendMessage(content);
    }

    private static Set<String> members(String groupId) {
        Set<String> members = groupMembers.get(groupId);
        if (members == null) {
            members = new HashSet<>();
            groupMembers.put(groupId, members);
        }
        return members;
    }

    private static Conversation conversation(String owner, String targetId, boolean group) {
        String key = key(owner, targetId, group);
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(targetId, group);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    private static String key(String owner, String targetId, boolean group) {
        return owner + (group ? "/group/" : "/single/") + targetId;
    }

    private static void deliver() {
        if (myUserName == null || receivers.isEmpty() || !inboxes.containsKey(myUserName)) {
            return;
        }
        for (Message message : inboxes.remove(myUserName)) {
            onMainThread(() -> {
                MessageEvent event = new MessageEvent(message);
                for (Object receiver : receivers) {
                    post(receiver, event);
                }
            });
        }
    }

    /**
     * Only a public onEvent(MessageEvent) is called. A receiver that has only onEventMainThread,
     * which the real SDK also calls, gets nothing here.
     */
    private static void post(Object receiver, MessageEvent event) {
        Method onEvent;
        try {
            onEvent = receiver.getClass().getMethod("onEvent", MessageEvent.class);
        } catch (NoSuchMethodException e) {
            return;
        }
        try {
            onEvent.invoke(receiver, event);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
    }

    private static void reply(BasicCallback callback, int status, String text) {
        if (callback != null) {
            onMainThread(() -> callback.gotResult(status, text));
        }
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
