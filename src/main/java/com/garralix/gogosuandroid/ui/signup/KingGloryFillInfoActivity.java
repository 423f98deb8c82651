/*
 * Lets the user pick an account zone and a platform, posts the zone with id 4, then opens
 * SignupInfoActivity. initViews puts icons on the four radio buttons, preselects Android and adds
 * listeners that write the zone into server and the platform into OS. The finish button sends
 * server through postServer, which runs the request on the io scheduler and handles the result on
 * the main thread. The Subscription is kept so a repeat tap or onDestroy can cancel it.
 */
package com.garralix.gogosuandroid.ui.signup;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KingGloryFillInfoActivity extends BaseAbsActivity {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rb_ios)
    RadioButton rbIOS;
    @Bind(R.id.rb_android)
    RadioButton rbAndroid;
    @Bind(R.id.rb_wechat)
    RadioButton rbWechat;
    @Bind(R.id.rb_qq)
    RadioButton rbQq;
    @Bind(R.id.rg_parentzone)
    RadioGroup rgParentzone;
    @Bind(R.id.btn_finish)
    Button mButton;
    /**
     * Platform offset added to the zone on success: 2 while Android is checked, which is the
     * default, and 0 for iOS.
     */
    int OS = 2;
    /**
     * Zone chosen in the radio group, 1 or 2; it stays 0 until one of them is checked.
     */
    int server;
    Subscription mSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_king_glory_fill_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setImageSpan("(图片) 微信大区", R.drawable.wechat, rbWechat);
        setImageSpan("(图片) QQ大区", R.drawable.qq, rbQq);
        setImageSpan("(图片) IOS", R.drawable.ios, rbIOS);
        setImageSpan("(图片) 安卓", R.drawable.android, rbAndroid);
        // This runs before any listener is attached, so no callback fires and OS keeps its initial
        // 2, which already matches Android.
        rbAndroid.setChecked(true);
        rbWechat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mButton.setEnabled(true);
                server = 1;
            }
        });
        rbQq.setOnCheckedChangeListener((view, ischeck) -> {
            if (ischeck) {
                mButton.setEnabled(true);
                server = 2;
            }
        });

        // Reads server when the button is tapped, not when the listener is set.
        mButton.setOnClickListener(view -> postServer(server));
        rbAndroid.setOnCheckedChangeListener((view, ischeck) -> {
            if (ischeck)
                OS = 2;
        });
        rbIOS.setOnCheckedChangeListener((view, ischeck) -> {
            if (ischeck)
                OS = 0;
        });
    }

    public void setImageSpan(String tag, int drawableId, RadioButton radioButton) {
        SpannableString spannableStringImg = new SpannableString(tag);
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, (int) getResources().getDimension(R.dimen.dimen_qq_icon_width), (int) getResources().getDimension(R.dimen.dimen_qq_icon_height));
        ImageSpan imageSpan = new ImageSpan(drawable);
        // The image covers characters 0 to 3, the bracketed four-character prefix of each label,
        // so the icon shows in its place and the rest stays as text.
        spannableStringImg.setSpan(imageSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        radioButton.setText(spannableStringImg);
    }

    public void postServer(int serverId) {

        // The API takes a list, which here holds only the one zone id.
        List<Integer> list = new ArrayList<>();
        list.add(serverId);
            // Cancels a request still in flight, so after repeated taps only the newest one can
            // open the next screen.
            if (mSubscription != null && !mSubscription.isUnsubscribed()) {
                mSubscription.unsubscribe();
            }
            mSubscription = Network.getGarralixAuthApi()
                    .postUserServer(4, list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                @Override
                public void onCompleted() {
                }

                // Errors are shown to the user; the next screen opens only from onNext.
                @Override
                public void onError(Throwable e) {
                    Toast.makeText(KingGloryFillInfoActivity.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                    // The extra is built from the fields rather than serverId, so WeChat on
                    // Android gives 1 + 2 = 3 and QQ on iOS gives 2 + 0 = 2.
                    Intent intent = new Intent();
                    intent.putExtra("GAME_ID", 4);
                    intent.putExtra("FILL_GAME_INFO", "FILL_GAME_INFO");
                    // zone id combines the chosen account zone with the platform offset
                    intent.putExtra("SERVERID", server + OS);
                    intent.setClass(KingGloryFillInfoActivity.this, SignupInfoActivity.class);
                    startActivity(intent);
                }
            });

    }

    @Override
    public void initToolBar() {
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        toolbarTitle.setText("游戏大区");
    }

    @Override
    protected void onDestroy() {
        // Stops the request so its callbacks cannot start an activity or show a toast after this
        // one is gone.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
