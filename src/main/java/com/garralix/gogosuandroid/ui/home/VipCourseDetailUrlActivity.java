/*
 * Shows a VIP course page in a WebView, with buttons to chat with the coach or book the course.
 * The page URL and the coach, category and game IDs come from the launching intent's extras. Both
 * buttons go through VipCourseWebDetailPresenter, which calls back into this activity.
 * afterGetConnectCoachThread opens the chat thread, and afterGetOndemandBookingInfo builds a
 * booking request from the first returned booking type and opens the booking detail screen. One
 * progress dialog is shared by page loading and presenter calls.
 */
package com.garralix.gogosuandroid.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingData;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.ui.ondemand.OndemandBookingDetailActivity;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

public class VipCourseDetailUrlActivity extends BaseAbsActivity implements VipCourseWebDetailMvp {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolBarTextView;
    @Bind(R.id.vip_course_detail_web)
    WebView vipCourseDetailWeb;
    @Bind(R.id.vip_course_chat)
    TextView chatTextView;
    @Bind(R.id.vip_course_booking)
    TextView bookingTextView;
    /**
     * These IDs are read from the intent extras in initViews. getInt gives 0 when an extra is
     * absent.
     */
    int coachId;
    int categoryId;
    int gameId;
    MaterialDialog dialog;
    VipCourseWebDetailPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_course_detail_web;
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolBarTextView.setText("Vip課程");

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // WEBVIEW_URL_ADDRESS, COACH_USER_ID, CATEGORY_ID and GAME_ID are the extra keys that any
        // caller starting this activity must use.
        String url = bundle.getString("WEBVIEW_URL_ADDRESS");
        coachId = bundle.getInt("COACH_USER_ID");
        categoryId=bundle.getInt("CATEGORY_ID");
        gameId=bundle.getInt("GAME_ID");
        vipCourseDetailWeb.getSettings().setAppCacheEnabled(true);
        vipCourseDetailWeb.getSettings().setJavaScriptEnabled(true);
        //設置使用寬視口
        vipCourseDetailWeb.getSettings().setUseWideViewPort(true);
        //設置網頁自動縮小適應螢幕
        vipCourseDetailWeb.getSettings().setLoadWithOverviewMode(true);
        vipCourseDetailWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                if (s != null) {
                    toolBarTextView.setText(s);
                }
            }
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                if (i < 100) {
                    dialog.show();
                } else {
                    dialog.dismiss();
                }
            }
        });
        vipCourseDetailWeb.loadUrl(url);
        dialog = new MaterialDialog.Builder(this).content("请稍等。。").progress(true, 0).build();
        presenter = new VipCourseWebDetailPresenter();
        // The presenter is attached before either click listener can fire, and it is detached in
        // onDestroy.
        presenter.attachView(this);
        chatTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getConnectThread(coachId);
            }
        });
        bookingTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for the booking types of this game and category. The result arrives later
                // in afterGetOndemandBookingInfo.
                presenter.reloadOndemandCategoryInfo(gameId,categoryId, 3);
            }
        });
    }

    @Override
    public void onShowProgress() {
        // The check avoids showing the dialog a second time while page loading already shows it.
        if(!dialog.isShowing()){
            dialog.show();
        }
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onLoadFail() {
        dialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {
        dialog.dismiss();
    }

    @Override
    public void afterGetOndemandBookingInfo(List<OndemandBookingType> arrayList) {
        // An empty list does nothing, and no booking screen opens. Only the first booking type is
        // used.
        if(arrayList.size()>0) {
            OndemandBookingType object = arrayList.get(0);
            OndemandBookingData mockBookingData = new OndemandBookingData();
            // start_timestamp arrives as a string, and parseLong throws NumberFormatException if
            // it is not a whole number.
            long stime = Long.parseLong(object.getStart_timestamp());
            // The end time is the start plus length hours at 3600 per hour, with timestamps taken
            // as seconds. For example, a start of 1000 and a length of 2 give 1000 + 7200 = 8200.
            mockBookingData.getBookings().add(new OndemandBookingData.OndemandBookingBean(  object.getId(), stime, stime + (3600L * object.getLength()), object));
            CreateBookingRequest mCreateBookingRequest = mockBookingData.convertToCreateBookingRequest();
            String gsonstring;
            Gson gson;
            gson = new Gson();
            gsonstring = gson.toJson(mCreateBookingRequest);
            Intent intent = new Intent(this, OndemandBookingDetailActivity.class);
            // The booking request travels as JSON under this key, and the coach ID is passed as a
            // string, not an int.
            intent.putExtra("INTENT_PSAA_PARCELABLE_DATA", gsonstring);
            intent.putExtra("SELECTED_ONDEMAND_BOOKING_NAME", object.getName());
            intent.putExtra("ONDEMAND_BOOKING_DEPOSIT_COACH_USER_ID", String.valueOf(coachId));
            startActivity(intent);
        }
    }
    @Override
    public void afterGetConnectCoachThread(int id) {
        Intent intent = new Intent(this, ChattingActivity.class);
        // The thread ID from the presenter goes to ChattingActivity under
        // CHATTING_HISTORY_THREAD_ID.
        intent.putExtra("CHATTING_HISTORY_THREAD_ID",id);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the view attached in initViews. The dialog is dismissed so it is not left
        // attached to the finished activity's window.
        presenter.detachView();
        dialog.dismiss();
    }

}
