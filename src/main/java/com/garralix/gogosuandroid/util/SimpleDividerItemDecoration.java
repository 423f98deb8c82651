package com.garralix.gogosuandroid.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.util.alipay.BookingManagementDivider;

/**
 * A one-pixel line in the divider colour under each item of a vertical list.
 */
public class SimpleDividerItemDecoration extends BookingManagementDivider {

    public SimpleDividerItemDecoration(Context context) {
        super(context, LinearLayoutManager.VERTICAL, 1, ContextCompat.getColor(context, R.color.primary_divider));
    }
}
