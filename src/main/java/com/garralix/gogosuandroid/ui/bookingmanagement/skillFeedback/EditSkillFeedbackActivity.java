/*
 * Collects a lesson feedback for a student's booking: nine star ratings in three groups, match
 * counts, lesson length, suggestion tags and a written summary. initViews reads the booking
 * details from the intent, attaches the presenter and asks it for the student's tags. It then
 * wires rating and text listeners that keep the rating fields, winTime/totalTime, the three letter
 * grades and the win rate up to date. TagsAdapter reports choices back through filter and
 * addNewTag, and saveSkillFeedback checks the collected state before posting it. The presenter
 * answers through the after* callbacks and onError, and game id "10" hides the rating and match
 * inputs and skips their checks.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.skillFeedback;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.BookingManagement.SkillFeedbackData;
import com.garralix.gogosuandroid.model.Tags.StudentSuggestionTags;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.strategy.StrategyActivity;
import com.garralix.gogosuandroid.util.GridSpacingItemDecoration;
import com.garralix.gogosuandroid.util.URLUtil;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditSkillFeedbackActivity extends BaseAbsActivity implements EditSkillFeedbackMvpView {

    /**
     * The booking id is kept as text because both the post call and the result page take it as a
     * string. A missing extra gives "0".
     */
    String bookingId;
    String gameId;
    /**
     * This id is used only to request the student's suggestion tags.
     */
    int studentUserId;

    EditSkillFeedbackPresenter mEditPresenter;
    TagsAdapter tagsAdapter;

    /**
     * tagList holds only the server tags, in the adapter's order, so a position reported through
     * filter indexes straight into it. realTags is rebuilt from checkState on every save.
     */
    List<StudentSuggestionTags> tagList;
    List<String> realTags;
    /**
     * Free-text tag set through addNewTag. A null or empty value means no extra tag is sent.
     */
    String newTag = null;
    /**
     * Last non-empty values parsed from the match fields. Clearing a field leaves the old number
     * here.
     */
    int winTime = 0;
    int totalTime = 0;
    /**
     * Defaults that are posted unchanged when gameId is "10", because only the other branch of
     * saveSkillFeedback reads the text fields.
     */
    String lesson_hour = "0";
    String total_match = "1";
    String win_match = "0";
    /**
     * The generated ViewBinder fills these fields, and the layout id coach_sex lands in
     * student_sex.
     */
    @Bind(R.id.coach_img)
    SimpleDraweeView coach_img;
    @Bind(R.id.coach_name)
    TextView coach_name;
    @Bind(R.id.coach_sex)
    ImageView student_sex;
    @Bind(R.id.review_coach_level)
    TextView student_level;
    @Bind(R.id.game_kind)
    TextView game_kind;
    @Bind(R.id.course_money)
    TextView course_money;
    @Bind(R.id.suggestion_tags)
    RecyclerView suggestion_tags;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.shoot)
    TextView shoot;
    @Bind(R.id.star_lasthit)
    SimpleRatingBar starLasthit;
    @Bind(R.id.star_skill)
    SimpleRatingBar starSkill;
    @Bind(R.id.star_repressive)
    SimpleRatingBar starRepressive;
    @Bind(R.id.diversion)
    TextView diversion;
    @Bind(R.id.star_item_build)
    SimpleRatingBar starItemBuild;
    @Bind(R.id.war)
    TextView war;
    @Bind(R.id.star_growth)
    SimpleRatingBar starGrowth;
    @Bind(R.id.star_team)
    SimpleRatingBar starTeam;
    @Bind(R.id.star_cooldown)
    SimpleRatingBar starCooldown;
    @Bind(R.id.star_patience)
    SimpleRatingBar starPatience;
    @Bind(R.id.star_optimism)
    SimpleRatingBar starOptimism;
    @Bind(R.id.text_summary)
    EditText textSummary;
    @Bind(R.id.win_rate)
    TextView winRate;
    @Bind(R.id.button_save)
    Button buttonSave;

    @Bind(R.id.win_match)
    EditText win_matches;
    @Bind(R.id.total_match)
    EditText total_matches;
    @Bind(R.id.lesson_length)
    EditText lesson_length;
    @Bind(R.id.point_1)
    TextView point1;
    @Bind(R.id.point_2)
    TextView point2;
    @Bind(R.id.point_3)
    TextView point3;
    @Bind(R.id.tv_comment_length)
    TextView mCommentLength;
    @Bind(R.id.ll_star_layout)
    LinearLayout mStarLayout;
    @Bind(R.id.ll_game_layout_2)
    LinearLayout mGameLayout2;
    @Bind(R.id.ll_game_layout_1)
    LinearLayout mGameLayout1;

    /**
     * Each field holds the last rating read from its bar, and 0 means not rated yet. The grade
     * methods and saveSkillFeedback both treat 0 as missing. total1 to total3 hold the sums of
     * each group of three.
     */
    float mLastHit;
    float mSkill;
    float mPosition;
    float mItem_build;
    float mGrowth;
    float mTeam;
    float mCool_down;
    float mPatience;
    float mOptimism;
    float total1;
    float total2;
    float total3;

    /**
     * Maps a tag position to its checked state as reported through filter. Positions never
     * reported are absent and count as unchecked.
     */
    Map<Integer, Boolean> checkState;

    //初始化页面
    @Override
    public void initViews(Bundle savedInstanceState) {
        // The int extra is turned into a string. The other student keys are spelled "MANGEMENT",
        // so the sender must use each key exactly as written here.
        bookingId = String.valueOf(getIntent().getIntExtra("BOOKING_MANAGEMENT_BOOKING_ID", 0));
        gameId = getIntent().getStringExtra("BOOKING_MANAGEMENT_GAME_ID");
        studentUserId = getIntent().getIntExtra("BOOKING_MANGEMENT_STUDENT_ID", 0);
        checkState = new HashMap<>();
        tagList = new ArrayList<>();
        realTags = new ArrayList<>();
        mEditPresenter = new EditSkillFeedbackPresenter();
        // The view is attached before the tag request, so the presenter has somewhere to deliver
        // afterGetSuggestionTags.
        mEditPresenter.attachView(this);
        mEditPresenter.getSuggestionTags(studentUserId);

        // Game id "3" gets one set of labels for the three group rows, and every other id gets
        // another set.
        if (TextUtils.equals(gameId, String.valueOf(3))) {
            shoot.setText("命中");
            diversion.setText("牵制");
            war.setText("战术");
        } else {
            shoot.setText("补刀");
            diversion.setText("出装");
            war.setText("发育");
        }

        Intent intent = getIntent();
        coach_img.setImageURI(intent.getStringExtra("BOOKING_MANGEMENT_STUDENT_PROFILE_PIC"));
        coach_name.setText(intent.getStringExtra("BOOKING_MANGEMENT_STUDENT_NAME"));

        game_kind.setText(intent.getStringExtra("BOOKING_MANGEMENT_ORDER_DESCRIPTION"));
        course_money.setText("¥" + intent.getStringExtra("BOOKING_MANGEMENT_ORDER_PRICE"));
        // Game "10" hides the star and match sections, and saveSkillFeedback skips their checks
        // for the same id.
        if (TextUtils.equals(gameId, String.valueOf(10))) {
            mStarLayout.setVisibility(View.GONE);
            mGameLayout1.setVisibility(View.GONE);
            mGameLayout2.setVisibility(View.GONE);
        }


        // Each listener copies its bar's rating into a field and then regrades that bar's group.
        // The first three bars feed point1, the next three point2 and the last three point3.
        starLasthit.setOnRatingBarChangeListener((rateBar, rating, fromUser) -> {

            mLastHit = starLasthit.getRating();
            changePonit1();
        });
        starSkill.setOnRatingBarChangeListener((rateBar, rating, fromUser) -> {

            mSkill = starSkill.getRating();
            changePonit1();
        });
        starRepressive.setOnRatingBarChangeListener((rateBar, rating, fromUser) -> {

            mPosition = starRepressive.getRating();
            changePonit1();
        });
        starItemBuild.setOnRatingBarChangeListener((rateBar, rating, fromUser) -> {
            mItem_build = starItemBuild.getRating();
            changePoint2();
        });
        starGrowth.setOnRatingBarChangeListener((rateBar, rating, fromUser) -> {
            mGrowth = starGrowth.getRating();
            changePoint2();
        });
        starTeam.setOnRatingBarChangeListener((rateBar, rating, fromUser) -> {
            mTeam = starTeam.getRating();
            changePoint2();
        });
        starCooldown.setOnRatingBarChangeListener((rateBar, rating, fromUser) -> {
            mCool_down = starCooldown.getRating();
            changePoint3();
        });
        starPatience.setOnRatingBarChangeListener((rateBar, rating, fromUser) -> {
            mPatience = starPatience.getRating();
            changePoint3();
        });
        starOptimism.setOnRatingBarChangeListener((rateBar, rating, fromUser) -> {
            mOptimism = starOptimism.getRating();
            changePoint3();
        });

        // This acts only on non-empty text. Integer.valueOf throws NumberFormatException on text
        // that isn't a valid int, for example a number too long to fit.
        total_matches.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(total_matches.getText().toString())) {
                    totalTime = Integer.valueOf(total_matches.getText().toString());
                    calculateWinRate();
                }
            }
        });

        // The counter shows the new length on every change. For example, 12 characters show "12".
        textSummary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCommentLength.setText(String.valueOf(s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // This works the same as the total watcher: it caches winTime and recomputes, and empty
        // text changes nothing.
        win_matches.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(win_matches.getText().toString())) {
                    winTime = Integer.valueOf(win_matches.getText().toString());
                    calculateWinRate();
                }
            }
        });

    }


    /**
     * Shows wins over total as a whole percentage by cutting the decimal string to a fixed number
     * of characters. It always reads the cached winTime and totalTime, not the current field text.
     */
    public void calculateWinRate() {
        float result = 0;
        // A zero total only raises a toast, and the previous win rate text stays on screen.
        if (totalTime == 0) {
            Toast.makeText(this, "总局数不能小于1", Toast.LENGTH_SHORT).show();
        } else if (winTime > totalTime) {
            Toast.makeText(this, "胜场数不能大于总局数", Toast.LENGTH_SHORT).show();
            winRate.setText("0%");
        } else {
            // The float cast prevents integer division, which would turn 1/4 into 0.
            result = (float) winTime / totalTime;
            // limit is the number of characters kept from the percentage string. For 1/4: 0.25
            // gives "25.0", and 2 characters give "25%". For 4/4: "100.0" with 3 characters gives
            // "100%". For 0 wins: 0 < 0.1 gives "0.0", and 1 character gives "0%".
            int limit = 2;
            if (result == 1) {
                limit = 3;
            } else if (result < 0.1) {
                limit = 1;
            }

            winRate.setText(String.valueOf(result * 100).substring(0, limit) + "%");

        }

    }

    /**
     * Grades the first group. If any of its bars is still 0, it shows "？" in the secondary colour.
     * Otherwise the sum goes to changeText, so for example 3+3+2=8 becomes A.
     */
    public void changePonit1() {
        total1 = mLastHit + mSkill + mPosition;
        if (mLastHit == 0 || mSkill == 0 || mPosition == 0) {
            point1.setText(" ？");
            point1.setTextColor(getResources().getColor(R.color.secondary_text));
        } else {
            changeText(point1, total1);
        }

    }

    /**
     * Grades the second group in the same way as changePonit1, from total2.
     */
    public void changePoint2() {
        total2 = mItem_build + mGrowth + mTeam;
        if (mItem_build == 0 || mGrowth == 0 || mTeam == 0) {
            point2.setText(" ？");
            point2.setTextColor(getResources().getColor(R.color.secondary_text));
        } else {
            changeText(point2, total2);
        }
    }

    /**
     * Grades the third group in the same way as changePonit1, from total3.
     */
    public void changePoint3() {
        total3 = mCool_down + mPatience + mOptimism;
        if (mCool_down == 0 || mPatience == 0 || mOptimism == 0) {
            point3.setText(" ？");
            point3.setTextColor(getResources().getColor(R.color.secondary_text));
        } else {
            changeText(point3, total3);
        }

    }

    /*
        判断评语（ABC）
      */
    public void changeText(TextView textView, float total) {
        // Above 7 gives A. Above 4 up to 7 gives B, because totals over 7 are caught first. Above
        // 2 up to 4 gives C. For example 2+2+1=5 gives B and 1+1+1=3 gives C. A total of 2 or less
        // matches no branch, so the view keeps its earlier text and colour.
        if (total > 7) {
            textView.setText("A");
            textView.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if ((total > 4 && total < 8)) {
            textView.setText("B");
            textView.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else if ((total > 2 && total < 5)) {
            textView.setText("C");
            textView.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_skill_feedback;
    }

    @Override
    public void initToolBar() {
        // The default title is hidden so the custom title view carries the text, and the back
        // arrow just closes the screen.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(view -> finish());
        mToolbarTitle.setText(R.string.title_skill_feedback);
    }


    /**
     * Through the ViewBinder this method is reached only by a debounced click on the save button.
     */
    @OnClick(R.id.button_save)
    public void saveSkillFeedback() {

        // The rating and match checks run only when the game id isn't "10", and each failed check
        // shows a toast and returns without posting.
        if (!TextUtils.equals(gameId, String.valueOf(10))) {
            // Any unrated bar blocks the save. This covers all nine bars, not just the grades
            // shown on screen.
            if (mLastHit == 0 || mSkill == 0 || mPosition == 0 || mItem_build == 0
                    || mGrowth == 0 || mTeam == 0 || mCool_down == 0 || mPatience == 0 || mOptimism == 0) {
                Toast.makeText(this, "评分不能为空，请完善评价", Toast.LENGTH_SHORT).show();
                return;
            } else if (winTime > totalTime) {
                Toast.makeText(this, "胜场数不能大于总局数", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // These reads become the values posted. For game "10" they are skipped and the
                // field defaults are used.
                lesson_hour = lesson_length.getText().toString();
                total_match = total_matches.getText().toString();
                win_match = win_matches.getText().toString();

                if (TextUtils.isEmpty(lesson_hour)) {
                    Toast.makeText(this, "课时不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (Integer.valueOf(lesson_hour) < 1) {
                    Toast.makeText(this, "课时不能小于1", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(total_match)) {
                    Toast.makeText(this, "总局数不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else if (Integer.valueOf(total_match) < 1) {
                    Toast.makeText(this, "总局数不能小于1", Toast.LENGTH_SHORT).show();
                    return;
                } else if (TextUtils.isEmpty(win_match)) {
                    Toast.makeText(this, "胜场数不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

            }
        }

        // The summary needs at least 31 characters; a summary of exactly 30 is refused.
        if (textSummary.getText().toString().length() <= 30) {
            Toast.makeText(this, "总结必须不少于30字", Toast.LENGTH_SHORT).show();
        } else {


            // The list is rebuilt on each save so repeated taps don't add the same tags twice.
            // Only positions mapped to true are kept, and each is looked up by index in tagList.
            realTags = new ArrayList<>();
            for (int i : checkState.keySet()) {
                if (checkState.get(i)) {
                    realTags.add(tagList.get(i).getName());
                }
            }

            // The custom tag, if any, always goes last.
            if (!TextUtils.isEmpty(newTag)) {
                realTags.add(newTag);
            }
            String conclusion = textSummary.getText().toString();
            // Ratings become strings by float concatenation, so a rating of 4 is sent as "4.0".
            // For game "10" every rating is sent as "0.0".
            mEditPresenter.postSkillFeedBack(bookingId, lesson_hour, win_match, total_match, realTags, conclusion, mLastHit + "", mSkill + "", mPosition + "", mItem_build + "", mGrowth + "", mTeam + "", mCool_down + "", mPatience + "", mOptimism + "");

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
        // The server's message is appended to the failure text, and the form stays open for
        // another try.
        Toast.makeText(this, "保存失败" + errorMsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterPostSkillFeedBack() {
        // On success it opens StrategyActivity on this booking's feedback page, titled through an
        // extra, then finishes so Back doesn't return to the form.
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(this, StrategyActivity.class);
        intent.putExtra("WEBVIEW_URL_ADDRESS", "http://www.coaching.example/feedback/" + bookingId);
        intent.putExtra("WEBVIEW_TOOLBAR_TITLE", "课后总结");
        startActivity(intent);
        finish();

    }

    @Override
    public void afterGetSkillFeedback(SkillFeedbackData data) {
        // The avatar is resolved through URLUtil's CDN helper. Gender 1 selects the boy icon, and
        // any other value selects the girl icon.
        coach_img.setImageURI(URLUtil.getImageCDNURI(data.getLearner_avatar()));
        coach_name.setText(data.getLearner_name());
        if (data.getGender() == 1) {
            student_sex.setBackgroundResource(R.drawable.boy_24);
        } else {
            student_sex.setBackgroundResource(R.drawable.girl_24);
        }
        game_kind.setText(data.getBooking_desc());
        // The price shown is the booking price minus the coach fee, so 100 and 20 show 80 after
        // the ¥ sign.
        course_money.setText("¥" + (data.getBooking_price() - data.getCoach_fee()));

    }


    /*
    更新checkState
    */
    public void filter(int position, boolean isChecked) {
        // A later call for the same position overwrites the earlier one, so only the last state
        // counts at save time.
        checkState.put(position, isChecked);
    }

    public void addNewTag(String newTag) {
        // Only the latest custom tag is kept, and it replaces any earlier one.
        this.newTag = newTag;
    }

    @Override
    public void afterGetSuggestionTags(List<StudentSuggestionTags> suggestionTags) {
        // The server tags are copied before the extra "add" entry is appended. That keeps
        // tagList's indexes equal to the adapter positions for real tags, and the trailing entry
        // exists only in the list given to the adapter.
        tagList.addAll(suggestionTags);
        StudentSuggestionTags tags = new StudentSuggestionTags();
        tags.setName("添加新印象");
        // The extra entry is appended to the list the presenter passed in, not to a copy.
        suggestionTags.add(tags);

        tagsAdapter = new TagsAdapter(suggestionTags, EditSkillFeedbackActivity.this);
        GridLayoutManager gridSelectorLayoutManager;
        // The grid has three columns, with the general margin as spacing between cells and none at
        // the outer edges.
        int spanCount = 3; // 3 columns
        int spacing = getResources().getDimensionPixelSize(R.dimen.default_general_margin);
        boolean includeEdge = false;
        gridSelectorLayoutManager = new GridLayoutManager(this, spanCount);
        suggestion_tags.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge, 0));
        suggestion_tags.setLayoutManager(gridSelectorLayoutManager);

        suggestion_tags.setAdapter(tagsAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter and detaches this view from the presenter attached in initViews.
        tagsAdapter = null;
        mEditPresenter.detachView();
    }
}
