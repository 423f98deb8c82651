/*
 * Shows a settings screen of bookmark categories, where each row opens its own list screen.
 * getLayoutId supplies the layout, initToolBar sets up a back-arrow toolbar with a fixed title,
 * and initViews attaches click listeners to the five row fields. The coach and girl rows share one
 * Intent to GetCoachBookmarkActivity and differ only in the COACH_BOOKMARK_TYPE extra. The video
 * and document rows start their screens with no extras, and the post row opens
 * ShowPostsListActivity with a TOOL_BAR_TITLE extra.
 */
package com.garralix.gogosuandroid.ui.setting.bookmark;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.forum.showpostlist.ShowPostsListActivity;
import com.garralix.gogosuandroid.ui.setting.bookmark.getcoachbookmark.GetCoachBookmarkActivity;
import com.garralix.gogosuandroid.ui.setting.bookmark.getdocumentbookmark.GetDocumentBookmarkActivity;
import com.garralix.gogosuandroid.ui.setting.bookmark.getvideobookmark.GetVideoBookmarkActivity;

public class BookmarkActivity extends BaseAbsActivity {
    @Bind(R.id.relativeLayout_bookmark_coach)
    RelativeLayout mBookmarkCoach;
    @Bind(R.id.relativeLayout_bookmark_video)
    RelativeLayout mBookmarkVideo;
    @Bind(R.id.relativeLayout_bookmark_document)
    RelativeLayout mBookmarkDocument;
    @Bind(R.id.relativeLayout_bookmark_girl)
    RelativeLayout mBookmarkGil;
    @Bind(R.id.relativeLayout_bookmark_post)
    RelativeLayout mBookmarkPost;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Override
    public int getLayoutId() {

        return R.layout.activity_bookmark;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Both the coach and girl listeners capture this single Intent, so each click overwrites
        // the same COACH_BOOKMARK_TYPE key before starting. For example, clicking girl and then
        // coach sends the coach value on the second start.
        final Intent intent = new Intent(this, GetCoachBookmarkActivity.class);
        mBookmarkCoach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.putExtra("COACH_BOOKMARK_TYPE", "关注高手");
                startActivity(intent);
            }
        });

        mBookmarkGil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent.putExtra("COACH_BOOKMARK_TYPE", "关注女神");
                startActivity(intent);
            }
        });
        mBookmarkVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BookmarkActivity.this, GetVideoBookmarkActivity.class));
            }
        });
        mBookmarkDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BookmarkActivity.this, GetDocumentBookmarkActivity.class));
            }
        });
        mBookmarkPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the coach and girl rows, this builds a new Intent on every click, so
                // nothing carries over between clicks.
                Intent intent = new Intent(BookmarkActivity.this, ShowPostsListActivity.class);
                intent.putExtra("TOOL_BAR_TITLE","我收藏的帖子");
                startActivity(intent);
            }
        });

    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        // The default action bar title is hidden so the only visible title is the text set on
        // mToolbarTitle below.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation arrow simply finishes this activity, returning to whatever screen
                // started it.
                finish();
            }
        });
        mToolbarTitle.setText("我的收藏");
    }
}
