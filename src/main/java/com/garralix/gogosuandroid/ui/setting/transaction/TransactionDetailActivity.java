/*
 * Shows one transaction's details, all taken as ready-made strings from the launching Intent's
 * extras, and offers two ways onward. The support row opens ContactSupportActivity, and
 * afterSuccessRetrieveThreadId opens ChattingActivity for a given thread. The bound view fields
 * must already be set when initViews or initToolBar runs, since both use them directly.
 */
package com.garralix.gogosuandroid.ui.setting.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.ui.support.ContactSupportActivity;

public class TransactionDetailActivity extends BaseAbsActivity implements TransactionDetailMvpView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.simpleDraweeView_avatar)
    SimpleDraweeView mSimpleDraweeView;
    @Bind(R.id.tv_transaction_name)
    TextView mTransactionName;
    @Bind(R.id.tv_transaction_amount)
    TextView mTransactionAmount;
    @Bind(R.id.tv_transaction_description)
    TextView mTransactionDescription;
    @Bind(R.id.transaction_id)
    TextView mTransactionId;
    @Bind(R.id.transaction_datetime)
    TextView mTransactionDatetime;
    @Bind(R.id.tv_cs_thread)
    TextView mCSThread;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Every extra is read with getStringExtra, so the sender must put each value as a String.
        // A missing key yields null, which setText shows as empty text.
        Intent intent = getIntent();
        String userAvatar = intent.getStringExtra("SELECTED_TRANSACTION_AVATAR");
        String userName = intent.getStringExtra("SELECTED_TRANSACTION_USERNAME");
        String transactionId = intent.getStringExtra("SELECTED_TRANSACTION_ID");
        String transactionAmount = intent.getStringExtra("SELECTED_TRANSACTION_AMOUNT");
        String transactionDescription = intent.getStringExtra("SELECTED_TRANSACTION_DESCRIPTION");
        String transactionDatetime = intent.getStringExtra("SELECTED_TRANSACTION_DATE");
        // A missing avatar extra (the counterpart lookup has not arrived or failed) shows no image.
        mSimpleDraweeView.setImageURI(userAvatar);
        mTransactionName.setText(userName);
        // The amount is displayed exactly as received; no formatting or currency handling happens
        // here.
        mTransactionAmount.setText(transactionAmount);
        mTransactionId.setText(transactionId);
        mTransactionDescription.setText(transactionDescription);
        mTransactionDatetime.setText(transactionDatetime);
        // attachView is given this activity as its TransactionDetailMvpView.
        TransactionDetailPresenter presenter = new TransactionDetailPresenter();
        presenter.attachView(this);
        // Tapping the support row opens ContactSupportActivity with no extras, so that screen gets
        // no information about this transaction.
        mCSThread.setOnClickListener(v -> {
            startActivity(new Intent(TransactionDetailActivity.this, ContactSupportActivity.class));
        });
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        // The platform title is hidden so that mToolbarTitle is the only title shown.
        // getSupportActionBar refers to mToolbar only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        // Navigating up just finishes this activity, returning to whatever launched it.
        mToolbar.setNavigationOnClickListener(v -> finish());
        mToolbarTitle.setText("账单详情");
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
    public void afterSuccessRetrieveThreadId(int threadId) {
        // Passes threadId as an int extra under CHATTING_HISTORY_THREAD_ID, so ChattingActivity
        // has to read it as an int under that key.
        Intent intent = new Intent(this, ChattingActivity.class);
        intent.putExtra("CHATTING_HISTORY_THREAD_ID", threadId);
        startActivity(intent);
    }

}
