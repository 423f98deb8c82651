/*
 * Shows the invitation rules page, with a toolbar whose back arrow closes the page and a button
 * that opens the contact-support screen. getLayoutId supplies the layout and initToolBar sets up
 * the toolbar. This page requests no data.
 */
package com.garralix.gogosuandroid.ui.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.support.ContactSupportActivity;

public class InvitationRule extends BaseAbsActivity implements InvitationRuleMvpView {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.action_ask_support)
    Button mButton;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_rule;
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {


    }
    /**
     * Bound to the support button; each click starts ContactSupportActivity on top of this page.
     */
    @OnClick(R.id.action_ask_support)
    void contactSupport() {
        Intent intent = new Intent(this, ContactSupportActivity.class);
        startActivity(intent);

    }

    /**
     * The toolbar's own title is turned off so that the separate title view shows the rules title,
     * and the back arrow finishes this page.
     */
    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(view -> finish());
        mToolbarTitle.setText(R.string.title_invitation_rule);
    }
    


}
