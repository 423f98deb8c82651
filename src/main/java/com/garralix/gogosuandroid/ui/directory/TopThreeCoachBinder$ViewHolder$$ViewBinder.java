/*
 * Binds the fifteen views of a TopThreeCoachBinder.ViewHolder to their layout ids and later
 * releases them. bind looks up each id in the source view and casts it to the field's type. That
 * covers three areas, three avatars, three names, three rank images and three count texts. unbind
 * clears the same fields.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

/**
 * Implements ButterKnife.ViewBinder so that ButterKnife.bind on the ViewHolder can fill its
 * fields; T is bounded to that ViewHolder so each field can be assigned directly.
 */
public class TopThreeCoachBinder$ViewHolder$$ViewBinder<T extends TopThreeCoachBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so an id missing from the inflated layout makes binding
   * fail; the string given with each id names the field in that failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds a view and then casts it to the declared field type, for example
    // rank_1_area into a RelativeLayout.
    view = finder.findRequiredView(source, R.id.rank_1_area, "field 'rank1Area'");
    target.rank1Area = finder.castView(view, R.id.rank_1_area, "field 'rank1Area'");
    view = finder.findRequiredView(source, R.id.rank_2_area, "field 'rank2Area'");
    target.rank2Area = finder.castView(view, R.id.rank_2_area, "field 'rank2Area'");
    view = finder.findRequiredView(source, R.id.rank_3_area, "field 'rank3Area'");
    target.rank3Area = finder.castView(view, R.id.rank_3_area, "field 'rank3Area'");
    view = finder.findRequiredView(source, R.id.user_avatar_rank1, "field 'userAvatarRank1'");
    target.userAvatarRank1 = finder.castView(view, R.id.user_avatar_rank1, "field 'userAvatarRank1'");
    view = finder.findRequiredView(source, R.id.user_avatar_rank2, "field 'userAvatarRank2'");
    target.userAvatarRank2 = finder.castView(view, R.id.user_avatar_rank2, "field 'userAvatarRank2'");
    view = finder.findRequiredView(source, R.id.user_avatar_rank3, "field 'userAvatarRank3'");
    target.userAvatarRank3 = finder.castView(view, R.id.user_avatar_rank3, "field 'userAvatarRank3'");
    view = finder.findRequiredView(source, R.id.user_name_rank1, "field 'userNameRank1'");
    target.userNameRank1 = finder.castView(view, R.id.user_name_rank1, "field 'userNameRank1'");
    view = finder.findRequiredView(source, R.id.user_name_rank2, "field 'userNameRank2'");
    target.userNameRank2 = finder.castView(view, R.id.user_name_rank2, "field 'userNameRank2'");
    view = finder.findRequiredView(source, R.id.user_name_rank3, "field 'userNameRank3'");
    target.userNameRank3 = finder.castView(view, R.id.user_name_rank3, "field 'userNameRank3'");
    view = finder.findRequiredView(source, R.id.rank_1, "field 'rank1'");
    target.rank1 = finder.castView(view, R.id.rank_1, "field 'rank1'");
    view = finder.findRequiredView(source, R.id.rank_2, "field 'rank2'");
    target.rank2 = finder.castView(view, R.id.rank_2, "field 'rank2'");
    view = finder.findRequiredView(source, R.id.rank_3, "field 'rank3'");
    target.rank3 = finder.castView(view, R.id.rank_3, "field 'rank3'");
    view = finder.findRequiredView(source, R.id.recommond_ticket_count1, "field 'recommondTicketCount1'");
    target.recommondTicketCount1 = finder.castView(view, R.id.recommond_ticket_count1, "field 'recommondTicketCount1'");
    view = finder.findRequiredView(source, R.id.recommond_ticket_count2, "field 'recommondTicketCount2'");
    target.recommondTicketCount2 = finder.castView(view, R.id.recommond_ticket_count2, "field 'recommondTicketCount2'");
    view = finder.findRequiredView(source, R.id.recommond_ticket_count3, "field 'recommondTicketCount3'");
    target.recommondTicketCount3 = finder.castView(view, R.id.recommond_ticket_count3, "field 'recommondTicketCount3'");
  }

  /**
   * Sets every field bound above back to null so the holder stops referencing its views; it has to
   * list the same fields as bind.
   */
  @Override public void unbind(T target) {
    target.rank1Area = null;
    target.rank2Area = null;
    target.rank3Area = null;
    target.userAvatarRank1 = null;
    target.userAvatarRank2 = null;
    target.userAvatarRank3 = null;
    target.userNameRank1 = null;
    target.userNameRank2 = null;
    target.userNameRank3 = null;
    target.rank1 = null;
    target.rank2 = null;
    target.rank3 = null;
    target.recommondTicketCount1 = null;
    target.recommondTicketCount2 = null;
    target.recommondTicketCount3 = null;
  }
}
