/*
 * Shows a screen whose toolbar carries a fixed title and a back arrow that closes the activity.
 * The layout comes from getLayoutId, and the two annotated views are bound into their fields
 * before initToolBar uses them.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.coachbookingmanagement;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;

public class CoachCourseEditActivity extends BaseAbsActivity{
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolBarTextView;
    @Override
    public void initToolBar() {
        // The toolbar becomes the action bar before its built-in title is hidden, so only the
        // custom title text view shows a heading.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mToolBarTextView.setText("课程设置");
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }



    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coach_course_edit;
    }
}
