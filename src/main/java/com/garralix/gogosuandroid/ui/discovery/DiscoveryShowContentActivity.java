/*
 * Shows one discovery item with its author header, bookmark and vote controls, and a paged comment
 * list. The item is either a document rendered in an embedded web view or a video shown in the
 * player or in a web page. initViews reads the intent extras, picks document or video mode by
 * whether a document id is present, and asks the presenter for the item. The view callbacks store
 * the document, video info or recommendation in fields. onSuccess builds the list from those
 * fields plus the first comment page, so they must be set before it runs. Scrolling to the bottom
 * requests further pages, which addComment appends, and a posted comment is added to the end.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Discover.AuthorData;
import com.garralix.gogosuandroid.model.Discover.BookmarkData;
import com.garralix.gogosuandroid.model.Discover.GuideData;
import com.garralix.gogosuandroid.model.Documents.Comments;
import com.garralix.gogosuandroid.model.Documents.DocumentData;
import com.garralix.gogosuandroid.model.Documents.ParentComment;
import com.garralix.gogosuandroid.model.Video.BaseComment;
import com.garralix.gogosuandroid.model.Video.GetVideoRecommendCoachData;
import com.garralix.gogosuandroid.model.Video.VideoInfo;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.documents.comment.ParentCommentProvider;
import com.garralix.gogosuandroid.ui.documents.comment.SubCommentProvider;
import com.garralix.gogosuandroid.ui.documents.tools.MJavascriptInterface;
import com.garralix.gogosuandroid.ui.documents.tools.MyJavascriptHrefInterface;
import com.garralix.gogosuandroid.ui.documents.tools.MyWebViewClient;
import com.garralix.gogosuandroid.ui.util.ReplyDialog;
import com.garralix.gogosuandroid.util.ClickInterface.OnBinderItemClickListener;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.JZMediaIjkplayer;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.UMengShareUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class DiscoveryShowContentActivity extends BaseAbsActivity implements DiscoveryShowContentMvpView {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rl_content)
    RecyclerView rlContent;
    @Bind(R.id.iv_bookmark)
    CheckBox ivBookmark;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.webView)
    WebView contentWebView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @Bind(R.id.tv_follow)
    CheckBox tvFollow;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.sv_layout)
    NestedScrollView svLayout;
    @Bind(R.id.avatar_layout)
    ConstraintLayout mAvatarLayout;
    @Bind(R.id.iv_viewCount)
    ImageView ivViewCount;
    @Bind(R.id.tv_view_count)
    TextView tvViewCount;
    @Bind(R.id.webview_layout)
    LinearLayout webviewLayout;
    @Bind(R.id.fl_web)
    FrameLayout flWeb;
    @Bind(R.id.videoPlayer)
    JZVideoPlayerStandard mPlayer;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.video_layout)
    ConstraintLayout mVideoLayout;
    @Bind(R.id.et_comment)
    TextView mComment;
    @Bind(R.id.author_layout)
    ConstraintLayout mAuthorLayout;

    //从跳转页面获取的文档ID
    String documentId;
    /**
     * Created and attached in initViews; every load, vote, bookmark and comment request goes
     * through it.
     */
    DiscoveryShowContentPresenter mPresenter;

    /**
     * Backing list of the RecyclerView, holding author, bookmark, guide, recommendation,
     * parent-comment and sub-comment entries. Each entry is drawn by the binder registered for its
     * class.
     */
    Items items;
    MultiTypeAdapter multiTypeAdapter;
    //文章评论
    ParentCommentProvider parentCommentProvider;
    SubCommentProvider subCommentProvider;
    /**
     * Kept as a field because its callback captures the GuideData that afterSuccessPostComment
     * later increments.
     */
    DiscoveryGuideBinder guideBinder;

    ParentComment parentComment;
    GetVideoRecommendCoachData recommendCoachData;
    /**
     * Set by addComment to the list length just before a page is appended, which is the index
     * where that page begins.
     */
    int queueSize;
    /**
     * Extra web view that is created in code only when a play link is given. The document itself
     * is shown in contentWebView.
     */
    WebView webView;

    String serverName;
    String content;

    /**
     * Comment page last requested. It starts at 1, and each bottom-of-scroll event pre-increments
     * it, so the first scroll request asks for page 2.
     */
    int mPage = 1;
    /**
     * Id and type used for comment requests: documentId with "document", or the video id with
     * "GarralixVideo".
     */
    String mId;
    String type;
    /**
     * 底部弹出dialog，用于评论
     */
    ReplyDialog mDialog;
    /**
     * Stored by afterSuccessGetVideoInfo. onSuccess reads it only when documentData is null.
     */
    VideoInfo data;
    DocumentData documentData;
    /**
     * Type sent with posted comments. onSuccess sets it to "Document" or "GarralixVideo", which is
     * not the lowercase type used for loading.
     */
    String itemType;
    String mVoidId;
    String mPlayLink, title;
    /**
     * Local comment total. onSuccess seeds it from the item's comment_count, and each comment
     * posted here increments it.
     */
    int CommentCount;
    /**
     * Set through the guide binder's callback. afterSuccessPostComment writes the new count into
     * it and needs it to be set by then.
     */
    GuideData guideData;


    @Override
    public int getLayoutId() {
        return R.layout.activity_discovery_show_content;
    }

    /**
     * Reads the extras, registers the list binders, wires bottom-of-scroll paging and picks the
     * server name. It then sets up document or video mode and finally the optional web player. The
     * presenter is attached first because the binder callbacks and requests below use it.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        documentId = getIntent().getStringExtra("DOCUMENTID");
        mVoidId = getIntent().getStringExtra("SELECTED_VOD_ID");
        mPlayLink = getIntent().getStringExtra("VIDEO_PLAY_LINK");
        title = getIntent().getStringExtra("TITLE");
        mPresenter = new DiscoveryShowContentPresenter();
        mPresenter.attachView(this);
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(AuthorData.class, new DiscoveryAuthorBinder());
        DiscoveryBookmarkBinder discoveryBookmarkbinder = new DiscoveryBookmarkBinder();
        discoveryBookmarkbinder.setOnBinderItemClickListener(new OnBinderItemClickListener() {
            @Override
            public void onClicked(int position, boolean result) {
                // An empty documentId means video mode, so the vote goes to the overload keyed by
                // mVoidId. In document mode the id must parse as an int, or Integer.valueOf
                // throws. result true sends +1 and false sends -1.
                if (!TextUtils.isEmpty(documentId)) {
                    if (result) {
                        mPresenter.postVote(1, Integer.valueOf(documentId));
                    } else {
                        mPresenter.postVote(-1, Integer.valueOf(documentId));
                    }
                } else {
                    if (result) {
                        mPresenter.postVote(mVoidId, 1);
                    } else {
                        mPresenter.postVote(mVoidId, -1);
                    }

                }
            }
        });
        multiTypeAdapter.register(BookmarkData.class, discoveryBookmarkbinder);
        multiTypeAdapter.register(GetVideoRecommendCoachData.class, new RecommendCoachItemBinder());
        guideBinder = new DiscoveryGuideBinder();
        guideBinder.setCountChangeCallBack(new DiscoveryGuideBinder.onCommentCountChangeCallBack() {
            @Override
            public void onCallBack(TextView view, GuideData data) {
                // Only keeps a reference to the GuideData the binder reports; the posted-comment
                // count is later written into that object.
                guideData = data;
            }
        });
        multiTypeAdapter.register(GuideData.class, guideBinder);
        //注册文章evaluate
        parentCommentProvider = new ParentCommentProvider(title,this);
        subCommentProvider = new SubCommentProvider(getApplicationContext(), title);
        subCommentProvider.setSubcommentClick(new SubCommentProvider.OnShowMoreSubcommentClick() {
            @Override
            public void onShowMore(int position, BaseComment comment) {
                // Inserts the queued sub-comments starting at position, which pushes the tapped
                // row down. For example, with position 5 and a queue of 3, the queue lands at 5 to
                // 7 and the tapped row moves to 8. The remove below then takes out index 8, so the
                // single row is replaced by the full queue.
                for (int i = 0; i < comment.getMoreCommentQueue().size(); i++) {
                    items.add(position + i, comment.getMoreCommentQueue().get(i));
                }
                items.remove(comment.getMoreCommentQueue().size() + position);
                multiTypeAdapter.setItems(items);
                multiTypeAdapter.notifyDataSetChanged();

            }
        });
        multiTypeAdapter.register(ParentComment.class, parentCommentProvider);
        multiTypeAdapter.register(BaseComment.class, subCommentProvider);
        // The list sizes itself to its content inside the NestedScrollView. Nested scrolling is
        // off, so the outer scroll view does the scrolling that the listener below watches.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rlContent.setLayoutManager(linearLayoutManager);
        rlContent.setAdapter(multiTypeAdapter);
        rlContent.setHasFixedSize(true);
        rlContent.setNestedScrollingEnabled(false);
        rlContent.setFocusable(false);
        svLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //判断元素高度和滚动值
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // The maximum scroll equals the child's height minus the viewport height. For
                    // example, content 3000 px tall in a 1200 px view triggers at scrollY 1800.
                    mPresenter.getComment(mId, type, ++mPage);
                }
            }
        });
        // Game id 4 takes the server name from one preference, and any other id takes the mobile
        // one. Only getVideoInfo uses the result.
        if (SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id()==4) {
            serverName = SharedPreferenceUtil.getServerName(this);
        } else {
            serverName = SharedPreferenceUtil.getMobilePubgServerName(this);
        }
        // A non-empty document id selects document mode; otherwise video mode runs with mVoidId.
        if (!TextUtils.isEmpty(documentId)) {
            contentWebView.setVisibility(View.VISIBLE);
            mVideoLayout.setVisibility(View.GONE);
            webviewLayout.setVisibility(View.VISIBLE);
            mAuthorLayout.setVisibility(View.GONE);
            type="document";
            mId = documentId;
            // Requests page 1 for the document. Its HTML reaches contentWebView only later, in
            // onSuccess.
            mPresenter.getDocument(documentId, type, 1);
            contentWebView.getSettings().setJavaScriptEnabled(true); // 设置支持javascript脚本
            contentWebView.setWebViewClient(new MyWebViewClient()); // 绑定ｗｅｂviewclient这个回调
            contentWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            //增加点击事件
            contentWebView.addJavascriptInterface(new MJavascriptInterface(this), "imagelistener");
            // Page scripts can reach three objects: the image and link handlers, and this activity
            // as "App", whose only annotated method is resize.
            contentWebView.addJavascriptInterface(new MyJavascriptHrefInterface(this), "urlListener");
            //JavaScript调用Android方法
            contentWebView.addJavascriptInterface(this, "App");
            contentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 自适应屏幕
            contentWebView.setVerticalScrollBarEnabled(false);
            contentWebView.setVerticalScrollbarOverlay(false);
            contentWebView.setHorizontalScrollBarEnabled(false);
            contentWebView.setHorizontalScrollbarOverlay(false);
            mPresenter.isBookMarkDocument(documentId);
            // Returning false consumes no key event, so keys go on to the web view's normal
            // handling.
            contentWebView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    return false;
                }
            });

        } else {
            type="GarralixVideo";
            mId =mVoidId;
            contentWebView.setVisibility(View.GONE);
            mVideoLayout.setVisibility(View.VISIBLE);
            webviewLayout.setVisibility(View.GONE);
            mAuthorLayout.setVisibility(View.VISIBLE);
            // Requests page 1 for the video with the server name chosen above. Bookmark state
            // comes from the video info in onSuccess, not from isBookMarkDocument.
            mPresenter.getVideoInfo(mVoidId, type,1, serverName);
        }

        mComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is created on every tap. Its callback posts the typed text for mId,
                // using the itemType that onSuccess set, and then closes the dialog.
                mDialog = ReplyDialog.newInstance();
                mDialog.show(getSupportFragmentManager(), "missiles");
                mDialog.setTextChangeCallBack(new ReplyDialog.OnTextChangeCallBack() {

                    @Override
                    public void afterTextChanges(String comment) {
                        mPresenter.postComment(comment, String.valueOf(mId), itemType, "0", 0);
                        mDialog.dismiss();
                    }
                });
            }
        });
        //////play video
        if (!TextUtils.isEmpty(mPlayLink)) {
            // With a play link, the video is shown in a web view that is added to flWeb; "/pure"
            // is first removed from the link.
            webView = new WebView(this);
            flWeb.addView(webView);
            mPlayLink = mPlayLink.replace("/pure", "");
            flWeb.setVisibility(View.VISIBLE);
            //设置WebView属性，能够执行Javascript脚本
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setAllowFileAccess(false); //不允许访问本地文件
            webSettings.setSupportZoom(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setPluginsEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

            //设置Web视图
            webView.setWebChromeClient(new WebChromeClient());
            WebViewClient wvc = new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true keeps every navigation inside this view. An http or https URL
                    // is reloaded here, and any other scheme is ignored.
                    if (isWebUrl(url)) {
                        webView.loadUrl(url);
                    }
                    return true;
                }
            };
            webView.setWebViewClient(wvc);
            // The starting link is loaded only if it uses http or https.
            if (isWebUrl(mPlayLink)) {
                webView.loadUrl(mPlayLink);
            }

        } else {
            // Without a play link, the player stays invisible until onSuccess shows it in video
            // mode, and playback uses the JZMediaIjkplayer backend.
            mPlayer.setVisibility(View.INVISIBLE);
            flWeb.setVisibility(View.GONE);
            JZVideoPlayer.setMediaInterface(new JZMediaIjkplayer());
        }
    }
    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Called from page script through the "App" interface with a height. JavaScript interface
     * calls do not arrive on the main thread, so the work is posted with runOnUiThread.
     */
    @JavascriptInterface
    public void resize(final float height) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the press, and only otherwise does the
        // activity handle back.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every JZ player whenever the activity pauses, so playback stops when it leaves
        // the foreground.
        if (mPlayer != null) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    protected void onDestroy() {
        // Both web views are torn down before super.onDestroy. The one created in code is first
        // detached from flWeb, and both fields are nulled afterwards.
        if (contentWebView != null) {
            contentWebView.removeAllViews();
            contentWebView.destroy();
            contentWebView = null;
        }
        if (webView != null) {
            flWeb.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void initToolBar() {
        // The arrow calls finish directly, without going through onBackPressed, so a playing JZ
        // player is not asked first.
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolbarTitle.setText("发现");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void afterGetDocument(DocumentData data) {
        // Only stores the document; onSuccess renders it and relies on this field being set first.
        documentData = data;
    }

    @Override
    public void afterSuccessLoadVideoComment(int data) {

    }

    @Override
    public void afterSuccessGetVideoInfo(VideoInfo data) {
        this.data=data;
    }

    @Override
    public void afterSuccessLikeVideo(String data) {

    }

    @Override
    public void afterSuccessPostVote(Boolean data) {

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterGetRecommendation(GetVideoRecommendCoachData data) {
        // Stored for onSuccess, which adds it to the list in video mode right after the
        // recommendation header.
        recommendCoachData = data;

    }

    @Override
    public void afterSuccessPostComment(BaseComment data) {
        // Turns the posted comment into a parent comment and appends it to a new copy of items, so
        // it shows last. CommentCount is pre-incremented into the guide data, so 7 becomes 8 for
        // the first post.
        HideEdit();
        parentComment = new ParentComment();
        parentComment.setUser_profile(data.getUser_profile());
        parentComment.setUser(data.getUser());
        parentComment.setContent(data.getContent());
        parentComment.setCreated_at_timestamp(data.getCreated_at_timestamp());
        guideData.setCount(++ CommentCount);
        Items updatedItems = new Items();
        updatedItems.addAll(items);
        updatedItems.add(parentComment);
        items = updatedItems;
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterSuccessLikeDocument(String data) {

    }

    @Override
    public void afterPostVote(Boolean data) {

    }

    @Override
    public void afterGetBookMark(String isBoolMark) {
        // Only the exact string "true" checks the box; null or any other value unchecks it.
        if (TextUtils.equals(isBoolMark, "true")) {
            ivBookmark.setChecked(true);
        } else {
            ivBookmark.setChecked(false);
        }
    }


    @Override
    public void onSuccess(Comments comments) {
        // Document mode takes precedence. The header, web content, bookmark row and comment guide
        // come from documentData, and the video info is used only when no document was stored.
        if (documentData != null) {
            itemType="Document";
            tvName.setText(documentData.getAuthor_name());
            sdvAvatar.setImageURI(URLUtil.getImageCDNURI(documentData.getPlaylistThumbnail()));
            tvTitle.setText(documentData.getTitle());
            // The publish value is in seconds and is multiplied by 1000 to get milliseconds, so
            // 1500000000 becomes 1500000000000.
            tvTime.setText(DateTimeUtil.getDateTimeForChatting(documentData.getPublish() * 1000L));
            tvViewCount.setText(String.valueOf(documentData.getView_count()));
            // The inline style forces images to page width with proportional height. A null base
            // URL means relative links in the content are not resolved against any site.
            contentWebView.loadDataWithBaseURL(null, "<head><style>img{width:100% !important; height:auto;}</style></head>" + documentData.getContent(), "text/html", "utf-8", null);
            items.add(new BookmarkData(documentData.getMy_vote() == 1, documentData.getUpvote()));
            items.add(new GuideData(false, documentData.getComment_count(), "评论"));
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UMengShareUtil.shareDocument(DiscoveryShowContentActivity.this, documentId, documentData.getTitle(), URLUtil.getImageCDNURI(documentData.getCover_img()));
                }
            });
            CommentCount = documentData.getComment_count();
            // The listener is attached here, so only later checked changes send follow or unfollow
            // for the document.
            ivBookmark.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        mPresenter.likeDocument("follow", Integer.valueOf(documentId));
                    }else {
                        mPresenter.likeDocument("unfollow", Integer.valueOf(documentId));
                    }
                }
            });
        } else if (data!= null){
            itemType="GarralixVideo";
            // The video link and thumbnail are both routed through the CDN URL helper before the
            // player and Glide use them.
            mPlayer.setUp(URLUtil.getVodCDNURL(data.getLink())
                    , 0, data.getTitle());
            Glide.with(this)
                    .load(URLUtil.getVodCDNURL(data.getThumbnail()))
                    .into(mPlayer.thumbImageView);
            tvName.setText(data.getAuthor_name());
            sdvAvatar.setImageURI(URLUtil.getVodCDNURL(data.getPlaylistThumbnail()));
            tvTitle.setText(data.getTitle());
            mPlayer.setVisibility(View.VISIBLE);
            // The video's publish date string is turned into a timestamp by date2TimeStamp, parsed
            // to a long, and then multiplied by 1000 like the document's seconds.
            tvTime.setText(DateTimeUtil.getDateTimeForChatting(Long.valueOf(DateTimeUtil.date2TimeStamp(data.getPublish())) * 1000L));
            tvViewCount.setText(String.valueOf(data.getView_count()));
            // Video rows are ordered as follows: recommendation header, recommendation data,
            // bookmark and vote row, then the comment guide with its count.
            items.add(new GuideData(true, "推荐高手"));
            items.add(recommendCoachData);
            items.add(new BookmarkData(data.getMy_vote() == 1, data.getUpvote_count()));
            items.add(new GuideData(false, data.getComment_count(), "评论"));
            CommentCount = data.getComment_count();
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A thumbnail that already contains "http" is shared as it is; otherwise it is
                    // first turned into a CDN URL.
                    if (data.getThumbnail().contains("http")){
                        UMengShareUtil.shareVideo(DiscoveryShowContentActivity.this, String.valueOf(data.getId()), data.getThumbnail(), data.getTitle());
                    }else {
                        UMengShareUtil.shareVideo(DiscoveryShowContentActivity.this, String.valueOf(data.getId()), URLUtil.getVodCDNURL(data.getThumbnail()), data.getTitle());
                    }
                }
            });
            // The bookmark state is restored before the listener below is attached, so restoring
            // it sends no follow request.
            if (data.getIs_bookmarked()==1){
                ivBookmark.setChecked(true);
            }else {
                ivBookmark.setChecked(false);
            }
            ivBookmark.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        mPresenter.likeVideo("follow", String.valueOf(data.getId()));
                    }else {
                        mPresenter.likeVideo("unfollow", String.valueOf(data.getId()));
                    }
                }
            });
        }
        // Only the first sub-comment of each parent is listed. It carries the total count and the
        // whole sub-comment list as its queue, which the show-more callback in initViews expands
        // in place.
        for (ParentComment parentComment : comments.getComments()) {
            items.add(parentComment);
            if (!parentComment.getSub_comments().isEmpty()) {
                parentComment.getSub_comments().get(0).setMoreSubcommentSize(parentComment.getSub_comments().size());
                items.add(parentComment.getSub_comments().get(0));
                parentComment.getSub_comments().get(0).setMoreCommentQueue(parentComment.getSub_comments());
            }
        }
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the comment field, hides the keyboard for its window, and drops focus while still
     * letting a touch focus the field again.
     */
    public void HideEdit() {
        mComment.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mComment.getWindowToken(), 0);
        mComment.setFocusable(false);
        mComment.setFocusableInTouchMode(true);
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void addComment(Comments comments) {
        // An empty page changes nothing. Otherwise the comments are appended after the existing
        // rows, using the same first-sub-comment scheme as onSuccess.
        if (comments.getComments().size() != 0) {
            queueSize = items.size();
            for (ParentComment parentComment : comments.getComments()) {
                items.add(parentComment);
                if (!parentComment.getSub_comments().isEmpty()) {
                    parentComment.getSub_comments().get(0).setMoreSubcommentSize(parentComment.getSub_comments().size());
                    items.add(parentComment.getSub_comments().get(0));
                    parentComment.getSub_comments().get(0).setMoreCommentQueue(parentComment.getSub_comments());
                }
            }
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
