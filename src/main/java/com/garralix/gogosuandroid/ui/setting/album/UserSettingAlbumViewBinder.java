/*
 * Renders one album photo in the settings list: it inflates item_setting_album, loads the
 * UserAlbum's picture into the drawee view and wires two clicks back to SettingAlbumActivity, one
 * opening the photo full screen, one deleting it. The constructor's context is cast to that
 * activity on each click, so it must be one.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.UserAlbum;

import me.drakeet.multitype.ItemViewBinder;

public class UserSettingAlbumViewBinder
    extends ItemViewBinder<UserAlbum, UserSettingAlbumViewBinder.ViewHolder> {
  public Context mContext;

  public UserSettingAlbumViewBinder(Context context) {
    mContext = context;
  }

  @NonNull @Override
  protected UserSettingAlbumViewBinder.ViewHolder onCreateViewHolder(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

    View root = inflater.inflate(R.layout.item_setting_album, parent, false);
    return new ViewHolder(root);
  }

  @Override protected void onBindViewHolder(@NonNull UserSettingAlbumViewBinder.ViewHolder holder,
      @NonNull UserAlbum userAlbum) {
    holder.mSimpleDraweeView.setImageURI(userAlbum.getAlbumPic());
    // getPosition runs when clicked, not when bound, so the index follows the row's current place
    // in the adapter.
    holder.mSimpleDraweeView.setOnClickListener(v -> {
      ((SettingAlbumActivity) mContext).showFullScreenImage(getPosition(holder));
    });
    // The album id is taken from the item last bound to this holder; each rebind replaces the
    // listener, so a recycled row deletes its current item.
    holder.mImageButtonSettingAlbumDelete.setOnClickListener(v -> {
      ((SettingAlbumActivity) mContext).deletePhoto(userAlbum.getId(), getPosition(holder));
    });
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.simpleDraweeView_setting_album) SimpleDraweeView mSimpleDraweeView;
    @Bind(R.id.imageButton_setting_album_delete) ImageButton mImageButtonSettingAlbumDelete;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
