/*
 * Binds the booking-detail fragment's layout views to its fields and wires two click handlers,
 * implementing ButterKnife's ViewBinder for that fragment. bind looks up each view by resource id
 * in the given source, casts it to the field's type and stores it on the target. The server row
 * and the confirm button also get click listeners that call changeServer and confirmBooking.
 * unbind nulls the same seventeen fields, so the target keeps no views after its layout is torn
 * down.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

/**
 * The type bound lets bind write the fragment's package-private fields directly, which works only
 * because this class sits in the same package as the fragment.
 */
public class OndemandBookingDetailFragment$$ViewBinder<T extends com.garralix.gogosuandroid.ui.ondemand.OndemandBookingDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids fails binding with an
   * error that quotes the description string, instead of leaving a null field behind. The single
   * local view is reused for every id, and each listener is attached right after its own view is
   * found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_change_server, "field 'mChangeServer' and method 'changeServer'");
    // castView casts to the field's declared type, so a view of some other class fails here with
    // the same descriptive message.
    target.mChangeServer = finder.castView(view, R.id.rl_change_server, "field 'mChangeServer'");
    // The debouncing listener ignores further clicks until the main thread's next frame, so a
    // quick double tap opens the server picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changeServer();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_server, "field 'mTVServer'");
    target.mTVServer = finder.castView(view, R.id.tv_server, "field 'mTVServer'");
    view = finder.findRequiredView(source, R.id.et_game_account, "field 'mGameAccount'");
    target.mGameAccount = finder.castView(view, R.id.et_game_account, "field 'mGameAccount'");
    view = finder.findRequiredView(source, R.id.button_confirm, "field 'mButton' and method 'confirmBooking'");
    target.mButton = finder.castView(view, R.id.button_confirm, "field 'mButton'");
    // The same debouncing guards the confirm button, where it matters more: confirmBooking posts
    // game info that leads on to the payment screen, and a double tap within one frame submits
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirmBooking();
      }
    });
    view = finder.findRequiredView(source, R.id.et_detail, "field 'mDetail'");
    target.mDetail = finder.castView(view, R.id.et_detail, "field 'mDetail'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    view = finder.findRequiredView(source, R.id.tv_server_title, "field 'mTVServerTitle'");
    target.mTVServerTitle = finder.castView(view, R.id.tv_server_title, "field 'mTVServerTitle'");
    view = finder.findRequiredView(source, R.id.tv_game_account_title, "field 'mTVGameAccountTitle'");
    target.mTVGameAccountTitle = finder.castView(view, R.id.tv_game_account_title, "field 'mTVGameAccountTitle'");
    view = finder.findRequiredView(source, R.id.switch_enable_voice, "field 'mSwitchEnableVoice'");
    target.mSwitchEnableVoice = finder.castView(view, R.id.switch_enable_voice, "field 'mSwitchEnableVoice'");
    view = finder.findRequiredView(source, R.id.ll_enable_voice, "field 'mLLEnableVoice'");
    target.mLLEnableVoice = finder.castView(view, R.id.ll_enable_voice, "field 'mLLEnableVoice'");
    view = finder.findRequiredView(source, R.id.tv_coach_server, "field 'tvCoachServer'");
    target.tvCoachServer = finder.castView(view, R.id.tv_coach_server, "field 'tvCoachServer'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
    target.tvGender = finder.castView(view, R.id.tv_gender, "field 'tvGender'");
    view = finder.findRequiredView(source, R.id.iv_arrow_gender, "field 'ivArrowGender'");
    target.ivArrowGender = finder.castView(view, R.id.iv_arrow_gender, "field 'ivArrowGender'");
    view = finder.findRequiredView(source, R.id.rl_change_gender, "field 'rlChangeGender'");
    target.rlChangeGender = finder.castView(view, R.id.rl_change_gender, "field 'rlChangeGender'");
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.bg, "field 'bg'");
    view = finder.findRequiredView(source, R.id.ll_hero_name, "field 'mHeroNameLayout'");
    target.mHeroNameLayout = finder.castView(view, R.id.ll_hero_name, "field 'mHeroNameLayout'");
    view = finder.findRequiredView(source, R.id.tv_hero_name, "field 'mHeroName'");
    target.mHeroName = finder.castView(view, R.id.tv_hero_name, "field 'mHeroName'");
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on the views, which go away
   * with the layout, and after unbind any read of these fields from the target yields null.
   */
  @Override public void unbind(T target) {
    target.mChangeServer = null;
    target.mTVServer = null;
    target.mGameAccount = null;
    target.mButton = null;
    target.mDetail = null;
    target.simpleMultiStateView = null;
    target.mTVServerTitle = null;
    target.mTVGameAccountTitle = null;
    target.mSwitchEnableVoice = null;
    target.mLLEnableVoice = null;
    target.tvCoachServer = null;
    target.tvGender = null;
    target.ivArrowGender = null;
    target.rlChangeGender = null;
    target.bg = null;
    target.mHeroNameLayout = null;
    target.mHeroName = null;
  }
}
