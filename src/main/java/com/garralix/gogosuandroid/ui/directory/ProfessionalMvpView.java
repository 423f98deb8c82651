/*
 * Callbacks a presenter uses to give the professional directory screen an error message, a list of
 * rank data, or loaded discover data.
 */
package com.garralix.gogosuandroid.ui.directory;

import com.garralix.gogosuandroid.model.Directory.DirectoryRankData;
import com.garralix.gogosuandroid.model.Discover.DiscoverData;
import com.garralix.gogosuandroid.ui.base.MvpView;

import java.util.List;

public interface ProfessionalMvpView extends MvpView{
    @Override
    void onError(String error);

    void afterGetRankData(List<DirectoryRankData> rankDataList);

    void onLoadUserSuccess(DiscoverData discoverData);
}
