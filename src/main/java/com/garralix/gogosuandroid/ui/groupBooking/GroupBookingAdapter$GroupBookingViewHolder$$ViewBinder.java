/*
 * Binds each view field of a group-booking row holder to a view in the row's layout. bind looks up
 * eighteen views by resource id in the given source, casts each to its field's declared type and
 * stores it on the target. unbind sets the same eighteen fields back to null, so it should run
 * only after bind and only when the row's views are no longer used.
 */
package com.garralix.gogosuandroid.ui.groupBooking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * Works for any GroupBookingViewHolder subtype, because it only writes the annotated
 * package-visible fields declared on that holder.
 */
public class GroupBookingAdapter$GroupBookingViewHolder$$ViewBinder<T extends GroupBookingAdapter.GroupBookingViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * The source is the inflated row view, so every id below must exist in that row layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup because every view is cast and stored right after it
        // is found.
        View view;
        // A required lookup fails at once with an error that quotes the given field description
        // when the id is absent, instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.text_username, "field 'mUsername'");
        // The cast target is inferred from the field type, so a view of the wrong class fails here
        // with that same field description.
        target.mUsername = finder.castView(view, R.id.text_username, "field 'mUsername'");
        view = finder.findRequiredView(source, R.id.text_price, "field 'mPrice'");
        target.mPrice = finder.castView(view, R.id.text_price, "field 'mPrice'");
        view = finder.findRequiredView(source, R.id.text_old_price, "field 'mOldPrice'");
        target.mOldPrice = finder.castView(view, R.id.text_old_price, "field 'mOldPrice'");
        view = finder.findRequiredView(source, R.id.text_teach_experience, "field 'mTeachExperience'");
        target.mTeachExperience = finder.castView(view, R.id.text_teach_experience, "field 'mTeachExperience'");
        view = finder.findRequiredView(source, R.id.text_time1, "field 'mTime1'");
        target.mTime1 = finder.castView(view, R.id.text_time1, "field 'mTime1'");
        view = finder.findRequiredView(source, R.id.text_time2, "field 'mTime2'");
        target.mTime2 = finder.castView(view, R.id.text_time2, "field 'mTime2'");
        view = finder.findRequiredView(source, R.id.text_time3, "field 'mTime3'");
        target.mTime3 = finder.castView(view, R.id.text_time3, "field 'mTime3'");
        // The avatar is cast to the image view type declared on the holder, not to TextView like
        // most fields.
        view = finder.findRequiredView(source, R.id.image_user_avatar, "field 'mAvatar'");
        target.mAvatar = finder.castView(view, R.id.image_user_avatar, "field 'mAvatar'");
        view = finder.findRequiredView(source, R.id.text_dota2_icon, "field 'mDota2Icon'");
        target.mDota2Icon = finder.castView(view, R.id.text_dota2_icon, "field 'mDota2Icon'");
        view = finder.findRequiredView(source, R.id.text_lol_icon, "field 'mLolIcon'");
        target.mLolIcon = finder.castView(view, R.id.text_lol_icon, "field 'mLolIcon'");
        view = finder.findRequiredView(source, R.id.text_overwatch_icon, "field 'mOverwatchIcon'");
        target.mOverwatchIcon = finder.castView(view, R.id.text_overwatch_icon, "field 'mOverwatchIcon'");
        view = finder.findRequiredView(source, R.id.text_intro, "field 'mIntro'");
        target.mIntro = finder.castView(view, R.id.text_intro, "field 'mIntro'");
        view = finder.findRequiredView(source, R.id.text_review_count, "field 'mReviewCount'");
        target.mReviewCount = finder.castView(view, R.id.text_review_count, "field 'mReviewCount'");
        view = finder.findRequiredView(source, R.id.text_rank, "field 'mRank'");
        target.mRank = finder.castView(view, R.id.text_rank, "field 'mRank'");
        view = finder.findRequiredView(source, R.id.text_title_rank, "field 'mRankTitle'");
        target.mRankTitle = finder.castView(view, R.id.text_title_rank, "field 'mRankTitle'");
        // Containers are bound as well because the adapter attaches click listeners to them.
        view = finder.findRequiredView(source, R.id.layout_preview_time, "field 'mPreviewTimeLayout'");
        target.mPreviewTimeLayout = finder.castView(view, R.id.layout_preview_time, "field 'mPreviewTimeLayout'");
        view = finder.findRequiredView(source, R.id.relativeLayout_review_count, "field 'mReviewCountLayout'");
        target.mReviewCountLayout = finder.castView(view, R.id.relativeLayout_review_count, "field 'mReviewCountLayout'");
        view = finder.findRequiredView(source, R.id.ratingBar_user_rating, "field 'mRating'");
        target.mRating = finder.castView(view, R.id.ratingBar_user_rating, "field 'mRating'");
    }

    /**
     * Clearing the fields lets the holder stop referencing its views; it does nothing beyond these
     * assignments.
     */
    @Override public void unbind(T target) {
        target.mUsername = null;
        target.mPrice = null;
        target.mOldPrice = null;
        target.mTeachExperience = null;
        target.mTime1 = null;
        target.mTime2 = null;
        target.mTime3 = null;
        target.mAvatar = null;
        target.mDota2Icon = null;
        target.mLolIcon = null;
        target.mOverwatchIcon = null;
        target.mIntro = null;
        target.mReviewCount = null;
        target.mRank = null;
        target.mRankTitle = null;
        target.mPreviewTimeLayout = null;
        target.mReviewCountLayout = null;
        target.mRating = null;
    }
}
