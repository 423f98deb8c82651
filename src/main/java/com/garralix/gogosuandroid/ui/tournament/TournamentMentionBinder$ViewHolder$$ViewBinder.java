/*
 * Finds the tv_mention view in the given source, casts it to FolderTextView and stores it in the
 * holder's tvMention field; unbind sets that field back to null.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.util.FolderTextView;

public class TournamentMentionBinder$ViewHolder$$ViewBinder<T extends TournamentMentionBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_mention, "field 'tvMention'");
    target.tvMention = (FolderTextView) finder.castView(view, R.id.tv_mention, "field 'tvMention'");
  }

  @Override public void unbind(T target) {
    target.tvMention = null;
  }
}
