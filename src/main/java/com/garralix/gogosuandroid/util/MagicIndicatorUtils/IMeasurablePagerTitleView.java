package com.garralix.gogosuandroid.util.MagicIndicatorUtils;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft(); // 获取标题内容这一部分的 left

    int getContentTop(); // 获取标题内容这一部分的 top

    int getContentRight(); // 获取标题内容这一部分的  right

    int getContentBottom(); // 获取标题内容这一部分的  bottom
}
