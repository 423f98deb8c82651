/*
 * Adds grid spacing to RecyclerView items that follow a fixed number of header rows, giving edge
 * columns a doubled outer margin and the first two items a top margin.
 */
package com.garralix.gogosuandroid.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

public class HomeAMSRItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private int headerNum;
    private int allDataSize;
    public HomeAMSRItemDecoration(int spanCount, int spacing, boolean includeEdge, int headerNum, int allDataSize) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerNum = headerNum;
        this.allDataSize = allDataSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Header rows get a negative position here and take the else branch with all offsets set
        // to zero.
        int position = parent.getChildAdapterPosition(view) - headerNum; // item position
        if (position >= 0) {
            int column = position % spanCount; // item column
            // Integer division runs before the multiplication by 3: with spanCount 2 and spacing
            // 60 the divisor is 6 and the unit is 30, so outer sides get 60 and inner sides 30.
            // With spanCount 1 the divisor is 4 and every item takes the column 0 branch.
            int eacSpacing = (spacing / ((spanCount - 1) * 2 + 4)) * 3;
            if (position == 0 || position == 1) {
                Log.e(String.valueOf(position), "位置");
                outRect.top = eacSpacing * 2;
            }
            if (column == 0) {
                outRect.left = eacSpacing * 2;
                outRect.right = eacSpacing;
            }else if (column == spanCount - 1) {
                outRect.left = eacSpacing;
                outRect.right = eacSpacing * 2;
            } else {
                outRect.left = eacSpacing;
                outRect.right = eacSpacing;
            }
        } else {
            outRect.top = 0;
            outRect.left = 0;
            outRect.bottom = 0;
            outRect.right = 0;
        }
    }
}
