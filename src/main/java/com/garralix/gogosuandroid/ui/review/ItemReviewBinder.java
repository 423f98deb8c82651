/*
 * Renders each String item of a multi-type list as a checkable tag and remembers which adapter
 * positions are checked. onBindViewHolder sets the text, restores the stored checked state for the
 * holder's position, then installs a listener. That listener records every toggle in
 * checkedPositions and forwards the position and new state to the registered
 * onCheckChangeListener. setOnCheckChangeListener must be called before a user can toggle a tag,
 * since every toggle calls it.
 */
package com.garralix.gogosuandroid.ui.review;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemReviewBinder extends ItemViewBinder<String, ItemReviewBinder.ViewHolder>{

    onCheckChangeListener onCheckChangeListener;

    /**
     * Maps adapter position to checked state. Positions never toggled read as false through
     * SparseBooleanArray.get.
     */
    private final SparseBooleanArray checkedPositions = new SparseBooleanArray();

    public void setOnCheckChangeListener(onCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.item_review_binder, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder viewHolder, @NonNull String text) {
        viewHolder.tvTag.setText(text);

        // Detach the listener a recycled view may still carry, then restore this item's checked state
        viewHolder.tvTag.setOnCheckedChangeListener(null);
        // Because the old listener was removed first, this setChecked neither records nor reports
        // a change.
        viewHolder.tvTag.setChecked(checkedPositions.get(viewHolder.getAdapterPosition()));

        viewHolder.tvTag.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Stored before forwarding so the state survives the view being recycled and
                // rebound. The position is read at toggle time.
                checkedPositions.put(viewHolder.getAdapterPosition(), b);
                // Both branches forward b unchanged: true when checked, false when cleared.
                if (b) {
                    onCheckChangeListener.onChange(viewHolder.getAdapterPosition(), true);
                } else {
                    onCheckChangeListener.onChange(viewHolder.getAdapterPosition(), false);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_tag)
        CheckBox tvTag;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here sets tvTag once per inflated view rather than on every bind.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Callback receiving the adapter position and the new checked state.
     */
    public interface onCheckChangeListener {
        void onChange(int position , boolean b);
    }
}
