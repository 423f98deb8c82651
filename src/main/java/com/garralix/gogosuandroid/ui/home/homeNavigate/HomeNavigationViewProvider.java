/*
 * Binds the single home-navigation item of a multi-type RecyclerView list by building its views in
 * code. A vertical root holds horizontal rows, and each row holds up to five equal-width cells.
 * The icon data comes from the list given to the constructor, not from the bound item. Each cell's
 * click reports its index in that list to the fragment.
 */
package com.garralix.gogosuandroid.ui.home.homeNavigate;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.model.Home.NewHomeData;
import com.garralix.gogosuandroid.ui.home.HomeFragment;
import com.garralix.gogosuandroid.util.URLUtil;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Draws the home navigation icons, five to a row, each an image over its name. A tap hands the
 * icon's position to HomeFragment.onClickNavigate.
 */
public class HomeNavigationViewProvider extends ItemViewBinder<HomeNavigation, HomeNavigationViewProvider.ViewHolder> {
    /**
     * Rows use this as their weight sum and each cell has a weight of one, so every cell takes a
     * fifth of the width whatever the row's icon count.
     */
    private static final int ICONS_PER_ROW = 5;

    HomeFragment fragment;
    Activity activity;
    List<NewHomeData.BannerBean> icons;

    public HomeNavigationViewProvider(HomeFragment fragment, Activity activity, List<NewHomeData.BannerBean> icons) {
        this.fragment = fragment;
        this.activity = activity;
        this.icons = icons;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HomeNavigation item) {
        LinearLayout root = (LinearLayout) holder.itemView;
        // A recycled holder keeps the rows from its last bind, so they are cleared before
        // rebuilding. An empty icon list leaves the root empty.
        root.removeAllViews();
        int padding = dp(10);
        LinearLayout row = null;
        for (int i = 0; i < icons.size(); i++) {
            // A new row starts at indexes 0, 5, 10 and so on. Index 0 always creates one, so row
            // is set before the first addView. With seven icons, the second row holds icons 5 and
            // 6 in its first two fifths and leaves the rest blank.
            if (i % ICONS_PER_ROW == 0) {
                row = new LinearLayout(activity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(ICONS_PER_ROW);
                row.setPadding(0, padding, 0, padding);
                root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            row.addView(createIcon(i), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private LinearLayout createIcon(final int position) {
        NewHomeData.BannerBean icon = icons.get(position);
        LinearLayout cell = new LinearLayout(activity);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        SimpleDraweeView image = new SimpleDraweeView(activity);
        image.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        image.setImageURI(URLUtil.getImageCDNURI(icon.getImg()));
        cell.addView(image, new LinearLayout.LayoutParams(dp(44), dp(44)));
        TextView name = new TextView(activity);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setTextColor(Color.DKGRAY);
        name.setGravity(Gravity.CENTER);
        name.setSingleLine();
        name.setPadding(0, dp(6), 0, 0);
        // An icon without app data keeps an empty label instead of failing on a null.
        if (icon.getApp() != null && icon.getApp().getData() != null) {
            name.setText(icon.getApp().getData().getName());
        }
        cell.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The index captured here is the one onClickNavigate receives, so it follows the order of
        // the icons list.
        cell.setOnClickListener(v -> fragment.onClickNavigate(position));
        return cell;
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to the nearest whole pixel. For example, 10 dp at a
        // density of 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(LinearLayout itemView) {
            super(itemView);
        }
    }
}
