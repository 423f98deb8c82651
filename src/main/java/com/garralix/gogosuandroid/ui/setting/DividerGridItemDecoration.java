/*
 * Reserves space around each grid cell in getItemOffsets and paints into that space in onDraw with
 * one filled Paint. Both methods use isLastColumn, which is derived from the adapter position and
 * the GridLayoutManager span count. Because of that, the right-hand gap and the right-hand line
 * appear or vanish together.
 */
package com.garralix.gogosuandroid.ui.setting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines of a given thickness and colour between the cells of a grid: right of each cell but the
 * last column, under each cell.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private int mDividerHeight;
    private Paint mPaint;

    public DividerGridItemDecoration(Context context, int dividerHeight, int dividerColor) {
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any other layout manager counts as a single column, so every item counts as a last
        // column and gets only a bottom line.
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    private boolean isLastColumn(RecyclerView parent, View view) {
        // Works from the adapter position. For example, with span 3, position 2 gives 3 % 3 == 0,
        // a last column, while position 4 gives 5 % 3 == 2, not a last column.
        return (parent.getChildAdapterPosition(view) + 1) % getSpanCount(parent) == 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Leaves a right gap except in the last column and always a bottom gap, each
        // mDividerHeight thick.
        outRect.set(0, 0, isLastColumn(parent, view) ? 0 : mDividerHeight, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom bar extends mDividerHeight past the right edge so that it fills the
            // corner where it meets the vertical bar.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + mDividerHeight,
                    child.getBottom() + mDividerHeight, mPaint);
            if (!isLastColumn(parent, child)) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerHeight,
                        child.getBottom(), mPaint);
            }
        }
    }
}
