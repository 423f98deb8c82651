/*
 * Lets a user record a voice clip by holding a button, play it back, and upload it to OSS storage.
 * While the record button is held, the recorder reports elapsed time to onUpdate, which also cuts
 * recording off at 15 s. On release or that cutoff, onStop hands the file path and length to
 * setBtnUpload, and the play and finish buttons slide out. Finish asks the presenter for the
 * user's existing voice, and getVoiceBack either uploads at once or first asks to overwrite.
 * updateVoice puts the file into the bucket, then either posts the key on RxBus and closes or
 * passes the key to the presenter; the fields filePath, time, mForceStop and isTimeOut tie the
 * touch, recorder and playback callbacks together.
 */
package com.garralix.gogosuandroid.ui.voice;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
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
import com.garralix.gogosuandroid.event.NotifyVoiceUploadedEvent;
import com.garralix.gogosuandroid.model.Directory.Voice;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.util.NormalStatementDialog;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.VoicePermissionUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoiceRecordActivity extends BaseAbsActivity implements VoiceRecordMvpView {

    @Bind(R.id.toolbar_title) TextView toolbarTitle;
    @Bind(R.id.toolbar) Toolbar toolbar;

    @Bind(R.id.voice_time) TextView voiceTime;
    @Bind(R.id.voice_record) ImageView voiceRecord;
    @Bind(R.id.voice_fake) ImageView voiceFake;
    @Bind(R.id.voice_play) ImageView voicePlay;
    @Bind(R.id.voice_finish) ImageView voiceFinish;
    @Bind(R.id.tv_title) TextView mTitle;
    OSSCredentialProvider ossCredentialProvider;

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult so that only this
     * request's answer starts the touch listener.
     */
    static final int VOICE_REQUEST_CODE = 0x42;

    @Override public int getLayoutId() {
        return R.layout.activity_voice_record;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through VoiceRecordActivity$$ViewBinder; the views are used by
        // every handler below.
        ButterKnife.bind(this);
    }

    /**
     * Sets up the OSS client, the progress dialog, the recorder listener, the presenter and the
     * play button, then ends with the permission check, which is what attaches the record button's
     * touch listener.
     */
    @Override public void initViews(Bundle savedInstanceState) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        conf.setIpWithHeader(Network.getOssHost());
        OSSLog.enableLog();

        dialog = new MaterialDialog.Builder(this).content(R.string.please_wait)
                .progress(true, 0)
                .build();

        audioRecoderUtils = new AudioRecoderUtils();
        audioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            @Override public void onUpdate(double db, long time) {

                // Recording is capped at 15 s: at or past 15000 ms the recorder is stopped and the
                // buttons slide out here, and isTimeOut tells the later ACTION_UP not to do both
                // again.
                if (time>=15000){
                  audioRecoderUtils.stopRecord();
                  startOut();
                  isTimeOut=true;
                }
                // Whole seconds, truncated: 7500 ms gives 7, which uses the under-ten format;
                // 12400 ms gives 12 and uses the other format.
                currentTime = time / 1000;
                if (currentTime<10){
                    voiceTime.setText(String.format(VoiceRecordActivity.this.getResources().getString(R.string.voice_time_less_than_ten), currentTime));

                } else {
                    voiceTime.setText(String.format(VoiceRecordActivity.this.getResources().getString(R.string.voice_time_more_than_ten), currentTime));

                }
            }

            @Override public void onStop(String filePath, long time) {
                // ACTION_DOWN set mForceStop to true; clearing it here stops the next playback
                // ticker from ending at its first tick.
                mForceStop=false;
                setBtnUpload(filePath, time);
            }
        });
        // Chooses how a successful upload ends: an RxBus event and close, or a presenter call.
        isFromApproveCoach = getIntent().getBooleanExtra(ARG_FROM_APPLY_COACH, false);
        mPresenter = new VoiceRecordPresenter();
        mPresenter.attachView(this);
        // An IOException from playAudio, raised by setDataSource, is only logged.
        voicePlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    playAudio();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        });

        // Frame animation shown on the record button only while it is held.
        drawable = (AnimationDrawable) getResources()
                .getDrawable(R.drawable.voice_record_btn);
        // The OSS client signs each request's content through getSecretStr, so the signature comes
        // from the auth API rather than from a key held in the app.
        ossCredentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override public String signContent(String content) {
                return getSecretStr(content);
            }
        };
        // Uses the endpoint field, which is read when the activity object is constructed.
        oss = new OSSClient(this, endpoint, ossCredentialProvider, conf);
        requestPermissions();
        // Reached after getVoiceBack finds an existing voice; confirming uploads the current
        // recording and shows the progress dialog.
        mDialog.setOnConfirmClick(new NormalStatementDialog.OnConfirmClick() {
            @Override public void onConfirmedClick() {
                // 点击了确定按钮
                mDialog.dismiss();
                updateVoice(filePath,time);
                onShowProgress();
            }
        });
    }


    @Override public void initToolBar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbarTitle.setText("录音");

    }

    /**
     * Overwrite confirmation shown by getVoiceBack when the user already has an uploaded voice.
     */
    NormalStatementDialog mDialog = NormalStatementDialog.newInstance("您已上传过录音，新的录音将覆盖原来的录音");

    AnimationDrawable drawable;

    long currentTime;
    /**
     * Length of the last finished recording in milliseconds, set with filePath by setBtnUpload and
     * read by playback and upload.
     */
    long time;
    String filePath;
    AudioRecoderUtils audioRecoderUtils;
    private MaterialDialog dialog;
    /**
     * Animators are kept in fields so that onDestroy can cancel them.
     */
    ObjectAnimator playOut;ObjectAnimator finishOut;ObjectAnimator outPlay;ObjectAnimator outFinish;
    ObjectAnimator playIn;ObjectAnimator finishIn;ObjectAnimator inPlay;ObjectAnimator inFinish;

    /**
     * Slides play and finish out from behind the record button while fading them in over 500 ms;
     * it is started on release or at the 15 s cutoff.
     */
    public void startOut (){
        // Example: with the record button at x=300 and width 200, play starts at translationX 100
        // and finish at -100, and both end at 0.
        playOut = ObjectAnimator.ofFloat(voicePlay,"translationX",voiceRecord.getX()-voiceRecord.getWidth(),0);
        finishOut = ObjectAnimator.ofFloat(voiceFinish,"translationX",-voiceRecord.getX()+voiceRecord.getWidth(),0);
        outPlay = ObjectAnimator.ofFloat(voicePlay,"alpha",0,1);
        outFinish = ObjectAnimator.ofFloat(voiceFinish,"alpha",0,1);

        animatorSetOut.playTogether(playOut,finishOut,outPlay,outFinish);
        animatorSetOut.setDuration(500);
        // The buttons are made visible when the animation starts so that the fade-in can be seen.
        animatorSetOut.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {
                voicePlay.setVisibility(View.VISIBLE);
                voiceFinish.setVisibility(View.VISIBLE);

            }

            @Override public void onAnimationEnd(Animator animation) {

            }

            @Override public void onAnimationCancel(Animator animation) {

            }

            @Override public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSetOut.start();
    }

    /**
     * Reverse of startOut, run when a new recording starts: the buttons move from 0 toward the
     * record button by getX minus half its width (200 in the x=300, width=200 example) and fade
     * out.
     */
    public void startIn() {
        playIn = ObjectAnimator.ofFloat(voicePlay,"translationX",0,voiceRecord.getX()-voiceRecord.getWidth()/2);
        finishIn = ObjectAnimator.ofFloat(voiceFinish,"translationX",0,-voiceRecord.getX()+voiceRecord.getWidth()/2);
        inPlay = ObjectAnimator.ofFloat(voicePlay,"alpha",1,0);
        inFinish = ObjectAnimator.ofFloat(voiceFinish,"alpha",1,0);

        animatorSetIn.playTogether(playIn,finishIn,inPlay,inFinish);
        animatorSetIn.setDuration(500);
        animatorSetIn.addListener(new Animator.AnimatorListener() {
            @Override public void onAnimationStart(Animator animation) {

            }

            @Override public void onAnimationEnd(Animator animation) {
                // GONE after the fade means the next ACTION_DOWN visibility test sees them hidden
                // and does not replay this animation.
                voicePlay.setVisibility(View.GONE);
                voiceFinish.setVisibility(View.GONE);
            }

            @Override public void onAnimationCancel(Animator animation) {

            }

            @Override public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSetIn.start();
    }

    /**
     * These two sets are shared and reused by every startOut and startIn call.
     */
    AnimatorSet animatorSetOut = new AnimatorSet();
    AnimatorSet animatorSetIn = new AnimatorSet();

    Voice voice;

    /**
     * Called by the OSS client to sign request content: fetches a Voice with access key id and
     * signature from the auth API and stores it in the voice field.
     */
    public String getSecretStr(String content) {

        // Kept in mSubscription so that onDestroy can cancel it.
        mSubscription =
                Network.getGarralixAuthApi().getAccessScrect(content).subscribe(new Subscriber<GarralixResourceApiResponse<Voice>>() {
                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {
                        e.printStackTrace();
                        // No signature for this content: an earlier one must not be sent.
                        voice = null;
                    }

                    @Override public void onNext(GarralixResourceApiResponse<Voice> voiceGarralixResourceApiResponse) {
                        voice = voiceGarralixResourceApiResponse.getData();
                    }
                });

        // Result has the form "OSS <access key id>:<signature>", built from the Voice that the
        // signing endpoint returned for this content.
        return "OSS " + voice.getAccess_key_id() + ":" + voice.getSignature();
    }

    MediaPlayer mPlayer;
    Subscription subscription;

    /**
     * Plays filePath and counts elapsed seconds in voiceTime; it does nothing until a recording
     * has been passed to setBtnUpload.
     */
    public void playAudio() throws IOException{
        if (!TextUtils.isEmpty(filePath)) {
            // The play button stays disabled until the ticker below stops.
            voicePlay.setEnabled(false);
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(filePath);
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override public void onPrepared(MediaPlayer mp) {
                    mPlayer.start();

                }
            });

            // Emits 0, 1, 2… once per second, starting at once, and delivers each tick on the main
            // thread so it can update the view.
            subscription = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override public void onCompleted() {

                        }

                        @Override public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override public void onNext(Long aLong) {
                            // A recording under 10 s uses the under-ten format for every tick; a
                            // longer one switches format when the tick reaches 10.
                            if (time/1000<10){
                                if (null != voiceTime)
                                    voiceTime.setText(String.format(VoiceRecordActivity.this.getResources().getString(R.string.voice_time_less_than_ten), aLong));
                            }else {
                                if (null != voiceTime){
                                    if (aLong < 10) {
                                        voiceTime.setText(String.format(VoiceRecordActivity.this.getResources().getString(R.string.voice_time_less_than_ten), aLong));

                                    } else {
                                        voiceTime.setText(String.format(VoiceRecordActivity.this.getResources().getString(R.string.voice_time_more_than_ten), aLong));

                                    }
                                }
                            }

                            // Example: time 7300 ms gives 7, so ticks 0 to 7 are shown and tick 7
                            // ends the count; a new press sets mForceStop, which ends it at the
                            // next tick instead.
                            if (aLong==time/1000||mForceStop){

                                // This is the Subscriber's own unsubscribe, so only this ticker
                                // stops.
                                unsubscribe();
                                mForceStop=false;
                                voicePlay.setEnabled(true);
                            }
                        }
                    });

            // Releases the player once playback ends and clears the field, so the touch handler
            // and onDestroy do not release it again.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override public void onCompletion(MediaPlayer mp) {
                    if (mPlayer!=null){
                        mPlayer.release();
                        mPlayer=null;
                    }

                }
            });

            // Preparation runs asynchronously; playback starts in onPrepared.
            mPlayer.prepareAsync();
        }
    }

    /**
     * Releases everything this screen started: the recorder listener, both subscriptions, the
     * player and all animators.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        // The listener is detached before the recorder reference is dropped, so a late update
        // cannot reach this activity's views.
        audioRecoderUtils.setOnAudioStatusUpdateListener(null);
        audioRecoderUtils=null;
        if (subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        if (mSubscription!=null&&!mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
        if (mPlayer!=null){
            mPlayer.release();
            mPlayer.setOnCompletionListener(null);
            mPlayer=null;
        }
        if (animatorSetIn!=null){
            animatorSetIn.cancel();
        }

        if (animatorSetOut!=null){
            animatorSetOut.cancel();
        }

        if (playIn!=null){
            playIn.cancel();
        }
        if (playOut!=null){
            playOut.cancel();
        }

        if (outFinish!=null){
            outFinish.cancel();
        }
        if (outPlay!=null){
            outPlay.cancel();
        }
        if (finishIn!=null){
            finishIn.cancel();
        }
        if (finishOut!=null){
            finishOut.cancel();
        }
        if (inFinish!=null){
            inFinish.cancel();
        }
        if (inPlay!=null){
            inPlay.cancel();
        }
    }

    /**
     * Set when the 15 s cutoff has already stopped recording; the following ACTION_UP clears it
     * instead of stopping again.
     */
    boolean isTimeOut=false;

    /**
     * Attached only after the permission check passes, so recording cannot start without both
     * permissions.
     */
    public void StartListener(){



        voiceRecord.setOnTouchListener(new View.OnTouchListener() {


            @Override public boolean onTouch(View v, MotionEvent event) {
                // Any player, playing or still preparing, is released on every touch before the
                // press or lift is handled.
                if (mPlayer!=null){
                    if (mPlayer.isPlaying()){
                        mPlayer.stop();
                    }
                    mPlayer.release();
                    mPlayer=null;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        voicePlay.setEnabled(true);
                        // Ends any running playback ticker at its next tick; onStop clears it once
                        // this recording finishes.
                        mForceStop = true;
                        voiceRecord
                                .setBackground(drawable);
                        drawable.start();
                        audioRecoderUtils.startRceord();
                        mTitle.setText("正在录音中");
                        // Buttons from an earlier recording are hidden only when both are showing.
                        if (voiceFinish.getVisibility()==View.VISIBLE){
                            if (voicePlay.getVisibility()==View.VISIBLE){
                                startIn();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        voiceRecord.setBackground(getResources().getDrawable(R.drawable.voice_record));
                        drawable.stop();
                        mTitle.setText("长按重新录音");
                        // After the 15 s cutoff the recorder is already stopped and the buttons
                        // are already out, so only the flag is reset.
                        if (!isTimeOut) {
                            audioRecoderUtils.stopRecord();

                            startOut();
                        }else {isTimeOut=false;}

                        break;

                }
                // Consuming the DOWN is what lets this listener receive the matching UP.
                return true;
            }
        });
    }

    boolean isFromApproveCoach = false;

    @Override public void onShowProgress() {
        dialog.show();
    }

    @Override public void onHideProgress() {
        dialog.dismiss();
    }

    /**
     * On a presenter error, the progress dialog is closed and the message is shown.
     */
    @Override public void onError(String errorMsg) {
        onHideProgress();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override public void onLoadFail() {

    }

    @Override public void afterGetContent(Voice voice) {

    }

    /**
     * Intent extra key whose boolean value sets isFromApproveCoach.
     */
    private static final String ARG_FROM_APPLY_COACH = "IS_FROM_APPLY_COACH";

    VoiceRecordPresenter mPresenter;

    /**
     * Set by a new press and read by the playback ticker to end early; cleared by the ticker and
     * by onStop.
     */
    boolean mForceStop=false;
    /**
     * Stores the finished recording for playback and upload; only a recording of 5 s or more arms
     * the finish button.
     */
    public void setBtnUpload(String filePath, long time) {
        this.filePath = filePath;
        this.time = time;

        // Whole seconds, truncated: 4900 ms gives 4 and is rejected, while 5000 ms passes.
        if (time / 1000 < 5) {
            Toast.makeText(this, "录音时间太短，请重新录制！", Toast.LENGTH_SHORT).show();
        } else {
            voiceFinish.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // The presenter looks up this user's existing voice and answers through
                    // getVoiceBack.
                    mPresenter.getOwnVoice(SharedPreferenceUtil.getUserFromSharedPreference(VoiceRecordActivity.this).getUser_id());

                }
            });
        }
    }

    @Override public void getVoiceBack(VoiceBack voiceBack) {
        // An empty audio address means nothing is uploaded yet, so the upload starts without
        // asking.
        if (TextUtils.isEmpty(voiceBack.getAudio_address())) {

            updateVoice(filePath, time);

        } else {
            // The progress dialog is closed so that it does not sit over the overwrite prompt.
            if (dialog.isShowing()){
                dialog.dismiss();
            }
            mDialog.show(getSupportFragmentManager(), "missile");

        }
    }

    @Override public void afterUpLoadVoice() {
        onHideProgress();
        Toast.makeText(this, "上传成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Read when the activity is constructed, before initViews creates the OSS client with it.
     */
    String endpoint = Network.getOssEndpoint();
    String objectKey;

    public void updateVoice(final String filePath, final long time) {

        // The same 5 s rule is checked again because this method is also reached from the
        // overwrite dialog, not only from the finish button.
        if (time / 1000 < 5) {
            Toast.makeText(this, "录音时间太短，请重新录制！", Toast.LENGTH_SHORT).show();
        } else {
            // Key is "coachaudio/" + user id + epoch seconds + ".mp3" with no separator, for
            // example user 42 at second 1000 gives "coachaudio/421000.mp3".
            StringBuilder sb = new StringBuilder();
            sb.append("coachaudio/");
            sb.append(SharedPreferenceUtil.getUserFromSharedPreference(VoiceRecordActivity.this).getUser_id());
            sb.append(String.valueOf(System.currentTimeMillis()/1000));
            sb.append(".mp3");

            PutObjectRequest putObjectRequest = new PutObjectRequest("garralix-audio",sb.toString() , filePath);
            // Stored in a field because onSuccess reads it to cut the key back out of the URL.
            objectKey = sb.toString();
            oss.asyncPutObject(putObjectRequest,
                    new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // Keeps the last objectKey.length() characters of the public URL,
                            // which is the key when the URL ends with it; that key and the length
                            // in whole seconds are passed on.
                            String url = oss.presignPublicObjectURL("garralix-audio", objectKey);


                            // From the coach application screen the result goes back over RxBus
                            // and this screen closes; otherwise the presenter records the key.
                            if (isFromApproveCoach) {
                                RxBus.getDefault().send(new NotifyVoiceUploadedEvent(url.substring(url.length() - objectKey.length(), url.length()),(int)(time/1000)));
                                onHideProgress();

                                finish();
                                // 回填到申请教练的UI中
                            } else {

                                mPresenter.postBucketUrl(url.substring(url.length() - objectKey.length(), url.length()), (int) (time / 1000));
                            }

                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // The SDK callback is posted to the UI thread before onError touches
                            // the dialog and shows a toast.
                            runOnUiThread(() -> onError("语音上传失败，请重试"));
                        }
                    });
        }

    }

    OSS oss;
    Subscription mSubscription;

    /**
     * With permission already held the listener is attached at once; otherwise it is attached in
     * onRequestPermissionsResult.
     */
    private void requestPermissions() {
        if (VoicePermissionUtil.isHasPermission(this)) {
            StartListener();
        } else {
            ActivityCompat.requestPermissions(this, new String[] {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO
            },VOICE_REQUEST_CODE);
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 为返回的权限结果requestCode 找到对应的操作，通过grantResults[0] == PackageManager.PERMISSION_GRANTED 判断访问权限的结果
        if (requestCode == VOICE_REQUEST_CODE) {
            // Results follow the request order, storage then audio, and both must be granted; the
            // length check covers an empty result from an interrupted request.
            if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                StartListener();
            } else {
                Toast.makeText(this,"请打开录音权限进行录音",Toast.LENGTH_SHORT).show();
            }
        }

    }
}
