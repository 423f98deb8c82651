// Replacement for the MultiStateView library: a container that shows its content or a loading, empty or failed state view.
package me.xdj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MultiStateView extends FrameLayout {

    static final int STATE_CONTENT = 10001;
    static final int STATE_LOADING = 10002;
    static final int STATE_EMPTY = 10003;
    static final int STATE_FAIL = 10004;

    public interface OnInflateListener {
        void onInflate(int viewState, View view);
    }

    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<View> stateViews = new SparseArray<>();
    private final List<View> hiddenContent = new ArrayList<>();
    private OnInflateListener onInflateListener;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the layout that is inflated the first time the given state is shown. */
    protected void setStateLayout(int viewState, int layoutRes) {
        layouts.put(viewState, layoutRes);
    }

    public void setOnInflateListener(OnInflateListener listener) {
        onInflateListener = listener;
    }

    public void setViewState(int state) {
        if (state != STATE_CONTENT && hiddenContent.isEmpty()) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (stateViews.indexOfValue(child) < 0 && child.getVisibility() == VISIBLE) {
                    hiddenContent.add(child);
                    child.setVisibility(GONE);
                }
            }
        } else if (state == STATE_CONTENT) {
            for (View child : hiddenContent) {
                child.setVisibility(VISIBLE);
            }
            hiddenContent.clear();
        }
        for (int i = 0; i < stateViews.size(); i++) {
            stateViews.valueAt(i).setVisibility(stateViews.keyAt(i) == state ? VISIBLE : GONE);
        }
        if (state != STATE_CONTENT && stateViews.get(state) == null && layouts.get(state) != 0) {
            View view = LayoutInflater.from(getContext()).inflate(layouts.get(state), this, false);
            stateViews.put(state, view);
            addView(view);
            if (onInflateListener != null) {
                onInflateListener.onInflate(state, view);
            }
        }
    }
}
