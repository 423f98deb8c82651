/*
 * Holds one compile-time string constant, implicitly public static final, read as
 * WXPayConstant.WXPAY_APP_ID.
 */
package com.garralix.gogosuandroid.model.Constant;

public interface WXPayConstant {
    String WXPAY_APP_ID = "YOUR_WXPAY_APP_ID";
}
