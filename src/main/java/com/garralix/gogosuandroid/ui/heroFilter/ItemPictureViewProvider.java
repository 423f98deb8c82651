/*
 * Renders each ItemPicture as an image and name tile whose click behaviour depends on two
 * constructor flags. In VIP mode a click is handed to the OnHeroClicked listener along with the
 * tile's check mark view. In apply-coach mode clicks toggle the item's selected flag, keep
 * chosenPictures in step and report the new count through OnChosenCountCallBack. Otherwise a click
 * opens SearchActivity with the hero's name as keyword. The chosen list is shared by all rows and
 * read back through getResultList.
 */
package com.garralix.gogosuandroid.ui.heroFilter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.HeroFilter.ItemPicture;
import com.garralix.gogosuandroid.ui.search.Search.SearchActivity;
import com.garralix.gogosuandroid.util.URLUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ItemPictureViewProvider extends ItemViewBinder<ItemPicture, ItemPictureViewProvider.ViewHolder>{
    Context mContext;
    boolean isFromVip;
    boolean isFromApplyCoach;
    /**
     * Holds the chosen pictures in the order they were picked; getResultList returns this same
     * list rather than a copy.
     */
    List<ItemPicture>  chosenPictures = new ArrayList<>();
    OnHeroClicked onHeroClicked;
    OnChosenCountCallBack countCallBack;

    public void setOnHeroClicked(OnHeroClicked onHeroClicked) {
        this.onHeroClicked = onHeroClicked;
    }

    public List<ItemPicture> getResultList(){
        return chosenPictures;
    }

    public void setCountCallBack(OnChosenCountCallBack countCallBack) {
        this.countCallBack = countCallBack;
    }

    public ItemPictureViewProvider(Context context, boolean isFromVip, boolean isFromApplyCoach) {
        mContext = context;
        this.isFromVip=isFromVip;
        this.isFromApplyCoach=isFromApplyCoach;
    }

    @NonNull
    @Override
    protected ItemPictureViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_hero_picture, parent, false);
        return new ItemPictureViewProvider.ViewHolder(root);
    }

    interface OnHeroClicked{
        void Clicked(ItemPicture itemPicture, ImageView mSelected);
    }

    interface OnChosenCountCallBack{
        void onChosenCount(int count);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemPictureViewProvider.ViewHolder holder, @NonNull ItemPicture itemPicture) {

        Glide.with(mContext).load(URLUtil.getImageCDNURI(itemPicture.getImg())).into(holder.heroesPic);

        holder.mName.setText(itemPicture.getName());

        // Only in apply-coach mode does binding restore the check mark from the item's own
        // selected flag, so a recycled row shows the item's current state.
        if (!isFromVip && isFromApplyCoach) {
            holder.mSelected.setVisibility(itemPicture.isSelected() ? View.VISIBLE : View.GONE);
        }

        // Modes are tested in order: VIP first, then apply-coach, else search.
        holder.itemView.setOnClickListener((v)->{

            if(isFromVip) {
                if(onHeroClicked!=null) {onHeroClicked.Clicked(itemPicture, holder.mSelected);}
            }else if(isFromApplyCoach) {
                // at most four heroes can be chosen; a chosen one can always be unchosen
                if (chosenPictures.size() < 4) {
                    itemPicture.setSelected(!itemPicture.isSelected());
                } else if (itemPicture.isSelected()) {
                    itemPicture.setSelected(!itemPicture.isSelected());
                }
                // Example: with three chosen, clicking an unchosen hero selects and adds it,
                // making four; with four chosen, clicking an unchosen hero leaves it unselected,
                // so it reaches the else branch, where remove changes nothing.
                if (itemPicture.isSelected()) {
                    if(chosenPictures.size()>=4){return;}
                    chosenPictures.add(itemPicture);
                    holder.mSelected.setVisibility(View.VISIBLE);
                } else {
                    chosenPictures.remove(itemPicture);
                    holder.mSelected.setVisibility(View.GONE);
                }
                // The count is reported after every apply-coach click, even one that changed
                // nothing.
                if (countCallBack != null) {countCallBack.onChosenCount(chosenPictures.size());}
            }else{
                Intent intent=new Intent(mContext, SearchActivity.class);
                // The new-task flag lets the activity start when mContext is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SEARCH_KEYWORD",itemPicture.getName());
                mContext.startActivity(intent);
            }

        });

    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.heroes_pic)
        ImageView heroesPic;
        @Bind(R.id.hero_name)
        TextView mName;
        @Bind(R.id.iv_selected)
        ImageView mSelected;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
