/*
 * Wires the views of a DirectoryFragment layout into the fragment's fields and sends their clicks
 * to the fragment's handler methods. bind looks up each required view in source by its resource
 * id, casts it to the field's type and stores it on the target. For clickable views it also
 * attaches a debouncing listener that calls the matching fragment method. unbind clears the same
 * nineteen fields again, so bind must run before any of them is read, and unbind only once the
 * views are no longer used.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

/**
 * The type bound T lets one binder serve DirectoryFragment and its subclasses. It assigns the
 * target's package-private fields directly, which compiles only from within the same package.
 */
public class DirectoryFragment$$ViewBinder<T extends DirectoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must follow its own
    // findRequiredView before the next lookup replaces view.
    View view;
    // findRequiredView fails with an error naming the description string when the id is absent
    // from source, and castView fails the same way when the view is not of the field's type. The
    // description only feeds those messages.
    view = finder.findRequiredView(source, R.id.view_directory, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.view_directory, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.section_directory_sorting, "field 'mDirectorySortingSection'");
    target.mDirectorySortingSection = finder.castView(view, R.id.section_directory_sorting, "field 'mDirectorySortingSection'");
    // For views that are both fields and click targets, the description names both, so a missing
    // view reports the field and the handler it would have served.
    view = finder.findRequiredView(source, R.id.button_directory_sort_default, "field 'button_directory_sort_default' and method 'clickDefaultSort'");
    target.button_directory_sort_default = finder.castView(view, R.id.button_directory_sort_default, "field 'button_directory_sort_default'");
    // The listener calls back through the final target captured at bind time.
    // DebouncingOnClickListener suppresses rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickDefaultSort();
      }
    });
    // The strength field and clickStrengthSort are bound to the button_directory_sort_collect id,
    // so the field name and the id differ.
    view = finder.findRequiredView(source, R.id.button_directory_sort_collect, "field 'button_directory_sort_strength' and method 'clickStrengthSort'");
    target.button_directory_sort_strength = finder.castView(view, R.id.button_directory_sort_collect, "field 'button_directory_sort_strength'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickStrengthSort();
      }
    });
    view = finder.findRequiredView(source, R.id.button_directory_sort_price, "field 'button_directory_sort_price' and method 'clickPriceSort'");
    target.button_directory_sort_price = finder.castView(view, R.id.button_directory_sort_price, "field 'button_directory_sort_price'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickPriceSort();
      }
    });
    // Likewise, the popularity field is bound to the button_directory_sort_popular id.
    view = finder.findRequiredView(source, R.id.button_directory_sort_popular, "field 'button_directory_sort_popularity' and method 'clickPopularitySort'");
    target.button_directory_sort_popularity = finder.castView(view, R.id.button_directory_sort_popular, "field 'button_directory_sort_popularity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickPopularitySort();
      }
    });
    view = finder.findRequiredView(source, R.id.button_directory_sort_review, "field 'button_directory_sort_review' and method 'clickReviewSort'");
    target.button_directory_sort_review = finder.castView(view, R.id.button_directory_sort_review, "field 'button_directory_sort_review'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickReviewSort();
      }
    });
    view = finder.findRequiredView(source, R.id.search_layout, "field 'search_layout' and method 'onClickSearchView'");
    target.search_layout = finder.castView(view, R.id.search_layout, "field 'search_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClickSearchView();
      }
    });
    // The gender and teach-type options below get no listeners here; the fragment reads their
    // checked state only when clickFilterConfirm runs.
    view = finder.findRequiredView(source, R.id.checkbox_gender_all, "field 'mGenderAll'");
    target.mGenderAll = finder.castView(view, R.id.checkbox_gender_all, "field 'mGenderAll'");
    view = finder.findRequiredView(source, R.id.checkbox_gender_female, "field 'mFemale'");
    target.mFemale = finder.castView(view, R.id.checkbox_gender_female, "field 'mFemale'");
    view = finder.findRequiredView(source, R.id.checkbox_gender_male, "field 'mMale'");
    target.mMale = finder.castView(view, R.id.checkbox_gender_male, "field 'mMale'");
    view = finder.findRequiredView(source, R.id.layout_teach_type, "field 'mTeachType'");
    target.mTeachType = finder.castView(view, R.id.layout_teach_type, "field 'mTeachType'");
    view = finder.findRequiredView(source, R.id.radio_teach_type_teach, "field 'mTeachTypeTeach'");
    target.mTeachTypeTeach = finder.castView(view, R.id.radio_teach_type_teach, "field 'mTeachTypeTeach'");
    view = finder.findRequiredView(source, R.id.radio_teach_type_play, "field 'mTeachTypePlay'");
    target.mTeachTypePlay = finder.castView(view, R.id.radio_teach_type_play, "field 'mTeachTypePlay'");
    view = finder.findRequiredView(source, R.id.radio_teach_type_all, "field 'mTeachTypeAll'");
    target.mTeachTypeAll = finder.castView(view, R.id.radio_teach_type_all, "field 'mTeachTypeAll'");
    view = finder.findRequiredView(source, R.id.text_directory_message, "field 'textDirectoryMessage'");
    target.textDirectoryMessage = finder.castView(view, R.id.text_directory_message, "field 'textDirectoryMessage'");
    view = finder.findRequiredView(source, R.id.layout_filter_side_bar, "field 'mFilterSideBar'");
    target.mFilterSideBar = finder.castView(view, R.id.layout_filter_side_bar, "field 'mFilterSideBar'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    // The two filter buttons are bound only for clicks and are stored in no field, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.button_filter_confirm, "method 'clickFilterConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickFilterConfirm();
      }
    });
    view = finder.findRequiredView(source, R.id.button_filter, "method 'clickFilterIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickFilterIcon();
      }
    });
  }

  /**
   * Clears every field that bind assigned, while the listeners set in bind stay on the views.
   * Fragment code that reads these fields after this call sees null.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mDirectorySortingSection = null;
    target.button_directory_sort_default = null;
    target.button_directory_sort_strength = null;
    target.button_directory_sort_price = null;
    target.button_directory_sort_review = null;
    target.button_directory_sort_popularity = null;
    target.search_layout = null;
    target.mGenderAll = null;
    target.mFemale = null;
    target.mMale = null;
    target.mTeachType = null;
    target.mTeachTypeTeach = null;
    target.mTeachTypePlay = null;
    target.mTeachTypeAll = null;
    target.textDirectoryMessage = null;
    target.mFilterSideBar = null;
    target.mDrawerLayout = null;
    target.simpleMultiStateView = null;
  }
}
