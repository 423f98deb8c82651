/*
 * Renders a HomeFillBlank item in a multitype list as a footer row inflated from
 * item_wait_for_more_coach, whose drawee view plays an animated drawable. The HomeFillBlank value
 * itself is never read. Each bind builds a fresh Fresco controller for the same resource and
 * attaches it to the holder's view.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;

import me.drakeet.multitype.ItemViewBinder;

public class MoreCoachFooterView extends ItemViewBinder<HomeFillBlank, MoreCoachFooterView.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_wait_for_more_coach, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeFillBlank item) {

        // Fresco loads app resources through a res-scheme URI whose path is the drawable's numeric
        // resource id.
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.count_time))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        holder.sdvGifTimer.setController(controller);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_gif_timer)
        SimpleDraweeView sdvGifTimer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
