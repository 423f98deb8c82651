/*
 * Resolves the contacts screen's eight views by id and casts them into the fragment's fields: the
 * three filter radio buttons, their radio group, the list, the multi-state container, the
 * swipe-refresh layout and the empty placeholder. unbind nulls the same eight fields, so the
 * fragment stops holding the old view hierarchy. The fragment's own null check on
 * simpleMultiStateView relies on that nulling.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.view.View;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ShowContactsFragment$$ViewBinder<T extends ShowContactsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for every lookup. Each findRequiredView reports the
    // quoted field name if its id is absent, and castView reports it if the found view does not
    // match the field's type.
    View view;
    view = finder.findRequiredView(source, R.id.rb_show_contacts_coach, "field 'mRBShowContactsCoach'");
    target.mRBShowContactsCoach = finder.castView(view, R.id.rb_show_contacts_coach, "field 'mRBShowContactsCoach'");
    view = finder.findRequiredView(source, R.id.rb_show_contacts_friend, "field 'mRBShowContactsFriend'");
    target.mRBShowContactsFriend = finder.castView(view, R.id.rb_show_contacts_friend, "field 'mRBShowContactsFriend'");
    view = finder.findRequiredView(source, R.id.rb_show_contacts_blacklist, "field 'mRBShowContactsBlacklist'");
    target.mRBShowContactsBlacklist = finder.castView(view, R.id.rb_show_contacts_blacklist, "field 'mRBShowContactsBlacklist'");
    view = finder.findRequiredView(source, R.id.rg_show_contacts_radio_group, "field 'mRGShowContactsRadioGroup'");
    target.mRGShowContactsRadioGroup = finder.castView(view, R.id.rg_show_contacts_radio_group, "field 'mRGShowContactsRadioGroup'");
    view = finder.findRequiredView(source, R.id.rv_show_contacts, "field 'mRVShowContacts'");
    target.mRVShowContacts = finder.castView(view, R.id.rv_show_contacts, "field 'mRVShowContacts'");
    view = finder.findRequiredView(source, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate, "field 'simpleMultiStateView'");
    view = finder.findRequiredView(source, R.id.contact_swipe, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.contact_swipe, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.ll_empty_layout, "field 'mEmptyLayout'");
  }

  /**
   * Must mirror bind field for field. Any field bound above but left out here keeps a reference to
   * the discarded views after unbind.
   */
  @Override
  public void unbind(T target) {
    target.mRBShowContactsCoach = null;
    target.mRBShowContactsFriend = null;
    target.mRBShowContactsBlacklist = null;
    target.mRGShowContactsRadioGroup = null;
    target.mRVShowContacts = null;
    target.simpleMultiStateView = null;
    target.refreshLayout = null;
    target.mEmptyLayout = null;
  }
}
