/*
 * Screen that supplies activity_joined_tournament_list as its layout id and leaves both setup
 * hooks empty, so it sets up no views or toolbar itself.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.os.Bundle;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;

public class JoinedTournamentListActivity extends BaseAbsActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_joined_tournament_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void initToolBar() {
    }
}
