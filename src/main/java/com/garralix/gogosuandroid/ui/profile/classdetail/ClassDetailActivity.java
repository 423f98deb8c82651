/*
 * Shows one class's details and lets the user go on to book it. initViews reads the class id and a
 * fallback background image from the launching intent, creates the presenter, attaches this
 * activity as its view and requests the detail. afterSuccessGetClassDetail fills the views and
 * wires the book button to ChooseTimeActivity; onLoadFail switches to the failure state, whose
 * retry button repeats the same request. For one user id a schedule is also loaded, and an empty
 * schedule disables booking. The presenter is detached in onDestroy.
 */
package com.garralix.gogosuandroid.ui.profile.classdetail;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Booking.Schedule;
import com.garralix.gogosuandroid.model.Class.ClassAdapterData;
import com.garralix.gogosuandroid.model.Class.ClassDetail;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.booking.ChooseTimeActivity;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.gson.Gson;

import me.xdj.view.SimpleMultiStateView;

public class ClassDetailActivity
        extends BaseAbsActivity
        implements ClassDetailMvpView {


    @Bind(R.id.tv_class_name) TextView mClassName;
    @Bind(R.id.tv_class_description) TextView mDescription;
    @Bind(R.id.simpleDraweeView_class_background) SimpleDraweeView mClassBackground;
    @Bind(R.id.textview_class_price) TextView mClassPrice;
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.button_book) Button mButton;
    @Bind(R.id.toolbar_title) TextView mToolbarTitle;
    @Bind(R.id.main_simple_multistate) SimpleMultiStateView simpleMultiStateView;
    @Bind(R.id.tv_class_length) TextView mTVClassLength;

    /**
     * Retry button of the failure state's view; it is set only once that state's view has been
     * passed to the inflate listener.
     */
    Button button;

    /**
     * Created and attached in initViews; onDestroy detaches it.
     */
    ClassDetailPresenter mPresenter;

    /**
     * Background passed in by the caller; used only when the loaded detail has no background of
     * its own.
     */
    String backgroudImg;

    @Override public int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override public void initViews(Bundle savedInstanceState) {

        String selectedClassID = getIntent().getStringExtra("SELECTED_CLASS_ID");
        backgroudImg = getIntent().getStringExtra("SELECTED_CLASS_BG");

        mPresenter = new ClassDetailPresenter();
        mPresenter.attachView(this);
        mPresenter.getClassDetail(selectedClassID);

        simpleMultiStateView.setOnInflateListener((state, view) -> {
            // 10004: load-failure state; its retry button reloads the class detail
            if (state == 10004) {
                button = (Button) view.findViewById(R.id.getData);
                // The lambda captures selectedClassID, so every retry requests the same class as
                // the first load.
                button.setOnClickListener(v -> mPresenter.getClassDetail(selectedClassID));
            }
        });
    }

    @Override protected void onDestroy() {
        // The null check covers a destroy that happens before initViews created the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override public void initToolBar() {
        setSupportActionBar(mToolbar);
        // Hides the action bar's own title, so only mToolbarTitle's text shows as the title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> finish());
        mToolbarTitle.setText("详情");
    }

    @Override public void afterSuccessGetClassDetail(ClassDetail response) {
        // 10001: content state
        simpleMultiStateView.setViewState(10001);
        // Example: if the type's background is null, the intent's image is used; otherwise the
        // server's image wins.
        String background_image = response.getType().getBackground() == null ? backgroudImg : response.getType().getBackground();
        // The image is loaded at full screen width; its height is set later from the image's own
        // size.
        setControllerListener(mClassBackground, background_image, getResources().getDisplayMetrics().widthPixels);
        mClassName.setText(response.getType().getName());
        mDescription.setText(response.getType().getDescr());
        mClassPrice.setText(response.getPrice() + "");
        mTVClassLength.setText(String.valueOf(response.getBooking_length()));

        // Only this user's schedule is checked for available slots
        if (response.getUser_id() == 18958){
            mPresenter.loadAvailableSchedule(String.valueOf(response.getUser_id()));
        }

        // The listener captures this response; a later successful load replaces it, so the latest
        // detail is what gets sent.
        mButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, ChooseTimeActivity.class);
            Gson gson = new Gson();
            ClassAdapterData classAdapterData = new ClassAdapterData();
            classAdapterData.setBookingProfileId(response.getId());
            classAdapterData.setIsFix(response.getType().getIs_fix());
            classAdapterData.setIsCouponClass(response.getType().getIs_coupon_class());
            classAdapterData.setPrice(response.getPrice() + "");
            classAdapterData.setUserId(response.getUser_id());
            classAdapterData.setLength(response.getBooking_length() + "");
            classAdapterData.setName(response.getType().getName());
            // The booking data travels to ChooseTimeActivity as one JSON string under this key,
            // with price and length already turned into text.
            intent.putExtra("BOOING_PROFILE", gson.toJson(classAdapterData));
            startActivity(intent);
        });
    }

    @Override public void afterLoadAvailableSchedule(Schedule response) {
        // Only an empty list changes the button; a non-empty one leaves it as it was and never
        // enables it again.
        if (response.getSchedule().size() == 0){
            mButton.setEnabled(false);
        }
    }

    @Override public void onShowProgress() {

    }

    @Override public void onHideProgress() {

    }

    /**
     * Error messages are ignored here; the only visible failure handling is the state switch in
     * onLoadFail.
     */
    @Override public void onError(String errorMSg) {

    }

    @Override public void onLoadFail() {
        // Skips the state change when the bound field is null, as it is after unbind.
        if (simpleMultiStateView != null){
            simpleMultiStateView.setViewState(10004);
        }
    }

    /**
     * Loads uri into the view and, once the final image is known, resizes the view to scaledWidth
     * while keeping the image's aspect ratio.
     */
    public static void setControllerListener(final SimpleDraweeView selectedImageView, String uri, final
    int
            scaledWidth) {
        final ViewGroup.LayoutParams imageViewLayout = selectedImageView.getLayoutParams();

        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable ImageInfo imageInfo,
                    @Nullable Animatable anim) {
                // Without image info the view keeps its current layout size.
                if (imageInfo == null)
                    return;

                int imageHeight = imageInfo.getHeight();
                int imageWidth = imageInfo.getWidth();

                imageViewLayout.width = scaledWidth;
                // Example: scaledWidth 1080 and an 800×600 image give 1080 × 600 / 800 = 810
                // pixels high.
                imageViewLayout.height = (int) ((float) (scaledWidth * imageHeight) / imageWidth);

                // The changed params have to be set again for the new size to take effect on the
                // view.
                selectedImageView.setLayoutParams(imageViewLayout);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                Log.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // A failed load is only printed; the view keeps its previous size.
                throwable.printStackTrace();
            }
        };

        // The uri goes through URLUtil.getImageCDNURI before Fresco loads it.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(URLUtil.getImageCDNURI(uri))
                .build();

        selectedImageView.setController(controller);
    }


}
