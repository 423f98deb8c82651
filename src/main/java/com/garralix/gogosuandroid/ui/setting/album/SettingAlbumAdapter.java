/*
 * Drives the album editing grid, where each entry's type decides its row: 1002 for an album image
 * and 1001 for the "add more" tile. onCreateViewHolder and onBindViewHolder switch on that type.
 * Every click is forwarded to the hosting SettingAlbumActivity, which must be the adapter's
 * Context. setItems and addItem handle the size limit and where the tile sits in the list.
 */
package com.garralix.gogosuandroid.ui.setting.album;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.UserProfile.UserAlbum;
import com.garralix.gogosuandroid.model.UserProfile.UserAlbumAdapterData;

import java.util.ArrayList;
import java.util.List;

public class SettingAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<UserAlbumAdapterData> getItems() {
        return items;
    }

    public List<UserAlbumAdapterData> items = new ArrayList<>();

    public Context mContext;

    public SettingAlbumAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 1001: "add more" tile, otherwise an album image
        if (viewType == 1001) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_setting_album_add_more, parent, false);
            return new AddMoreViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_setting_album, parent, false);
            return new ImageViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // 1002: album image
        if (getItemViewType(position) == 1002) {
            final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // The data of an image row is expected to be a UserAlbum. position is captured so the
            // activity can find the photo to show or delete.
            final UserAlbum userAlbum = (UserAlbum) items.get(position).getData();
            imageViewHolder.mSimpleDraweeView.setImageURI(userAlbum.getAlbumPic());
            imageViewHolder.mSimpleDraweeView.setOnClickListener(v -> ((SettingAlbumActivity) mContext).showFullScreenImage(position));
            imageViewHolder.mImageButtonSettingAlbumDelete.setOnClickListener(v -> ((SettingAlbumActivity) mContext).deletePhoto(userAlbum.getId(), position));
        } else {
            AddMoreViewHolder addMoreViewHolder = (AddMoreViewHolder) holder;
            addMoreViewHolder.mLinearLayout.setOnClickListener(v -> ((SettingAlbumActivity) mContext).jump());
        }

    }


    @Override
    public int getItemViewType(int position) {
        // Returns the entry's own type code, which both holder creation and binding switch on.
        return items.get(position).getType();
    }

    /**
     * Keeps the list by reference. At 11 or more entries it drops the last entry once, so for
     * example 11 entries become 10.
     */
    public void setItems(List<UserAlbumAdapterData> items) {
        this.items = items;
        if (this.items.size() >= 11) {
            items.remove(items.size() - 1);
        }
    }

    /**
     * Every branch reads the current last entry, so the list must not be empty. With four images
     * plus the tile (size 5), a new image goes before the tile, giving size 6. With nine images
     * plus the tile (size 10), the tile is replaced, leaving ten images. A tile is appended only
     * when the last entry is not already a tile. An image added when the last entry is not the
     * tile matches no branch and is dropped.
     */
    public void addItem(UserAlbumAdapterData item) {
        if (item.getType() == 1001
                && this.items.get(this.items.size() - 1).getType() != 1001) {
            this.items.add(item);
        } else if (item.getType() == 1001
                && this.items.get(this.items.size() - 1).getType() == 1001) {
            // the list already ends with the "add more" tile
        } else if (this.items.get(this.items.size() - 1).getType() == 1001
                && this.items.size() == 10) {
            this.items.remove(this.items.size() - 1);
            this.items.add(item);
        } else if (this.items.get(this.items.size() - 1).getType() == 1001
                && this.items.size() < 10) {
            UserAlbumAdapterData addMoreTile = this.items.remove(this.items.size() - 1);
            this.items.add(item);
            this.items.add(addMoreTile);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AddMoreViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.linearLayout_add_more)
        LinearLayout mLinearLayout;

        public AddMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.simpleDraweeView_setting_album)
        SimpleDraweeView mSimpleDraweeView;
        @Bind(R.id.imageButton_setting_album_delete)
        ImageButton mImageButtonSettingAlbumDelete;

        public ImageViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
