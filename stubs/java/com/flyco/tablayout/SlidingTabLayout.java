// Replacement for the FlycoTabLayout library: a ViewPager tab strip (the support TabLayout) whose tabs can show a count badge.
package com.flyco.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

/**
 * Built on the support TabLayout, not on HorizontalScrollView as in FlycoTabLayout, so TabLayout's
 * own attributes and indicator apply and the library's tl_ attributes are not read.
 */
public class SlidingTabLayout extends TabLayout {

    private ViewPager viewPager;
    private OnTabSelectListener onTabSelectListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (onTabSelectListener != null) onTabSelectListener.onTabSelect(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
                if (onTabSelectListener != null) onTabSelectListener.onTabReselect(tab.getPosition());
            }
        });
    }

    public void setViewPager(ViewPager pager) {
        // A null pager is accepted here, since TabLayout's setupWithViewPager takes null to
        // unhook, whereas FlycoTabLayout throws IllegalStateException for a null pager or adapter.
        viewPager = pager;
        setupWithViewPager(pager);
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        if (viewPager != null) setupWithViewPager(viewPager);
    }

    public void setCurrentTab(int position) {
        Tab tab = getTabAt(position);
        if (tab != null) tab.select();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        onTabSelectListener = listener;
    }

    /** The badge of a tab, made on first use; a position past the last tab means the last; null when there are no tabs. */
    public MsgView getMsgView(int position) {
        Tab tab = getTabAt(Math.min(position, getTabCount() - 1));
        if (tab == null) return null;
        if (tab.getCustomView() == null) {
            FrameLayout box = new FrameLayout(getContext());
            box.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            TextView title = new TextView(getContext());
            title.setId(android.R.id.text1);
            title.setTextAppearance(getContext(), android.support.design.R.style.TextAppearance_Design_Tab);
            title.setTextColor(getTabTextColors());
            box.addView(title, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
            MsgView msg = new MsgView(getContext());
            msg.setVisibility(GONE);
            box.addView(msg, new FrameLayout.LayoutParams(-2, -2, Gravity.LEFT | Gravity.CENTER_VERTICAL));
            tab.setCustomView(box);
        }
        return (MsgView) ((ViewGroup) tab.getCustomView()).getChildAt(1);
    }

    public void showMsg(int position, int num) {
        MsgView msg = getMsgView(position);
        if (msg == null) return;
        msg.setText(String.valueOf(num));
        msg.setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        MsgView msg = getMsgView(position);
        if (msg != null) msg.setVisibility(GONE);
    }

    /** Puts the badge leftPadding dp from the tab's left and its bottom bottomPadding dp above the tab's middle. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msg = getMsgView(position);
        if (msg == null) return;
        float density = getResources().getDisplayMetrics().density;
        msg.measure(0, 0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) msg.getLayoutParams();
        lp.leftMargin = (int) (leftPadding * density);
        lp.bottomMargin = (int) (bottomPadding * density) + msg.getMeasuredHeight() / 2;
        msg.setLayoutParams(lp);
    }
}
