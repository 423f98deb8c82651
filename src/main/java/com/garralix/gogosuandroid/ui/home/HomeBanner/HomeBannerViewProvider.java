/*
 * Renders the home page's advertising banner as one RecyclerView item in a multitype list.
 * onCreateViewHolder inflates the banner layout, and onBindViewHolder sizes both the carousel and
 * its container from the screen width. It then hands the data to ViewHolder.setData, which turns
 * each banner entry into a CDN image URL, configures the carousel and starts it. A tap on a slide
 * maps back to the matching banner entry and goes to JumpUtils, which decides where the app
 * navigates. The provider keeps the Context from its constructor, and both screen measuring and
 * navigation depend on it.
 */
package com.garralix.gogosuandroid.ui.home.HomeBanner;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Home.NewHomeData;
import com.garralix.gogosuandroid.ui.home.SlideBanner.JumpUtils;
import com.garralix.gogosuandroid.util.FrescoImageLoader;
import com.garralix.gogosuandroid.util.NonScrollableViewPager;
import com.garralix.gogosuandroid.util.URLUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class HomeBannerViewProvider extends ItemViewBinder<NewHomeData, HomeBannerViewProvider.ViewHolder> implements Serializable {

    /**
     * Used for window metrics and as the launch context for navigation, so it must be an Activity.
     */
    Context context;

    NonScrollableViewPager mViewPager ;

    public HomeBannerViewProvider(Context context) {
        this.context = context ;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_home_banner, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewHomeData homeBanner) {
        int screen_width = getScreenWidth();
        // Height is width / 25 * 12 in integer math, and the division runs first: a 1080 px screen
        // gives 1080 / 25 = 43, then 43 * 12 = 516 px, a ratio of about 25:12.
        LinearLayout.LayoutParams frame_param = new LinearLayout.LayoutParams(screen_width, (screen_width /25*12));
        holder.bannerVideo.setLayoutParams(frame_param);
        // The same params object is applied to both views, so they always share one size.
        holder.frame.setLayoutParams(frame_param);
        holder.setData(homeBanner);

    }

    /**
     * Casts the stored context to Activity to reach its WindowManager, so a non-Activity context
     * throws ClassCastException here.
     */
    private int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.banner_video)
        Banner bannerVideo;
        @Bind(R.id.frame)
        LinearLayout frame;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }



        /**
         * Rebuilds the image list and listeners on every bind, so a recycled holder shows only the
         * latest data; list order matches ads.getBanners(), which the click handler relies on.
         */
        void setData(final NewHomeData ads) {

            List<String> adsList = new ArrayList<>() ;
            for(NewHomeData.BannerBean bannerBean: ads.getBanners()) {
                // Each entry's img value is resolved to a full CDN URI before the carousel sees
                // it; an empty banner list gives the carousel no images.
                adsList.add(URLUtil.getImageCDNURI(bannerBean.getImg()).toString());
            }



            //设置图片加载器
            bannerVideo.setImageLoader(new FrescoImageLoader());
            bannerVideo.setImages(adsList);
            bannerVideo.setBannerStyle(1);
            bannerVideo.setIndicatorGravity(6);
            // The listener captures ads, so a click resolves against the data of the most recent
            // bind.
            bannerVideo.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    // banner positions are 1-based
                    JumpUtils.jump(context, ads.getBanners().get(position - 1));
                }
            });
            //banner设置方法全部调用完毕时最后调用
            bannerVideo.start();


        }
    }

}
