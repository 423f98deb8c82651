/*
 * Shows a reply screen for one comment. It reads the replied-to name and text, plus the post,
 * comment and parent ids, from the launching intent and shows the quoted comment. When the commit
 * button is tapped, it sends the typed reply through a GetCommentListPresenter. The presenter
 * answers through the view interface: a successful post closes the screen and an error shows a
 * toast.
 */
package com.garralix.gogosuandroid.ui.forum.showpostlist;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Video.BaseComment;
import com.garralix.gogosuandroid.model.Video.VideoComment;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.video.getcommentlist.GetCommentListMvpView;
import com.garralix.gogosuandroid.ui.video.getcommentlist.GetCommentListPresenter;
import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Subscriber;

public class ReplyCommentActivity extends BaseAbsActivity implements GetCommentListMvpView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.commit)
    TextView commit;
    @Bind(R.id.comment)
    TextView comment;
    @Bind(R.id.edit_reply)
    EditText editReply;
    GetCommentListPresenter mPresenter;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.content_reply_comment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The presenter is created and attached here, before the click listener that calls it is
        // set further down.
        mPresenter = new GetCommentListPresenter();
        mPresenter.attachView(this);

        // enable the commit button only while the reply has text
        RxTextView.textChanges(editReply).subscribe(new Subscriber<CharSequence>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CharSequence charSequence) {
                if (charSequence.length() > 0) {
                    commit.setEnabled(true);
                    commit.setTextColor(getResources().getColor(R.color.primary));
                } else {
                    commit.setEnabled(false);
                    commit.setTextColor(getResources().getColor(R.color.secondary_text));
                }
            }
        });

        name = getIntent().
                getStringExtra("REPLY_NAME");
        content = getIntent().
                getStringExtra("REPLY_CONTENT");
        itemId = getIntent().getStringExtra("POST_ID");
        commentId = getIntent().getStringExtra("SELECTED_COMMENT_ID");
        // A missing SELECTED_PARENT_ID extra yields 0, and the launcher must put it as an int for
        // it to be read.
        parentId = getIntent().getIntExtra("SELECTED_PARENT_ID", 0);

        // The quoted line is a fixed prefix, then the name, a colon and the replied-to content; a
        // missing extra shows up as the text "null".
        comment.setText("回复@" +name +":" + content);

        Log.e("EEEEE", itemId + "--" + commentId + "--" + parentId);


        // The reply text is read at click time, not from the text stream. It is sent with the post
        // id, the fixed "Document" string, the comment id and the parent id.
        commit.setOnClickListener(v -> mPresenter.postComment(editReply.getText().toString().toString(),
                itemId, "Document", commentId, parentId));
    }

    @Override
    public void initToolBar() {
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    String itemId;
    String commentId;
    int parentId;
    String name;
    String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields to this activity's views once the base onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void afterSuccessLoadSelectedVideoComment(VideoComment.CommentsBean data) {

    }

    @Override
    public void afterSuccessPostComment(BaseComment data) {
        // Finishing on success returns the user to the screen that opened this one.
        finish();
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {
        // The presenter's error message is shown as a short toast, and the screen stays open so
        // the reply can be sent again.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {

    }
}
