/*
 * Renders the add-more tile of the album list: the multitype adapter hands each
 * UserSettingAlbumAddMore item to this binder, which inflates item_setting_album_add_more and
 * makes its button call SettingAlbumActivity.jump(). The item carries no data, so binding only
 * sets the click listener. The constructor's context is cast to SettingAlbumActivity on each
 * click, so it must be that activity.
 */
package com.garralix.gogosuandroid.ui.setting.album;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.drakeet.multitype.ItemViewBinder;

public class UserSettingAlbumAddMoreViewBinder extends
                                               ItemViewBinder<UserSettingAlbumAddMore, UserSettingAlbumAddMoreViewBinder.ViewHolder> {
  public Context mContext;

  public UserSettingAlbumAddMoreViewBinder(Context context) {
    mContext = context;
  }

  @NonNull @Override
  protected UserSettingAlbumAddMoreViewBinder.ViewHolder onCreateViewHolder(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

    // Passing false leaves attaching to the RecyclerView; parent is still given so the layout
    // params resolve.
    View root = inflater.inflate(R.layout.item_setting_album_add_more, parent, false);
    return new ViewHolder(root);
  }

  @Override protected void onBindViewHolder(
      @NonNull UserSettingAlbumAddMoreViewBinder.ViewHolder holder,
      @NonNull UserSettingAlbumAddMore userSettingAlbumAddMore) {
    holder.mIVAddMorePhoto.setOnClickListener(v ->  {
      ((SettingAlbumActivity)mContext).jump();
    });
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.imageView_add_more_photo) ImageButton mIVAddMorePhoto;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
