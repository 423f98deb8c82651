/*
 * Draws ServerData entries in a multitype list as an icon and a name. The selected entry gets a
 * plain color background and the others a selector drawable. Tapping an unselected row sends that
 * row's adapter position to the BinderPositionCallBack if one is set. Taps on the selected row are
 * ignored. The binder never changes isSelected itself.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.util.BinderPositionCallBack;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class ServerBinder extends ItemViewBinder<ServerData, ServerBinder.ViewHoler> {

    BinderPositionCallBack positionCallBack;
    /**
     * Taken from the parent in onCreateViewHolder and used in onBindViewHolder to load the
     * background resources.
     */
    Context context;
    public void setPositionCallBack(BinderPositionCallBack positionCallBack) {
        this.positionCallBack = positionCallBack;
    }

    @NonNull
    @Override
    protected ViewHoler onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Passing false to inflate leaves attaching the row to the RecyclerView.
        final View view = layoutInflater.inflate(R.layout.item_games, viewGroup, false);
        context=viewGroup.getContext();
        return new ViewHoler(view);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHoler holder, @NonNull ServerData serverData) {
        holder.sdvGames.setImageURI(URLUtil.getImageCDNURI(serverData.getImg()));
        holder.tvGames.setText(serverData.getName());
        // Both branches set a background, so a recycled holder never keeps the previous entry's
        // shading.
        if (serverData.isSelected()) {
            holder.mGameLayout.setBackground(context.getResources().getDrawable(R.color.black2));
        } else {
            holder.mGameLayout.setBackground(context.getResources().getDrawable(R.drawable.setting_item_selector));
        }

        holder.itemView.setOnClickListener(view -> {
            if (serverData.isSelected()) {
                return;
            }
            if (positionCallBack != null) {
                // The adapter position is read when the tap happens, so it reflects the row's
                // current place in the list rather than where it was when bound.
                positionCallBack.onCallBack(holder.getAdapterPosition());
            }
        });

    }


    /**
     * The holder's constructor calls ButterKnife.bind to fill the three annotated views.
     */
    public static class ViewHoler extends RecyclerView.ViewHolder {

        @Bind(R.id.sdv_games)
        SimpleDraweeView sdvGames;
        @Bind(R.id.tv_games)
        TextView tvGames;
        @Bind(R.id.csl_game)
        ConstraintLayout mGameLayout;

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
