/*
 * Fixes the parent divider to vertical lists, using the default general margin as its thickness
 * and the primary background colour, so the band reads as spacing.
 */
package com.garralix.gogosuandroid.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.util.alipay.BookingManagementDivider;

/**
 * A band in the background colour between the cards of a vertical list.
 */
public class OndemadBookingDividerItemDecoration extends BookingManagementDivider {

    public OndemadBookingDividerItemDecoration(Context context) {
        // getDimensionPixelSize rounds the margin to whole pixels.
        super(context, LinearLayoutManager.VERTICAL,
                context.getResources().getDimensionPixelSize(R.dimen.default_general_margin),
                ContextCompat.getColor(context, R.color.primary_background));
    }
}
