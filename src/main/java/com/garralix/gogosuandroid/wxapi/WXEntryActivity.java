/*
 * Empty activity that takes all of its WeChat callback handling from the Umeng WXCallbackActivity
 * base class.
 */
package com.garralix.gogosuandroid.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
