/*
 * Shows one document's HTML in a WebView, with like, up/down vote and share controls. newInstance
 * packs the document fields into arguments. onCreate reads them and derives the baseline counts.
 * onCreateView loads the HTML, registers the script bridges, restores the vote icons and asks the
 * presenter for the bookmark state. Taps change local flags and icons at once and send the change
 * through WebViewPresenter. Of its callbacks, only afterGetBookMark acts.
 */
package com.garralix.gogosuandroid.ui.documents.webview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.documents.tools.MJavascriptInterface;
import com.garralix.gogosuandroid.ui.documents.tools.MyJavascriptHrefInterface;
import com.garralix.gogosuandroid.ui.documents.tools.MyWebViewClient;
import com.garralix.gogosuandroid.util.UMengShareUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.text.DecimalFormat;

public class WebViewFragment extends Fragment implements WebViewMvpView {

    String content = null;
    String documentId = null;

    @Bind(R.id.weblayout)
    RelativeLayout webLayout;

    @Bind(R.id.upLayout)
    RelativeLayout upLayout;

    @Bind(R.id.downLayout)
    RelativeLayout downLayout;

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

    @Bind(R.id.webview)
    WebView contentWebView;

    WebViewPresenter mPresenter;

    /**
     * totalVote is the loaded count including the user's own vote; TotalVote holds the last count
     * computed by postVote for display.
     */
    private int totalVote = 0;
    private int TotalVote = 0;

    private boolean isUp = false;
    private boolean isDown = false;

    boolean isLike;

    /**
     * The loaded vote (1 up, -1 down) is never changed by taps, so every recount starts from the
     * loaded state.
     */
    private int myVote = 0;
    int currentVote = 0;
    String title;

    String cover_uri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new WebViewPresenter();
        mPresenter.attachView(this);

        documentId = getArguments().getString("DOCUMENTID");
        content = getArguments().getString("CONTENT");
        totalVote = getArguments().getInt("UPVOTE_COUNT");
        myVote = getArguments().getInt("MYVOTE");
        title = getArguments().getString("DOCUMENT_TITLE");
        cover_uri = getArguments().getString("COVER_IMG");


        // A non-positive count becomes 1 when the user has upvoted, so that vote is still counted,
        // and 0 otherwise.
        if (totalVote <= 0) {
            if (myVote == 1) {
                totalVote = 1;
            } else {
                totalVote = 0;
            }
        }
        // Removes the user's own vote: 5 with myVote 1 gives 4, and 5 with myVote -1 gives 6.
        currentVote = totalVote - myVote;

        // With a downvote on a zero count, subtracting -1 would give 1, so the count without the
        // vote is held at 0.
        if (myVote == -1 && totalVote <= 0) {
            currentVote = 0;
        }

    }

    /**
     * Counts of 10000 or more are shown in units of ten thousand with one decimal and the 万
     * suffix: 12345 becomes 1.2345 and prints 1.2万. Smaller or negative counts print as plain
     * integers.
     */
    public String countFormat(int Count) {

        String count;
        if (Count / 10000 >= 1) {
            double W = (double) Count / 10000D;
            DecimalFormat decimalFormat = new DecimalFormat("#.0");
            count = decimalFormat.format(W) + "万";

        } else {
            count = String.valueOf(Count);
        }
        return count;
    }

    public static WebViewFragment newInstance(String documentId, String content, int my_vote,
                                              int upvote, String title, String cover) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DOCUMENTID", documentId);
        bundle.putString("DOCUMENT_TITLE", title);
        bundle.putString("CONTENT", content);

        bundle.putInt("MYVOTE", my_vote);
        bundle.putInt("UPVOTE_COUNT", upvote);
        bundle.putString("COVER_IMG", cover);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }


    public void initListener() {
        // The icon changes at once, without waiting for the presenter's result; documentId must be
        // a decimal integer string or Integer.valueOf throws NumberFormatException.
        like_video.setOnClickListener(v -> {
            isLike = !isLike;
            if (isLike) {
                like_video.setBackgroundResource(R.drawable.likefillhdpi);
            } else {
                like_video.setBackgroundResource(R.drawable.likehdpi);
            }
            mPresenter.likeDocument(isLike ? "follow" : "unfollow", Integer.valueOf(documentId));
        });

        // Up and down are exclusive: turning up on clears the down flag and icon. Turning it off
        // leaves down alone because down is already off.
        upLayout.setOnClickListener(v -> {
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

        downLayout.setOnClickListener(v -> {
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

        shareVideo.setOnClickListener(v -> {
            UMengShareUtil.shareDocument(getActivity(), documentId, title, URLUtil.getImageCDNURI(cover_uri));
        });

    }

    /**
     * Sends the vote and recomputes the shown count from the loaded baseline: with totalVote 5 and
     * myVote 1, currentVote is 4. Up then shows 5, down shows 3, and cancelling either shows 4.
     */
    public void postVote(boolean isUporDown, int voteAction) {

        if (isUporDown) {
            mPresenter.postVote(voteAction, Integer.valueOf(documentId));
            if (voteAction == 1) {
                if (myVote == 0) {
                    TotalVote = totalVote + 1;
                } else {
                    TotalVote = currentVote + 1;
                }
            } else if (voteAction == -1) {
                if (myVote == 0) {
                    TotalVote = totalVote - 1;
                } else {
                    TotalVote = currentVote - 1;
                }

                // A downvote never pushes the shown count below zero: from 0 with no loaded vote,
                // 0 - 1 is clamped to 0.
                if (TotalVote < 0) {
                    TotalVote = 0;
                }
            }
        } else {
            mPresenter.postVote(0, Integer.valueOf(documentId));
            TotalVote = currentVote;
        }

        voteCount.setText(countFormat(TotalVote));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this, view);
        // Script must be on for pages to reach the bridges registered below as imagelistener and
        // urlListener.
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.setWebViewClient(new MyWebViewClient());
        contentWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        contentWebView.addJavascriptInterface(new MJavascriptInterface(getContext()), "imagelistener");
        contentWebView.addJavascriptInterface(new MyJavascriptHrefInterface(getContext()), "urlListener");
        // Prepending a style block makes every img scale to the WebView's width with proportional
        // height.
        String CHANGE_IMAGE_SIZE = "<head><style>img{width:100% !important; height:auto;}</style></head>" + content;
        contentWebView.loadDataWithBaseURL(null, CHANGE_IMAGE_SIZE, "text/html", "utf-8", null);

        // Both flag and icon follow the loaded vote, so the first tap on that same button cancels
        // the vote instead of casting it again.
        if (myVote == 1) {
            isUp = true;
            up.setBackgroundResource(R.drawable.upfill);
        } else if (myVote == -1) {
            isDown = true;
            down.setBackgroundResource(R.drawable.downfill);
        }
        voteCount.setText(countFormat(totalVote));

        // The answer arrives later through afterGetBookMark, which sets the like icon and flag.
        mPresenter.isBookMarkDocument(documentId);

        initListener();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (contentWebView != null) {
            contentWebView.removeAllViews();
            contentWebView.destroy();
            contentWebView = null;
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

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterSuccessLikeDocument(String data) {

    }

    @Override
    public void afterPostVote(Boolean data) {

    }

    @Override
    public void afterGetBookMark(String isBoolMark) {
        // Only the exact string "true" counts as bookmarked; null or any other value shows the
        // empty like icon.
        if (TextUtils.equals(isBoolMark, "true")) {
            like_video.setBackgroundResource(R.drawable.likefillhdpi);
            isLike = true;
        } else {
            isLike = false;
            like_video.setBackgroundResource(R.drawable.likehdpi);
        }
    }
}
