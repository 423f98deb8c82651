/*
 * Shows a dialog with a three-column grid of eight games, lets the user move a single selection
 * among them, and reports the picked entry's name to an optional listener. The factory stores
 * whether to hide the arrow in the arguments, onCreate reads it back, and onCreateView and onStart
 * use it to place the window and arrow at offsets read from shared preferences. GameBinder draws
 * each entry and reports taps on unselected entries. The lambda here flips the selection flags,
 * redraws the grid and keeps lastPosition on the one selected entry.
 */
package com.garralix.gogosuandroid.ui.main;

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
import com.garralix.gogosuandroid.model.Game.GameBinderData;
import com.garralix.gogosuandroid.util.GameUtil;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ChangeGameDialogFragment extends DialogFragment {

  @Bind(R.id.rl_games) RecyclerView rlGames;
  @Bind(R.id.iv_arrow) ImageView mArrow;

  Items items;
  MultiTypeAdapter multiTypeAdapter;
  GameBinder gameBinder;
  int gameId;
  /**
   * Index of the currently selected entry; it is set from the stored game id before any tap, and
   * it must name the selected entry for the toggle below to move the selection correctly.
   */
  int lastPosition = -1;

  boolean hideArrow = false;

  getGameNameCallBack getGameNameCallBack;

  public void setGetGameNameCallBack(ChangeGameDialogFragment.getGameNameCallBack getGameNameCallBack) {
    this.getGameNameCallBack = getGameNameCallBack;
  }

  public static ChangeGameDialogFragment newInstance(boolean hideArrow) {
    ChangeGameDialogFragment fragment = new ChangeGameDialogFragment();
    Bundle args = new Bundle();
    args.putBoolean("HIDE_ARROW", hideArrow);
    fragment.setArguments(args);
    return fragment;
  }


  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are absent when the fragment is built without newInstance, which leaves the arrow
    // shown.
    if (getArguments() != null) {
      hideArrow = getArguments().getBoolean("HIDE_ARROW");
    }
  }

  @Override public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    // Without the arrow the dialog sits at the bottom; with it, the window is pinned to the top
    // and pushed down by the stored y offset, to match the arrow's stored x position set in
    // onCreateView.
    if (hideArrow) {
      lp.gravity = Gravity.BOTTOM;
    } else {
      lp.gravity = Gravity.TOP;
      lp.y = SharedPreferenceUtil.getChangeGameArrowYPosition(getActivity());
    }
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    window.setAttributes(lp);
    getDialog().getWindow().setBackgroundDrawable(null);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    View rootview = inflater.inflate(R.layout.dialog_change_game, container, false);
    // Binding must come before any use of mArrow or rlGames, because those fields are null until
    // this call.
    ButterKnife.bind(this, rootview);
    if (!hideArrow) {
      mArrow.setX(SharedPreferenceUtil.getChangeGameArrowXPosition(getActivity()));
    } else mArrow.setVisibility(View.GONE);
    gameId = SharedPreferenceUtil.getUserFromSharedPreference(getActivity()).getGame_id();
    items = new Items();
    multiTypeAdapter = new MultiTypeAdapter(items);

    // Positions from GameUtil.getPositionByGameId index this list, so the add order decides which
    // entry a stored game id selects.
    items.add(new GameBinderData("APEX", GameUtil.getGameIconById(11)));
    items.add(new GameBinderData("和平精英", GameUtil.getGameIconById(8)));
    items.add(new GameBinderData("王者荣耀", GameUtil.getGameIconById(4)));
    items.add(new GameBinderData("绝地求生", GameUtil.getGameIconById(5)));
    items.add(new GameBinderData("英雄联盟", GameUtil.getGameIconById(2)));
    items.add(new GameBinderData("Dota2", GameUtil.getGameIconById(1)));
    items.add(new GameBinderData("守望先锋", GameUtil.getGameIconById(3)));
    items.add(new GameBinderData("CSGO", GameUtil.getGameIconById(6)));

    ((GameBinderData) items.get(GameUtil.getPositionByGameId(gameId))).setSelected(true);
    lastPosition = GameUtil.getPositionByGameId(gameId);

    gameBinder = new GameBinder();
    // Example: with entry 2 selected, tapping entry 5 clears entry 2, sets entry 5, redraws every
    // cell and sets lastPosition to 5; GameBinder reports only unselected entries, so position
    // never equals lastPosition here.
    gameBinder.setPositionCallBack(position -> {
      ((GameBinderData) items.get(lastPosition)).setSelected(
          !((GameBinderData) items.get(lastPosition)).isSelected());
      ((GameBinderData) items.get(position)).setSelected(
          !((GameBinderData) items.get(position)).isSelected());
      multiTypeAdapter.setItems(items);

      multiTypeAdapter.notifyDataSetChanged();
      lastPosition = position;
      if (getGameNameCallBack != null)
        getGameNameCallBack.getName(((GameBinderData) items.get(position)).getData());
    });
    multiTypeAdapter.register(GameBinderData.class, gameBinder);
    rlGames.setLayoutManager(new GridLayoutManager(getActivity(), 3));
    rlGames.setAdapter(multiTypeAdapter);

    return rootview;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  interface getGameNameCallBack {
    void getName(String name);
  }
}
