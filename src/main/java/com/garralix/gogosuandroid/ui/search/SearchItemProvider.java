/*
 * Renders each SearchItem as a single text row, showing its item name from the
 * provider_search_item layout. The row has no click handling, and the provider holds no state, so
 * one instance can serve any list. The holder binds its TextView with ButterKnife when it is
 * built.
 */
package com.garralix.gogosuandroid.ui.search;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.drakeet.multitype.ItemViewBinder;

public class SearchItemProvider extends ItemViewBinder<SearchItem,SearchItemProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View rootView = layoutInflater.inflate(R.layout.provider_search_item, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SearchItem item) {
        // Only the text is set, so nothing from an earlier item is left to reset when a row is
        // recycled.
        holder.search_item_name.setText(item.getItemName());
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.search_item_name)
        TextView search_item_name;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills search_item_name from the row's view; binding happens once, so
            // onBindViewHolder can use the field directly.
            ButterKnife.bind(this,itemView);
        }
    }
}
