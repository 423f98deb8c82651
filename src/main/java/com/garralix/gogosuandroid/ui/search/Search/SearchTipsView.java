/*
 * Lays out tip strings as tappable labels in horizontal rows stacked inside this vertical layout,
 * wrapping to a new row when the measured widths exceed the usable screen width. A tap reports the
 * item's index in the list. In collapsed mode at most two rows are shown.
 */
package com.garralix.gogosuandroid.ui.search.Search;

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

public class SearchTipsView extends LinearLayout {

    private Context context;

    public SearchTipsView(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public SearchTipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public SearchTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * The position passed is the item's index in the list given to initViews.
     */
    public interface OnItemCLick {
        void onItemClcik(int position);
    }

    /**
     * The first item on any row is always placed, even if it is wider than the screen. An empty
     * list adds nothing.
     */
    public void initViews(List<String> items, OnItemCLick onItemClick, boolean isExpand) {
        int length = 0;
        int lines = 1;
        LayoutParams layoutLp = null;
        LinearLayout layout = null;
        boolean isNewLine = true;
        int screenWidth = getScreenWidth();
        int size = items.size();
        for (int i = 0; i < size; i++) {
            if (isNewLine) {
                layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layoutLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layoutLp.topMargin = 20;
            }
            View view = LayoutInflater.from(context).inflate(R.layout.item_tips, null);
            TextView itemView = (TextView) view.findViewById(R.id.tv_search_tips);
            itemView.setText(items.get(i));
            // A final copy is captured for the click lambda because i changes afterwards,
            // including the i-- retry below.
            final int j = i;
            itemView.setOnClickListener(v -> {
                if (onItemClick != null) onItemClick.onItemClcik(j);
            });
            LayoutParams itemLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            itemLp.leftMargin = 20;
            // Each item uses its natural width plus its 20-pixel left margin. Example: with
            // screenWidth 1060 and items 300 wide, three items make 960 and a fourth makes 1280,
            // which overflows, so it moves to a new row starting again from 320.
            length += (getViewWidth(itemView) + 20);
            if (length > screenWidth && !isNewLine) {
                // Row is full: close it and place this item again on a new row
                length = 0;
                lines = lines + 1;
                addView(layout, layoutLp);
                isNewLine = true;
                // Lines reaches 3 when the second row is closed, so collapsed mode returns with
                // two rows added and skips the rest.
                if (!isExpand && lines == 3) {
                    return;
                }
                // Decrementing i makes the loop place the same item again, this time as the first
                // item of a fresh row.
                i--;
            } else {
                isNewLine = false;
                layout.addView(view, itemLp);
            }
        }

        // Adds the last, still-open row. It is null only when the list was empty.
        if (layout != null) {
            addView(layout, layoutLp);
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
    }

    /**
     * Casts the context to Activity, so the view must be created with an Activity context. The 20
     * pixels subtracted leave room for the row's right edge.
     */
    public int getScreenWidth()
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels - 20;
    }

    public int getViewWidth(View view) {
        // UNSPECIFIED specs measure the label at its natural size, free of any parent limit,
        // before it is attached.
        int w = MeasureSpec.makeMeasureSpec(0,
            MeasureSpec.UNSPECIFIED);
        int h = MeasureSpec.makeMeasureSpec(0,
            MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredWidth();
    }

}
