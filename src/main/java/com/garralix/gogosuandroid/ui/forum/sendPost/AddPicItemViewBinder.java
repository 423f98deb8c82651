/*
 * Shows one selected picture as a row in a multitype RecyclerView list for composing a post, and
 * reports taps through three optional callbacks set after construction. onCreateViewHolder picks a
 * normal or small row layout. onBindViewHolder loads the picture with Glide, shows or hides the
 * cover mark from the Pic, and wires the delete, long-click and click listeners. A long click
 * flips the Pic's cover flag in place, so the item itself carries the cover state that the host
 * reads later.
 */
package com.garralix.gogosuandroid.ui.forum.sendPost;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.Postprocessor;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Community.Pic;

import me.drakeet.multitype.ItemViewBinder;

public class AddPicItemViewBinder extends ItemViewBinder<Pic,AddPicItemViewBinder.ViewHolder> {


    Context context;
    boolean enableLongClick;
    boolean isShow;
    Postprocessor processor;
    ImageRequest request;
    /**
     * Set once at construction: true makes every row of this binder use the small layout.
     */
    boolean changeSize = false;
    int mWidth;
    DeletePic deletePic;

    public void setDeletePic(DeletePic deletePic) {
        this.deletePic = deletePic;
    }

    public interface DeletePic{
        void deletePic(int itemPosition);
    }

    public void setOnShowAsCover(OnShowAsCover onShowAsCover) {
        this.onShowAsCover = onShowAsCover;
    }

    OnShowAsCover onShowAsCover;

    public interface OnShowAsCover{
        void showAsCover(int itemPosition);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void OnItemClcik(int posistion);
    }

    OnItemClickListener onItemClickListener;

    /**
     * Leaves changeSize false, so rows use the normal layout.
     */
    public AddPicItemViewBinder(Context context, boolean enableLongClick){
        this.context = context;
        this.enableLongClick = enableLongClick;
    }
    public AddPicItemViewBinder(Context context, boolean enableLongClick,boolean changeSize,int mWidth){
        this.context = context;
        this.enableLongClick = enableLongClick;
        this.changeSize = changeSize;
        this.mWidth = mWidth;
    }



     class ViewHolder extends RecyclerView.ViewHolder {
         @Bind(R.id.sdv_add_pic)
         ImageView sdvAddPic;
         @Bind(R.id.tv_content)
         TextView tvContent;
         @Bind(R.id.pic_delete)
         ImageView imageView;
         @Bind(R.id.rl_layout)
         RelativeLayout mLayout;

         public ViewHolder(View itemView) {
             super(itemView);
             ButterKnife.bind(this,itemView);
         }
     }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view;
        if (!changeSize){
             view = inflater.inflate(R.layout.item_add_pic, parent, false);

        }else{
             view = inflater.inflate(R.layout.item_small_add_pic, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Pic item) {

        // Clears any cover flag that a long click stored on this recycled view before the new item
        // is bound.
        holder.sdvAddPic.setTag(null);
        Glide.with(context).load(item.getUri()).into(holder.sdvAddPic);

        // The position is read when the tap happens rather than at bind time, so it stays right
        // after rows above are removed.
        holder.imageView.setOnClickListener(v->{
            if (deletePic != null){
                deletePic.deletePic(getPosition(holder));
            }
        });
        // a cover image is dimmed and shows its label
        if (item.isSetCoverImage()){
            // ImageView's int alpha runs from 0 to 255, so 80 leaves the picture at about a third
            // of full opacity.
            holder.sdvAddPic.setAlpha(80);
            holder.tvContent.setVisibility(View.VISIBLE);
        }else{
            holder.tvContent.setVisibility(View.GONE);
            holder.sdvAddPic.setAlpha(255);
        }
        // Only binders built with enableLongClick set a long-click listener here.
        if (enableLongClick ) {
            
            // long click toggles the cover mark
            holder.itemView.setOnLongClickListener(v->{
                // Toggles from the item's current flag. For example, a Pic not yet marked becomes
                // the cover: the label is shown, alpha goes to 80 and the flag is set to true.
                isShow = item.isSetCoverImage();
                isShow = !isShow;

                if (onShowAsCover != null){
                    // The callback runs before the flag changes below, so the host sees the item
                    // in its old state.
                    onShowAsCover.showAsCover(getPosition(holder));
                }

                if (isShow) {
                    holder.tvContent.setVisibility(View.VISIBLE);
                    holder.sdvAddPic.setAlpha(80);
                    item.setSetCoverImage(true);
                }else{
                    holder.sdvAddPic.setAlpha(255);
                    holder.tvContent.setVisibility(View.GONE);
                    item.setSetCoverImage(false);
                }
                holder.sdvAddPic.setTag(isShow);
                // Returning true consumes the long press, so the plain click listener doesn't also
                // fire.
                return true;
            });
        }

        holder.itemView.setOnClickListener(v->{
            if (onItemClickListener != null){
                onItemClickListener.OnItemClcik(getPosition(holder));
            }
        });



    }
}
