/*
 * Binds the three choice TextViews of the game-picking dialog by resource id and clears them on
 * unbind. Each findRequiredView fails when its id is missing from the inflated layout, and
 * castView converts the found view to the field's TextView type.
 */
package com.garralix.gogosuandroid.util;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ChooseMobilePubgGames$$ViewBinder<T extends ChooseMobilePubgGames> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dialog_battleground, "field 'tvDialogBattleground'");
    target.tvDialogBattleground = finder.castView(view, R.id.tv_dialog_battleground, "field 'tvDialogBattleground'");
    view = finder.findRequiredView(source, R.id.tv_dialog_pubgmobile, "field 'tvDialogPubgmobile'");
    target.tvDialogPubgmobile = finder.castView(view, R.id.tv_dialog_pubgmobile, "field 'tvDialogPubgmobile'");
    view = finder.findRequiredView(source, R.id.tv_dialog_knives_out, "field 'tvDialogKnivesOut'");
    target.tvDialogKnivesOut = finder.castView(view, R.id.tv_dialog_knives_out, "field 'tvDialogKnivesOut'");
  }

  /**
   * Nulls each bound field so the dialog keeps no view references after ButterKnife.unbind.
   */
  @Override public void unbind(T target) {
    target.tvDialogBattleground = null;
    target.tvDialogPubgmobile = null;
    target.tvDialogKnivesOut = null;
  }
}
