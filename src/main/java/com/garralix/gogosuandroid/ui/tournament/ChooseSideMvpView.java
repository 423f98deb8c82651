/*
 * Main-thread callbacks the side-choice presenter invokes after each request succeeds: detail
 * loaded, side/ban options loaded, choice submitted, entry confirmed, and withdrawal done.
 */
package com.garralix.gogosuandroid.ui.tournament;

import com.garralix.gogosuandroid.model.Tournament.Dota2BpSideOptions;
import com.garralix.gogosuandroid.model.Tournament.MyTournamentDetail;
import com.garralix.gogosuandroid.ui.base.MvpView;

public interface ChooseSideMvpView extends MvpView {

    //获取详细信息
    void afterGetData(MyTournamentDetail myTournamentDetail);

    //获取选边/禁英雄选项
    void afterGetDota2BpSideOptions(Dota2BpSideOptions dota2BpSideOptions);

    //提交选边/禁英雄选项
    void afterPostSideOrBpInfo();

    //确认参加战队比赛
    void afterSuccessConfrimJoinTournament();

    //取消参加比赛，退出者队长
    void afterSuccessQuitTournament();

}
