/*
 * Draws each TitleView as a header row in a MultiType list, showing its title. The coupon icon
 * appears only for the item whose id is 2. A tap anywhere on the row goes to the listener given to
 * the constructor, along with the item currently bound to that row.
 */
package com.garralix.gogosuandroid.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.drakeet.multitype.ItemViewBinder;

public class TitleViewProvider extends ItemViewBinder<TitleView,TitleViewProvider.ViewHolder> {
    /**
     * Callback for a tap on a header row. It receives the TitleView that row shows.
     */
    public   interface OnItemClickListener{
        void OnItemCLick(TitleView item);
    }
    Context context;
    OnItemClickListener onItemClickListener;
    public TitleViewProvider(Context context, OnItemClickListener onItemClickListener){
        this.context = context;
        this.onItemClickListener=onItemClickListener;
    }
    public  static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.title_view)
        TextView titleView;
        @Bind(R.id.iv_coupon1)
        ImageView mCoupon;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
         /**
          * A fresh click listener is set on every bind, so a recycled row reports the item it now
          * shows rather than an earlier one.
          */
         public void setData(OnItemClickListener onItemClickListener,TitleView titleView){
             itemView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     onItemClickListener.OnItemCLick(titleView);
                 }
             });
         }


    }

    @NonNull
    @Override
    protected TitleViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root=inflater.inflate(R.layout.home_popular_coach_header,parent,false);
        return new TitleViewProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull TitleViewProvider.ViewHolder holder, @NonNull TitleView titleView) {
        holder.titleView.setText(titleView.getmTitle());
        holder.setData(onItemClickListener,titleView);
        // Visibility is set in both branches because rows are recycled. Otherwise an id-2 row
        // reused for another item would keep showing the icon.
        if(titleView.getId()==2){
            holder.mCoupon.setVisibility(View.VISIBLE);
        }else {
            holder.mCoupon.setVisibility(View.GONE);
        }
    }
}
