/*
 * Shows one forum post. It reads the post id from the launching intent and asks a presenter to
 * load the post. Once the post is back and the window has been measured, it adds a
 * ShowPostsFragment built from the post and the measured heights. The presenter reports back
 * through the ShowPostMvpView callbacks, and the attach in initViews is paired with the detach in
 * onDestroy. The two triggers, afterGetPost and the first window focus, can arrive in either
 * order, and setAdapter waits for both.
 */
package com.garralix.gogosuandroid.ui.forum;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Community.Posts;
import com.garralix.gogosuandroid.model.Documents.Comments;
import com.garralix.gogosuandroid.model.Video.BaseComment;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.forum.showPosts.ShowPostMvpView;
import com.garralix.gogosuandroid.ui.forum.showPosts.ShowPostPresenter;
import com.garralix.gogosuandroid.ui.forum.showPosts.ShowPostsFragment;
import com.garralix.gogosuandroid.ui.ondemand.OndemandBookingMainFragment;

import java.util.ArrayList;

public class ShowPostActivity extends BaseAbsActivity implements ShowPostMvpView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_post_layout)
    LinearLayout mPostLayout;
    ShowPostPresenter mPresenter;
    MaterialDialog dialog;
    Posts posts;
    /**
     * Holds 1 until the first window focus has been handled and 2 afterwards; setAdapter treats 1
     * as "heights not measured yet".
     */
    int focusTime = 1;

    /**
     * status bar and title bar height
     */
    int topHeight;
    /**
     * screen height
     */
    int bottomHeight;
    /**
     * comment count nums
     */
    int commentCount;
    int postId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_post;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        dialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
        // A missing POST_ID extra gives 0, which is passed on to the presenter unchanged.
        postId = getIntent().getIntExtra("POST_ID", 0);
        mPresenter = new ShowPostPresenter();
        mPresenter.attachView(this);
        mPresenter.checkViewAttached();
        mPresenter.getPosts(postId);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbar);
        //去掉默认title
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbarTitle.setText("主题帖");
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public void setMsgCount(int count) {
        this.commentCount = count;
    }

    /**
     * Adds one to the stored comment count; for example, 4 becomes 5.
     */
    public void showMsg() {
        commentCount++;
        setMsgCount(commentCount);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // topHeight is the visible frame's top plus the content view's top. For example, a 63 px
        // status bar and a 147 px title bar give 210. Both heights are refreshed on every focus
        // change.
        Rect r = new Rect();
        //取得整个视图部分
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        //上面状态栏高度
        int statusTop = r.top;
        //TitleBar 高度
        int titleBarHeight = getWindow().findViewById(android.R.id.content).getTop();
        //状态栏和titleBar 得到高度
        topHeight = titleBarHeight + statusTop;
        //获取屏幕的高度
        bottomHeight = getWindowManager().getDefaultDisplay().getHeight();

        // Only the first focus gain calls setAdapter; later focus changes update the heights but
        // never add a fragment from here.
        if (focusTime == 1) {
            focusTime++;
            setAdapter();
        }
    }

    @Override
    public void afterGetPost(Posts posts) {
        this.posts = posts;
        // If the window has already had focus, this adds the fragment now; otherwise it returns
        // early and the first focus gain adds it.
        setAdapter();
    }

    @Override
    public void afterSuccessPost(BaseComment baseComment) {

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
    public void onSuccess(Comments comments) {

    }

    public void setAdapter() {
        // Before the first focus gain the window is not measured yet, and the fragment is built
        // from these heights (topHeight may be 0 in a window without a status bar).
        if (null == posts || focusTime == 1) return;
        // commitAllowingStateLoss lets this run even after the activity state has been saved, at
        // the cost of the transaction being dropped on restore. The tag is
        // OndemandBookingMainFragment's class name, so a lookup by tag must use that string. Each
        // call adds another fragment into ll_post_layout.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.ll_post_layout, ShowPostsFragment.
                                newInstance(this.posts, this.postId, topHeight, bottomHeight),
                        OndemandBookingMainFragment.class.getName())
                .commitAllowingStateLoss();
    }

    /**
     * Pages a given list of fragments, with titles from a fixed two-entry array, so asking for the
     * title of a position past 1 throws.
     */
    public class PostAdapter extends FragmentPagerAdapter {
        private String[] titles = {"主帖", "评论"};
        ArrayList<Fragment> fragments;

        public PostAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
