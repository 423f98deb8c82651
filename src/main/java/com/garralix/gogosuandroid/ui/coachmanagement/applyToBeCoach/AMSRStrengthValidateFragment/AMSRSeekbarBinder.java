/*
 * Shows each ItemPicture as a row with its name, a seek bar and a point label, and sets each bar
 * from a rate held in a separate list. onCreateViewHolder inflates item_seekbar_layout and keeps
 * the row's Context, which the change listener uses to format the point label. onBindViewHolder
 * attaches a new change listener before it sets the bar from progressData at the holder's
 * position. When that value differs from the bar's current one, setting it calls the listener,
 * which updates the label and notifies OnSeekBarProgressChanged. setProgressData must supply a
 * list that covers every row position before rows are bound.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.AMSRStrengthValidateFragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.HeroNameCallBackEvent;
import com.garralix.gogosuandroid.model.HeroFilter.ItemPicture;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class AMSRSeekbarBinder extends ItemViewBinder<ItemPicture, AMSRSeekbarBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_seekbar_layout, parent, false);
        mContext = root.getContext();
        return new ViewHolder(root);
    }

    /**
     * Reassigned each time a holder is created; onProgressChanged formats the label with this
     * Context, so it must be set before a row is bound.
     */
    Context mContext;

    /**
     * Optional listener; while it is null, progress changes only update the label.
     */
    OnSeekBarProgressChanged onSeekBarProgressChanged;

    /**
     * The stored win rates, one per row in the same order.
     */
    List<HeroNameCallBackEvent.Hero> progressData;

    public void setOnSeekBarProgressChanged(OnSeekBarProgressChanged onSeekBarProgressChanged) {
        this.onSeekBarProgressChanged = onSeekBarProgressChanged;
    }

    /**
     * The list is indexed by row position at bind time, so with 5 rows it needs at least 5
     * entries, or the get in onBindViewHolder throws.
     */
    public void setProgressData(List<HeroNameCallBackEvent.Hero> progressData) {
        this.progressData = progressData;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ItemPicture item) {
        holder.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (onSeekBarProgressChanged != null) {
                    // The fromUser flag is not checked, so a change made by setProgress during
                    // bind is reported in the same way as a drag.
                    onSeekBarProgressChanged.onProgressChanged(progress, holder.getAdapterPosition());
                }
                // The seekbar_point string is used as a format pattern with the int progress as
                // its one argument, so the label shows the current value after every change.
                holder.tvVoicePoint.setText(String.format(mContext.getResources().getString(R.string.seekbar_point), progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // A reused holder still shows the bar of its last row, so the row's stored rate is set.
        holder.seekbar.setProgress(progressData.get(getPosition(holder)).getWin_rate());
        holder.tvVoice.setText(item.getName());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_voice)
        TextView tvVoice;
        @Bind(R.id.seekbar)
        AppCompatSeekBar seekbar;
        @Bind(R.id.tv_voice_point)
        TextView tvVoicePoint;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the three annotated fields from itemView here, so they are set
            // before onBindViewHolder runs.
            ButterKnife.bind(this, itemView);

        }
    }

}
