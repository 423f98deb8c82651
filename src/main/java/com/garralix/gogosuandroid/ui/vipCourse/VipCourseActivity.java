/*
 * Shows a VIP course screen: a full-width image loaded from a URL passed in the intent, and a
 * button that starts booking. initViews reads the intent extras, creates and attaches the
 * presenter, and wires the button. A click asks the presenter for booking types, using the stored
 * user's game id and the category id. The presenter calls back into afterGetOndemandBooking, which
 * turns the first type into a booking request, serialises it to JSON and opens the booking detail
 * screen. onDestroy detaches the presenter before the views are unbound.
 */
package com.garralix.gogosuandroid.ui.vipCourse;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingData;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.ondemand.OndemandBookingDetailActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;

import java.util.List;

public class VipCourseActivity extends BaseAbsActivity implements VipCourseMvpView {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.button_book)
    Button buttonBook;
    @Bind(R.id.sdv_vip_info)
    SimpleDraweeView sdvVipInfo;
    @Bind(R.id.sv_vip)
    ScrollView svVip;
    @Bind(R.id.rl_placeholder)
    RelativeLayout mPlaceHolder;

    /**
     * Rebuilt from bookings on each non-empty result and passed on as JSON.
     */
    CreateBookingRequest mCreateBookingRequest;
    /**
     * Reused across results; its list is cleared before the new entry is added, so it holds
     * exactly one booking after each non-empty result.
     */
    OndemandBookingData bookings = new OndemandBookingData();

    VipCoursePresenter mPresenter;
    String path;

    /**
     * Category sent with the booking-type request; it is 0 when the intent has no CATEGORY_ID.
     */
    int categoryId;

    @Override
    public void initToolBar() {
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(view -> finish());
        // TextUtils.isEmpty treats a missing extra and an empty one alike, so both fall back to
        // the fixed title.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("TOOL_BAR_TITLE"))) {
            toolbarTitle.setText(getIntent().getStringExtra("TOOL_BAR_TITLE"));
        } else {
            toolbarTitle.setText("VIP教学");
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // With no URL, no image is loaded, the placeholder is shown and the book button is hidden,
        // so no booking can be started.
        path = getIntent().getStringExtra("WEBVIEW_URL_ADDRESS");
        if (!TextUtils.isEmpty(path)) {
            // The image is scaled to the full screen width in pixels.
            int dw = getResources().getDisplayMetrics().widthPixels;
            setControllerListener(sdvVipInfo, path, dw);
        } else {
            mPlaceHolder.setVisibility(View.VISIBLE);
            buttonBook.setVisibility(View.GONE);
        }
        // The presenter is attached before the click listener is set, because the request calls
        // checkViewAttached first.
        mPresenter = new VipCoursePresenter();
        mPresenter.attachView(this);
        categoryId = getIntent().getIntExtra("CATEGORY_ID", 0);
        // The game id is read from the saved user each time the button is clicked, not once at
        // setup.
        buttonBook.setOnClickListener(view -> mPresenter.getOndemandBookingType(SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id(), categoryId));
        buttonBook.setText("立即下单");
    }

    // Scales the image view to the given width, keeping the loaded image's aspect ratio
    public static void setControllerListener(SimpleDraweeView simpleDraweeView, String path, int dw) {
        // This same params object is changed when the final image arrives; until then the view
        // keeps its layout size.
        ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                // Without image info there is no size to scale by, so the layout stays unchanged.
                if (imageInfo == null) {
                    return;
                }

                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                layoutParams.width = dw;
                // The height keeps the image's aspect ratio. For example, a 1080-pixel width and a
                // 600x400 image give 1080*400/600 = 720. The product dw*height is computed as an
                // int before the float cast.
                layoutParams.height = (int) ((float) (dw * height) / (float) width);
                simpleDraweeView.setLayoutParams(layoutParams);

            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                Log.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        // The listener is set on the controller before the controller is put on the view, so
        // callbacks for this load reach it.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(path)
                .build();
        simpleDraweeView.setController(controller);
    }


    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initViews created the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
        // Runs after super.onDestroy; from then on the bound fields are null.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_course;
    }

    /**
     * Errors, progress and load failures are ignored. The presenter shown here only ever calls
     * afterGetOndemandBooking.
     */
    @Override
    public void onError(String message) {

    }



    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterGetOndemandBooking(List<OndemandBookingType> bookings_data) {
        // A null or empty result leaves the current booking and the screen untouched.
        if (bookings_data == null || bookings_data.isEmpty()) {
            return;
        }
        bookings.getBookings().clear();
        // Only the first returned type is used; an empty list books nothing. The start timestamp
        // arrives as a string and must parse as a long.
        long startTimestamp = Long.parseLong(bookings_data.get(0).getStart_timestamp());
        // The end is the start plus length * 3600L; the long literal keeps the product in long
        // arithmetic. For example, start 1000000 with length 2 gives 1007200.
        bookings.getBookings().add(new OndemandBookingData.OndemandBookingBean(bookings_data.get(0).getId(),startTimestamp
                ,startTimestamp+bookings_data.get(0).getLength()*3600L,bookings_data.get(0)));
        mCreateBookingRequest=bookings.convertToCreateBookingRequest();

        Gson gson = new Gson();
        Intent intent = new Intent(VipCourseActivity.this, OndemandBookingDetailActivity.class);
        // The request travels as a JSON string under this key, so the receiving screen must parse
        // it back into a matching shape.
        intent.putExtra("INTENT_PSAA_PARCELABLE_DATA", gson.toJson(mCreateBookingRequest));
        intent.putExtra("SELECTED_ONDEMAND_BOOKING_NAME","VIP教程");
        startActivity(intent);
    }
}
