/*
 * Binds the two required views of a TagsAdapter row, the text view tag_name into tags_name and the
 * edit field edit_tags into edit_tags. unbind clears both references again.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.skillFeedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class TagsAdapter$ViewHolder$$ViewBinder<T extends TagsAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tag_name, "field 'tags_name'");
        target.tags_name = finder.castView(view, R.id.tag_name, "field 'tags_name'");
        view = finder.findRequiredView(source, R.id.edit_tags, "field 'edit_tags'");
        target.edit_tags = finder.castView(view, R.id.edit_tags, "field 'edit_tags'");
    }

    @Override
    public void unbind(T target) {
        target.tags_name = null;
        target.edit_tags = null;
    }
}
