/*
 * Looks up five views by id in the given source and stores each one, cast to its field's type, in
 * the matching field of a ReplyCommentActivity; unbind later sets those same five fields back to
 * null.
 */
package com.garralix.gogosuandroid.ui.forum.showpostlist;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class ReplyCommentActivity$$ViewBinder<T extends com.garralix.gogosuandroid.ui.forum.showpostlist.ReplyCommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the quoted field when the id is absent, so
        // every id here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
        target.commit = finder.castView(view, R.id.commit, "field 'commit'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
        target.comment = finder.castView(view, R.id.comment, "field 'comment'");
        view = finder.findRequiredView(source, R.id.edit_reply, "field 'editReply'");
        target.editReply = finder.castView(view, R.id.edit_reply, "field 'editReply'");
    }

    /**
     * Clearing the fields drops the activity's references to its views.
     */
    @Override public void unbind(T target) {
        target.mToolbar = null;
        target.commit = null;
        target.toolbarTitle = null;
        target.comment = null;
        target.editReply = null;
    }
}
