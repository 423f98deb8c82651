/*
 * Binds the intro fragment's fields to views in its inflated layout and releases them again. bind
 * runs against the root view that the fragment passes to ButterKnife.bind(this, rootView) right
 * after inflating. For each field it looks up a required view by id, casts it to the field's
 * declared type and stores it on the target. For the three toggle views it also installs click
 * listeners that call the fragment's toggle methods. unbind clears the same fields so the fragment
 * stops holding references to the view tree.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

/**
 * The type parameter lets one binder serve UserIntroFragment and any subclass, since it only
 * touches fields and methods declared on that class.
 */
public class UserIntroFragment$$ViewBinder<T extends UserIntroFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind, and finder decides how ids are looked up
   * in it. Every lookup here is required, so a layout missing any of these ids fails binding with
   * an error built from the quoted field description rather than leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookup and cast are separate steps so that a view of the wrong type also produces an error
    // naming the field it was meant for.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.text_username, "field 'mUsername'");
    target.mUsername = finder.castView(view, R.id.text_username, "field 'mUsername'");
    view = finder.findRequiredView(source, R.id.text_intro, "field 'mIntro'");
    target.mIntro = finder.castView(view, R.id.text_intro, "field 'mIntro'");
    view = finder.findRequiredView(source, R.id.carouselView, "field 'carouselView'");
    target.carouselView = finder.castView(view, R.id.carouselView, "field 'carouselView'");
    view = finder.findRequiredView(source, R.id.text_average, "field 'mAverage'");
    target.mAverage = finder.castView(view, R.id.text_average, "field 'mAverage'");
    view = finder.findRequiredView(source, R.id.rating_knowledge, "field 'mKnowledge'");
    target.mKnowledge = finder.castView(view, R.id.rating_knowledge, "field 'mKnowledge'");
    view = finder.findRequiredView(source, R.id.rating_friendliness, "field 'mFriendliness'");
    target.mFriendliness = finder.castView(view, R.id.rating_friendliness, "field 'mFriendliness'");
    view = finder.findRequiredView(source, R.id.rating_communication, "field 'mCommunication'");
    target.mCommunication = finder.castView(view, R.id.rating_communication, "field 'mCommunication'");
    view = finder.findRequiredView(source, R.id.table_game_overall_stats, "field 'mTableGameOverallStats'");
    target.mTableGameOverallStats = finder.castView(view, R.id.table_game_overall_stats, "field 'mTableGameOverallStats'");
    view = finder.findRequiredView(source, R.id.layout_game_hero, "field 'mGameHeroLayout'");
    target.mGameHeroLayout = finder.castView(view, R.id.layout_game_hero, "field 'mGameHeroLayout'");
    view = finder.findRequiredView(source, R.id.image_user_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.image_user_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.text_teach_experience, "field 'mTeachExperience'");
    target.mTeachExperience = finder.castView(view, R.id.text_teach_experience, "field 'mTeachExperience'");
    view = finder.findRequiredView(source, R.id.layout_stats_section, "field 'mStatsSection'");
    target.mStatsSection = finder.castView(view, R.id.layout_stats_section, "field 'mStatsSection'");
    view = finder.findRequiredView(source, R.id.videoView, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.videoView, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.relativeLayout_video, "field 'mRelativeLayoutVideo'");
    target.mRelativeLayoutVideo = finder.castView(view, R.id.relativeLayout_video, "field 'mRelativeLayoutVideo'");
    // The description names both the field and the method because this one view backs both, and
    // the same view object receives the click listener below.
    view = finder.findRequiredView(source, R.id.stats_toggle, "field 'mStatsToggle' and method 'toggleGameStats'");
    target.mStatsToggle = finder.castView(view, R.id.stats_toggle, "field 'mStatsToggle'");
    // The debouncing listener drops clicks that follow in quick succession, so a fast double tap
    // does not flip the toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toggleGameStats();
      }
    });
    view = finder.findRequiredView(source, R.id.heroes_toggle, "field 'mHeroesToggle' and method 'toggleHeroStats'");
    target.mHeroesToggle = finder.castView(view, R.id.heroes_toggle, "field 'mHeroesToggle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toggleHeroStats();
      }
    });
    view = finder.findRequiredView(source, R.id.textView_signature, "field 'mSignature'");
    target.mSignature = finder.castView(view, R.id.textView_signature, "field 'mSignature'");
    view = finder.findRequiredView(source, R.id.info_toggle, "field 'mInfoToggle' and method 'toggleInfo'");
    target.mInfoToggle = finder.castView(view, R.id.info_toggle, "field 'mInfoToggle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toggleInfo();
      }
    });
    // The divider fields are declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.hero_divider, "field 'hero_divider'");
    target.hero_divider = view;
    view = finder.findRequiredView(source, R.id.stats_divider, "field 'stats_divider'");
    target.stats_divider = view;
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    view = finder.findRequiredView(source, R.id.rl_connect_coach, "field 'mConnect'");
    target.mConnect = finder.castView(view, R.id.rl_connect_coach, "field 'mConnect'");
    view = finder.findRequiredView(source, R.id.btn_go_to_pay, "field 'mPay'");
    target.mPay = finder.castView(view, R.id.btn_go_to_pay, "field 'mPay'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mDesc'");
    target.mDesc = finder.castView(view, R.id.tv_desc, "field 'mDesc'");
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind remain attached to
   * the views.
   */
  @Override public void unbind(T target) {
    target.scrollview = null;
    target.mUsername = null;
    target.mIntro = null;
    target.carouselView = null;
    target.mAverage = null;
    target.mKnowledge = null;
    target.mFriendliness = null;
    target.mCommunication = null;
    target.mTableGameOverallStats = null;
    target.mGameHeroLayout = null;
    target.mAvatar = null;
    target.mTeachExperience = null;
    target.mStatsSection = null;
    target.mVideoView = null;
    target.mRelativeLayoutVideo = null;
    target.mStatsToggle = null;
    target.mHeroesToggle = null;
    target.mSignature = null;
    target.mInfoToggle = null;
    target.hero_divider = null;
    target.stats_divider = null;
    target.simpleMultiStateView = null;
    target.mConnect = null;
    target.mPay = null;
    target.mDesc = null;
  }
}
