/*
 * Shows one document. It reads the document id from the launching intent and asks a presenter for
 * the document. When the document arrives, it builds a two-page pager, article then comments,
 * under a sliding tab strip. A failed load switches the multi-state view to its error layout,
 * whose retry button repeats the same request. Text from the comment box goes to the comment page,
 * and the comment count shows as a badge on the second tab, tracked in mTotal.
 */
package com.garralix.gogosuandroid.ui.documents;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Documents.DocumentData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.documents.comment.CommentFragment;
import com.garralix.gogosuandroid.ui.documents.webview.WebViewFragment;

import java.util.ArrayList;

import me.xdj.view.SimpleMultiStateView;

public class ShowNewsActivity extends BaseAbsActivity implements ShowNewsMvpView {
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tablayout)
    SlidingTabLayout tablayout;
    @Bind(R.id.view)
    ViewPager viewpager;
    @Bind(R.id.comment_send)
    ImageButton commentSend;
    @Bind(R.id.comment_edit)
    EditText commentEdit;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    ShowNewsPresenter mPresenter;
    /**
     * content holds the text read from the comment box on the last send tap.
     */
    String documentID, content;
    /**
     * Current badge count on the comment tab, set by setMsgCount and raised by showMsg.
     */
    int mTotal;
    Button button;
    /**
     * Stays null until the document loads, so send taps before then do nothing.
     */
    CommentFragment commentFragment;
    /**
     * Filled in afterGetDocument and handed to the pager adapter, which keeps the same list.
     */
    ArrayList<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_news;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPresenter = new ShowNewsPresenter();
        // The view is attached before the request so the presenter's callbacks have a view to
        // reach.
        mPresenter.attachView(this);
        fragments = new ArrayList<Fragment>();
        documentID = getIntent().getStringExtra("DOCUMENTID");
        mPresenter.getDocument(documentID);

        // 10004: error state, which offers a retry button
        simpleMultiStateView.setOnInflateListener((viewState, view) -> {
            // The retry listener can only be wired once the error layout has been inflated, which
            // is why it is set here rather than up front.
            if (viewState == 10004) {
                button = (Button) view.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    mPresenter.getDocument(documentID);
                });
            }
        });

    }

    @Override
    public void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbarTitle.setText("文章详情");
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

    }

    /**
     * Clears the box and hides the keyboard. Turning focusable off drops the field's focus, and
     * re-enabling focus in touch mode lets a later tap focus it again.
     */
    public void HideEdit() {
        commentEdit.setText("");
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
        commentEdit.setFocusable(false);
        commentEdit.setFocusableInTouchMode(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.comment_send)
    public void onClick() {
        content = commentEdit.getText().toString();
        // Empty text, or no comment page yet, sends nothing and leaves the text in the box.
        if (!TextUtils.isEmpty(content) && commentFragment != null) {
            commentFragment.PostComment(content);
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
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }

    }

    /**
     * Titles has two entries, matching the two pages added in afterGetDocument.
     */
    public class commentAdapter extends FragmentPagerAdapter {
        private String[] titles = {"文章", "评论"};
        ArrayList<Fragment> fragments;

        public commentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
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

    @Override
    public void afterGetDocument(DocumentData data) {
        // 10001: content state
        simpleMultiStateView.setViewState(10001);
        // Net score passed to the article page, e.g. 12 upvotes and 3 downvotes give 9.
        int total = data.getUpvote_count() - data.getDownvote();
        // The article page goes in first (index 0) and the comments second (index 1), the tab
        // index setMsgCount badges.
        fragments.add(WebViewFragment.newInstance(documentID, data.getContent(), data.getMy_vote(), total, data.getTitle(), data.getCover_img()));
        commentFragment = CommentFragment.newInstance(documentID, data.getTitle());
        fragments.add(commentFragment);
        commentAdapter adapter = new commentAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        tablayout.setViewPager(viewpager);

        // With no comments no badge is shown and mTotal stays 0, so a first showMsg makes it 1.
        if (data.getComment_count() > 0) {
            setMsgCount(data.getComment_count());
        }
    }

    /**
     * Adds one to the current badge, e.g. 4 becomes 5.
     */
    public void showMsg() {
        mTotal = mTotal + 1;
        setMsgCount(mTotal);
    }

    public void setMsgCount(int count) {
        mTotal = count;
        tablayout.showMsg(1, count);
        tablayout.setMsgMargin(1, 75, 5);
        MsgView msgView = tablayout.getMsgView(1);
        if (msgView != null) {
            // Only positive counts recolour the badge background.
            if (count > 0)
                msgView.setBackgroundColor(getResources().getColor(R.color.primary));
        }
    }
}
