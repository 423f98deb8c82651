/*
 * Fills the eight view fields of a ReplyCommentsItemViewProvider.ViewHolder from the item's view
 * hierarchy, and unbind clears all eight. Each view is looked up by id and cast to the field's
 * declared type. The holder's constructor reaches this bind through ButterKnife.bind, so every id
 * listed here must exist in the item layout, or binding that row throws.
 */
package com.garralix.gogosuandroid.ui.forum.showpostlist;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class ReplyCommentsItemViewProvider$ViewHolder$$ViewBinder<T extends com.garralix.gogosuandroid.ui.forum.showpostlist.ReplyCommentsItemViewProvider.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each description string names the field in the exception raised when its id is missing.
        view = finder.findRequiredView(source, R.id.sdv_user_avtar, "field 'sdvUserAvtar'");
        target.sdvUserAvtar = finder.castView(view, R.id.sdv_user_avtar, "field 'sdvUserAvtar'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.reply_time, "field 'replyTime'");
        target.replyTime = finder.castView(view, R.id.reply_time, "field 'replyTime'");
        view = finder.findRequiredView(source, R.id.forum_name, "field 'forumName'");
        target.forumName = finder.castView(view, R.id.forum_name, "field 'forumName'");
        view = finder.findRequiredView(source, R.id.forum_icon, "field 'forumIcon'");
        target.forumIcon = finder.castView(view, R.id.forum_icon, "field 'forumIcon'");
        view = finder.findRequiredView(source, R.id.reply_content, "field 'replyContent'");
        target.replyContent = finder.castView(view, R.id.reply_content, "field 'replyContent'");
        view = finder.findRequiredView(source, R.id.reply_posts, "field 'replyPosts'");
        target.replyPosts = finder.castView(view, R.id.reply_posts, "field 'replyPosts'");
        // tv_reply feeds mReply, the button whose visibility and click handler the provider sets
        // anew for every item.
        view = finder.findRequiredView(source, R.id.tv_reply, "field 'mReply'");
        target.mReply = finder.castView(view, R.id.tv_reply, "field 'mReply'");
    }

    /**
     * Nulling the fields leaves the holder with no references to its item views.
     */
    @Override public void unbind(T target) {
        target.sdvUserAvtar = null;
        target.userName = null;
        target.replyTime = null;
        target.forumName = null;
        target.forumIcon = null;
        target.replyContent = null;
        target.replyPosts = null;
        target.mReply = null;
    }
}
