// Replacement for the SwipeRecyclerView library (its older API): an adapter whose rows get the swipe menus of their SwipeMenuRecyclerView.
package com.yanzhenjie.recyclerview.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    /** realContentView is the row: the content view, wrapped with its menus when it has any. */
    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = onCreateContentView(parent, viewType);
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        if (parent instanceof SwipeMenuRecyclerView) {
            SwipeMenuCreator creator = ((SwipeMenuRecyclerView) parent).swipeMenuCreator;
            if (creator != null) creator.onCreateMenu(left, right, viewType);
        }
        if (left.items.isEmpty() && right.items.isEmpty()) {
            return onCompatCreateViewHolder(content, viewType);
        }
        return onCompatCreateViewHolder(new SwipeMenuLayout(content, left, right), viewType);
    }

    @Override
    public void onViewRecycled(VH holder) {
        if (holder.itemView instanceof SwipeMenuLayout) holder.itemView.scrollTo(0, 0);
        super.onViewRecycled(holder);
    }
}
