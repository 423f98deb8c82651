// Replacement for the chat SDK's message content kinds.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    image, custom
}
