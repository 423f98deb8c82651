/*
 * Builds a wrapping set of tappable text tags. Horizontal rows are stacked vertically, and each
 * row takes tags left to right until the next tag would pass the screen width. Tag widths come
 * from measuring each inflated tag with no limit, and the screen width comes from the hosting
 * Activity. A tap reports the tag's list index through OnItemCLick.
 */
package com.garralix.gogosuandroid.util;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;

import java.util.List;

public class OrderTagsView extends LinearLayout {
    private Context context;

    public OrderTagsView(Context context) {
        super(context);
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public OrderTagsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public OrderTagsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Rows are appended after any existing children. With isExpand false, building stops at the
     * second overflow, so at most two rows appear.
     */
    public void initViews(List<String> items, final OnItemCLick onItemCLick,boolean isExpand) {
        boolean isNewLine = true;
        int wline = 0;
        int line = 1;
        LinearLayout layout = null;
        LinearLayout.LayoutParams layout_lp = null;
        int screenWidth = getScreenWidth();
        for (int i = 0, size = items.size(); i < size; i++) {
            if (isNewLine) {
                layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout_lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layout_lp.topMargin = 20;
            }
            final View view= LayoutInflater.from(context).inflate(R.layout.item_order_tags, null);
            TextView tv = (TextView) view.findViewById(R.id.tv_tag);
            tv.setText(items.get(i));
            final int j = i;
            tv.setOnClickListener(v -> {
                if (onItemCLick != null) {
                    onItemCLick.onItemClcik(j);
                }
            });
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = 20;
            // Running row width, with each tag counted along with its 20 px right margin. With a
            // 700 px limit, tags of 200, 250 and 220 px give totals of 220, 490 and 730, so the
            // third tag moves to a new row.
            wline += (getViewWidth(tv) + 20);
            // An empty row always takes its first tag, even one wider than the screen, so the
            // retry below cannot loop forever.
            if (wline <= screenWidth || isNewLine) {
                isNewLine = false;
                layout.addView(view, lp);
            } else {
                // Line is full: commit it and retry this item on a new line
                wline = 0;
                line++;
                addView(layout, layout_lp);
                isNewLine = true;
                if (!isExpand)
                if(line==3)return;
                // Revisits the same tag so that it becomes the first tag of the fresh row.
                i--;
            }
        }
        // Commits the last, partly filled row; layout stays null only for an empty list.
        if (layout != null) addView(layout, layout_lp);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
    }

    public int getScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The cast throws ClassCastException when the view was built with a context that is not an
        // Activity.
        return metrics.widthPixels-20;
    }

    public int getViewWidth(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return (view.getMeasuredWidth());
    }

    public interface OnItemCLick {
        void onItemClcik(int position);
    }
}
