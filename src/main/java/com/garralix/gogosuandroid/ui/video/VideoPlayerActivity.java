/*
 * Shows one video. It reads a video id and an optional web play link from the launching intent,
 * asks VideoPlayerPresenter for the video's info, and fills the header, vote, like and tab widgets
 * from the presenter's callbacks. When a play link is present, the video plays in an embedded
 * WebView; otherwise the JZ player opens full screen on a CDN url taken from the info.
 * afterSuccessGetVideoInfo stores the title, thumbnail, counts and vote values.
 * afterSuccessLoadVideoComment builds the comment fragment and the tab pager and paints those
 * stored values, so it has to arrive after the info callback. Vote and like taps update the UI
 * locally and report to the presenter.
 */
package com.garralix.gogosuandroid.ui.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ButtonBarLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Video.VideoInfo;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.util.JZMediaIjkplayer;
import com.garralix.gogosuandroid.util.UMengShareUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;

import java.text.DecimalFormat;

import me.xdj.view.SimpleMultiStateView;

public class VideoPlayerActivity extends BaseAbsActivity implements VideoPlayerMvpView {

    @Bind(R.id.videoPlayer)
    JZVideoPlayerStandard mPlayer;

    @Bind(R.id.simpleDraweeView_thumbnail)
    SimpleDraweeView mThumbnail;

    @Bind(R.id.app_bar)
    AppBarLayout mAppBar;

    @Bind(R.id.toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @Bind(R.id.playButton)
    ButtonBarLayout playButton;

    @Bind(R.id.upLayout)
    RelativeLayout upLayout;

    @Bind(R.id.downLayout)
    RelativeLayout downLayout;

    @Bind(R.id.toolbar)
    MyToolBar mToolbar;

    @Bind(R.id.videoplayButton)
    ImageView mPlay;

    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;

    @Bind(R.id.like_video)
    ImageView like_video;

    @Bind(R.id.up)
    ImageView up;

    @Bind(R.id.down)
    ImageView down;

    @Bind(R.id.voteCount)
    TextView voteCount;

    @Bind(R.id.share_video)
    ImageView shareVideo;

    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    Button button;

    @Bind(R.id.webView)
    FrameLayout frameLayout;
    @Bind(R.id.rl_edittext_video_comment)
    RelativeLayout mCommentLayout;

    @Bind(R.id.editText_video_comment)
    EditText mComment;

    /**
     * Vote bookkeeping. totalVote is the net count shown after loading, and currentVote is that
     * count without the user's own vote. myVote is the server's vote for this user, checked
     * against 1 and -1. TotalVote is the count shown after a local tap, and isUp and isDown track
     * which arrow is lit.
     */
    private int upVote = 0;
    private int downVote = 0;
    private int totalVote = 0;
    private int TotalVote = 0;
    private boolean isUp = false;
    private boolean isDown = false;
    private int myVote = 0;
    int currentVote = 0;

    private String mVodId;

    private String mSource;
    private String mCreated;
    private int mId;
    private String mTitle;
    private String mVodThumbnail;
    private String mPlayLink;
    private String mCount;

    /**
     * Assigned only in afterSuccessLoadVideoComment; postComment and the pager's second page both
     * use this one instance. isBookmarked equal to 1 makes the video start liked.
     */
    VideoCommentFragment commentFragment;
    int isBookmarked =0;


    VideoPlayerPresenter mPresenter;
    String url;


    /**
     * Last app-bar phase seen by the offset listener. state is null until the first callback, so
     * that first callback always runs its branch.
     */
    private enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }

    private CollapsingToolbarLayoutState state;

    boolean isLike;

    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @OnClick(R.id.Button_video_comment_send)
    void postComment() {
        // Blank input is ignored. The text is handed to commentFragment, which exists only after
        // afterSuccessLoadVideoComment has run.
        String comment = mComment.getText().toString();
        if (!TextUtils.isEmpty(comment)) {
            commentFragment.sendPost(comment);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mVodId = intent.getStringExtra("SELECTED_VOD_ID");
        mPlayLink = intent.getStringExtra("VIDEO_PLAY_LINK");

        mPresenter = new VideoPlayerPresenter();
        mPresenter.attachView(this);
        // The retry button below reuses these same three arguments, so a retry repeats the
        // original request.
        mPresenter.getVideoInfo(mVodId, "GarralixVideo", 1);

        simpleMultiStateView.setOnInflateListener(((viewState, inflatedView) -> {
            // failure state: the retry button reloads the video info
            if (viewState == 10004) {
                button = (Button) inflatedView.findViewById(R.id.getData);
                button.setOnClickListener((view) -> {
                    mPresenter.getVideoInfo(mVodId, "GarralixVideo", 1);
                });
            }
        }));

        // A non-empty play link switches to web playback: the link loses its "/pure" segment and
        // loads in a WebView added to frameLayout. With no link, the frame is hidden and playback
        // goes through the native player instead.
        if (!TextUtils.isEmpty(mPlayLink)) {
            webView = new WebView(this);
            frameLayout.addView(webView);
            mPlayLink = mPlayLink.replace("/pure", "");
            frameLayout.setVisibility(View.VISIBLE);
            WebSettings webSettings = webView.getSettings();

            webSettings.setJavaScriptEnabled(true); // 启用JS
            webSettings.setUseWideViewPort(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setSupportZoom(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setPluginsEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setMixedContentMode(0);
            webView.setWebChromeClient(new WebChromeClient());
            // Every navigation, redirects included, is loaded back into the same WebView and
            // reported as handled, so pages never leave this view.
            WebViewClient wvc = new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    webView.loadUrl(url);
                    return true;
                }
            };

            webView.setWebViewClient(wvc);
            webView.loadUrl(mPlayLink);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
        // The static setter chooses the media back end for every JZ player, and it runs before any
        // play handler can fire.
        JZVideoPlayer.setMediaInterface(new JZMediaIjkplayer());
        initListener();



    }


    public void initListener() {


        // With no web link, the bar button opens landscape full-screen playback of url, which
        // stays null until afterSuccessGetVideoInfo sets it. With a web link, it instead expands
        // the app bar so the embedded page shows.
        playButton.setOnClickListener(view -> {
            if(TextUtils.isEmpty(mPlayLink)) {
                JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                mPlayer.startFullscreen(VideoPlayerActivity.this, JZVideoPlayerStandard.class, url,mTitle);
            }else{
                mAppBar.setExpanded(true, true);
            }
        });
        // verticalOffset is 0 when the bar is fully expanded and reaches minus the total scroll
        // range when fully collapsed. The three branches therefore mean expanded, collapsed and in
        // between, and each acts only when the state changes.
        mAppBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {
                if (state != CollapsingToolbarLayoutState.EXPANDED) {
                    state = CollapsingToolbarLayoutState.EXPANDED;
                    if (TextUtils.isEmpty(mPlayLink)) {
                        mPlay.setVisibility(View.VISIBLE);
                    } else {
                        mPlay.setVisibility(View.GONE);
                    }
                    mCollapsingToolbarLayout.setTitle("EXPANDED");
                }
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                    mCollapsingToolbarLayout.setTitle("");
                    // The toolbar play button appears only once the bar is fully collapsed. The
                    // in-between branch hides it again only when leaving the collapsed state.
                    playButton.setVisibility(View.VISIBLE);
                    mPlay.setVisibility(View.GONE);
                    state = CollapsingToolbarLayoutState.COLLAPSED;
                }
            } else {
                if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                    mPlay.setVisibility(View.GONE);
                    if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                        playButton.setVisibility(View.GONE);
                    }
                    mCollapsingToolbarLayout.setTitle("INTERNEDIATE");
                    state = CollapsingToolbarLayoutState.INTERNEDIATE;
                }
            }
        });

        like_video.setOnClickListener(view -> {

            // The icon flips at once, and the presenter receives "follow" or "unfollow" to match
            // the new value.
            isLike = !isLike;

            if (isLike) {
                like_video.setBackgroundResource(R.drawable.likefillhdpi);
            } else {
                like_video.setBackgroundResource(R.drawable.likehdpi);
            }
            mPresenter.likeVideo(isLike ? "follow" : "unfollow", mVodId);
        });

        upLayout.setOnClickListener(view -> {
            // Up and down exclude each other: selecting up clears isDown and the down icon. A
            // second tap on up deselects it, which postVote reports as a cancel.
            isUp = !isUp;
            if (isUp) {
                up.setBackgroundResource(R.drawable.upfill);
                down.setBackgroundResource(R.drawable.downblank);
                isDown = false;
            } else {
                up.setBackgroundResource(R.drawable.upblank);
            }
            postVote(isUp, 1);
        });

        downLayout.setOnClickListener(view -> {

            isDown = !isDown;
            if (isDown) {
                up.setBackgroundResource(R.drawable.upblank);
                down.setBackgroundResource(R.drawable.downfill);
                isUp = false;
            } else {
                down.setBackgroundResource(R.drawable.downblank);
            }
            postVote(isDown, -1);
        });

        shareVideo.setOnClickListener(view -> {
            UMengShareUtil.shareVideo(this, mVodId, mVodThumbnail, mTitle);
        });
    }

    /**
     * Sends the vote and recomputes the shown count from the values saved at load. When isUporDown
     * is false, 0 is sent and the count returns to currentVote. Otherwise the count is a base plus
     * voteAction, where the base is currentVote if the user had voted at load and totalVote if
     * not. Example: up 5, down 2, myVote 1 gives totalVote 3 and currentVote 2; tapping down shows
     * 1, and tapping up shows 3.
     */
    public void postVote(boolean isUporDown, int voteAction) {

        if (isUporDown) {
            mPresenter.postVote(mVodId, voteAction);

            if (voteAction == 1) {
                if (myVote != 0) {
                    TotalVote = currentVote + 1;
                } else {
                    TotalVote = totalVote + 1;
                }
            } else if (voteAction == -1) {
                if (myVote != 0) {
                    TotalVote = currentVote - 1;
                } else {
                    TotalVote = totalVote - 1;
                }
                // Only a down vote can push the shown count below zero, so only this branch clamps
                // it.
                if (TotalVote < 0) {
                    TotalVote = 0;
                }
            }
        } else {
            //取消赞和踩都传0
            mPresenter.postVote(mVodId, 0);
            TotalVote = currentVote;
        }


        voteCount.setText(countFormat(TotalVote));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the UMeng share SDK so that a share started from shareVideo gets
        // its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {
        if (simpleMultiStateView != null) {
            // 10004 is the failure state that the inflate listener in initViews handles by showing
            // a retry button.
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Override
    public void onBackPressed() {
        // The player handles back first; the activity closes normally only when backPress returns
        // false.
        if (!mPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is detached from its parent before destroy is called, and the reference
            // is then cleared.
            frameLayout.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops every JZ player and clears the texture view held in a static
        // field, while the WebView is paused separately. onResume resumes only the WebView.
        JZMediaManager.textureView = null;
        JZVideoPlayer.releaseAllVideos();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void initToolBar() {
        // The collapsing layout's own title is turned off so that only the toolbar shows mTitle.
        // The navigation icon finishes the activity.
        mCollapsingToolbarLayout.setTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setTitle(mTitle);
        mToolbar.setTitleTextColor(getResources().getColor(R.color.white));
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void afterSuccessGetVideoInfo(VideoInfo data) {
        // 10001 is also the state set once the comments load. A thumbnail containing "http" is
        // used as given; any other value goes through URLUtil.getVodCDNURL, as the link always
        // does.
        simpleMultiStateView.setViewState(10001);
        url = URLUtil.getVodCDNURL(data.getLink());
        if (data.getThumbnail().contains("http")) {
            mVodThumbnail = data.getThumbnail();
        } else {
            mVodThumbnail = URLUtil.getVodCDNURL(data.getThumbnail());
        }
        mTitle = data.getTitle();
        mCount = data.getView_count();
        mSource = data.getAuthor_name();
        mCreated = data.getCreated_at();
        mId = data.getId();

        upVote = data.getUpvote_count();
        downVote = data.getDownvote_count();
        myVote = data.getMy_vote();
        // A negative net count is floored to 1 if the user voted up, otherwise to 0. currentVote
        // removes the user's own vote and is floored at 0 for a down voter whose total is not
        // positive. Example: up 2, down 5, myVote -1 gives totalVote 0 and currentVote 0 instead
        // of 1.
        totalVote = upVote - downVote;
        if (totalVote < 0) {
            if (myVote == 1) {
                totalVote = 1;
            } else {
                totalVote = 0;
            }
        }

        currentVote = totalVote - myVote;
        if (myVote == -1) {
            if (totalVote <= 0) {
                currentVote = 0;
            }
        }

        isBookmarked = data.getIs_bookmarked();

        // This listener is set only after url is known. The big play icon starts native playback
        // only when there is no web link; otherwise a tap does nothing.
        mPlay.setOnClickListener( v -> {
            if(TextUtils.isEmpty(mPlayLink)) {
                JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                mPlayer.startFullscreen(VideoPlayerActivity.this, JZVideoPlayerStandard.class, url,mTitle);
            }
        });

    }

    /**
     * Values of 10000 or more are divided by 10000 and shown with one decimal plus the suffix.
     * Smaller values, including negatives, print as plain integers. Example: 12345 becomes 1.2345,
     * formatted as "1.2" with the suffix, while 9999 stays "9999".
     */
    public String countFormat(int Count) {
        String count;
        if (Count / 10000 >= 1) {
            double W = Count / 10000.0;
            DecimalFormat df = new DecimalFormat("#.0");
            count = df.format(W) + "万";
        } else {
            count = String.valueOf(Count);
        }
        return count;
    }

    @Override
    public void afterSuccessPostVote(Boolean data) {

    }

    @Override
    public void afterSuccessLikeVideo(String data) {

    }

    @Override
    public void afterSuccessLoadVideoComment(int total) {
        // The comment fragment is created before the adapter so that the pager's second page can
        // return it. Tab 1 gets a badge with the total only when the total is positive.
        // commentCount starts from this total for later increments by showMsg.
        simpleMultiStateView.setViewState(10001);
        commentFragment = VideoCommentFragment.newInstance(
                mVodId,
                "GarralixVideo",
                1, mTitle);

        mViewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        mTabLayout.setViewPager(mViewPager);
        commentCount = total;
        if (total > 0) {
            mTabLayout.showMsg(1, total);
            mTabLayout.setMsgMargin(1, 75, 5);
            MsgView rtv_2_3 = mTabLayout.getMsgView(1);
            if (rtv_2_3 != null) {
                rtv_2_3.setBackgroundColor(getResources().getColor(R.color.primary));
            }
        }
        // The comment input row is visible only while a tab other than the first is selected.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    mCommentLayout.setVisibility(View.GONE);
                } else {
                    mCommentLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The remaining steps paint the values stored by afterSuccessGetVideoInfo: the thumbnail,
        // the arrow for the user's earlier vote, the net count, and the like icon taken from
        // isBookmarked.
        mThumbnail.setImageURI(Uri.parse(mVodThumbnail));

        if (myVote == 1) {
            isUp = true;
            up.setBackgroundResource(R.drawable.upfill);
        } else if (myVote == -1) {
            isDown = true;
            down.setBackgroundResource(R.drawable.downfill);
        }
        voteCount.setText(countFormat(totalVote));

        if (isBookmarked == 1) {
            like_video.setBackgroundResource(R.drawable.likefillhdpi);
            isLike = true;
        } else {
            isLike = false;
            like_video.setBackgroundResource(R.drawable.likehdpi);
        }
    }


    int commentCount = 0;

    public void showMsg() {
        // Clears the input and hides the keyboard, then raises the tab 1 badge by one from
        // commentCount and recolours it the same way as at load.
        this.mComment.setText("");
        //收起软键盘
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mComment.getWindowToken(), 0);

        commentCount = commentCount+1;
        mTabLayout.showMsg(1, commentCount);
        mTabLayout.setMsgMargin(1, 75, 5);
        MsgView rtv_2_3 = mTabLayout.getMsgView(1);
        if (rtv_2_3 != null) {
            rtv_2_3.setBackgroundColor(getResources().getColor(R.color.primary));
        }

    }


    /**
     * The pager has two pages titled from tabTitles. Position 0 builds a fresh intro fragment from
     * the stored video fields on each getItem call, and position 1 returns the shared
     * commentFragment; any other position yields null.
     */
    class PagerAdapter extends FragmentPagerAdapter {

        String[] tabTitles = new String[]{"简介", "评论"};

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = VideoIntroFragment
                            .newInstance(mTitle, mSource,
                                    mCount, mCreated, mVodId, mId);
                    break;
                case 1:
                    fragment = commentFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        public View getTabView(int position) {
            // Builds a custom tab view that shows the title at position, using the
            // tab_booking_management layout.
            View v = LayoutInflater.from(VideoPlayerActivity.this).inflate(R.layout.tab_booking_management, null);
            TextView tv = (TextView) v.findViewById(R.id.textView_booking_management_tab);
            tv.setText(tabTitles[position]);
            return v;
        }
    }

}
