/*
 * Shows the room name, password and slot for a tournament's next game, taken from a JSON intent
 * extra. initViews parses the extra with Gson into a NextGameBean and copies three of its fields
 * into text views, and initToolBar sets the back arrow and a fixed title.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.TournamnetDetail;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.util.FolderTextView;
import com.google.gson.Gson;

public class TournamentPasswordActivity extends BaseAbsActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_room_name)
    TextView tvRoomName;
    @Bind(R.id.tv_room_password)
    TextView tvRoomPassword;
    @Bind(R.id.tv_room_position)
    TextView tvRoomPosition;
    @Bind(R.id.tv_mention)
    FolderTextView tvMention;
    @Bind(R.id.ll_position_layout)
    LinearLayout mPositionLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tournament_password;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Gson gson = new Gson();
        // The starting intent must carry the NextGameBean serialized as JSON under the
        // TOURNAMENT_PASSWORD key; the parsed object is used at once.
        TournamnetDetail.NextGameBean nextGame = gson.fromJson(getIntent().getStringExtra("TOURNAMENT_PASSWORD"), TournamnetDetail.NextGameBean.class);
        tvRoomName.setText(nextGame.getLobby_name());
        tvRoomPassword.setText(nextGame.getReal_match_key());
        tvRoomPosition.setText(nextGame.getSlot());
        // Tapping anywhere on the position row shows a fixed short toast, with nothing taken from
        // nextGame.
        mPositionLayout.setOnClickListener(v -> {
            Toast.makeText(this,"坑位指您进入游戏房间后需要进入的指定位置，占据错误的位置会被踢出房间",Toast.LENGTH_SHORT).show();
        });

    }

    @Override
    public void initToolBar() {
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbarTitle.setText("房间密码");
        // The navigation arrow finishes this activity rather than navigating up.
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }
}
