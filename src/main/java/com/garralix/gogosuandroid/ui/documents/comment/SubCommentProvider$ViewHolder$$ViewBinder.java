/*
 * Copies the four view references of a subcomment row into a SubCommentProvider.ViewHolder and
 * clears them on unbind. Each id is looked up with findRequiredView, which fails with the quoted
 * field description when the layout lacks it. The view is then cast to the field's type, a
 * TextView or RelativeLayout.
 */
package com.garralix.gogosuandroid.ui.documents.comment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class SubCommentProvider$ViewHolder$$ViewBinder<T extends SubCommentProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.subcomment_user_name, "field 'subcommentUserName'");
        target.subcommentUserName = finder.castView(view, R.id.subcomment_user_name, "field 'subcommentUserName'");
        view = finder.findRequiredView(source, R.id.subcomment_content, "field 'subcommentContent'");
        target.subcommentContent = finder.castView(view, R.id.subcomment_content, "field 'subcommentContent'");
        view = finder.findRequiredView(source, R.id.comment_subcomment, "field 'commentSubcomment'");
        target.commentSubcomment = finder.castView(view, R.id.comment_subcomment, "field 'commentSubcomment'");
        view = finder.findRequiredView(source, R.id.tv_show_more_comment, "field 'mShowMoreComment'");
        target.mShowMoreComment = finder.castView(view, R.id.tv_show_more_comment, "field 'mShowMoreComment'");
    }

    @Override
    public void unbind(T target) {
        // Resets the same four fields bind set, so the holder drops its references to the row's
        // views.
        target.subcommentUserName = null;
        target.subcommentContent = null;
        target.commentSubcomment = null;
        target.mShowMoreComment = null;
    }
}
