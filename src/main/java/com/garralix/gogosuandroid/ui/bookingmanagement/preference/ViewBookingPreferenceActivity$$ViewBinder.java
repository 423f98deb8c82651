/*
 * Binds the ten view fields of ViewBookingPreferenceActivity from a source view hierarchy and
 * clears them again. bind looks up each id with findRequiredView, which fails with the quoted
 * field description if the id is absent. It then casts the view to the field's declared type
 * through castView. unbind nulls the same ten fields, so bind must have run before the activity
 * reads any of them.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.preference;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

import me.xdj.view.SimpleMultiStateView;

public class ViewBookingPreferenceActivity$$ViewBinder<T extends ViewBookingPreferenceActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each field follows the same two steps, a required lookup and then a typed cast, reusing the
     * one local view variable. The order of fields does not matter because each id is looked up on
     * its own.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.textView_learner_game_id, "field 'mLearnerGameId'");
        target.mLearnerGameId = finder.castView(view, R.id.textView_learner_game_id,
                "field 'mLearnerGameId'");
        view = finder.findRequiredView(source, R.id.text_title_learner_game_id, "field " +
                "'mLearnerGameIdTitle'");
        target.mLearnerGameIdTitle = finder.castView(view, R.id.text_title_learner_game_id,
                "field 'mLearnerGameIdTitle'");
        view = finder.findRequiredView(source, R.id.textView_position, "field 'mPosition'");
        target.mPosition = finder.castView(view, R.id.textView_position,
                "field 'mPosition'");
        view = finder.findRequiredView(source, R.id.textView_title_rank, "field 'mRankTitle'");
        target.mRankTitle = finder.castView(view, R.id.textView_title_rank, "field 'mRankTitle'");
        view = finder.findRequiredView(source, R.id.textView_rank, "field 'mRank'");
        target.mRank = finder.castView(view, R.id.textView_rank, "field 'mRank'");
        view = finder.findRequiredView(source, R.id.textView_method, "field 'mMethod'");
        target.mMethod = finder.castView(view, R.id.textView_method, "field 'mMethod'");
        view = finder.findRequiredView(source, R.id.textView_hero, "field 'mHero'");
        target.mHero = finder.castView(view, R.id.textView_hero, "field 'mHero'");
        view = finder.findRequiredView(source, R.id.textView_comment, "field 'mComment'");
        target.mComment = finder.castView(view, R.id.textView_comment, "field 'mComment'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        // The multi-state container is bound like the text views. The activity calls setViewState
        // on it and relies on its inflate callback for the retry button.
        view = finder.findRequiredView(source, R.id.main_simple_multistate, "field " +
                "'simpleMultiStateView'");
        target.simpleMultiStateView = finder.castView(view, R.id.main_simple_multistate,
                "field 'simpleMultiStateView'");
    }

    /**
     * Clears exactly the fields set in bind, so after this the target holds no references into the
     * view hierarchy.
     */
    @Override
    public void unbind(T target) {
        target.mLearnerGameId = null;
        target.mLearnerGameIdTitle = null;
        target.mPosition = null;
        target.mRankTitle = null;
        target.mRank = null;
        target.mMethod = null;
        target.mHero = null;
        target.mComment = null;
        target.mToolbar = null;
        target.simpleMultiStateView = null;
    }
}
