/*
 * Shows the add-picture button as a row in a multitype picture list; binding ignores its
 * HomeFillBlank item. The constructor fixes the layout size for every row of the binder. A tap on
 * the button reports the row position to the callback set with setOnPicPlusCLick.
 */
package com.garralix.gogosuandroid.ui.forum.sendPost;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;

import me.drakeet.multitype.ItemViewBinder;

public class AddPicPlusItemViewBinder extends ItemViewBinder<HomeFillBlank,AddPicPlusItemViewBinder.ViewHolder> {
    OnPicPlusCLick onPicPlusCLick;
    boolean changeSize = false;
    int mWidth;

    /**
     * Keeps changeSize false, so rows use the normal layout.
     */
    public AddPicPlusItemViewBinder() {
    }
    /**
     * Passing true for changeABle selects the small layout for every row this binder creates.
     */
    public AddPicPlusItemViewBinder(boolean changeABle,int mWidth) {
        this.changeSize = changeABle;
        this.mWidth = mWidth;
    }

    public void setOnPicPlusCLick(OnPicPlusCLick onPicPlusCLick) {
        this.onPicPlusCLick = onPicPlusCLick;
    }

    public interface OnPicPlusCLick{
        void onPicPlusClick(int position);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_add)
        ImageView imageView;
        @Bind(R.id.ll_layout)
        LinearLayout mLayout;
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
            view = inflater.inflate(R.layout.item_add_picture_normal,parent,false);

        }else{
             view = inflater.inflate(R.layout.item_add_small_picture_normal,parent,false);
        }

        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeFillBlank item) {



        // The position is looked up at tap time, so it matches the button's place even after
        // pictures before it are added or removed.
        holder.imageView.setOnClickListener(v->{
            if(onPicPlusCLick != null){
                onPicPlusCLick.onPicPlusClick(getPosition(holder));
            }

        });
    }
}
