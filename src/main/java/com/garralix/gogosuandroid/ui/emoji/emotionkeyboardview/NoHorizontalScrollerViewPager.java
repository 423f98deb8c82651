package com.garralix.gogosuandroid.ui.emoji.emotionkeyboardview;

import android.content.Context;
import android.util.AttributeSet;

import com.garralix.gogosuandroid.util.NonScrollableViewPager;

/**
 * The pager of the emoji panel: its pages change only in code, never by a swipe.
 */
public class NoHorizontalScrollerViewPager extends NonScrollableViewPager {

    public NoHorizontalScrollerViewPager(Context context) {
        super(context);
    }

    public NoHorizontalScrollerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
