/*
 * Draws the footer row of the search list and makes a click on it call SearchActivity.showResult
 * with the footer item's type string. The provider's context is cast to SearchActivity at click
 * time. Using this provider with any other context throws ClassCastException on the first click,
 * not during binding.
 */
package com.garralix.gogosuandroid.ui.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.search.Search.SearchActivity;

import me.drakeet.multitype.ItemViewBinder;

public class SearchFooterProvider extends ItemViewBinder<SearchFooterView,SearchFooterProvider.ViewHolder> {

    /**
     * Must be a SearchActivity instance, because the click handler casts it.
     */
    Context context;

    public SearchFooterProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        View root = layoutInflater.inflate(R.layout.provider_search_footer, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SearchFooterView item) {
        // The type is read once at bind time and captured by the listener, so a recycled footer
        // follows the item it currently shows.
        holder.setListener(item.getType());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Each call replaces the row's previous click listener.
         */
        void setListener(String type){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   ((SearchActivity)context).showResult(type);
                }
            });
        }
    }
}
