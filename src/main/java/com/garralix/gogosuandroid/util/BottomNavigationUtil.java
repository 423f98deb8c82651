/*
 * Builds a five-tab bottom navigation bar once and starts a different activity for each tab. The
 * constructor only stores the context and the bar. initBottomNavigation checks the bar's item
 * count: an empty bar gets its items, colors and tap listener, and a populated bar only has its
 * highlighted tab moved.
 */
package com.garralix.gogosuandroid.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.directory.DirectoryActivity;
import com.garralix.gogosuandroid.ui.home.HomeActivity;
import com.garralix.gogosuandroid.ui.messaging.GetThreadActivity;
import com.garralix.gogosuandroid.ui.setting.main.SettingMainActivity;
import com.garralix.gogosuandroid.ui.video.getvideoplaylist.GetVideoPlayListActivity;

public class BottomNavigationUtil {
    private AHBottomNavigation mBottomNavigation;
    private Context mContext;

    /**
     * A null bottomNav is accepted here; it makes initBottomNavigation do nothing at all.
     */
    public BottomNavigationUtil(Context context, AHBottomNavigation bottomNav) {
        this.mBottomNavigation = bottomNav;
        this.mContext = context;
    }

    /**
     * currentPosition is the tab to highlight, 0 to 4 in the order the items are added. Checking
     * the item count keeps repeat calls on the same bar from adding duplicate tabs and listeners.
     */
    public void initBottomNavigation(int currentPosition) {
        if (mBottomNavigation != null && mBottomNavigation.getItemsCount() == 0) {
            AHBottomNavigationItem item1 = new AHBottomNavigationItem("首页", R.drawable.home, R.color.colorPrimary);
            AHBottomNavigationItem item2 = new AHBottomNavigationItem(R.string.tab_2, R.drawable.ic_sms_black_24dp, R.color.colorPrimary);
            AHBottomNavigationItem item3 = new AHBottomNavigationItem(R.string.tab_3, R.drawable.ic_teacher, R.color.colorPrimary);
            AHBottomNavigationItem item4 = new AHBottomNavigationItem("视频", R.drawable.video, R.color.colorPrimary);
            AHBottomNavigationItem item5 = new AHBottomNavigationItem(R.string.tab_5, R.drawable.ic_settings_black_24dp, R.color.colorPrimary);

            // The order of these addItem calls fixes positions 0 to 4, which the switch in the
            // listener relies on, so both must change together.
            mBottomNavigation.addItem(item1);
            mBottomNavigation.addItem(item2);
            mBottomNavigation.addItem(item3);
            mBottomNavigation.addItem(item4);
            mBottomNavigation.addItem(item5);
            mBottomNavigation.setDefaultBackgroundColor(Color.parseColor("#000000"));
            mBottomNavigation.setAccentColor(Color.parseColor("#F4F4F4"));
            mBottomNavigation.setInactiveColor(Color.parseColor("#747474"));
            mBottomNavigation.setColored(false);
            // This runs before the listener is attached, so highlighting the starting tab launches
            // no activity.
            mBottomNavigation.setCurrentItem(currentPosition, false);
            mBottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
                // When wasSelected is true, the user tapped the tab that is already current, and
                // nothing is launched. A position outside 0 to 4 matches no case and also does
                // nothing.
                if (!wasSelected) {
                    switch (position) {
                        case 0:
                            mContext.startActivity(new Intent(mContext, HomeActivity.class));
                            break;
                        case 1:
                            mContext.startActivity(new Intent(mContext, GetThreadActivity.class));
                            break;
                        case 2:
                            mContext.startActivity(new Intent(mContext, DirectoryActivity.class));
                            break;
                        case 3:
                            mContext.startActivity(new Intent(mContext, GetVideoPlayListActivity.class));
                            break;
                        case 4:
                            mContext.startActivity(new Intent(mContext, SettingMainActivity.class));
                            break;
                    }
                }
                // Returning false tells the bar not to move its own highlight after a tap.
                return false;
            });
        } else if (mBottomNavigation != null && mBottomNavigation.getItemsCount() > 0) {
            // The bar is already built, so only the highlighted tab moves. No items or listener
            // are added again.
            mBottomNavigation.setCurrentItem(currentPosition, false);
        }
    }
}
