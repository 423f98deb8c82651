// Stand-in for the WeChat SDK: WeChat's answer, with its error code (0 is success).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
