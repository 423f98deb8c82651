package com.garralix.gogosuandroid.util.alipay;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Builds the Alipay app-pay order for one deposit and pays it. Blocks until Alipay answers, so it
 * must run off the main thread.
 */
public final class AlipayAPI {
    private static final String APP_ID = "YOUR_ALIPAY_APP_ID";

    private AlipayAPI() {}

    /**
     * The deposit id is the merchant order number and amount is the total in yuan, such as
     * "12.50". Returns Alipay's result map, read by {@link PayResult}.
     */
    public static Map<String, String> pay(Activity activity, String subject, String body, String amount, String depositId) {
        JsonObject bizContent = new JsonObject();
        bizContent.addProperty("out_trade_no", depositId);
        bizContent.addProperty("total_amount", amount);
        bizContent.addProperty("subject", subject);
        bizContent.addProperty("body", body);
        bizContent.addProperty("product_code", "QUICK_MSECURITY_PAY");
        String orderInfo = "app_id=" + APP_ID
                + "&biz_content=" + Uri.encode(bizContent.toString())
                + "&charset=utf-8&method=alipay.trade.app.pay&version=1.0";
        return new PayTask(activity).payV2(orderInfo, true);
    }
}
