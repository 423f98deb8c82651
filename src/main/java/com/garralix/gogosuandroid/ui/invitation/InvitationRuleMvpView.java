/*
 * Empty view contract; the rules page adds nothing to the base view callbacks.
 */
package com.garralix.gogosuandroid.ui.invitation;

import com.garralix.gogosuandroid.ui.base.MvpView;

public interface InvitationRuleMvpView extends MvpView {
}
