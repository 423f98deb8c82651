/*
 * Binds the six views of a visit-history row to the matching VisitHistoryProvider.ViewHolder
 * fields, and nulls them on unbind. bind looks each view up by resource id inside the source and
 * casts it to the field's type. The quoted field name appears in the error message if a view is
 * missing or of another type. The order of lookups does not matter, since each pair of calls
 * touches only its own field.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class VisitHistoryProvider$ViewHolder$$ViewBinder<T extends VisitHistoryProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The row's root layout is bound too, because it carries the row's click listener.
    view = finder.findRequiredView(source, R.id.visithistory_layout, "field 'layoutItem'");
    target.layoutItem = finder.castView(view, R.id.visithistory_layout, "field 'layoutItem'");
    view = finder.findRequiredView(source, R.id.chat_user, "field 'chatUserIcon'");
    target.chatUserIcon = finder.castView(view, R.id.chat_user, "field 'chatUserIcon'");
    view = finder.findRequiredView(source, R.id.user_level, "field 'levelIcon'");
    target.levelIcon = finder.castView(view, R.id.user_level, "field 'levelIcon'");
    view = finder.findRequiredView(source, R.id.connect_username, "field 'connectUserTextView'");
    target.connectUserTextView = finder.castView(view, R.id.connect_username, "field 'connectUserTextView'");
    view = finder.findRequiredView(source, R.id.user_tag, "field 'userTagIcon'");
    target.userTagIcon = finder.castView(view, R.id.user_tag, "field 'userTagIcon'");
    view = finder.findRequiredView(source, R.id.connect_time, "field 'connectTime'");
    target.connectTime = finder.castView(view, R.id.connect_time, "field 'connectTime'");
  }

  @Override public void unbind(T target) {
    target.layoutItem = null;
    target.chatUserIcon = null;
    target.levelIcon = null;
    target.connectUserTextView = null;
    target.userTagIcon = null;
    target.connectTime = null;
  }
}
