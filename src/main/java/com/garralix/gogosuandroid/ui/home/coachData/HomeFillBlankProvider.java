/*
 * Renders a HomeFillBlank item in the multi-type list as a fixed layout inflated from
 * item_fill_blank. No per-item data is applied to that layout.
 */
package com.garralix.gogosuandroid.ui.home.coachData;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garralix.gogosuandroid.R;

import me.drakeet.multitype.ItemViewBinder;

public class HomeFillBlankProvider extends ItemViewBinder<HomeFillBlank, HomeFillBlankProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_fill_blank, parent, false);
        return new ViewHolder(root);
    }

    /**
     * Left empty: the item's description is not shown, so every blank row looks the same.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeFillBlank homeFillBlank) {


    }


    /**
     * Static because it needs nothing from the provider.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
