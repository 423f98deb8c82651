/*
 * Finds the settings screen's toolbar, title, do-not-disturb switch, two record rows and exit
 * button by id in the source. It casts each view to its field's type and assigns it to the
 * activity. unbind sets all six fields back to null.
 */
package com.garralix.gogosuandroid.ui.messaging.groupChat;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class GroupChatSettingActivity$$ViewBinder<T extends GroupChatSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if the id is absent. castView fails if the
    // view's class does not match the field's type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.sw_no_disturb, "field 'swNoDisturb'");
    target.swNoDisturb = finder.castView(view, R.id.sw_no_disturb, "field 'swNoDisturb'");
    view = finder.findRequiredView(source, R.id.rl_find_record, "field 'rlFindRecord'");
    target.rlFindRecord = finder.castView(view, R.id.rl_find_record, "field 'rlFindRecord'");
    view = finder.findRequiredView(source, R.id.rl_clear_record, "field 'rlClearRecord'");
    target.rlClearRecord = finder.castView(view, R.id.rl_clear_record, "field 'rlClearRecord'");
    // The layout id and the field name differ here, but binding uses only the id.
    view = finder.findRequiredView(source, R.id.btn_exit_group_chat, "field 'exit_group_chat'");
    target.exit_group_chat = finder.castView(view, R.id.btn_exit_group_chat, "field 'exit_group_chat'");
  }

  @Override
  public void unbind(T target) {
    // Each field assigned in bind is cleared here.
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.swNoDisturb = null;
    target.rlFindRecord = null;
    target.rlClearRecord = null;
    target.exit_group_chat = null;
  }
}
