package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.Tournament.AgainstInfo;
import com.garralix.gogosuandroid.model.Tournament.FinishedGameInfo;
import com.garralix.gogosuandroid.model.Tournament.PreparedInfo;
import com.garralix.gogosuandroid.ui.base.MvpView;

/**
 * 类说明： 队伍已经参加了的比赛列表
 */
public interface TeamJoinedTournamentMvpView extends MvpView {
    // 获取此比赛下的对阵表
    void afterGetInfo(AgainstInfo againstInfo);

    // 比赛准备检查
    void afterPostUserReadyState(PreparedInfo preparedInfo);

    // 获取比赛比分结束界面
    void afterGetFinishedGameInfo(FinishedGameInfo finishedGameInfo);
}
