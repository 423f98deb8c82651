/*
 * Attaches the two text views of a section header holder, the title and the "more" link, by id
 * when bound, failing if either is missing or of the wrong class. Both fields are set back to null
 * when unbound.
 */
package com.garralix.gogosuandroid.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class HomeAdapter$HolderType2Head$$ViewBinder<T extends HomeAdapter.HolderType2Head>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_section_header, "field 'mHeader'");
    target.mHeader = finder.castView(view, R.id.tv_section_header, "field 'mHeader'");
    view = finder.findRequiredView(source, R.id.tv_section_more, "field 'mMore'");
    target.mMore = finder.castView(view, R.id.tv_section_more, "field 'mMore'");
  }

  @Override
  public void unbind(T target) {
    target.mHeader = null;
    target.mMore = null;
  }
}
