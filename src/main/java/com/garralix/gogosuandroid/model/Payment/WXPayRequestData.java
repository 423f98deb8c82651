/*
 * Carries the signed parameters of a WeChat Pay app payment request as Gson reads them, for
 * handing to the payment SDK call.
 */
package com.garralix.gogosuandroid.model.Payment;

import com.google.gson.annotations.SerializedName;

public class WXPayRequestData {
    private String appid;

    private String partnerid;

    private String prepayid;

    /**
     * package is a Java keyword, so the field takes another name and the annotation maps the JSON
     * key "package" onto it.
     */
    @SerializedName("package")
    private String packageX;

    private String noncestr;

    /**
     * A long, so a missing timestamp reads 0.
     */
    private long timestamp;

    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
