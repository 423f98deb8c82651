/*
 * Displays one FAQ answer, with the question as the toolbar title. Both come from the
 * SUPPORT_ANSWER and SUPPORT_QUESTION extras that FaqItemViewBinder puts on the launch intent.
 */
package com.garralix.gogosuandroid.ui.support;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;

public class getSupportQuestionActivity extends BaseAbsActivity {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_answer)
    TextView tvAnswer;

    String answerText;
    String mToolbarTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_support_question;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        answerText = getIntent().getStringExtra("SUPPORT_ANSWER");
        mToolbarTitle = getIntent().getStringExtra("SUPPORT_QUESTION");
        tvAnswer.setText(answerText);

    }

    @Override
    public void initToolBar() {
        // mToolbarTitle is only filled in initViews, so this depends on initViews having run
        // first; otherwise the title text is null.
        toolbarTitle.setText(mToolbarTitle);
        toolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
