/*
 * Shows the strength-validation layout, opens screens for uploading a video or recording a voice
 * sample, and listens on the shared RxBus for the voice upload result. initViews wires the two
 * click handlers and opens the bus subscription. onNext copies the url and duration of each
 * NotifyVoiceUploadedEvent into fields, and onDestroy ends the subscription. The bound views must
 * already be set when initViews runs, because it calls methods on llVideo and llVoice.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.AMSRStrengthValidateFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.NotifyVoiceUploadedEvent;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.video.upLoadVideo.VideoUpLoadActivity;
import com.garralix.gogosuandroid.ui.voice.VoiceRecordActivity;
import com.garralix.gogosuandroid.util.RxBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XMLTestActivity extends BaseAbsActivity {

    /**
     * Fields filled by the view binder stay non-private so it can assign them directly.
     */
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_service_provided)
    TextView tvServiceProvided;
    @Bind(R.id.cb_tag_sing)
    CheckBox cbTagSing;
    @Bind(R.id.v_divider_one)
    View vDividerOne;
    @Bind(R.id.tv_voice_desc)
    TextView tvVoiceDesc;
    @Bind(R.id.v_divider_two)
    View vDividerTwo;
    @Bind(R.id.ll_voice)
    LinearLayout llVoice;
    @Bind(R.id.ll_video)
    LinearLayout llVideo;
    TextView tvVoicePoint4;
    AppCompatSeekBar seekbar4;
    String url;
    int voiceLength;


    /**
     * Kept so onDestroy can stop the bus subscription started in initViews.
     */
    Subscription subscription;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_amsr_strengthvalidate;
    }


    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle bundle) {
        llVideo.setOnClickListener(view -> {
            Intent intent = new Intent(this, VideoUpLoadActivity.class);
            startActivity(intent);
        });
        // Sends the boolean extra IS_FROM_APPLY_COACH as true to VoiceRecordActivity; the video
        // launch above sends no extras.
        llVoice.setOnClickListener(view -> {
            Intent intent = new Intent(this, VoiceRecordActivity.class);
            intent.putExtra("IS_FROM_APPLY_COACH", true);
            startActivity(intent);
        });
        subscription = RxBus.getDefault().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // In Rx an error ends the subscription, so after this no further upload
                        // events reach onNext.
                        e.printStackTrace();

                    }

                    @Override
                    public void onNext(Object object) {
                        // Any other event type on the shared bus is ignored, and a later upload
                        // event overwrites the earlier url and length.
                        if (object instanceof NotifyVoiceUploadedEvent) {
                            url = ((NotifyVoiceUploadedEvent) object).getUrl();
                            voiceLength = ((NotifyVoiceUploadedEvent) object).getTime();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super keeps the bus from delivering events to a destroyed activity
        // and from holding it through the inner Subscriber.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
