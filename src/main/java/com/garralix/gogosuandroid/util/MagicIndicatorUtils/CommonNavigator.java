/*
 * Builds and drives a scrollable tab bar. notifyDataSetChanged discards the old views and rebuilds
 * a scroll view that holds the adapter's titles in a row, with its indicator laid over them.
 * onLayout then measures each title into PositionData, hands the list to the indicator and scrolls
 * the current tab to the centre. Page events from MagicIndicator update mCurrentIndex and
 * mCurrentOffset, recolour the titles and move the indicator. A rebuild or a later layout starts
 * again from those saved values.
 */
package com.garralix.gogosuandroid.util.MagicIndicatorUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontally scrolling row of tab titles from a CommonNavigatorAdapter, with the adapter's
 * indicator drawn over it.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter mAdapter;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    /**
     * Rebuilt on every layout by clearing and refilling this same list, which is also the object
     * passed to the indicator.
     */
    private List<PositionData> mPositionDataList = new ArrayList<>();
    /**
     * Survives rebuilds, so a new adapter starts with the last selected page marked.
     */
    private int mCurrentIndex;
    private float mCurrentOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        removeAllViews();
        mScrollView = new HorizontalScrollView(getContext());
        mScrollView.setHorizontalScrollBarEnabled(false);
        FrameLayout content = new FrameLayout(getContext());
        mTitleContainer = new LinearLayout(getContext());
        mIndicatorContainer = new FrameLayout(getContext());
        // Titles and indicator share one FrameLayout, so the indicator is drawn over the titles
        // and scrolls with them.
        content.addView(mTitleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(mIndicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mScrollView.setFillViewport(true);
        mScrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Cleared before the adapter check, so a bar without an adapter keeps no old indicator.
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            // A title that is not a View is skipped, so each later title sits at a child index one
            // lower than its adapter index.
            if (titleView instanceof View) {
                mTitleContainer.addView((View) titleView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (i == mCurrentIndex) {
                    titleView.onSelected(i, count);
                } else {
                    titleView.onDeselected(i, count);
                }
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Title bounds are known only after layout, so PositionData is built here rather than in
     * notifyDataSetChanged.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            // Measurable titles report the bounds of their text, and any other title uses its
            // whole bounds as content.
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView view = (IMeasurablePagerTitleView) v;
                data.mContentLeft = view.getContentLeft();
                data.mContentTop = view.getContentTop();
                data.mContentRight = view.getContentRight();
                data.mContentBottom = view.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            // Re-places the indicator at the saved offset with the new bounds; the pixel offset is
            // unknown here, so 0 is passed.
            mIndicator.onPageScrolled(mCurrentIndex, mCurrentOffset, 0);
        }
        scrollToCurrent();
    }

    private void scrollToCurrent() {
        if (mCurrentIndex >= 0 && mCurrentIndex < mPositionDataList.size()) {
            PositionData data = mPositionDataList.get(mCurrentIndex);
            // Centres the tab. A tab at left 300 with width 100 in a 400-wide bar scrolls to 300 +
            // 50 - 200 = 150. The first tab gives a negative target, which the scroll view keeps
            // at its start.
            mScrollView.smoothScrollTo(data.mLeft + data.width() / 2 - getWidth() / 2, 0);
        }
    }

    @Override
    public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {
        // Saved so the next onLayout can put the indicator back at this point.
        mCurrentIndex = index;
        mCurrentOffset = positionOffset;
        if (mIndicator != null) {
            mIndicator.onPageScrolled(index, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int index) {
        // Recolours every title for the new index and brings it to the centre; the indicator is
        // told last.
        mCurrentIndex = index;
        if (mTitleContainer != null) {
            int count = mTitleContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                View v = mTitleContainer.getChildAt(i);
                if (v instanceof IPagerTitleView) {
                    if (i == index) {
                        ((IPagerTitleView) v).onSelected(i, count);
                    } else {
                        ((IPagerTitleView) v).onDeselected(i, count);
                    }
                }
            }
            scrollToCurrent();
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(index);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Attaching rebuilds the views, so an adapter set before attaching is built twice.
        notifyDataSetChanged();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
