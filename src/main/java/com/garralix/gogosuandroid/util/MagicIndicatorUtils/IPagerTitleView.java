/*
 * Per-title callbacks for being selected or deselected, and for leave or enter progress as a
 * percent with a scroll direction, each given the index and the total title count.
 */
package com.garralix.gogosuandroid.util.MagicIndicatorUtils;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount); // 选中

    void onDeselected(int index, int totalCount); // 取消选中

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight); // 离开，进度即将变为0%的过程

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight); // 进入，进度即将变为100%的过程
}
