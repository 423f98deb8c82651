/*
 * Looks up the nine views of a ForumBinder.ViewHolder in its item layout by resource id and stores
 * them in the holder's fields. unbind clears those fields again. findRequiredView fails when an id
 * is missing from the layout, naming the quoted field in its message. castView then converts each
 * found view to the field's declared type. The ViewHolder constructor triggers this through
 * ButterKnife.bind, so every field is set before onBindViewHolder reads it.
 */
package com.garralix.gogosuandroid.ui.forum.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class ForumBinder$ViewHolder$$ViewBinder<T extends com.garralix.gogosuandroid.ui.forum.community.ForumBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
        target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.tv_commentcount, "field 'mCommentCount'");
        target.mCommentCount = finder.castView(view, R.id.tv_commentcount, "field 'mCommentCount'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mContent'");
        target.mContent = finder.castView(view, R.id.tv_content, "field 'mContent'");
        view = finder.findRequiredView(source, R.id.tv_viewcount, "field 'mViewCount'");
        target.mViewCount = finder.castView(view, R.id.tv_viewcount, "field 'mViewCount'");
        view = finder.findRequiredView(source, R.id.tv_upvotecount, "field 'mUpVoteCount'");
        target.mUpVoteCount = finder.castView(view, R.id.tv_upvotecount, "field 'mUpVoteCount'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTime'");
        target.mTime = finder.castView(view, R.id.tv_time, "field 'mTime'");
        // The id rl_pic fills the RecyclerView field rvPictureRecycler, so the view with this id
        // in the layout has to be a RecyclerView for the cast to succeed.
        view = finder.findRequiredView(source, R.id.rl_pic, "field 'rvPictureRecycler'");
        target.rvPictureRecycler = finder.castView(view, R.id.rl_pic, "field 'rvPictureRecycler'");
        view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'mAvatar'");
        target.mAvatar = finder.castView(view, R.id.sdv_avatar, "field 'mAvatar'");
    }

    /**
     * Sets every bound field back to null so the holder no longer references the layout's views.
     */
    @Override public void unbind(T target) {
        target.mName = null;
        target.mCommentCount = null;
        target.mTitle = null;
        target.mContent = null;
        target.mViewCount = null;
        target.mUpVoteCount = null;
        target.mTime = null;
        target.rvPictureRecycler = null;
        target.mAvatar = null;
    }
}
