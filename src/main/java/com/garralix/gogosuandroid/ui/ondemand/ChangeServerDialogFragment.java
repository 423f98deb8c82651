/*
 * Bottom-anchored dialog that lists a game's servers in a four-column grid and reports the one
 * tapped. newIntance packs the game id and a JSON list of servers into the arguments, and onCreate
 * parses that list with Gson. onCreateView marks the user's saved server for the game as selected,
 * loads the list into a MultiTypeAdapter and registers a position callback. That callback hands
 * the tapped item to the onServerChanged listener and then dismisses.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.util.BinderPositionCallBack;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ChangeServerDialogFragment extends DialogFragment {

    @Bind(R.id.rl_games)
    RecyclerView rlGames;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    /**
     * Optional listener; when it is null a tap still dismisses the dialog but reports nothing.
     */
    onServerChanged onServerChanged;
    int lastPosition = -1;
    MultiTypeAdapter multiTypeAdapter;
    Items items;
    ServerBinder serverBinder;
    ServerData userServer;
    int gameId;
    List<ServerData> serverDataList;
    Gson gson = new Gson();

    public void setOnServerChanged(ChangeServerDialogFragment.onServerChanged onServerChanged) {
        this.onServerChanged = onServerChanged;
    }

    /**
     * serverData must be a JSON array that Gson can map onto ServerData, because onCreate parses
     * it with a List<ServerData> type token.
     */
    public static ChangeServerDialogFragment newIntance(int gameId, String serverData) {
        ChangeServerDialogFragment dialogFragment = new ChangeServerDialogFragment();
        Bundle info = new Bundle();
        info.putString("SERVER_DATA", serverData);
        info.putInt("GAME_ID", gameId);
        dialogFragment.setArguments(info);
        return dialogFragment;
    }

    /**
     * The window attributes are set here because the dialog's window exists by onStart. They
     * anchor the window to the bottom at full width and drop the default background, so only the
     * inflated layout is drawn.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        getDialog().getWindow().setBackgroundDrawable(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments serverDataList stays null, and onCreateView then fails when it
        // iterates the list.
        if (getArguments() != null) {
            gameId = getArguments().getInt("GAME_ID");
            serverDataList = new ArrayList<>();
            serverDataList = gson.fromJson(getArguments().getString("SERVER_DATA"), new TypeToken<List<ServerData>>() {
            }.getType());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this runs before the view
        // is returned.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_change_game, container, false);
        ButterKnife.bind(this, rootView);
        ivArrow.setVisibility(View.GONE);
        serverBinder = new ServerBinder();
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        serverBinder.setPositionCallBack(new BinderPositionCallBack() {


            @Override
            public void onCallBack(int position) {
                if (onServerChanged != null) {
                    // The position indexes items, which holds only the ServerData entries added
                    // below, so the cast holds.
                    onServerChanged.onClicked((ServerData) items.get(position));
                }
                dismiss();
            }
        });
        multiTypeAdapter.register(ServerData.class, serverBinder);
        rlGames.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rlGames.setAdapter(multiTypeAdapter);


        // Preselect the server the user last chose for this game
        switch (gameId) {
            // Any game id other than 2, 4 or 8 leaves userServer null, so no server is
            // preselected.
            case 2:
                userServer = SharedPreferenceUtil.getLOLServer(getActivity());
                break;
            case 4:
                userServer = SharedPreferenceUtil.getKingGloryServer(getActivity());
                break;
            case 8:
                userServer = SharedPreferenceUtil.getMobilePubgServerData(getActivity());
                break;
        }
        if (userServer != null) {
            for (ServerData serverData : serverDataList) {
                // Matching is by id, and every entry sharing the saved id is flagged; entries
                // already flagged in the parsed JSON keep their flag.
                if (serverData.getId() == userServer.getId()) {
                    serverData.setSelected(true);
                }
            }
        }

        // Items are added after the adapter is attached, so the notify call is what makes the grid
        // draw them.
        items.addAll(serverDataList);
        multiTypeAdapter.notifyDataSetChanged();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound views so the fragment does not keep them after its view is gone.
        ButterKnife.unbind(this);

    }

    /**
     * This is the callback for the tapped server, called once per tap just before the dialog
     * dismisses.
     */
    public interface onServerChanged {
        void onClicked(ServerData serverData);
    }


}
