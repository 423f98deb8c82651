/*
 * Shows each CheckboxData item of a MultiType list as a CheckBox inflated from item_checkbox, and
 * keeps the item's hasChecked flag in step with the box. ViewHolder binds the box through
 * ButterKnife. onBindViewHolder sets the label and the checked state, then attaches a listener
 * that toggles the flag.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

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
import com.garralix.gogosuandroid.model.Coach.CheckboxData;

import me.drakeet.multitype.ItemViewBinder;

public class MultitypeChooseBinder extends ItemViewBinder<CheckboxData, MultitypeChooseBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View v=layoutInflater.inflate(R.layout.item_checkbox,viewGroup,false);
        ViewHolder viewHolder=new ViewHolder(v);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull final CheckboxData data) {
        viewHolder.multitypeChoose.setText(data.getCheckboxName());
        // A recycled holder still carries the previous item's listener, so it is cleared first.
        // Without this, setChecked would fire that listener and flip the old item's flag.
        viewHolder.multitypeChoose.setOnCheckedChangeListener(null);
        viewHolder.multitypeChoose.setChecked(data.isHasChecked());
        viewHolder.multitypeChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
             // The flag is toggled rather than copied from b: an item that was false before a tap
             // becomes true. The flag stays right only as long as each change of the box fires
             // exactly once.
             data.setHasChecked(!data.isHasChecked());
            }
        });
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.multitype_choose)
        CheckBox multitypeChoose;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
