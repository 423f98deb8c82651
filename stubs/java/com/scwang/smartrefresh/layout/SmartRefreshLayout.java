// Replacement for the SmartRefreshLayout library: pull-to-refresh handed on to SwipeRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

// The listener type is written out in full: SwipeRefreshLayout's own OnRefreshListener shadows it here.
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private com.scwang.smartrefresh.layout.listener.OnRefreshListener onRefreshListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(() -> {
            if (onRefreshListener != null) onRefreshListener.onRefresh(this);
        });
    }

    public SmartRefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    /** Shows the spinner and runs the refresh listener after the delay. */
    public boolean autoRefresh(int delayed) {
        postDelayed(() -> {
            setRefreshing(true);
            if (onRefreshListener != null) onRefreshListener.onRefresh(this);
        }, delayed);
        return true;
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> setRefreshing(false), delayed);
        return this;
    }

    /** Lets the content bounce at its ends (the platform's over-scroll effect). */
    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
        }
        return this;
    }

    /** Loading more by pulling up is not offered, so only false is meaningful here. */
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    /** The header is drawn by SwipeRefreshLayout's own spinner. */
    public SmartRefreshLayout setRefreshHeader(ClassicsHeader header) {
        return this;
    }
}
