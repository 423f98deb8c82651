// Replacement for the MultiStateView library: the state container configured by its msv_* layout attributes.
package me.xdj.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

public class SimpleMultiStateView extends MultiStateView {

    private final int initialState;

    public SimpleMultiStateView(Context context) {
        this(context, null);
    }

    public SimpleMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.msv_SimpleMultiStateView);
        setStateLayout(STATE_LOADING, a.getResourceId(R.styleable.msv_SimpleMultiStateView_msv_loadingView, 0));
        setStateLayout(STATE_EMPTY, a.getResourceId(R.styleable.msv_SimpleMultiStateView_msv_emptyView, 0));
        setStateLayout(STATE_FAIL, a.getResourceId(R.styleable.msv_SimpleMultiStateView_msv_failView, 0));
        int content = a.getResourceId(R.styleable.msv_SimpleMultiStateView_msv_contentView, 0);
        initialState = a.getInt(R.styleable.msv_SimpleMultiStateView_msv_viewState, STATE_CONTENT);
        a.recycle();
        if (content != 0) {
            LayoutInflater.from(context).inflate(content, this, true);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setViewState(initialState);
    }
}
