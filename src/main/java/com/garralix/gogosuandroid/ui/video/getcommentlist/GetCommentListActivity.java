/*
 * Shows the comment thread under one selected comment and lets the user post replies to it.
 * initViews reads the selected ids, item type and title from the launching intent, attaches a
 * GetCommentListPresenter and asks it for the thread. Results come back through the afterSuccess
 * callbacks, which feed GetCommentListAdapter. The send button and the Enter key both go through
 * postComment.
 */
package com.garralix.gogosuandroid.ui.video.getcommentlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Video.BaseComment;
import com.garralix.gogosuandroid.model.Video.VideoComment;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;

import me.xdj.view.SimpleMultiStateView;

public class GetCommentListActivity extends BaseAbsActivity implements GetCommentListMvpView {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclerView_comment_listing)
    RecyclerView mRecyclerView;
    @Bind(R.id.editText_video_comment)
    EditText mComment;
    /**
     * Holds the comment a new post replies to, where 0 means a plain post into the thread;
     * changeHint sets it.
     */
    int mReplyCommentId = 0;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    private GetCommentListPresenter mPresenter;

    private GetCommentListAdapter mAdapter;

    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    Button button;

    int commentId;
    int parentId;
    int itemID;
    String itemType;
    String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_comment_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Missing int extras fall back to 0 and missing string extras to null, so title and
        // itemType may be null.
        Intent intent = getIntent();
        commentId = intent.getIntExtra("SELECTED_COMMENT_ID", 0);
        itemID = intent.getIntExtra("SELECTED_ITEM_ID", 0);
        itemType = intent.getStringExtra("SELECTED_ITEM_TYPE");
        parentId = intent.getIntExtra("SELECTED_PARENT_ID", 0);
        title = intent.getStringExtra("SELECTED_VOD_TITLE");
        mPresenter = new GetCommentListPresenter();
        mAdapter = new GetCommentListAdapter(this, parentId);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.attachView(this);
        mPresenter.getVideoCommentList(commentId);

        // 10004 is the error state; its layout offers a retry button
        simpleMultiStateView.setOnInflateListener((viewState, view) -> {
            if (viewState == 10004) {
                button = (Button) view.findViewById(R.id.getData);
                button.setOnClickListener(v -> mPresenter.getVideoCommentList(commentId));
            }
        });
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> finish());
        mToolbarTitle.setText(title);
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
        // Switches to the state that the inflate listener in initViews watches, so the retry
        // button appears; this is skipped if the view field has already been cleared.
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }


    /**
     * A non-zero replyCommentId fills the input with a reply prefix naming the user and puts the
     * cursor after it; 0 clears the text and shows the hint instead. In both cases the id is
     * stored and the keyboard opens. The prefix stays in the text, so it is sent with the comment.
     */
    void changeHint(String name, int replyCommentId) {
        if (replyCommentId != 0) {
            mComment.setText("回复@" + name + ":");
            mComment.setSelection(mComment.getText().length());
        } else {
            mComment.setText("");
            mComment.setHint("说点什么");
        }
        mReplyCommentId = replyCommentId;
        InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mComment.requestFocus();
        mgr.showSoftInput(mComment, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void afterSuccessLoadSelectedVideoComment(VideoComment.CommentsBean data) {
        mAdapter.setItems(data);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Appends the comment, clears the input, hides the keyboard and scrolls to the last row; with
     * 5 rows after the append, it scrolls to position 4.
     */
    @Override
    public void afterSuccessPostComment(BaseComment data) {
        mAdapter.postComment(data);
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        mComment.setText("");
        imm.hideSoftInputFromWindow(mComment.getWindowToken(), 0);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    /**
     * Blank input is ignored; the item id and the parent id are sent as strings.
     */
    @OnClick(R.id.Button_video_comment_send)
    void postComment() {
        String comment = mComment.getText().toString();
        if (!TextUtils.isEmpty(comment)) {
            Log.e("EEEEEE", comment + itemID + "---" + itemType + "---" + parentId + "---" + mReplyCommentId);
            mPresenter.postComment(comment, itemID + "", itemType, parentId+"", mReplyCommentId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        mAdapter = null;
    }
    /**
     * Enter is consumed on both down and up, so it never reaches the input as a new line, and the
     * post is sent only on up, so one press sends once.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                postComment();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
