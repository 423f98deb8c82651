/*
 * Fills the room password screen's fields from the given source: the toolbar and its title, the
 * room name, password and position text views, the mention FolderTextView and the position row
 * layout. Each lookup uses findRequiredView, so a layout missing any of these ids fails binding
 * with the quoted field name; unbind clears all seven fields.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.util.FolderTextView;

public class TournamentPasswordActivity$$ViewBinder<T extends TournamentPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.tv_room_name, "field 'tvRoomName'");
    target.tvRoomName = (TextView) finder.castView(view, R.id.tv_room_name, "field 'tvRoomName'");
    view = (View) finder.findRequiredView(source, R.id.tv_room_password, "field 'tvRoomPassword'");
    target.tvRoomPassword = (TextView) finder.castView(view, R.id.tv_room_password, "field 'tvRoomPassword'");
    view = (View) finder.findRequiredView(source, R.id.tv_room_position, "field 'tvRoomPosition'");
    target.tvRoomPosition = (TextView) finder.castView(view, R.id.tv_room_position, "field 'tvRoomPosition'");
    view = (View) finder.findRequiredView(source, R.id.tv_mention, "field 'tvMention'");
    target.tvMention = (FolderTextView) finder.castView(view, R.id.tv_mention, "field 'tvMention'");
    // The position row is bound as a LinearLayout because the activity sets its click listener on
    // the whole row, not on the position text.
    view = (View) finder.findRequiredView(source, R.id.ll_position_layout, "field 'mPositionLayout'");
    target.mPositionLayout = (LinearLayout) finder.castView(view, R.id.ll_position_layout, "field 'mPositionLayout'");
  }

  /**
   * After unbind each field is null, so the activity must not touch these views any more.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvRoomName = null;
    target.tvRoomPassword = null;
    target.tvRoomPosition = null;
    target.tvMention = null;
    target.mPositionLayout = null;
  }
}
