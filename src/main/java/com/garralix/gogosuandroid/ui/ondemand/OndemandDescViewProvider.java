/*
 * Shows a HomeFillBlank's description as a one-text row in a MultiType list. The bindPhone flag,
 * fixed at construction, picks which of two layouts onCreateViewHolder inflates. Both layouts need
 * a tv_desc view, since the ViewHolder binds that id and onBindViewHolder writes the description
 * into it.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;

import me.drakeet.multitype.ItemViewBinder;

public class OndemandDescViewProvider extends
    ItemViewBinder<HomeFillBlank, OndemandDescViewProvider.ViewHolder> {
  /**
   * Stays false with the no-argument constructor, which selects the on-demand description layout;
   * true selects the bind-phone layout.
   */
  boolean bindPhone;

  public OndemandDescViewProvider() {

  }

  public OndemandDescViewProvider(boolean bindPhone) {
    this.bindPhone = bindPhone;
  }

  @NonNull @Override protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = null;
    if (!bindPhone) {
      root = inflater.inflate(R.layout.ondemandbooking_desc_provider, parent, false);
    } else {
      root = inflater.inflate(R.layout.item_bindphone_desc, parent, false);
    }
    return new ViewHolder(root);
  }

  @Override protected void onBindViewHolder(@NonNull ViewHolder holder,
      @NonNull HomeFillBlank item) {
    holder.tvDesc.setText(item.getDescription());
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_desc) TextView tvDesc;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
