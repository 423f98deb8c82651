/*
 * Shows each ServerData as one checkbox row in a multitype RecyclerView list and reports toggles
 * to an optional listener. onCreateViewHolder inflates item_checkbox_layout, and the ViewHolder
 * binds its checkbox through ButterKnife. onBindViewHolder sets the checked state from isSelected
 * and the label from getName, then attaches a new change listener. That listener reads
 * checkChangedListener only when a toggle happens, so a listener registered after rows are bound
 * still receives later toggles.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.AMSRStrengthValidateFragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Game.ServerData;

import me.drakeet.multitype.ItemViewBinder;

public class AMSRCheckBoxBinder extends ItemViewBinder<ServerData, AMSRCheckBoxBinder.ViewHolder> {

    /**
     * Stays null until setCheckChangedListener is called; while it is null, toggles are not
     * reported.
     */
    OnCheckChangedListener checkChangedListener;

    public void setCheckChangedListener(OnCheckChangedListener checkChangedListener) {
        this.checkChangedListener = checkChangedListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_checkbox_layout, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ServerData item) {
        // The box is set on every bind because a reused holder still shows the checked state of
        // the row it held before.
        if (item.isSelected()) {
            holder.cbTagSing.setChecked(true);
        } else {
            holder.cbTagSing.setChecked(false);
        }
        holder.cbTagSing.setText(item.getName());
        holder.cbTagSing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (checkChangedListener != null) {
                    // The position is read when the toggle happens, not when the row is bound, so
                    // it follows the row after inserts or removals; RecyclerView gives NO_POSITION
                    // (-1) if the row is no longer in the adapter.
                    checkChangedListener.afterCheckChanged(isChecked, holder.getAdapterPosition());
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cb_tag_sing)
        CheckBox cbTagSing;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
