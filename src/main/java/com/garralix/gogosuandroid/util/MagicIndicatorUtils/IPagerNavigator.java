package com.garralix.gogosuandroid.util.MagicIndicatorUtils;

public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageSelected(int index);

    void onPageScrolled(int index, float v, int i1);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
