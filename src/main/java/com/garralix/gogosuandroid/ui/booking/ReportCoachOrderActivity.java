/*
 * Lets the user report a coach: the coach id and a notice text come from the intent extras, and
 * photos picked through GalleryFinal fill a four-column grid whose last tile is a placeholder that
 * opens the picker. On the button press the text and photo count are checked, then each photo is
 * uploaded to an OSS bucket, with the public URLs joined by commas under the activity's lock. Once
 * the success count matches the photo count, the coach id, text and URLs go to the presenter,
 * which is attached in initViews, detached in onDestroy and answers through the view methods
 * below.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Booking.ReportCoachOrderImageData;
import com.garralix.gogosuandroid.model.Directory.Video;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.util.FrescoImageLoader;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;
import rx.Subscription;

public class ReportCoachOrderActivity extends BaseAbsActivity implements ReportCoachOrderMapView {

    /**
     * Request code handed to openGallerySingle; the result callback below does not check it.
     */
    private final int REQUEST_CODE_GALLERY = 1001;

    // 上传图片到哪个服务器
    private final String endPoint = Network.getOssEndpoint();
    // 上传图片到那个bucket 桶
    private final String bucketName = "garralix-thief-report";

    @Bind(R.id.toolbar)
    Toolbar mToolBar;

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Bind(R.id.editText)
    EditText reportInfoEditText;

    @Bind(R.id.report_notice_info)
    TextView reportNoticeInfoTextView;

    @Bind(R.id.report_image_recycleview)
    RecyclerView reportCoachRecycleView;

    @Bind(R.id.button2)
    Button updateButton;

    // 被举报教练的ID
    public String coachIdString;

    // RecycleView Items
    Items reportItems;

    // 显示图片列表
    List<ReportCoachOrderImageData> reportImagesList;

    // 图片清单 ReportCoachImageBinder
    MultiTypeAdapter reportImageTypeAdapter;

    // Image Adapter；
    ReportCoachImageBinder reportCoachBinder;

    // 上传图片到OSS的签名
    Video reportCoachImageOSSSecrect;

    /**
     * Indeterminate progress dialog built in initViews; the progress methods below show, hide and
     * dismiss it.
     */
    MaterialDialog dialog;

    // 上传完后的图片地址；
    String uploadedImagePath;
    // 当前图片上传到第几张了；
    int currentUploadTaskBeginIndex;


    // 举报的 Presenter
    ReportCoachOrderPresent reportCoachPresent;

    /**
     * Holds the request started by the most recent signing call.
     */
    Subscription subscription;

    @Override
    public void initToolBar() {
        // Hides the action bar's own title so only the custom toolbar_title text shows; the
        // navigation arrow closes the screen.
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mToolBar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbarTitle.setText("举报私单");
    }

    @Override
    public void initViews(Bundle saveInstanceState) {

        reportCoachPresent = new ReportCoachOrderPresent();
        reportCoachPresent.attachView(this);

        // 拿到教练的ID
        Bundle bundle = getIntent().getExtras();
        // The activity must be started with extras, since getExtras returns null otherwise and
        // these reads would throw; the coach id is later sent with the report.
        coachIdString = bundle.getString("COACH_USER_ID");

        String noticeString = bundle.getString("REPORT_ORDER_NOTICE_INFO");
        reportNoticeInfoTextView.setText(noticeString);

        // 图片显示列表;
        reportImageTypeAdapter = new MultiTypeAdapter();
        // The binder reports add, delete and select taps back to this activity through the three
        // handlers set below.
        reportCoachBinder = new ReportCoachImageBinder();
        reportCoachBinder.setAddImageHandel(new ReportCoachImageBinder.AddImageHandel() {
            @Override
            public void addImage() {
                jump();
            }
        });
        reportCoachBinder.setDeleteImageHandel(new ReportCoachImageBinder.DeleteImageHandel() {
            @Override
            public void deleteImage(int deleteImageIndex) {

                // Both lists hold the same entries in the same order, so one index removes the
                // matching entry from each; the bounds checks turn an out-of-range index into a
                // no-op instead of an exception.
                if (deleteImageIndex < reportImagesList.size()) {
                    reportImagesList.remove(deleteImageIndex);
                }

                if (deleteImageIndex < reportItems.size()) {
                    reportItems.remove(deleteImageIndex);
                }


                reportImageTypeAdapter.notifyDataSetChanged();
            }
        });
        reportCoachBinder.setShowCurrentSelectedImageHandel(new ReportCoachImageBinder.showCurrentSelectedImage() {
            @Override
            public void showCurrentImageIndex(int currentIndex) {

            }
        });
        reportImageTypeAdapter.register(ReportCoachOrderImageData.class, reportCoachBinder);
        reportCoachRecycleView.setLayoutManager(new GridLayoutManager(this, 4));
        reportItems = new Items();
        reportImagesList = new ArrayList<>();
        // The adapter keeps the same Items instance that remakeReportImage and deleteImage mutate,
        // so those methods only need notifyDataSetChanged to refresh the grid.
        reportImageTypeAdapter.setItems(reportItems);
        reportCoachRecycleView.setAdapter(reportImageTypeAdapter);

        // Seeds the list with the placeholder tile, an entry with no image path marked as default,
        // so the grid starts with one tile that opens the picker.
        remakeReportImage("", true);

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadImageToOSS();
            }
        });

        dialog = new MaterialDialog.Builder(this).content("请耐心等待").progress(true, 0).build();


    }


    /**
     * Inserts one entry into reportImagesList, renumbers every entry with its position, and
     * rebuilds reportItems from the list so both stay in the same order.
     */
    void remakeReportImage(String imagePath, boolean isDefaultImage) {
        // 首先清空数据
        reportItems.clear();

        // 新加了一张图片;
        ReportCoachOrderImageData data = new ReportCoachOrderImageData(imagePath, isDefaultImage, 0);

        // 默认图片放在末尾，新选的图片放在最前
        int addImageDataIndex = 0;
        // Example: starting empty, the placeholder goes to index -1, clamped to 0, giving [D];
        // picking P1 then P2 inserts each at 0, giving [P2, P1, D], so the newest photo is first
        // and the placeholder stays last.
        if (isDefaultImage) {
            addImageDataIndex = reportImagesList.size() - 1;
            if (addImageDataIndex < 0) {
                addImageDataIndex = 0;
            }
        }
        reportImagesList.add(addImageDataIndex, data);

        // 更新recycleView
        int reportImageCount = reportImagesList.size();
        for (int i = 0; i < reportImageCount; i++) {
            ReportCoachOrderImageData reportCoachOrderImageDataTemp = reportImagesList.get(i);
            // These positions are used by createUploadImageTask when building each object key.
            reportCoachOrderImageDataTemp.setCurrentImageIndex(i);
            reportItems.add(reportCoachOrderImageDataTemp);
        }

        // 全部推送；
        reportImageTypeAdapter.notifyDataSetChanged();

    }

    @Override
    public void afterReportCoachFinished() {

        // Shown before finish so the confirmation outlives the closed screen.
        Toast.makeText(this, "举报教练成功", Toast.LENGTH_SHORT).show();
        this.finish();
    }

    // 推送图片选择器
    public void jump() {
        // Configures GalleryFinal for a single photo: a themed title bar, camera enabled and a
        // forced square crop of 440 by 440 before the result returns.
        ThemeConfig theme = new ThemeConfig.Builder()
                .setTitleBarBgColor(getResources().getColor(R.color.header_bg))
                .setTitleBarTextColor(getResources().getColor(R.color.header_text))
                .setTitleBarIconColor(Color.WHITE)
                .setFabNornalColor(Color.RED)
                .setFabPressedColor(Color.BLUE)
                .setCheckNornalColor(Color.WHITE)
                .setIconBack(R.drawable.ic_new_arrow_left)
                .setIconCamera(R.drawable.ic_camera_alt_white_24dp)
                .build();

        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(true)
                .setCropSquare(true)
                .setCropHeight(440)
                .setCropWidth(440)
                .setEnablePreview(true)
                .build();

        //配置imageloader
        ImageLoader imageloader = new FrescoImageLoader(this);

        CoreConfig coreConfig = new CoreConfig.Builder( this, imageloader, theme)
                .setFunctionConfig(functionConfig)
                .build();

        // GalleryFinal is reinitialised on each call so the picker opens with this configuration.
        GalleryFinal.init(coreConfig);

        // Results arrive through mOnHandlerResultCallback.
        GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY,  functionConfig, mOnHandlerResultCallback);
    }


    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // A null or empty result adds nothing; each returned photo is inserted at the front by
            // remakeReportImage.
            if (resultList != null && resultList.size() != 0) {
                for (PhotoInfo photoInfo : resultList) {
                    remakeReportImage(photoInfo.getPhotoPath(), false);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Failures only show the picker's message; the list is left as it was.
            Toast.makeText(ReportCoachOrderActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
        }
    };

    // 上传图片到OSS
    void uploadImageToOSS() {

        // 举报内容;
        final String contentText = reportInfoEditText.getText().toString();
        // Checks run before any client is built, so an early return makes no network call.
        if (TextUtils.isEmpty(contentText)) {
            Toast.makeText(this, "请填写举报内容", Toast.LENGTH_SHORT).show();
            return;
        }


        // 第一步：检验是否上传了图片
        if (reportImagesList.size() < 2) {
            // The list keeps the placeholder tile, so fewer than two entries means no photo has
            // been picked.
            Toast.makeText(this, "请上传证据图片", Toast.LENGTH_SHORT).show();
            return;
        }

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        conf.setIpWithHeader(Network.getOssHost());
        OSSLog.enableLog();


        // 第二步：获得出授权码
        OSSCredentialProvider ossCredentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String s) {

                // The OSS SDK calls signContent with the string to sign; it is sent to the auth
                // API, whose response is stored in reportCoachImageOSSSecrect.
                subscription = Network.getGarralixAuthApi()
                        .getReportCoachOrderSecrect(s)
                        .subscribe(new Subscriber<GarralixResourceApiResponse<Video>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.e("获取上传授权失败", String.valueOf(e));
                                reportCoachImageOSSSecrect = null;
                            }

                            @Override
                            public void onNext(GarralixResourceApiResponse<Video> videoGarralixResourceApiResponse) {

                                reportCoachImageOSSSecrect = videoGarralixResourceApiResponse.getData();

                            }
                        });

                // The returned header value has the form OSS <access key id>:<signature>, read
                // from that stored response.
                return "OSS "+ reportCoachImageOSSSecrect.getAccess_key_id() +":" + reportCoachImageOSSSecrect.getSignature();
            }
        };

        // One client serves every upload started by this button press, and the callbacks below use
        // it to build each URL.
        final OSSClient ossClient = new OSSClient(this, endPoint, ossCredentialProvider, conf);

        // 第三步，挨个上传图片
        synchronized (this) {
            // The counter and joined path are shared with callbacks on the SDK's threads, so every
            // read and write of them goes through the activity's monitor.
            currentUploadTaskBeginIndex = 0;
            uploadedImagePath = null;
        }


        for (int i = 0; i < reportImagesList.size(); i++) {

            ReportCoachOrderImageData taskData = reportImagesList.get(i);
            // Placeholder tiles have no file and are not uploaded.
            if (taskData.isDefaultImage()) {
                continue;
            }

            final String objectKey = createUploadImageTask(taskData);
            // The local file path becomes the object's content under bucketName.
            PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, taskData.getImagePathUrl());

            ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {

                    // Builds the object's public URL from the bucket and key used for the upload.
                    String uploadedImageRemoteUrl = ossClient.presignPublicObjectURL(bucketName, objectKey);

                    Log.e("上传完后的图片地址", uploadedImageRemoteUrl);

                    synchronized (ReportCoachOrderActivity.this) {
                    // URLs are appended in the order uploads finish, not in grid order; three
                    // successes a, b and c give a,b,c.
                    if (uploadedImagePath != null) {
                        uploadedImagePath = uploadedImagePath + "," + uploadedImageRemoteUrl;
                    } else {
                        uploadedImagePath = uploadedImageRemoteUrl;
                    }

                    // The photo count is the list size minus the one placeholder; with [P2, P1, D]
                    // the report is sent on the second success.
                    currentUploadTaskBeginIndex = currentUploadTaskBeginIndex + 1;
                    if (currentUploadTaskBeginIndex == reportImagesList.size() - 1) {
                        // The joined string is copied while the lock is held so the main-thread
                        // task sends exactly this value.
                        final String reportImagePaths = uploadedImagePath;
                        // 执行真实的举报方案
                        // The SDK calls back on its own thread; the presenter shows the progress
                        // dialog, which only the main thread may do.
                        runOnUiThread(() -> reportCoachPresent.uploadReportCoachOrderInfo(coachIdString, contentText, reportImagePaths));
                    }
                    }
                }

                @Override
                public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                    // Resetting the shared state lets the next button press start counting from
                    // zero.
                    synchronized (ReportCoachOrderActivity.this) {
                        currentUploadTaskBeginIndex = 0;
                        uploadedImagePath = null;
                    }
                    runOnUiThread(() -> Toast.makeText(ReportCoachOrderActivity.this, "图片上传失败，请重试", Toast.LENGTH_SHORT).show());
                }
            });

        }

    }

    // 第一步生产OSS 图片对象
    public String createUploadImageTask(ReportCoachOrderImageData  taskData) {

        // 创建ObjectKey，用户ID加时间戳
        String objectKey =   "coachImage/" + SharedPreferenceUtil.getUserFromSharedPreference(this).getUser_id() + String.valueOf(System.currentTimeMillis() / 1000 + taskData.getCurrentImageIndex()) + ".png";

        // Key format: coachImage/, the user id, then the seconds timestamp plus the image's
        // position, then .png; for user 42 at second 1000, position 2 gives coachImage/421002.png,
        // so photos uploaded in the same second get different keys.
        return objectKey;
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_coach_order;
    }

    @Override
    public void onShowProgress() {
        dialog.show();
    }

    @Override
    public void onHideProgress() {
        // hide keeps the dialog for another show, while onLoadFail dismisses it.
        dialog.hide();
    }

    @Override
    public void onLoadFail() {
        dialog.dismiss();
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches the view from the presenter and dismisses the dialog so neither outlives the
        // activity.
        reportCoachPresent.detachView();
        dialog.dismiss();

    }
}
