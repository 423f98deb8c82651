/*
 * Connects the fields of StrengthValidateFragment to the views in its inflated layout for
 * ButterKnife, and disconnects them again. bind finds each required view by its layout id in
 * source through the Finder, casts it to the field's declared type and stores it on the target.
 * unbind sets the same fields back to null. The two methods cover the same fields in the same
 * order. The fragment calls ButterKnife.bind right after inflating fragment_strength_validate and
 * ButterKnife.unbind in onDestroyView.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

/**
 * The type parameter accepts StrengthValidateFragment or any subclass. Fields are assigned
 * directly on the target, so every bound field in the fragment must stay visible to this package
 * rather than private.
 */
public class StrengthValidateFragment$$ViewBinder<T extends com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.StrengthValidateFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view only passes through it before being cast
    // into its field.
    View view;
    // Each field takes two calls: a lookup by id, then a cast into the field. Both calls repeat
    // the same id and description so that a failure names the field involved.
    view = finder.findRequiredView(source, R.id.tv_server_title, "field 'tvServerTitle'");
    target.tvServerTitle = finder.castView(view, R.id.tv_server_title, "field 'tvServerTitle'");
    view = finder.findRequiredView(source, R.id.tv_server, "field 'tvServer'");
    target.tvServer = finder.castView(view, R.id.tv_server, "field 'tvServer'");
    view = finder.findRequiredView(source, R.id.ll_server, "field 'llServer'");
    target.llServer = finder.castView(view, R.id.ll_server, "field 'llServer'");
    view = finder.findRequiredView(source, R.id.tv_rank_title, "field 'tvRankTitle'");
    target.tvRankTitle = finder.castView(view, R.id.tv_rank_title, "field 'tvRankTitle'");
    view = finder.findRequiredView(source, R.id.tv_rank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tv_rank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.ll_rank, "field 'llRank'");
    target.llRank = finder.castView(view, R.id.ll_rank, "field 'llRank'");
    view = finder.findRequiredView(source, R.id.tv_hero_title, "field 'tvHeroTitle'");
    target.tvHeroTitle = finder.castView(view, R.id.tv_hero_title, "field 'tvHeroTitle'");
    view = finder.findRequiredView(source, R.id.tv_hero, "field 'tvHero'");
    target.tvHero = finder.castView(view, R.id.tv_hero, "field 'tvHero'");
    view = finder.findRequiredView(source, R.id.ll_hero, "field 'llHero'");
    target.llHero = finder.castView(view, R.id.ll_hero, "field 'llHero'");
    view = finder.findRequiredView(source, R.id.ll_info, "field 'llInfo'");
    target.llInfo = finder.castView(view, R.id.ll_info, "field 'llInfo'");
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep'");
    target.btnNextStep = finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    // The picture area for the single proof image: the clickable container, the image view that
    // shows the chosen picture, and the add placeholder that is hidden once a picture is set.
    view = finder.findRequiredView(source, R.id.rl_choose_pic, "field 'rlChoosePic'");
    target.rlChoosePic = finder.castView(view, R.id.rl_choose_pic, "field 'rlChoosePic'");
    view = finder.findRequiredView(source, R.id.sdv_id, "field 'sdvId'");
    target.sdvId = finder.castView(view, R.id.sdv_id, "field 'sdvId'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'llAdd'");
    target.llAdd = finder.castView(view, R.id.ll_add, "field 'llAdd'");
    view = finder.findRequiredView(source, R.id.tv_name_title, "field 'tvNameTitle'");
    target.tvNameTitle = finder.castView(view, R.id.tv_name_title, "field 'tvNameTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'llName'");
    target.llName = finder.castView(view, R.id.ll_name, "field 'llName'");
    view = finder.findRequiredView(source, R.id.tv_position_title, "field 'tvPositionTitle'");
    target.tvPositionTitle = finder.castView(view, R.id.tv_position_title, "field 'tvPositionTitle'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.ll_position, "field 'llPosition'");
    target.llPosition = finder.castView(view, R.id.ll_position, "field 'llPosition'");
    view = finder.findRequiredView(source, R.id.tv_kda_title, "field 'tvKdaTitle'");
    target.tvKdaTitle = finder.castView(view, R.id.tv_kda_title, "field 'tvKdaTitle'");
    view = finder.findRequiredView(source, R.id.tv_kda, "field 'tvKda'");
    target.tvKda = finder.castView(view, R.id.tv_kda, "field 'tvKda'");
    view = finder.findRequiredView(source, R.id.ll_kda, "field 'llKda'");
    target.llKda = finder.castView(view, R.id.ll_kda, "field 'llKda'");
    view = finder.findRequiredView(source, R.id.tv_10_rating_title, "field 'tv10RatingTitle'");
    target.tv10RatingTitle = finder.castView(view, R.id.tv_10_rating_title, "field 'tv10RatingTitle'");
    view = finder.findRequiredView(source, R.id.tv_10_rating, "field 'tv10Rating'");
    target.tv10Rating = finder.castView(view, R.id.tv_10_rating, "field 'tv10Rating'");
    view = finder.findRequiredView(source, R.id.ll_10_rating, "field 'll10Rating'");
    target.ll10Rating = finder.castView(view, R.id.ll_10_rating, "field 'll10Rating'");
    view = finder.findRequiredView(source, R.id.tv_total_match_title, "field 'tvTotalMatchTitle'");
    target.tvTotalMatchTitle = finder.castView(view, R.id.tv_total_match_title, "field 'tvTotalMatchTitle'");
    view = finder.findRequiredView(source, R.id.tv_total_match, "field 'tvTotalMatch'");
    target.tvTotalMatch = finder.castView(view, R.id.tv_total_match, "field 'tvTotalMatch'");
    view = finder.findRequiredView(source, R.id.ll_total_match_count, "field 'llTotalMatchCount'");
    target.llTotalMatchCount = finder.castView(view, R.id.ll_total_match_count, "field 'llTotalMatchCount'");
    view = finder.findRequiredView(source, R.id.tv_other_servers_title, "field 'tvOtherServersTitle'");
    target.tvOtherServersTitle = finder.castView(view, R.id.tv_other_servers_title, "field 'tvOtherServersTitle'");
    view = finder.findRequiredView(source, R.id.tv_other_servers, "field 'tvOtherServers'");
    target.tvOtherServers = finder.castView(view, R.id.tv_other_servers, "field 'tvOtherServers'");
    view = finder.findRequiredView(source, R.id.ll_other_servers, "field 'llOtherServers'");
    target.llOtherServers = finder.castView(view, R.id.ll_other_servers, "field 'llOtherServers'");
    view = finder.findRequiredView(source, R.id.read_check, "field 'readCheck'");
    target.readCheck = finder.castView(view, R.id.read_check, "field 'readCheck'");
    view = finder.findRequiredView(source, R.id.checkbox_layout, "field 'checkboxLayout'");
    target.checkboxLayout = finder.castView(view, R.id.checkbox_layout, "field 'checkboxLayout'");
    view = finder.findRequiredView(source, R.id.signup_rules, "field 'signupRules'");
    target.signupRules = finder.castView(view, R.id.signup_rules, "field 'signupRules'");
    // From here on, field names no longer follow the id names (rv_pic becomes mRecyclerView), so
    // the description strings name the Java field rather than the id.
    view = finder.findRequiredView(source, R.id.rv_pic, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_pic, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_edit_rank, "field 'mEditRankLayout'");
    target.mEditRankLayout = finder.castView(view, R.id.ll_edit_rank, "field 'mEditRankLayout'");
    view = finder.findRequiredView(source, R.id.tv_edit_rank, "field 'mEditRank'");
    target.mEditRank = finder.castView(view, R.id.tv_edit_rank, "field 'mEditRank'");
    view = finder.findRequiredView(source, R.id.tv_edit_rank_title, "field 'mEditRankTitle'");
    target.mEditRankTitle = finder.castView(view, R.id.tv_edit_rank_title, "field 'mEditRankTitle'");
    // The rank-star row and its input; the fragment shows this row only for one specific rank and
    // game.
    view = finder.findRequiredView(source, R.id.ll_rank_star, "field 'mRankStarLayout'");
    target.mRankStarLayout = finder.castView(view, R.id.ll_rank_star, "field 'mRankStarLayout'");
    view = finder.findRequiredView(source, R.id.et_rank_star, "field 'mEtRankStar'");
    target.mEtRankStar = finder.castView(view, R.id.et_rank_star, "field 'mEtRankStar'");
  }

  @Override
  public void unbind(T target) {
    // The order matches bind, so adding a field means adding a line in both methods.
    target.tvServerTitle = null;
    target.tvServer = null;
    target.llServer = null;
    target.tvRankTitle = null;
    target.tvRank = null;
    target.llRank = null;
    target.tvHeroTitle = null;
    target.tvHero = null;
    target.llHero = null;
    target.llInfo = null;
    target.btnNextStep = null;
    target.llBtn = null;
    target.rlChoosePic = null;
    target.sdvId = null;
    target.llAdd = null;
    target.tvNameTitle = null;
    target.tvName = null;
    target.llName = null;
    target.tvPositionTitle = null;
    target.tvPosition = null;
    target.llPosition = null;
    target.tvKdaTitle = null;
    target.tvKda = null;
    target.llKda = null;
    target.tv10RatingTitle = null;
    target.tv10Rating = null;
    target.ll10Rating = null;
    target.tvTotalMatchTitle = null;
    target.tvTotalMatch = null;
    target.llTotalMatchCount = null;
    target.tvOtherServersTitle = null;
    target.tvOtherServers = null;
    target.llOtherServers = null;
    target.readCheck = null;
    target.checkboxLayout = null;
    target.signupRules = null;
    target.mRecyclerView = null;
    target.mEditRankLayout = null;
    target.mEditRank = null;
    target.mEditRankTitle = null;
    target.mRankStarLayout = null;
    target.mEtRankStar = null;
  }
}
