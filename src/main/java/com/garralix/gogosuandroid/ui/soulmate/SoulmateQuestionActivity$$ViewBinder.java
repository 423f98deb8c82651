/*
 * Binds the question screen's views onto an activity's fields and routes clicks on four of them to
 * the activity's handlers. bind looks up each view by resource id from the source, casts it to the
 * field's widget type and stores it, reusing one local variable for every lookup. unbind clears
 * the same seven fields so the activity no longer holds references to the views.
 */
package com.garralix.gogosuandroid.ui.soulmate;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralix.gogosuandroid.R;

public class SoulmateQuestionActivity$$ViewBinder<T extends SoulmateQuestionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method tied to this id, so a
    // lookup failure can be reported against them.
    view = finder.findRequiredView(source, R.id.startBotton, "field 'mStartBotton' and method 'getSoulmateQuestion'");
    target.mStartBotton = finder.<ImageView>castView(view, R.id.startBotton, "field 'mStartBotton'");
    // The listener goes on the view just stored, so tapping the start image triggers the question
    // fetch; the debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSoulmateQuestion();
      }
    });
    view = finder.findRequiredView(source, R.id.questionArea, "field 'mQuestionArea'");
    target.mQuestionArea = finder.<ConstraintLayout>castView(view, R.id.questionArea, "field 'mQuestionArea'");
    view = finder.findRequiredView(source, R.id.preQuestion, "field 'mPreQuestion' and method 'preQuestion'");
    target.mPreQuestion = finder.<TextView>castView(view, R.id.preQuestion, "field 'mPreQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preQuestion();
      }
    });
    view = finder.findRequiredView(source, R.id.questionText, "field 'mQuestionText'");
    target.mQuestionText = finder.<TextView>castView(view, R.id.questionText, "field 'mQuestionText'");
    view = finder.findRequiredView(source, R.id.answerA, "field 'mAnswerA' and method 'nextQuestionA'");
    target.mAnswerA = finder.<TextView>castView(view, R.id.answerA, "field 'mAnswerA'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextQuestionA();
      }
    });
    view = finder.findRequiredView(source, R.id.answerB, "field 'mAnswerB' and method 'nextQuestionB'");
    target.mAnswerB = finder.<TextView>castView(view, R.id.answerB, "field 'mAnswerB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextQuestionB();
      }
    });
    view = finder.findRequiredView(source, R.id.questionNumber, "field 'mQuestionNumber'");
    target.mQuestionNumber = finder.<TextView>castView(view, R.id.questionNumber, "field 'mQuestionNumber'");
  }

  /**
   * Nulls each of the seven fields that bind set; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mStartBotton = null;
    target.mQuestionArea = null;
    target.mPreQuestion = null;
    target.mQuestionText = null;
    target.mAnswerA = null;
    target.mAnswerB = null;
    target.mQuestionNumber = null;
  }
}
