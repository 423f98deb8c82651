/*
 * Shows the user's invitation screen: their referral count and earned amount, plus buttons that
 * share an invite link to WeChat Moments, WeChat, Sina or QQ. initViews builds the progress dialog
 * and then starts InvitationPresenter, which shows the dialog, fetches affiliate data and calls
 * init. init fills the counters, hides the dialog and builds the shared web link from the returned
 * code. Share results come back through onActivityResult into the share SDK and are reported as
 * toasts. onDestroy detaches the presenter so that a late response is not delivered.
 */
package com.garralix.gogosuandroid.ui.invitation;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.App;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Share.AffiliateCreateData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.android.gms.analytics.HitBuilders;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class InvitationActivity extends BaseAbsActivity implements InvitationMvpView {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.text_invitation_rule)
    TextView mRule;
    @Bind(R.id.invitation_wechat_circle)
    ImageView mCircle;
    @Bind(R.id.invitation_wechat)
    ImageView mWechat;
    @Bind(R.id.invitation_sina)
    ImageView mSina;
    @Bind(R.id.invitation_qq)
    ImageView mQQ;
    @Bind(R.id.tv_affiliate_count)
    TextView mAffiliateCount;
    @Bind(R.id.tv_affiliate_amount)
    TextView mAffiliateAmount;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.invitation)
    ImageView invitation;
    /**
     * Built in initViews before the presenter is started, because the presenter's first step calls
     * onShowProgress.
     */
    MaterialDialog dialog;
    InvitationPresenter mPresenter;
    /**
     * Set only in init, after the affiliate request succeeds. It holds the link, title, thumbnail
     * and description that every share action sends.
     */
    UMWeb web;
    /**
     * Replaced in init with the server's affiliate code, which is appended to the invite link as
     * its affiliate query value.
     */
    String affiliateCode = "";

    /**
     * Title and body text for the shared link card; init puts a hashtag before the body and uses
     * the result as the description.
     */
    private String title = "高手电竞 118元助学大礼包";
    private String text = "专业电竞教学，路人王，主播，职业选手传授独门上分绝学。走出鱼塘怼高玩，你值得拥有";

    @Override
    protected void onDestroy() {
        // A still-showing progress dialog is dismissed so it does not outlive the window, then the
        // share SDK's resources for this activity are released and the affiliate request is
        // cancelled.
        super.onDestroy();
        if (dialog.isShowing()){
            dialog.dismiss();
        }
        UMShareAPI.get(this).release();
        mPresenter.detachView();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // A game id that has no case here keeps whatever image the layout supplies.
        switch (SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id()) {
            // game id 4 uses the King Glory gift artwork
            case 4:
                invitation.setImageDrawable(getResources().getDrawable(R.drawable.kingglory_gift));
                break;
        }
        mRule.setOnClickListener(v -> {
            startActivity(new Intent(this, InvitationRule.class));
        });
        dialog = new MaterialDialog.Builder(
                this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
        // attachView must come before getAffiliateData, which checks that a view is attached and
        // then calls back into this activity.
        mPresenter = new InvitationPresenter();
        mPresenter.attachView(this);
        mPresenter.getAffiliateData();

        // Sends an analytics event each time the screen is set up.
        App.getINSTANCE().getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory("android_clickInvitation").build());


    }

    /**
     * All four share buttons send the same web link, which stays null until init has run.
     */
    @OnClick(R.id.invitation_wechat_circle)
    void inviteWithWechatCircle() {
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(getShareListener())
                .withMedia(web)
                .share();
    }

    @OnClick(R.id.invitation_wechat)
    void inviteWithWechat() {
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(getShareListener())
                .withMedia(web)
                .share();

    }

    @OnClick(R.id.invitation_sina)
    void inviteWithSina() {
        new ShareAction(this).setPlatform(SHARE_MEDIA.SINA)
                .setCallback(getShareListener())
                .withMedia(web)
                .share();
    }

    @OnClick(R.id.invitation_qq)
    void inviteWithQQ() {
        new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                .setCallback(getShareListener())
                .withMedia(web)
                .share();
    }


    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(view -> finish());
        mToolbarTitle.setText(R.string.title_invitation);
    }


    @Override
    public void onShowProgress() {
        if (dialog != null) {
            dialog.show();
        }

    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {

    }

    /**
     * A new listener is made for each share. Each outcome shows a short toast that names the
     * platform, followed by a success, failure or cancel message.
     */
    private UMShareListener getShareListener() {
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Toast.makeText(InvitationActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Toast.makeText(InvitationActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Toast.makeText(InvitationActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Decodes the share icon from resources on each call; init uses it once, as the link's
     * thumbnail.
     */
    private UMImage getImage() {
        return new UMImage(this,BitmapFactory.decodeResource(getResources(),R.mipmap.wx_share));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK learn the outcome when a platform app returns
        // to this activity, and that outcome then fires the listener callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void init(AffiliateCreateData data) {
        affiliateCode = data.getCode();
        mAffiliateCount.setText(String.valueOf(data.getReference_count()));
        mAffiliateAmount.setText(String.valueOf(data.getAmount()));
        // On success the dialog is hidden here; on failure the presenter hides it itself.
        onHideProgress();
        // For example, a code of ABC gives an invite link that ends in affiliate=ABC.
        web = new UMWeb("http://www.invite.example/redPackage/init?affiliate=" + affiliateCode);
        web.setTitle(title);//标题
        web.setThumb(getImage());  //缩略图
        web.setDescription("#高手电竞#" + text);
    }
}
