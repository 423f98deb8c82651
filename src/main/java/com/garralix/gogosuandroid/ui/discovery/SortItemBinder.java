/*
 * Renders each SortData as a one-line name in a sort popup list, coloured by its selected flag.
 * onCreateViewHolder stores the parent's context, which showLayout needs to resolve colours, so a
 * holder must be created before any bind. Tapping an unselected row marks it selected, recolours
 * it and reports its adapter position, name and selected URL to the registered listener.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Discover.SortData;
import com.garralix.gogosuandroid.util.ClickInterface.OnItemPositionClicklistener;

import me.drakeet.multitype.ItemViewBinder;

public class SortItemBinder extends ItemViewBinder<SortData,SortItemBinder.ViewHolder>{
    Context context;
    OnItemPositionClicklistener itemPositionClicklistener;
    public void setItemPositionClicklistener(OnItemPositionClicklistener itemPositionClicklistener) {
        this.itemPositionClicklistener = itemPositionClicklistener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.layout_sort_popup_item,parent,false);
        // Kept because showLayout resolves colour resources through it; each new holder overwrites
        // it.
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SortData item) {
        holder.tvName.setText(item.getName());
        showLayout(holder.tvName,item);
        // The listener captures this bind's item and holder, and rebinding replaces it, so a
        // recycled row acts on its current item.
        holder.itemView.setOnClickListener(v -> {
            // Tapping an already selected row does nothing, and this class never sets the flag
            // back to false.
            if (!item.isSelected()){
                item.setSelected(true);
                showLayout(holder.tvName,item);
                if (itemPositionClicklistener != null){
                    // The position is read at click time, so it reflects moves since the bind; it
                    // can be RecyclerView.NO_POSITION while the row is being removed.
                    itemPositionClicklistener.onClick(holder.getAdapterPosition(),item.getName(),item.getSelectedUrl());
                }
            }
        });
    }

    public void showLayout(TextView textView, SortData sortData){
        if (sortData.isSelected()){
            textView.setTextColor(context.getResources().getColor(R.color.primary));
        }else {
            textView.setTextColor(context.getResources().getColor(R.color.secondary_text));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_name)
        TextView tvName;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
