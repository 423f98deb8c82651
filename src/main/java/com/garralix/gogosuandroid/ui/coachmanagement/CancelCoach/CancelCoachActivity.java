/*
 * Drives a two-step screen for cancelling coach status. Step one is inflated from a ViewStub at
 * start and shows a message that CancelCoachPresenter loads. Tapping next inflates step two, which
 * fills booking counts and images from the same CancelCoachInfo and offers back or continue.
 * Continue asks the presenter to cancel. On success the activity shows a toast, sets result code
 * 666, finishes and posts an InfoFragmentAutoRefreshEvent on RxBus. Step two reads dataBean, so it
 * depends on afterGetInfo having stored the info before next is tapped.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.CancelCoach;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.InfoFragmentAutoRefreshEvent;
import com.garralix.gogosuandroid.model.Coach.CancelCoachInfo;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.URLUtil;

public class CancelCoachActivity extends BaseAbsActivity implements CancelCoachMvpView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Step one's stub is inflated as soon as initViews runs; step two's is inflated only when next
     * is tapped.
     */
    ViewStub viewStubStepOne;
    ViewStub viewStubStepTwo;

    CancelCoachPresenter mPresenter;

    /**
     * Stays null until afterGetInfo stores the presenter's response.
     */
    CancelCoachInfo dataBean;

    Button mNext;
    TextView mDescStepOne;

    // Step 2 widget
    TextView mOrderCount;
    TextView mConsumerCount;
    TextView mMoneyCount;

    Button mBack;
    Button mCountinue;

    SimpleDraweeView draweeViewOrderCount;
    SimpleDraweeView draweeViewConsumerCount;
    SimpleDraweeView draweeViewMoneyCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancel_coach;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        viewStubStepOne = (ViewStub) findViewById(R.id.view_stub);
        viewStubStepOne.inflate();
        viewStubStepOne.setVisibility(View.VISIBLE);
        mPresenter = new CancelCoachPresenter();
        mPresenter.attachView(this);
        // The request starts before mNext and mDescStepOne are looked up. That still works because
        // the result is posted to the main thread and so cannot run before this method returns.
        mPresenter.getCancelCoachInfo();

        viewStubStepTwo = (ViewStub) findViewById(R.id.view_stub_step_two);

        mNext = (Button) findViewById(R.id.btn_next_step);
        mDescStepOne = (TextView) findViewById(R.id.tv_desc);

        mNext.setOnClickListener(v -> {
            viewStubStepTwo.inflate();
            // After inflation, setVisibility on a ViewStub applies to the view it inflated, so
            // this hides step one's layout.
            viewStubStepOne.setVisibility(View.GONE);
            viewStubStepTwo.setVisibility(View.VISIBLE);

            initStepTwoViews();
        });
    }

    private void initStepTwoViews() {
        // These ids exist only once step two's stub has been inflated, so this method runs only
        // after that inflate.
        mOrderCount = (TextView) findViewById(R.id.tv_count);
        mConsumerCount = (TextView) findViewById(R.id.tv_consumer_count);
        mMoneyCount = (TextView) findViewById(R.id.tv_money_count);

        mBack = (Button) findViewById(R.id.btn_back);
        mCountinue = (Button) findViewById(R.id.btn_continue);

        draweeViewOrderCount = (SimpleDraweeView) findViewById(R.id.sdv_order);
        draweeViewConsumerCount = (SimpleDraweeView) findViewById(R.id.sdv_consumer_count);
        draweeViewMoneyCount = (SimpleDraweeView) findViewById(R.id.sdv_money_count);

        // Counts are set only when booking info is present; otherwise these text views are left
        // unchanged.
        if (dataBean.getBooking_info() != null) {
            mOrderCount.setText(dataBean.getBooking_info().getBooking_count());
            mConsumerCount.setText(dataBean.getBooking_info().getUser_count());
            mMoneyCount.setText(dataBean.getBooking_info().getTotal_amount());
        }

        // print images
        draweeViewOrderCount.setImageURI(URLUtil.getImageCDNURI(dataBean.getBooking_info_pic().getBooking_count()));
        draweeViewConsumerCount.setImageURI(URLUtil.getImageCDNURI(dataBean.getBooking_info_pic().getUser_count()));
        draweeViewMoneyCount.setImageURI(URLUtil.getImageCDNURI(dataBean.getBooking_info_pic().getTotal_amount()));


        mBack.setOnClickListener(v -> finish());
        // The outcome returns through afterSuccessCancelCoach or onError.
        mCountinue.setOnClickListener(v -> mPresenter.CancelCoach());
    }

    @Override
    public void initToolBar() {
        toolbarTitle.setText("注销教练");
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }


    /**
     * Progress and load-failure callbacks do nothing on this screen; errors surface only as the
     * toast in onError.
     */
    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterGetInfo(CancelCoachInfo cancelCoachInfo) {
        dataBean = cancelCoachInfo;
        mDescStepOne.setText(dataBean.getMessage());
        // Next is enabled only here, once the step-one message has arrived.
        mNext.setEnabled(true);
    }

    @Override
    public void afterSuccessCancelCoach() {
        Toast.makeText(this, "注销教练成功", Toast.LENGTH_SHORT).show();
        // Set before finish so that 666 is part of the result returned to the caller.
        setResult(666);
        finish();
        // Sent after finish, so it reaches subscribers even though this screen is closing.
        RxBus.getDefault().send(new InfoFragmentAutoRefreshEvent());
    }
}
