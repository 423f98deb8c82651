/*
 * Shows the entry screen for applying as one of two coach kinds and sends the user on to the next
 * step. getApproveCoachInfo, started from initViews, fetches two descriptions without
 * authentication. On success, showData fills both cards and the show-more address, and only then
 * does initListener attach click handlers, so the cards do nothing until the data arrives, or ever
 * if the request fails. A card click checks the stored user's phone number: without one it opens
 * BindPhoneNumberActivity, otherwise PreferGameActivity, each carrying a title chosen by which
 * card was tapped.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Coach.ApproveCoachDesc;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.setting.info.PreferGameActivity;
import com.garralix.gogosuandroid.ui.setting.setting.BindPhoneNumberActivity;
import com.garralix.gogosuandroid.ui.strategy.StrategyActivity;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PreApplyToBeCoachActivity extends BaseAbsActivity implements View.OnClickListener {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_description)
    ImageView ivDescription;
    @Bind(R.id.tv_showmore)
    TextView tvShowmore;
    @Bind(R.id.cv_coach)
    CardView cvCoach;
    @Bind(R.id.cv_female_coach)
    CardView cvFemaleCoach;
    @Bind(R.id.ll_showmore)
    LinearLayout llShowMore;
    @Bind(R.id.tv_man_title)
    TextView tvManTitle;
    @Bind(R.id.tv_man_desc)
    TextView tvManDesc;
    @Bind(R.id.tv_girl_title)
    TextView tvGirlTitle;
    @Bind(R.id.tv_girl_desc)
    TextView tvGirlDesc;
    /**
     * When true, onClick marks the PreferGameActivity intent with HAS_APPROVED_COACH and closes
     * this screen after starting it.
     */
    boolean hasFilledInfoBefore = false;
    Subscription subscription;
    /**
     * Set from the first description entry by showData and handed to StrategyActivity by the
     * show-more handler.
     */
    String url;
    Subscription mSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_apply_to_be_coach;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        getApproveCoachInfo();
    }

    /**
     * Runs from onNext after showData, so url is already assigned before the show-more handler can
     * fire. Both cards share this activity's onClick, which tells them apart by view id.
     */
    public void initListener() {
        cvCoach.setOnClickListener(this);
        cvFemaleCoach.setOnClickListener(this);
        llShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreApplyToBeCoachActivity.this, StrategyActivity.class);
                intent.putExtra("WEBVIEW_URL_ADDRESS", url);
                startActivity(intent);
            }
        });
    }

    public void getApproveCoachInfo() {
        // Subscribes on the IO scheduler and observes on the main thread, so showData can set text
        // on views directly. A failure only logs and shows a short toast; listeners stay
        // unattached and nothing retries.
        mSubscription = Network.getGarralixNonAuthApi().getApproveCoachInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GarralixResourceApiResponse<List<ApproveCoachDesc>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Toast.makeText(PreApplyToBeCoachActivity.this, HttpExceptionMessageBodyUtil.getErrorMessage(e), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(GarralixResourceApiResponse<List<ApproveCoachDesc>> listGarralixResourceApiResponse) {
                showData(listGarralixResourceApiResponse.getData());
                initListener();
            }
        });
    }

    /**
     * Expects at least two entries: index 0 fills the first card and supplies url, and index 1
     * fills tvGirlTitle and tvGirlDesc. A shorter list throws IndexOutOfBoundsException.
     */
    public void showData(List<ApproveCoachDesc> list) {
        url = list.get(0).getWeb_url();
        tvManTitle.setText(list.get(0).getTitle());
        tvManDesc.setText(list.get(0).getDesc());
        tvGirlTitle.setText(list.get(1).getTitle());
        tvGirlDesc.setText(list.get(1).getDesc());
    }

    /**
     * Unsubscribing drops a pending response instead of letting onNext call showData on a
     * finishing screen. Each handle is null-checked because its request may never have started.
     */
    @Override
    public void finish() {
        super.finish();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void initToolBar() {
        toolbarTitle.setText("申请高手/女神");
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // TextUtils.isEmpty treats both null and an empty string as no number. For example,
        // tapping cvFemaleCoach with no stored number starts BindPhoneNumberActivity with
        // BIND_COME_FORM set to FROM_APPLY_COACH_CHECK_PHONE and the second title string.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getUserFromSharedPreference(this).getPhone_number())) {
            intent.setClass(this, BindPhoneNumberActivity.class);
            intent.putExtra("BIND_COME_FORM", "FROM_APPLY_COACH_CHECK_PHONE");
            // Only cvCoach and cvFemaleCoach use this listener, so any id other than cv_coach
            // means the second card.
            if (v.getId() == R.id.cv_coach) {
                intent.putExtra("APPLY_TO_BE_COACH_TITLE", "申请高手");
            } else {
                intent.putExtra("APPLY_TO_BE_COACH_TITLE", "申请女神");
            }
            startActivity(intent);
        } else {
            intent.setClass(this, PreferGameActivity.class);
            if (hasFilledInfoBefore) {
                intent.putExtra("HAS_APPROVED_COACH", true);
            }
            if (v.getId() == R.id.cv_coach) {
                intent.putExtra("APPLY_TO_BE_COACH_TITLE", "申请高手");
            } else {
                intent.putExtra("APPLY_TO_BE_COACH_TITLE", "申请女神");
            }
            intent.putExtra("GO_TO_APPLY_TO_BE_COACH", "BIND_COME_FORM");
            startActivity(intent);
            if (hasFilledInfoBefore) {
                finish();
            }
        }
    }
}
