/*
 * Copies view references from an inflated comment row into the nine fields of a
 * ParentCommentProvider.ViewHolder, and clears them again. bind looks up each view by its id and
 * casts it to the field's declared type. unbind sets every field back to null, so the holder no
 * longer points at the row's views.
 */
package com.garralix.gogosuandroid.ui.documents.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class ParentCommentProvider$ViewHolder$$ViewBinder<T extends ParentCommentProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout, so every id here must exist in the row's layout. castView then converts the view
        // to the field's type, here SimpleDraweeView.
        view = finder.findRequiredView(source, R.id.comment_img, "field 'commentImg'");
        target.commentImg = finder.castView(view, R.id.comment_img, "field 'commentImg'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.comment_time, "field 'commentTime'");
        target.commentTime = finder.castView(view, R.id.comment_time, "field 'commentTime'");
        view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
        target.comment = finder.castView(view, R.id.comment, "field 'comment'");
        view = finder.findRequiredView(source, R.id.normalcomment, "field 'normal_comment'");
        // The field is a plain View, so no cast is needed.
        target.normal_comment = view;
        view = finder.findRequiredView(source, R.id.up_count, "field 'upCount'");
        target.upCount = finder.castView(view, R.id.up_count, "field 'upCount'");
        view = finder.findRequiredView(source, R.id.up_comment, "field 'upComment'");
        target.upComment = finder.castView(view, R.id.up_comment, "field 'upComment'");
        view = finder.findRequiredView(source, R.id.clickUp, "field 'clickUp'");
        target.clickUp = finder.castView(view, R.id.clickUp, "field 'clickUp'");
        view = finder.findRequiredView(source, R.id.isGetReward, "field 'isGetReward'");
        target.isGetReward = finder.castView(view, R.id.isGetReward, "field 'isGetReward'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same nine fields bind set; a holder must be bound again before its views are
        // read.
        target.commentImg = null;
        target.userName = null;
        target.commentTime = null;
        target.comment = null;
        target.normal_comment = null;
        target.upCount = null;
        target.upComment = null;
        target.clickUp = null;
        target.isGetReward = null;
    }
}
