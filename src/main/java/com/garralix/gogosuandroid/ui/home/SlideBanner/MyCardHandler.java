/*
 * Builds each card in the sliding banner from one banner entry. onBind inflates the card layout,
 * loads the entry's image through its CDN URL, and attaches a click listener that hands the same
 * entry to JumpUtils for navigation. The card corner and padding settings depend on which index is
 * current. sendTracker separately reports a banner click as an analytics event labelled with the
 * banner id.
 */
package com.garralix.gogosuandroid.ui.home.SlideBanner;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.App;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Home.NewHomeData;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.android.gms.analytics.HitBuilders;

import java.io.Serializable;

public class MyCardHandler implements CardHandler<NewHomeData.BannerBean>, Serializable {

    @Override
    public View onBind(final Context context, final NewHomeData.BannerBean bannerData, int renderedIndex, int currentIndex) {

        View view;
        view = View.inflate(context, R.layout.item, null);
        SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.image);

        CardView cardView = (CardView) view.findViewById(R.id.cardview);
        // Only when currentIndex is 0 do cards turn on corner-overlap prevention and compat
        // padding; any other current index renders every card without them.
        boolean enableCompatibility = currentIndex == 0;
        cardView.setPreventCornerOverlap(enableCompatibility);
        cardView.setUseCompatPadding(enableCompatibility);

        imageView.setImageURI(URLUtil.getImageCDNURI(bannerData.getImg()));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtils.jump(context,bannerData);
            }
        });

        return view;
    }

    /**
     * Sends one event to the app-wide default tracker, with the category fixed and the label set
     * to the given banner id.
     */
    void sendTracker(String bannerId) {
        App.getINSTANCE().getDefaultTracker()
                .send(new HitBuilders.EventBuilder()
                .setCategory("android_clickBanner")
                .setLabel(bannerId)
                .build());
    }
}
