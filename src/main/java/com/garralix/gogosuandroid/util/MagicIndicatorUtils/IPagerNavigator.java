/*
 * Navigator contract that is attached to and detached from a magic indicator, receives forwarded
 * pager scroll and selection events, and is told when its data set changes.
 */
package com.garralix.gogosuandroid.util.MagicIndicatorUtils;

public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageSelected(int index);

    void onPageScrolled(int index, float positionOffset, int positionOffsetPixels);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
