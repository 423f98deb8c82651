/*
 * Renders each ItemSwitchBar as a toggleable text item and forwards every toggle to the hosting
 * HeroFilterFragment's filter method with the item's id and new state. Selected ids are kept in a
 * set owned by the provider, so rebinding a recycled holder shows the state last chosen for that
 * id. The cast on click requires the fragment given to the constructor to be a HeroFilterFragment.
 */
package com.garralix.gogosuandroid.ui.heroFilter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.HeroFilter.ItemSwitchBar;

import me.drakeet.multitype.ItemViewBinder;

import java.util.HashSet;
import java.util.Set;

public class ItemSwitchBarViewProvider extends ItemViewBinder<ItemSwitchBar, ItemSwitchBarViewProvider.ViewHolder>{

    Fragment fragment;

    /**
     * Ids are compared by equals and hashCode, so an id is held at most once and items sharing an
     * id share one selected state.
     */
    private final Set<Object> selectedIds = new HashSet<>();

    public ItemSwitchBarViewProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    protected ItemSwitchBarViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_item_switch_bar, parent, false);
        return new ItemSwitchBarViewProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemSwitchBarViewProvider.ViewHolder holder, @NonNull ItemSwitchBar itemSwitchBar) {
            holder.switchName.setText(itemSwitchBar.getName());
            holder.switchName.setSelected(selectedIds.contains(itemSwitchBar.getId()));
            holder.switchName.setOnClickListener((v)->{
                // The toggled state is read back from the view afterwards, so the set and the
                // fragment's filter always receive the same new value.
                holder.switchName.setSelected(!holder.switchName.isSelected());
                if (holder.switchName.isSelected()) selectedIds.add(itemSwitchBar.getId());
                else selectedIds.remove(itemSwitchBar.getId());
                ((HeroFilterFragment)fragment).filter(itemSwitchBar.getId(),holder.switchName.isSelected());
            });
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.switch_name)
        TextView switchName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
