/*
 * Runs a two-choice questionnaire. A start button asks the presenter for the question list; the
 * screen then shows one question at a time with its two answers, a position label and a back link.
 * Each tap on an answer records that answer's id against the current index and moves forward; on
 * the last question the collected ids go to the presenter to be saved. A successful save opens the
 * match screen, while presenter callbacks through the view interface drive a loading dialog and
 * the swap from start button to question area.
 */
package com.garralix.gogosuandroid.ui.soulmate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Request.SoulmateAnswer;
import com.garralix.gogosuandroid.model.Request.SoulmateAnswerRequest;
import com.garralix.gogosuandroid.model.Soulmate.SoulmateQuestion;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoulmateQuestionActivity extends BaseAbsActivity implements SoulmateQuestionMvpView {

    MaterialDialog dialog;
    @Bind(R.id.startBotton)
    ImageView mStartBotton;

    @Bind(R.id.questionArea)
    ConstraintLayout mQuestionArea;
    @Bind(R.id.preQuestion)
    TextView mPreQuestion;
    @Bind(R.id.questionText)
    TextView mQuestionText;
    @Bind(R.id.answerA)
    TextView mAnswerA;
    @Bind(R.id.answerB)
    TextView mAnswerB;
    @Bind(R.id.questionNumber)
    TextView mQuestionNumber;

    SoulmateQuestionPresenter mPresenter = new SoulmateQuestionPresenter();
    List<SoulmateQuestion> myQuestions;
    /**
     * Keyed by question index, so going back and answering again overwrites the earlier choice
     * instead of adding a second one.
     */
    Map<Integer, Integer> answers = new HashMap<>();


    @Override
    public void initToolBar() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Attaching first lets the presenter's callbacks reach this view; the dialog must exist
        // before any request, since the progress callbacks use it without a null check.
        mPresenter.attachView(this);
        dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.item_loading, true)
                .build();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_soulmate_question;
    }

    @OnClick(R.id.startBotton)
    void getSoulmateQuestion() {
        mPresenter.getSoulmateQuestions();
    }

    @Override
    public void onShowProgress() {
        // Builds the animation and shows the dialog only when it is not already visible, so
        // back-to-back requests do not restart it.
        if (!dialog.isShowing()){
            // Points Fresco at the drawable by its resource id under the res scheme, so the
            // animated image plays inside the dialog's custom view.
            Uri loading_gif = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.loading))
                    .build();
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(loading_gif)
                    .setAutoPlayAnimations(true)
                    .build();
            SimpleDraweeView loading_section = (SimpleDraweeView) dialog.getCustomView().findViewById(R.id.loading_gif);
            loading_section.setController(controller);
            dialog.show();
        }
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {
        // Dismisses the dialog here because the presenter's error path calls this instead of
        // onHideProgress.
        dialog.dismiss();
        Toast.makeText(this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void afterGetSoulmateQuestions(GarralixResourceApiResponse<List<SoulmateQuestion>> response) {
        mStartBotton.setVisibility(View.GONE);
        mQuestionArea.setVisibility(View.VISIBLE);
        myQuestions = response.getData();
        // getCurrentQuestion reads index 0 and answers 0 and 1 of it, so the list needs at least
        // one question with two answers.
        currentQuestionNumber = 0;
        getCurrentQuestion();
    }

    @Override
    public void afterSaveSoulmateQuestions() {
        Intent intent = new Intent(SoulmateQuestionActivity.this, SoulmateMatchActivity.class);
        startActivity(intent);
    }

    int currentQuestionNumber = 0;

    @OnClick(R.id.answerA)
    void nextQuestionA() {
        // Answer A maps to element 0 of the question's answers. With 5 questions, a tap at index 4
        // equals size-1 and triggers the save; a tap at index 2 moves to index 3 and redraws.
        SoulmateQuestion current_question = myQuestions.get(currentQuestionNumber);
        int answer_id = current_question.getAnswer().get(0).getAnswer_id();
        answers.put(currentQuestionNumber, answer_id);
        if (currentQuestionNumber == myQuestions.size()-1) {
            saveSoulmateQuestion();
        } else {
            currentQuestionNumber++;
            getCurrentQuestion();
        }
    }

    @OnClick(R.id.answerB)
    void nextQuestionB() {
        SoulmateQuestion current_question = myQuestions.get(currentQuestionNumber);
        // Same flow as answer A, but records element 1 of the answers.
        int answer_id = current_question.getAnswer().get(1).getAnswer_id();
        answers.put(currentQuestionNumber, answer_id);
        if (currentQuestionNumber == myQuestions.size()-1) {
            saveSoulmateQuestion();
        } else {
            currentQuestionNumber++;
        }
        getCurrentQuestion();
    }

    @OnClick(R.id.preQuestion)
    void preQuestion() {
        // getCurrentQuestion hides the back link at index 0, and a hidden view takes no clicks, so
        // the screen cannot push this below zero.
        currentQuestionNumber--;
        getCurrentQuestion();
    }

    void getCurrentQuestion() {
        if (currentQuestionNumber == 0) {
            mPreQuestion.setVisibility(View.GONE);
        } else {
            mPreQuestion.setVisibility(View.VISIBLE);
        }
        SoulmateQuestion current_question = myQuestions.get(currentQuestionNumber);
        mQuestionText.setText(current_question.getQuestion());
        mAnswerA.setText(current_question.getAnswer().get(0).getAnswer());
        mAnswerB.setText(current_question.getAnswer().get(1).getAnswer());
        // The label is one-based: index 2 of 5 questions shows 3/5.
        mQuestionNumber.setText(String.valueOf(currentQuestionNumber+1) + "/" + String.valueOf(myQuestions.size()));
    }

    void saveSoulmateQuestion() {
        List<SoulmateAnswer> saving_answers = new ArrayList<SoulmateAnswer>();
        // Only answer ids are sent and the question indices are dropped, so the request carries
        // the ids in the map's iteration order.
        for(Map.Entry<Integer, Integer> entry: answers.entrySet()) {
            saving_answers.add(new SoulmateAnswer(entry.getValue()));
        }
        SoulmateAnswerRequest request_save_answers = new SoulmateAnswerRequest(saving_answers);
        mPresenter.saveSoulmateQuetions(request_save_answers);
    }

}
