/*
 * Wires SignupInfoActivity's view fields and click handlers to its layout. bind looks up each view
 * by id through the Finder, casts it into the matching field and, for the exchange, finish and
 * skip views, sets a debouncing listener that calls the activity's handler. unbind nulls the same
 * twelve fields afterwards. The activity's fields must not be used before bind has run or after
 * unbind.
 */
package com.garralix.gogosuandroid.ui.signup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class SignupInfoActivity$$ViewBinder<T extends SignupInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description instead of returning null, so a layout
    // missing any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.user_icon, "field 'mAvatar'");
    // One lookup serves two purposes: the view is stored in the field and also becomes the click
    // source for the handler named in the description.
    view = finder.findRequiredView(source, R.id.exchange, "field 'exchange' and method 'ClickExchange'");
    target.exchange = finder.castView(view, R.id.exchange, "field 'exchange'");
    // ButterKnife's debouncing listener drops further clicks until its posted re-enable runs, so a
    // quick double tap reaches ClickExchange only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickExchange();
      }
    });
    view = finder.findRequiredView(source, R.id.signinFinish, "field 'finish' and method 'ClickFinish'");
    target.finish = finder.castView(view, R.id.signinFinish, "field 'finish'");
    // The finish button posts the form, so debouncing here keeps a double tap from sending the
    // game and user info twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.ClickFinish();
      }
    });
    view = finder.findRequiredView(source, R.id.gameServer, "field 'gameServer'");
    target.gameServer = finder.castView(view, R.id.gameServer, "field 'gameServer'");
    view = finder.findRequiredView(source, R.id.gameRank, "field 'gameRank'");
    target.gameRank = finder.castView(view, R.id.gameRank, "field 'gameRank'");
    view = finder.findRequiredView(source, R.id.jumpOver, "field 'jumpOver' and method 'JumpOver'");
    target.jumpOver = finder.castView(view, R.id.jumpOver, "field 'jumpOver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.JumpOver();
      }
    });
    view = finder.findRequiredView(source, R.id.gameServerLayout, "field 'gameServerLayout'");
    target.gameServerLayout = finder.castView(view, R.id.gameServerLayout, "field 'gameServerLayout'");
    view = finder.findRequiredView(source, R.id.userNickName, "field 'userNickName'");
    target.userNickName = finder.castView(view, R.id.userNickName, "field 'userNickName'");
    view = finder.findRequiredView(source, R.id.gameName, "field 'gameName'");
    target.gameName = finder.castView(view, R.id.gameName, "field 'gameName'");
    // The field name differs from the id: the segment view is stored in segmentgroup.
    view = finder.findRequiredView(source, R.id.segment, "field 'segmentgroup'");
    target.segmentgroup = finder.castView(view, R.id.segment, "field 'segmentgroup'");
    view = finder.findRequiredView(source, R.id.sex_man, "field 'sex_man'");
    target.sex_man = finder.castView(view, R.id.sex_man, "field 'sex_man'");
    view = finder.findRequiredView(source, R.id.sex_women, "field 'sex_women'");
    target.sex_women = finder.castView(view, R.id.sex_women, "field 'sex_women'");
  }

  /**
   * Only the field references are cleared. The click listeners stay attached to the views, which
   * are released together with the activity's layout.
   */
  @Override public void unbind(T target) {
    target.mAvatar = null;
    target.exchange = null;
    target.finish = null;
    target.gameServer = null;
    target.gameRank = null;
    target.jumpOver = null;
    target.gameServerLayout = null;
    target.userNickName = null;
    target.gameName = null;
    target.segmentgroup = null;
    target.sex_man = null;
    target.sex_women = null;
  }
}
