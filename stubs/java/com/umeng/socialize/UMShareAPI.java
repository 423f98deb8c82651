// Stand-in for the Umeng share SDK: a social sign-in completes with the fixed account below, no platform is asked.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The profile every platform returns, under the keys that the platforms use. */
    public static final Map<String, String> ACCOUNT;

    static {
        Map<String, String> account = new HashMap<>();
        account.put("uid", "10001");
        account.put("openid", "openid-10001");
        account.put("unionid", "unionid-10001");
        account.put("name", "player10001");
        account.put("gender", "男");
        account.put("iconurl", "");
        account.put("access_token", "social-token-10001");
        account.put("accessToken", "social-token-10001");
        ACCOUNT = Collections.unmodifiableMap(account);
    }

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        ContextUtil.setContext(context.getApplicationContext());
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(platform, 0, ACCOUNT));
    }

    /**
     * Empty in this stub; in the Umeng SDK this call passes the result that a platform app
     * returned on to the pending sign-in or share.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
