// Replacement for the SmartRefreshLayout library: the refresh header; SwipeRefreshLayout's spinner stands for it.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

public class ClassicsHeader {

    public ClassicsHeader(Context context) {
    }
}
