// Replacement for the WheelPicker library: a scrolling wheel of text items, handed on to the platform's NumberPicker.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends FrameLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * onWheelScrolled is never called here, unlike the library's wheel, which reports the scroll
     * offset while it moves. Only selection and scroll-state changes arrive.
     */
    public interface OnWheelChangeListener {
        void onWheelScrolled(int offset);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }

    private final NumberPicker picker;
    private List<?> data = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;
    private OnWheelChangeListener onWheelChangeListener;
    private int scrollState = NumberPicker.OnScrollListener.SCROLL_STATE_IDLE;
    private boolean selectionPending;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(-1, -2, android.view.Gravity.CENTER));
        picker.setOnValueChangedListener((view, oldValue, newValue) -> {
            if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                notifySelected();
            } else {
                selectionPending = true;
            }
        });
        picker.setOnScrollListener((view, state) -> {
            scrollState = state;
            if (onWheelChangeListener != null) onWheelChangeListener.onWheelScrollStateChanged(state);
            if (state == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE && selectionPending) {
                selectionPending = false;
                notifySelected();
            }
        });
        setData(data);
    }

    /** Shows these items; the selected position stays, moved onto the last item if the list got shorter. */
    public void setData(List<?> items) {
        data = items;
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        int position = Math.min(picker.getValue(), labels.length - 1);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(position);
        picker.setWrapSelectorWheel(false);
    }

    public int getCurrentItemPosition() {
        return picker.getValue();
    }

    public void setSelectedItemPosition(int position) {
        picker.setValue(position);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        onWheelChangeListener = listener;
    }

    private void notifySelected() {
        int position = picker.getValue();
        if (position >= data.size()) return;
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(this, data.get(position), position);
        if (onWheelChangeListener != null) onWheelChangeListener.onWheelSelected(position);
    }
}
