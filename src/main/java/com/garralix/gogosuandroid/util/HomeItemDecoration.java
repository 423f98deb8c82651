package com.garralix.gogosuandroid.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for the two-column coach sections of the home feed. The head rows and the full-width
 * rows get none; a cell's column comes from its grid layout params, as the section order varies
 * by game.
 */
public class HomeItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int headerNum;

    public HomeItemDecoration(int spacing, int headerNum, int coachNum, int girlNum, int noobNum) {
        this.spacing = spacing;
        this.headerNum = headerNum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (parent.getChildAdapterPosition(view) < headerNum
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.getSpanSize() != 1) {
            return;
        }
        if (params.getSpanIndex() == 0) {
            outRect.left = spacing;
            outRect.right = spacing / 2;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing;
        }
        outRect.bottom = spacing;
    }
}
