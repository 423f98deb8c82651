/*
 * Connects every view field of UserGameBinder.ViewHolder to the view with the matching resource id
 * in an inflated row, and releases those fields again. bind runs a fixed look-up-then-cast pair
 * for each of the 27 fields. unbind sets the same 27 fields back to null. A field added to or
 * removed from the holder needs a matching pair of lines in bind and one line in unbind, or it is
 * left unset or left holding a view.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

/**
 * The type parameter only requires T to extend UserGameBinder.ViewHolder, so one binder serves
 * that holder and any subclass, with every field reached through target.
 */
public class UserGameBinder$ViewHolder$$ViewBinder<T extends UserGameBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every look-up, since each view is needed only until it has been
    // cast and stored.
    View view;
    // findRequiredView looks up the id inside source, the row's root view. It fails with an error
    // naming the field in the quoted text instead of returning null, so a layout that lacks the id
    // breaks at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.iv_game_layout, "field 'mGameLayout'");
    // castView checks the found view against the field's declared type and reports the same field
    // text on a mismatch, so an id reused for a different widget type is caught here.
    target.mGameLayout = (ImageView) finder.castView(view, R.id.iv_game_layout, "field 'mGameLayout'");
    view = finder.findRequiredView(source, R.id.iv_rank_icon, "field 'ivRankIcon'");
    target.ivRankIcon = (ImageView) finder.castView(view, R.id.iv_rank_icon, "field 'ivRankIcon'");
    // The Guideline is bound like any other view, even though it only positions other children
    // within the ConstraintLayout.
    view = finder.findRequiredView(source, R.id.guide, "field 'guide'");
    target.guide = (Guideline) finder.castView(view, R.id.guide, "field 'guide'");
    view = finder.findRequiredView(source, R.id.iv_hero, "field 'ivHero'");
    target.ivHero = (ImageView) finder.castView(view, R.id.iv_hero, "field 'ivHero'");
    // The three SimpleDraweeView slots are the hero image views that setImage fills or clears by
    // list position.
    view = finder.findRequiredView(source, R.id.sdv_hero1, "field 'sdvHero1'");
    target.sdvHero1 = (SimpleDraweeView) finder.castView(view, R.id.sdv_hero1, "field 'sdvHero1'");
    view = finder.findRequiredView(source, R.id.sdv_hero2, "field 'sdvHero2'");
    target.sdvHero2 = (SimpleDraweeView) finder.castView(view, R.id.sdv_hero2, "field 'sdvHero2'");
    view = finder.findRequiredView(source, R.id.sdv_hero3, "field 'sdvHero3'");
    target.sdvHero3 = (SimpleDraweeView) finder.castView(view, R.id.sdv_hero3, "field 'sdvHero3'");
    // This container and the voice container at csl_voice_layout are the two panels that
    // changeLayout switches between by game id.
    view = finder.findRequiredView(source, R.id.cl_game_info_layout, "field 'clGameInfoLayout'");
    target.clGameInfoLayout = (ConstraintLayout) finder.castView(view, R.id.cl_game_info_layout, "field 'clGameInfoLayout'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'mRank'");
    target.mRank = (TextView) finder.castView(view, R.id.tv_rank, "field 'mRank'");
    view = finder.findRequiredView(source, R.id.tv_match, "field 'mMatch'");
    target.mMatch = (TextView) finder.castView(view, R.id.tv_match, "field 'mMatch'");
    view = finder.findRequiredView(source, R.id.csl_voice_layout, "field 'cslVoiceLayout'");
    target.cslVoiceLayout = (ConstraintLayout) finder.castView(view, R.id.csl_voice_layout, "field 'cslVoiceLayout'");
    // Each voice row has a name TextView, a ProgressBar and a point TextView, bound in row order 1
    // to 4, matching the list indices 0 to 3 used by setVoiceLayout.
    view = finder.findRequiredView(source, R.id.tv_voice1, "field 'tvVoice1'");
    target.tvVoice1 = (TextView) finder.castView(view, R.id.tv_voice1, "field 'tvVoice1'");
    view = finder.findRequiredView(source, R.id.progress1, "field 'progress1'");
    target.progress1 = (ProgressBar) finder.castView(view, R.id.progress1, "field 'progress1'");
    view = finder.findRequiredView(source, R.id.tv_voice_point1, "field 'tvVoicePoint1'");
    target.tvVoicePoint1 = (TextView) finder.castView(view, R.id.tv_voice_point1, "field 'tvVoicePoint1'");
    view = finder.findRequiredView(source, R.id.tv_voice2, "field 'tvVoice2'");
    target.tvVoice2 = (TextView) finder.castView(view, R.id.tv_voice2, "field 'tvVoice2'");
    view = finder.findRequiredView(source, R.id.progress2, "field 'progress2'");
    target.progress2 = (ProgressBar) finder.castView(view, R.id.progress2, "field 'progress2'");
    view = finder.findRequiredView(source, R.id.tv_voice_point2, "field 'tvVoicePoint2'");
    target.tvVoicePoint2 = (TextView) finder.castView(view, R.id.tv_voice_point2, "field 'tvVoicePoint2'");
    view = finder.findRequiredView(source, R.id.tv_voice3, "field 'tvVoice3'");
    target.tvVoice3 = (TextView) finder.castView(view, R.id.tv_voice3, "field 'tvVoice3'");
    view = finder.findRequiredView(source, R.id.progress3, "field 'progress3'");
    target.progress3 = (ProgressBar) finder.castView(view, R.id.progress3, "field 'progress3'");
    view = finder.findRequiredView(source, R.id.tv_voice_point3, "field 'tvVoicePoint3'");
    target.tvVoicePoint3 = (TextView) finder.castView(view, R.id.tv_voice_point3, "field 'tvVoicePoint3'");
    view = finder.findRequiredView(source, R.id.tv_voice4, "field 'tvVoice4'");
    target.tvVoice4 = (TextView) finder.castView(view, R.id.tv_voice4, "field 'tvVoice4'");
    view = finder.findRequiredView(source, R.id.progress4, "field 'progress4'");
    target.progress4 = (ProgressBar) finder.castView(view, R.id.progress4, "field 'progress4'");
    view = finder.findRequiredView(source, R.id.tv_voice_point4, "field 'tvVoicePoint4'");
    target.tvVoicePoint4 = (TextView) finder.castView(view, R.id.tv_voice_point4, "field 'tvVoicePoint4'");
    // These four row containers are the views whose visibility setVoiceLayout sets from the list
    // size.
    view = finder.findRequiredView(source, R.id.csl_layout1, "field 'cslLayout1'");
    target.cslLayout1 = (ConstraintLayout) finder.castView(view, R.id.csl_layout1, "field 'cslLayout1'");
    view = finder.findRequiredView(source, R.id.csl_layout2, "field 'cslLayout2'");
    target.cslLayout2 = (ConstraintLayout) finder.castView(view, R.id.csl_layout2, "field 'cslLayout2'");
    view = finder.findRequiredView(source, R.id.csl_layout3, "field 'cslLayout3'");
    target.cslLayout3 = (ConstraintLayout) finder.castView(view, R.id.csl_layout3, "field 'cslLayout3'");
    view = finder.findRequiredView(source, R.id.csl_layout4, "field 'cslLayout4'");
    target.cslLayout4 = (ConstraintLayout) finder.castView(view, R.id.csl_layout4, "field 'cslLayout4'");
  }

  /**
   * unbind clears the fields in the same order that bind assigned them, so the holder stops
   * referencing views from a destroyed row.
   */
  @Override
  public void unbind(T target) {
    target.mGameLayout = null;
    target.ivRankIcon = null;
    target.guide = null;
    target.ivHero = null;
    target.sdvHero1 = null;
    target.sdvHero2 = null;
    target.sdvHero3 = null;
    target.clGameInfoLayout = null;
    target.mRank = null;
    target.mMatch = null;
    target.cslVoiceLayout = null;
    target.tvVoice1 = null;
    target.progress1 = null;
    target.tvVoicePoint1 = null;
    target.tvVoice2 = null;
    target.progress2 = null;
    target.tvVoicePoint2 = null;
    target.tvVoice3 = null;
    target.progress3 = null;
    target.tvVoicePoint3 = null;
    target.tvVoice4 = null;
    target.progress4 = null;
    target.tvVoicePoint4 = null;
    target.cslLayout1 = null;
    target.cslLayout2 = null;
    target.cslLayout3 = null;
    target.cslLayout4 = null;
  }
}
