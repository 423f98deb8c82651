/*
 * Subclasses the Umeng share callback activity without adding or overriding anything.
 */
package com.garralix.gogosuandroid;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {


}
