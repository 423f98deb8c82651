/*
 * Indicator contract that receives pager scroll, selection and scroll-state events, plus a list of
 * PositionData values through onPositionDataProvide.
 */
package com.garralix.gogosuandroid.util.MagicIndicatorUtils;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);

}
