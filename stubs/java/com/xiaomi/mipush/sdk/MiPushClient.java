// Stand-in for the Mi Push SDK client: registration gives a registration id; commands are answered to the app's PushMessageReceiver.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    private static final String REG_ID = UUID.randomUUID().toString().replace("-", "");

    public static void registerPush(Context context, String appId, String appKey) {
        sendCommand(context, "register", REG_ID);
    }

    /**
     * Gives an id even before registerPush in this stub, whereas Mi Push returns null until
     * registration has succeeded.
     */
    public static String getRegId(Context context) {
        return REG_ID;
    }

    public static void setAlias(Context context, String alias, String category) {
        sendCommand(context, "set-alias", alias);
    }

    private static void sendCommand(Context context, String command, String argument) {
        Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.KEY_COMMAND,
            new MiPushCommandMessage(command, Collections.singletonList(argument), 0L));
        context.sendBroadcast(intent);
    }
}
