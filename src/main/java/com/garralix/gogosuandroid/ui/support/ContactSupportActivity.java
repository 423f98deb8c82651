/*
 * Shows a help screen that lists FAQ entries fetched through ContactSupportPresenter, followed by
 * one extra entry that opens a support chat. initViews reads the launch extras, builds the list
 * adapter, then attaches the presenter and requests the FAQs. The presenter answers through
 * afterGetFAQData, which fills the shared items list. Tapping the extra entry asks the presenter
 * for a support thread, and afterGetContactSupportThread opens ChattingActivity on it. The
 * presenter is detached in onDestroy.
 */
package com.garralix.gogosuandroid.ui.support;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.BookingManagement.FAQ;
import com.garralix.gogosuandroid.model.BookingManagement.GetCustomServiceThread;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ContactSupportActivity extends BaseAbsActivity implements ContactSupportMvpView {

    @Bind(R.id.faq_recycler)
    RecyclerView mFaqRecycler;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    ContactSupportPresenter mPresenter;
    Items items;
    MultiTypeAdapter mAdapter;

    String mType;
    int is_coach;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_support;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mType = intent.getStringExtra("CONTACT_SUPPORT_TYPE");
        // Defaults to 0 when the launching intent has no IS_COACH extra, and the value is passed
        // unchanged to getFAQData.
        is_coach = intent.getIntExtra("IS_COACH",0);

        items = new Items();
        mAdapter = new MultiTypeAdapter(items);
        FaqItemViewBinder itemViewBinder = new FaqItemViewBinder();
        // mPresenter is still null at this point, but the lambda only reads it when the row is
        // tapped, after the assignment below.
        itemViewBinder.setConnectToSupport(() -> {
            mPresenter.getContactSupportThread(null);
        });
        mAdapter.register(FAQ.class, itemViewBinder);
        mFaqRecycler.setLayoutManager(new LinearLayoutManager(this));
        mFaqRecycler.setAdapter(mAdapter);
        mFaqRecycler.addItemDecoration(new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL));

        // attachView runs before getFAQData, so this activity is already attached as the view when
        // the request is made.
        mPresenter = new ContactSupportPresenter();
        mPresenter.attachView(this);
        mPresenter.getFAQData(is_coach);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void initToolBar() {

        setSupportActionBar(mToolbar);
        mToolbarTitle.setText("帮助");
        // Hides the action bar's own title so only the text set on mToolbarTitle is shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> finish());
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
    public void afterGetContactSupportThread(GarralixResourceApiResponse<GetCustomServiceThread> response) {
        Intent intent = new Intent(this,ChattingActivity.class);
        intent.putExtra("CHATTING_HISTORY_THREAD_ID",response.getData().getThread_id());
        startActivity(intent);
    }

    @Override
    public void afterGetFAQData(List<FAQ> faqList) {
        // The contact-support row is appended after the FAQs. Its null answer is what
        // FaqItemViewBinder uses to tell it apart, sending taps to the presenter instead of to the
        // answer screen.
        items.addAll(faqList);
        items.add(new FAQ("联系人工客服",null));
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
    }
}
