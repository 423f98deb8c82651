/*
 * Draws one game entry per grid cell and turns taps into position callbacks for whoever set
 * positionCallBack. Each bind sets the icon from the entry's URL and the name text, then gives the
 * cell a solid background when the entry is selected and the selector drawable otherwise.
 */
package com.garralix.gogosuandroid.ui.main;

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
import com.garralix.gogosuandroid.model.Game.GameBinderData;
import com.garralix.gogosuandroid.util.BinderPositionCallBack;

import me.drakeet.multitype.ItemViewBinder;

public class GameBinder extends ItemViewBinder<GameBinderData, GameBinder.ViewHolder> {
  Context context;
  BinderPositionCallBack positionCallBack;

  public void setPositionCallBack(BinderPositionCallBack positionCallBack) {
    this.positionCallBack = positionCallBack;
  }

  @NonNull @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater,
      @NonNull ViewGroup viewGroup) {
    final View view = layoutInflater.inflate(R.layout.item_games, viewGroup, false);
    // Kept for onBindViewHolder, which resolves its backgrounds through it; RecyclerView creates a
    // holder before binding it, so this is set in time.
    context = viewGroup.getContext();
    return new ViewHolder(view);
  }

  @Override protected void onBindViewHolder(@NonNull ViewHolder holder,
      @NonNull GameBinderData gameBinderData) {
    holder.sdvGames.setImageURI(gameBinderData.getUrldata());
    holder.tvGames.setText(gameBinderData.getData());
    if (gameBinderData.isSelected()) {
      holder.mGameLayout.setBackground(context.getResources().getDrawable(R.color.black2));
    } else {
      holder.mGameLayout.setBackground(
          context.getResources().getDrawable(R.drawable.setting_item_selector));
    }
    // The listener is replaced on every bind, so it checks the entry the cell currently shows;
    // taps on the selected entry are ignored, and the position is read at tap time so it follows
    // the adapter's current order.
    holder.itemView.setOnClickListener(v -> {
      if (!gameBinderData.isSelected()) {
        if (positionCallBack != null) positionCallBack.onCallBack(holder.getAdapterPosition());
      }
    });
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.sdv_games) SimpleDraweeView sdvGames;
    @Bind(R.id.tv_games) TextView tvGames;
    @Bind(R.id.csl_game) ConstraintLayout mGameLayout;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
