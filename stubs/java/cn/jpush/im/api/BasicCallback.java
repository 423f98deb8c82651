// Replacement for the chat SDK's result callback: a status (0 = success) and a message.
package cn.jpush.im.api;

public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
