/*
 * Binds a VIP banner item to a single image whose picture comes from the layout. Binding only
 * attaches a click handler, which forwards taps to an optional callback. onCreateViewHolder
 * inflates the banner layout and keeps the parent's Context.
 */
package com.garralix.gogosuandroid.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Home.NewHomeData;

import me.drakeet.multitype.ItemViewBinder;

public class HomePageVipBannerBinder extends ItemViewBinder<NewHomeData.VipBannerBean, HomePageVipBannerBinder.ViewHolder> {

    Context context;

    public void setClickedVipBannerAction(ClickedVipBannerAction clickedVipBannerAction) {
        this.clickedVipBannerAction = clickedVipBannerAction;
    }

    /**
     * Optional. The click handler checks it for null when the tap happens, so it can be set or
     * replaced after binding.
     */
    private ClickedVipBannerAction clickedVipBannerAction;


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        View view = inflater.inflate(R.layout.homepage_vip_course_banner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewHomeData.VipBannerBean item) {

        // A fresh listener replaces any listener left from an earlier bind of a recycled holder.
        holder.vipBannerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickedVipBannerAction != null) {
                    clickedVipBannerAction.clikedAction();
                }
            }
        });
    }

    /**
     * ButterKnife binds the image field from the vip_background id when the holder is constructed.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.vip_background)
        ImageView vipBannerImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ClickedVipBannerAction {
        void clikedAction();
    }
}
