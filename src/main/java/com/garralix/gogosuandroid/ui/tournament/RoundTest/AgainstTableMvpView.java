/*
 * Lets the presenter deliver a loaded against table to its view.
 */
package com.garralix.gogosuandroid.ui.tournament.RoundTest;

import com.garralix.gogosuandroid.ui.base.MvpView;

public interface AgainstTableMvpView extends MvpView{
    void afterGetAgainstTable(AgainstTable againstTable);
}
