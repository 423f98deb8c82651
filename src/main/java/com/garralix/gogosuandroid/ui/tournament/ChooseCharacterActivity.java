/*
 * Screen offering two roles for a tournament. The captain button opens MyTournamentTeamActivity
 * and the member button opens JoinVacantTeamActivity; both carry this screen's tournament id under
 * "TOURNAMENT_ID". Layout and view setup are supplied through the base activity's overrides.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;

public class ChooseCharacterActivity extends BaseAbsActivity {

    @Bind(R.id.btn_captian)
    Button btnCaptian;
    @Bind(R.id.btn_member)
    Button btnMember;
    int tournamentId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_character;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Read once. If the extra is missing, the default 0 is forwarded to both screens.
        tournamentId = getIntent().getIntExtra("TOURNAMENT_ID", 0);
        btnCaptian.setOnClickListener(view -> {
            Intent intent = new Intent(this, MyTournamentTeamActivity.class);
            intent.putExtra("TOURNAMENT_ID", tournamentId);
            startActivity(intent);
        });
        btnMember.setOnClickListener(view -> {
            Intent intent = new Intent(this, JoinVacantTeamActivity.class);
            intent.putExtra("TOURNAMENT_ID", tournamentId);
            startActivity(intent);
        });
    }

    @Override
    public void initToolBar() {

    }

}
