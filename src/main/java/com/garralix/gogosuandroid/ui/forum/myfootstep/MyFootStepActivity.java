/*
 * Shows the user's forum activity summary: avatar, name, gender icon and counts of posts, comments
 * and bookmarked posts. initViews creates the presenter, attaches this activity as its view and
 * asks it for the data, which arrives through afterGetMyFootStepData and is written into the bound
 * views. Four rows open ShowPostsListActivity, each with a different toolbar title, all through
 * one shared Intent. initToolBar sets the screen title and makes the navigation icon close the
 * screen.
 */
package com.garralix.gogosuandroid.ui.forum.myfootstep;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Community.MyFootStepData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.forum.showpostlist.ShowPostsListActivity;
import com.garralix.gogosuandroid.util.URLUtil;

public class MyFootStepActivity extends BaseAbsActivity implements MyFootStepMvpView {
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.sdv_user_avtar)
    SimpleDraweeView sdvUserAvtar;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.arrow_my_post)
    ImageView arrowMyPost;
    @Bind(R.id.tv_my_post_count)
    TextView tvMyPostCount;
    @Bind(R.id.arrow_my_comment)
    ImageView arrowMyComment;
    @Bind(R.id.tv_my_comment_count)
    TextView tvMyCommentCount;
    @Bind(R.id.arrow_my_bookmark)
    ImageView arrowMyBookmark;
    @Bind(R.id.tv_my_bookmark_count)
    TextView tvMyBookmarkCount;
    @Bind(R.id.iv_gender)
    ImageView ivGender;
    @Bind(R.id.my_post)
    RelativeLayout myPostLayout;
    @Bind(R.id.my_comment)
    RelativeLayout myCommentLayout;
    @Bind(R.id.my_bookmark_post)
    RelativeLayout myBookMarkPost;
    @Bind(R.id.my_post_notification)
    RelativeLayout myPostNotification;
    MyFootStepPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_foot_step;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The view is attached before the data is requested, so the presenter already has this
        // activity to report back to when the request starts.
        mPresenter = new MyFootStepPresenter();
        mPresenter.attachView(this);
        mPresenter.getMyFootStepData();
        // All four listeners share one Intent, and each click overwrites the TOOL_BAR_TITLE extra
        // before starting. For example, tapping the comments row after the posts row sends only
        // the comments title.
        final Intent intent = new Intent(MyFootStepActivity.this, ShowPostsListActivity.class);
        myPostLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("TOOL_BAR_TITLE", "我的发帖");
                startActivity(intent);
            }
        });
        myCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("TOOL_BAR_TITLE", "我的评论");
                startActivity(intent);
            }
        });
        myBookMarkPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("TOOL_BAR_TITLE", "我收藏的帖子");
                startActivity(intent);
            }
        });
        myPostNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("TOOL_BAR_TITLE", "我的回帖");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initToolBar() {
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        // The title is set in code to "My footsteps", and the back arrow finishes this activity.
        toolbarTitle.setText("我的足迹");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fills the header and the three counters from the loaded data. getUser_info() is read on the
     * first line, so a null user info object throws there before any view changes.
     */
    @Override
    public void afterGetMyFootStepData(MyFootStepData myFootStepData) {
        sdvUserAvtar.setImageURI(URLUtil.getImageCDNURI(myFootStepData.getUser_info().getThumbnail()));
        tvUserName.setText(myFootStepData.getUser_info().getName());
        // Gender 0 shows the girl icon and 1 shows the boy icon; any other value matches no case,
        // so the icon keeps its existing background.
        switch (myFootStepData.getUser_info().getGender()) {
            case 0:
                ivGender.setBackgroundResource(R.drawable.girl_24);
                break;
            case 1:
                ivGender.setBackgroundResource(R.drawable.boy_24);
                break;
        }
        // String.valueOf turns each count into text, so a count of 5 shows as "5" instead of going
        // to the setText overload that takes a string resource ID.
        tvMyPostCount.setText(String.valueOf(myFootStepData.getMy_post_count()));
        tvMyCommentCount.setText(String.valueOf(myFootStepData.getMy_comment_count()));
        tvMyBookmarkCount.setText(String.valueOf(myFootStepData.getMy_bookmark_post_count()));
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

}
