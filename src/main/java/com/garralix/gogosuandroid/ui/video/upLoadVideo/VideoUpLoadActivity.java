/*
 * Runs the flow for recording, previewing and uploading a short self-introduction video. Tapping
 * the placeholder, add icon or delete icon opens VideoRecordActivity. Its result's file path is
 * stored in filePath and played in a player that is inflated from a ViewStub on first use. The
 * next button sends that file to object storage through an OSS client whose request signatures
 * come from getSecretStr. On upload success the object path goes to the presenter, which calls
 * afterPostSuccess when the post is done. The button's enabled state tracks whether a new, unsent
 * recording exists.
 */
package com.garralix.gogosuandroid.ui.video.upLoadVideo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.NotifyVideoUploadEvent;
import com.garralix.gogosuandroid.model.Directory.Video;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.util.PermissionChecker;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import rx.Subscriber;
import rx.Subscription;

public class VideoUpLoadActivity extends BaseAbsActivity implements VideoUpLoadMvpView {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rl_place_holder)
    RelativeLayout rlPlaceHolder;
    @Bind(R.id.vs_video)
    ViewStub vsVideo;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.btn_next_step)
    Button btnNextStep;
    /**
     * Both stay null until initVideoView inflates the stub, which is why onPause checks mPlayer
     * first.
     */
    ImageView mDelete;
    JZVideoPlayerStandard mPlayer;
    VideoUpLoadPresenter mPresenter;
    String filePath;
    OSSCredentialProvider ossCredentialProvider;
    OSS oss;
    /**
     * Read once when the activity is constructed and passed to the OSS client in initViews.
     */
    String endpoint = Network.getOssEndpoint();
    /**
     * Taken from the launching intent; decides whether a success broadcasts an event.
     */
    boolean isFromApproveCoach = false;
    Video video;
    Subscription mSubscription;
    boolean isVideoViewInited = false;
    /**
     * While true, the next button's click does nothing.
     */
    boolean hasUploadBefore = false;
    /**
     * Holds the uploaded object key; onSuccess reads it to presign the URL.
     */
    String objectKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_up_load;
    }

    @Override
    public void initToolBar() {
        toolbarTitle.setText("上传视频");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPresenter = new VideoUpLoadPresenter();
        mPresenter.attachView(this);
        isFromApproveCoach = getIntent().getBooleanExtra("IS_FROM_APPLY_COACH", false);
        // These limits apply to every request the client at the end of this method makes.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        conf.setIpWithHeader(Network.getOssHost());
        OSSLog.enableLog();
        // The client calls signContent for each request it signs, and the signature is fetched
        // from the auth API instead of being computed locally.
        ossCredentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                return getSecretStr(content);
            }
        };
        oss = new OSSClient(this, endpoint, ossCredentialProvider, conf);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("上传一段长度不小于5秒的视频(最大长度15秒)自我介绍要求画面清晰，语气温和，大家尽情发挥哦！");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff7777"));
        // Colours characters 4 through 11 of the prompt, eight characters, in the highlight
        // colour.
        spannableStringBuilder.setSpan(foregroundColorSpan, 4, 12, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvContent.setText(spannableStringBuilder);

        // Off until a recording comes back in onActivityResult, so no empty video is uploaded.
        btnNextStep.setEnabled(false);
        // Uses the filePath left by the latest onActivityResult. Disabling right away keeps a
        // second tap from starting a second upload while the first runs.
        btnNextStep.setOnClickListener(view -> {
            if (!hasUploadBefore) {
                upLoadVideo(filePath);
                btnNextStep.setEnabled(false);
            }
        });
    }

    @OnClick({R.id.iv_add, R.id.rl_place_holder})
    void onAddVideoClicked() {
        startRecordVideo();
    }

    /**
     * Below API 23 this returns true without checking. A denial shows a toast, and
     * startRecordVideo then does not open the recorder.
     */
    private boolean isPermissionOK() {
        // 6.0以上系统需进行运行时权限检查
        boolean isPermissionOK = true;
        PermissionChecker checker = new PermissionChecker(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checker.checkPermission()) {
            isPermissionOK = false;
        }
        if (!isPermissionOK) {
            Toast.makeText(this, "某些权限被拒绝！", Toast.LENGTH_SHORT).show();
        }
        return isPermissionOK;
    }

    /**
     * Sends the content to be signed to the auth API, whose response carries a Video holding an
     * access key id and signature. The return value is built from the shared field video as onNext
     * last stored it.
     */
    public String getSecretStr(String contentByte) {
        mSubscription = Network.getGarralixAuthApi().getVideoAccessSecrect(contentByte)
                .subscribe(new Subscriber<GarralixResourceApiResponse<Video>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // No signature for this content: an earlier one must not be sent.
                        video = null;
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Video> videoGarralixResourceApiResponse) {
                        video = videoGarralixResourceApiResponse.getData();

                    }
                });
        // For key id K and signature S this yields "OSS K:S", the Authorization value the OSS
        // signer expects.
        return "OSS " + video.getAccess_key_id() + ":" + video.getSignature();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data changes nothing, and neither the request code nor the result code
        // is checked.
        if (data != null) {
            filePath = data.getStringExtra("VIDEO_PATH");
            if (TextUtils.isEmpty(filePath)) {
                Toast.makeText(this, "获取视频失败！", Toast.LENGTH_SHORT).show();
            } else {
                btnNextStep.setEnabled(true);
                // The stub can only be inflated once, so later recordings reuse the existing
                // player and just load a new path.
                if (!isVideoViewInited) {
                    initVideoView();
                }
                mPlayer.setUp(filePath, 0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player handles the press itself, and the activity then
        // stays open.
        if (!JZVideoPlayerStandard.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player exists only after the first recording, so there is nothing to release before
        // that.
        if (mPlayer != null) {
            JZVideoPlayerStandard.releaseAllVideos();
        }
    }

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
    public void afterPostSuccess() {
        Toast.makeText(this, "上传成功", Toast.LENGTH_SHORT).show();
        if (isFromApproveCoach) {
            RxBus.getDefault().send(new NotifyVideoUploadEvent());
        }
        finish();
    }

    public void initVideoView() {
        // Making the stub visible inflates it, so iv_delete and videoPlayer can be found only
        // after this line.
        vsVideo.setVisibility(View.VISIBLE);
        rlPlaceHolder.setVisibility(View.GONE);
        mDelete = (ImageView) findViewById(R.id.iv_delete);
        mPlayer = (JZVideoPlayerStandard) findViewById(R.id.videoPlayer);
        isVideoViewInited = true;
        // Recording again makes the current clip stale, so the next button stays off until a new
        // path arrives.
        mDelete.setOnClickListener(view -> {
            startRecordVideo();
            btnNextStep.setEnabled(false);
        });
    }


    public void startRecordVideo() {
        if (isPermissionOK()) {
            Intent intent = new Intent(VideoUpLoadActivity.this, VideoRecordActivity.class);
            intent.putExtra("PreviewSizeRatio", 0);
            intent.putExtra("PreviewSizeLevel", 3);
            intent.putExtra("EncodingMode", 0);
            intent.putExtra("EncodingSizeLevel", 7);
            intent.putExtra("EncodingBitrateLevel", 2);
            intent.putExtra("AudioChannelNum", 0);
            // onActivityResult does not compare this request code.
            startActivityForResult(intent, 666);
        }
    }

    /**
     * Returns the sync frame nearest to timeUs, which is given in microseconds, from the file at
     * videoPath.
     */
    public static Bitmap getVideoThumnail(String videoPath, long timeUs) {
        // 获取视频的缩略图
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(videoPath);
        return media.getFrameAtTime((timeUs), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    }

    /**
     * Builds the key as "coachvod/" + user id + upload time in seconds + ".mp4" with no
     * separators. User id 42 at 5000 ms gives "coachvod/425.mp4", 16 characters.
     */
    public void upLoadVideo(String filePatha) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("coachvod/");
        stringBuilder.append(SharedPreferenceUtil.getUserFromSharedPreference(this).getUser_id());
        stringBuilder.append(String.valueOf(System.currentTimeMillis() / 1000));
        stringBuilder.append(".mp4");
        // Uploads the local file at filePatha into a fixed bucket under that key.
        PutObjectRequest put = new PutObjectRequest("garralix-coach-intro-vod", stringBuilder.toString(), filePatha);
        // Kept in a field so the async callback below can read it.
        objectKey = stringBuilder.toString();
        // The upload runs asynchronously, and both callbacks arrive off the main thread.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String url = oss.presignPublicObjectURL("garralix-coach-intro-vod", objectKey);
                // Only the object key at the end of the presigned URL is kept, and it is sent with
                // a leading "/".
                mPresenter.upLoadVideo("/" + url.substring(url.length() - objectKey.length(), url.length()));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Comes on the SDK's thread. The user is told, and next step is on again to retry.
                runOnUiThread(() -> {
                    Toast.makeText(VideoUpLoadActivity.this, "视频上传失败，请重试", Toast.LENGTH_SHORT).show();
                    btnNextStep.setEnabled(true);
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @Bind fields after the base class's onCreate has run.
        ButterKnife.bind(this);
    }

}
