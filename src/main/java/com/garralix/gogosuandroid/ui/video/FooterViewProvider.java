/*
 * Shows a footer row in a multi-type RecyclerView list that switches the owning VideoIntroFragment
 * between expanded and collapsed. onCreateViewHolder inflates the footer layout, and
 * onBindViewHolder calls setData to install a click listener. Each click flips the holder's
 * isSpread flag, swaps the label text and calls spread or notSpread on the fragment. The
 * FooterView item carries no data, so the expanded state lives only in the holder.
 */
package com.garralix.gogosuandroid.ui.video;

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

public class FooterViewProvider extends ItemViewBinder<FooterView, FooterViewProvider.ViewHolder> {

    VideoIntroFragment videoIntroFragment;

    public FooterViewProvider(VideoIntroFragment videoIntroFragment) {
        this.videoIntroFragment = videoIntroFragment;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_videoinfo_coach_footer, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull FooterView footerView) {
        holder.setData();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.footer_name)
        TextView footerName;
        /**
         * Starts false, so the first click expands. Rebinding calls setData, which does not reset
         * this flag, so a recycled holder keeps its last state.
         */
        boolean isSpread = false;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void setData() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is flipped before the branch, so the label and the fragment call
                    // always match the new state rather than the old one.
                    isSpread = !isSpread;
                    if (isSpread) {
                        footerName.setText("点击收起");
                        videoIntroFragment.spread();
                    } else {
                        footerName.setText("点击展开");
                        videoIntroFragment.notSpread();
                    }
                }
            });

        }
    }

}
