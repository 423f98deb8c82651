/*
 * Wires the voice-connection screen's layout views into the activity's package-visible fields, and
 * clears them again. bind looks up each of the seventeen ids in the source view, casts it to the
 * type of its field and stores it on the target. unbind sets the same seventeen fields back to
 * null. bind must run after the layout is in place, because a missing id stops it at the lookup.
 */
package com.garralix.gogosuandroid.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

/**
 * The type parameter lets the same binder fill any VoiceConnectionActivity subclass, since it only
 * touches fields declared on that class.
 */
public class VoiceConnectionActivity$$ViewBinder<T extends VoiceConnectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is assigned to its field right
    // after it is found.
    View view;
    // findRequiredView fails, with the quoted field description in its message, when the id is
    // absent from source, so a layout without one of these ids never leaves a field silently null.
    view = finder.findRequiredView(source, R.id.coach_icon_small, "field 'coachSmallIcon'");
    // castView takes its result type from the field being assigned, so a widget of the wrong class
    // for the field fails here with the same description.
    target.coachSmallIcon = finder.castView(view, R.id.coach_icon_small, "field 'coachSmallIcon'");
    view = finder.findRequiredView(source, R.id.coach_name_small, "field 'coachSmallName'");
    target.coachSmallName = finder.castView(view, R.id.coach_name_small, "field 'coachSmallName'");
    view = finder.findRequiredView(source, R.id.coach_collect, "field 'collectCoachImageView'");
    target.collectCoachImageView = finder.castView(view, R.id.coach_collect, "field 'collectCoachImageView'");
    view = finder.findRequiredView(source, R.id.coach_location, "field 'coachLocation'");
    target.coachLocation = finder.castView(view, R.id.coach_location, "field 'coachLocation'");
    view = finder.findRequiredView(source, R.id.month_sales, "field 'monthSales'");
    target.monthSales = finder.castView(view, R.id.month_sales, "field 'monthSales'");
    view = finder.findRequiredView(source, R.id.recommond_ticket, "field 'recommondTicket'");
    target.recommondTicket = finder.castView(view, R.id.recommond_ticket, "field 'recommondTicket'");
    view = finder.findRequiredView(source, R.id.coach_icon, "field 'coachIcon'");
    target.coachIcon = finder.castView(view, R.id.coach_icon, "field 'coachIcon'");
    view = finder.findRequiredView(source, R.id.coach_icon_border, "field 'coachBorderIcon'");
    target.coachBorderIcon = finder.castView(view, R.id.coach_icon_border, "field 'coachBorderIcon'");
    view = finder.findRequiredView(source, R.id.coach_name, "field 'coachName'");
    target.coachName = finder.castView(view, R.id.coach_name, "field 'coachName'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    // The description repeats the field name exactly as declared, so error messages point at the
    // real field userBOrderIcon.
    view = finder.findRequiredView(source, R.id.user_icon_border, "field 'userBOrderIcon'");
    target.userBOrderIcon = finder.castView(view, R.id.user_icon_border, "field 'userBOrderIcon'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.connect_status, "field 'voiceConnectStatus'");
    target.voiceConnectStatus = finder.castView(view, R.id.connect_status, "field 'voiceConnectStatus'");
    view = finder.findRequiredView(source, R.id.connect_remain_time, "field 'voiceConnectRemainTime'");
    target.voiceConnectRemainTime = finder.castView(view, R.id.connect_remain_time, "field 'voiceConnectRemainTime'");
    view = finder.findRequiredView(source, R.id.disable_voice, "field 'disableVoiceImageView'");
    target.disableVoiceImageView = finder.castView(view, R.id.disable_voice, "field 'disableVoiceImageView'");
    view = finder.findRequiredView(source, R.id.hang_up, "field 'hangUpImageView'");
    target.hangUpImageView = finder.castView(view, R.id.hang_up, "field 'hangUpImageView'");
    view = finder.findRequiredView(source, R.id.hands_free, "field 'handsFreeImageView'");
    target.handsFreeImageView = finder.castView(view, R.id.hands_free, "field 'handsFreeImageView'");
  }

  @Override
  public void unbind(T target) {
    // Every field that bind filled is nulled here, so the activity holds no view references after
    // unbinding, and any later access to these fields sees null.
    target.coachSmallIcon = null;
    target.coachSmallName = null;
    target.collectCoachImageView = null;
    target.coachLocation = null;
    target.monthSales = null;
    target.recommondTicket = null;
    target.coachIcon = null;
    target.coachBorderIcon = null;
    target.coachName = null;
    target.userIcon = null;
    target.userBOrderIcon = null;
    target.userName = null;
    target.voiceConnectStatus = null;
    target.voiceConnectRemainTime = null;
    target.disableVoiceImageView = null;
    target.hangUpImageView = null;
    target.handsFreeImageView = null;
  }
}
