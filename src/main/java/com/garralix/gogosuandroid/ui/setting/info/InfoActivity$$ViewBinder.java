/*
 * Binds InfoActivity's layout views to its fields and wires two click handlers, using
 * ButterKnife's generated-binder pattern. bind finds each required view by id in the source, casts
 * it to the field's type and stores it on the target. The nickname text and the change-name icon
 * also get debounced click listeners that call back into the activity. unbind clears the same
 * fields, so it should run only after bind and once the views are no longer used.
 */
package com.garralix.gogosuandroid.ui.setting.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

/**
 * The bound on T lets this binder serve InfoActivity or a subclass of it. It assigns the
 * activity's package-private fields directly, so it has to stay in the same package.
 */
public class InfoActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.setting.info.InfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This single lookup serves both the mNickname field and the onClickChangeName handler, so the
    // listener below is attached to the same view.
    view = finder.findRequiredView(source, R.id.textView_nickname, "field 'mNickname' and method 'onClickChangeName'");
    target.mNickname = finder.castView(view, R.id.textView_nickname, "field 'mNickname'");
    // DebouncingOnClickListener drops further clicks until the current one has been processed, so
    // a quick double tap opens only one rename dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChangeName();
      }
    });
    // From here on, views are only assigned, with no listeners. Each id and field name must match
    // the @Bind annotations in InfoActivity.
    view = finder.findRequiredView(source, R.id.textView_signature, "field 'mSignature'");
    target.mSignature = finder.castView(view, R.id.textView_signature, "field 'mSignature'");
    view = finder.findRequiredView(source, R.id.textView_intro, "field 'mIntro'");
    target.mIntro = finder.castView(view, R.id.textView_intro, "field 'mIntro'");
    view = finder.findRequiredView(source, R.id.layout_prefer_game, "field 'mLayoutPreferGame'");
    target.mLayoutPreferGame = finder.castView(view, R.id.layout_prefer_game, "field 'mLayoutPreferGame'");
    view = finder.findRequiredView(source, R.id.text_prefer_game, "field 'mPreferGame'");
    target.mPreferGame = finder.castView(view, R.id.text_prefer_game, "field 'mPreferGame'");
    view = finder.findRequiredView(source, R.id.textView_intro_game_id, "field 'mGameAccount'");
    target.mGameAccount = finder.castView(view, R.id.textView_intro_game_id, "field 'mGameAccount'");
    view = finder.findRequiredView(source, R.id.textView_intro_shipping_address, "field 'mShippingAddress'");
    target.mShippingAddress = finder.castView(view, R.id.textView_intro_shipping_address, "field 'mShippingAddress'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar_layout, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.relativeLayout_album, "field 'mRelativeLayoutAlbum'");
    target.mRelativeLayoutAlbum = finder.castView(view, R.id.relativeLayout_album, "field 'mRelativeLayoutAlbum'");
    view = finder.findRequiredView(source, R.id.simpleDraweeView_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.simpleDraweeView_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.layout_signature, "field 'layoutSignature'");
    target.layoutSignature = finder.castView(view, R.id.layout_signature, "field 'layoutSignature'");
    view = finder.findRequiredView(source, R.id.layout_intro, "field 'layoutIntro'");
    target.layoutIntro = finder.castView(view, R.id.layout_intro, "field 'layoutIntro'");
    view = finder.findRequiredView(source, R.id.layout_intro_shipping_address, "field 'layoutShippingAddress'");
    target.layoutShippingAddress = finder.castView(view, R.id.layout_intro_shipping_address, "field 'layoutShippingAddress'");
    view = finder.findRequiredView(source, R.id.layout_intro_game_id, "field 'layoutGameAccount'");
    target.layoutGameAccount = finder.castView(view, R.id.layout_intro_game_id, "field 'layoutGameAccount'");
    view = finder.findRequiredView(source, R.id.layout_user_rank_icon_switch, "field 'layoutUserIcon'");
    target.layoutUserIcon = finder.castView(view, R.id.layout_user_rank_icon_switch, "field 'layoutUserIcon'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.sdv_selfinfo_background, "field 'mSelfBackground'");
    target.mSelfBackground = finder.castView(view, R.id.sdv_selfinfo_background, "field 'mSelfBackground'");
    view = finder.findRequiredView(source, R.id.rb_man, "field 'mRadioMan'");
    target.mRadioMan = finder.castView(view, R.id.rb_man, "field 'mRadioMan'");
    view = finder.findRequiredView(source, R.id.rb_girl, "field 'mRadioGirl'");
    target.mRadioGirl = finder.castView(view, R.id.rb_girl, "field 'mRadioGirl'");
    // This is the second click path to renaming. onClickName and onClickChangeName both end in
    // InfoActivity.changeName.
    view = finder.findRequiredView(source, R.id.tv_change_name, "field 'mChangeName' and method 'onClickName'");
    target.mChangeName = finder.castView(view, R.id.tv_change_name, "field 'mChangeName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickName();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_intro_game_server, "field 'mGameServerLayout'");
    target.mGameServerLayout = finder.castView(view, R.id.layout_intro_game_server, "field 'mGameServerLayout'");
    view = finder.findRequiredView(source, R.id.textView_intro_game_server, "field 'mGameServer'");
    target.mGameServer = finder.castView(view, R.id.textView_intro_game_server, "field 'mGameServer'");
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'mSexGroup'");
    target.mSexGroup = finder.castView(view, R.id.rg_sex, "field 'mSexGroup'");
    view = finder.findRequiredView(source, R.id.tv_game_server, "field 'mGameServerDesc'");
    target.mGameServerDesc = finder.castView(view, R.id.tv_game_server, "field 'mGameServerDesc'");
    view = finder.findRequiredView(source, R.id.user_rank_icon_switch, "field 'userRankIconSwitch'");
    target.userRankIconSwitch = finder.castView(view, R.id.user_rank_icon_switch, "field 'userRankIconSwitch'");
    view = finder.findRequiredView(source, R.id.user_level_imageView, "field 'userLevelImageView'");
    target.userLevelImageView = finder.castView(view, R.id.user_level_imageView, "field 'userLevelImageView'");
  }

  @Override
  public void unbind(T target) {
    target.mNickname = null;
    target.mSignature = null;
    target.mIntro = null;
    target.mLayoutPreferGame = null;
    target.mPreferGame = null;
    target.mGameAccount = null;
    target.mShippingAddress = null;
    target.mToolbar = null;
    target.mRelativeLayoutAlbum = null;
    target.mAvatar = null;
    target.layoutSignature = null;
    target.layoutIntro = null;
    target.layoutShippingAddress = null;
    target.layoutGameAccount = null;
    target.layoutUserIcon = null;
    target.mToolbarTitle = null;
    target.mSelfBackground = null;
    target.mRadioMan = null;
    target.mRadioGirl = null;
    target.mChangeName = null;
    target.mGameServerLayout = null;
    target.mGameServer = null;
    target.mSexGroup = null;
    target.mGameServerDesc = null;
    target.userRankIconSwitch = null;
    target.userLevelImageView = null;
  }
}
