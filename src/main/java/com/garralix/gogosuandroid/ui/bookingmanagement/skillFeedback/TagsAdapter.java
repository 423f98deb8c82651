package com.garralix.gogosuandroid.ui.bookingmanagement.skillFeedback;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tags.StudentSuggestionTags;

import java.util.List;

/**
 * Shows suggestion tags as selectable chips, with position 8 replaced by a free-text field.
 * Tapping a chip toggles its selection, updates the count shown and reports the change to
 * EditSkillFeedbackActivity.filter. Typing in the field reports each change to addNewTag. The
 * selected array keeps choices across rebinding, and both callbacks cast the context to
 * EditSkillFeedbackActivity.
 */
public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.ViewHolder> {
    List<StudentSuggestionTags> tags;

    /**
     * Must be an EditSkillFeedbackActivity, because both callbacks cast it to that type. Any other
     * context throws ClassCastException on the first tap or keystroke.
     */
    Context context;

    // Positions whose chip is currently selected, so recycled holders show the right state.
    private final SparseBooleanArray selected = new SparseBooleanArray();

    public TagsAdapter(List<StudentSuggestionTags> tags, Context context) {
        this.tags = tags;
        this.context = context;
    }

    @Override
    public TagsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggetsion_tags, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only position 8 becomes the edit row, with that tag's name used as its hint. A list with
        // fewer than nine tags never shows the field.
        if (position == 8) {
            holder.tags_name.setVisibility(View.GONE);
            holder.edit_tags.setVisibility(View.VISIBLE);
            holder.edit_tags.setHint(tags.get(position).getName());


            holder.edit_tags.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Sends the whole current text after every change, so typing "abc" calls addNewTag
                // with "a", "ab" and then "abc".
                @Override
                public void afterTextChanged(Editable s) {

                    ((EditSkillFeedbackActivity) context).addNewTag(holder.edit_tags.getText().toString());

                }
            });
            //添加
        } else {

            // Both visibilities are set explicitly because a holder recycled from the edit row
            // would otherwise keep the text field showing.
            holder.tags_name.setVisibility(View.VISIBLE);
            holder.edit_tags.setVisibility(View.GONE);

            final String tagName;
            final int[] count;

            // The count sits in a one-element array so the click listener can change it. The shown
            // value is the tag's count plus 1 when selected, so a count of 3 that is selected
            // shows 4.
            count = new int[]{tags.get(position).getCount() + (selected.get(position) ? 1 : 0)};
            tagName = tags.get(position).getName();

            holder.tags_name.setSelected(selected.get(position));
            holder.tags_name.setText(tagName + " " + count[0]);
            holder.tags_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the state before toggling. An unselected chip showing "name 3" becomes
                    // "name 4" and selected, and a second tap returns it to "name 3".
                    if (holder.tags_name.isSelected()) {
                        holder.tags_name.setText(tagName + " " + --count[0]);
                    } else {
                        holder.tags_name.setText(tagName + " " + ++count[0]);
                    }

                    holder.tags_name.setSelected(!holder.tags_name.isSelected());
                    // Records the new state so a rebind of this position restores it. filter
                    // receives the position and the state after the toggle.
                    selected.put(position, holder.tags_name.isSelected());

                    ((EditSkillFeedbackActivity) context).filter(position, holder.tags_name.isSelected());
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        return tags.size();
    }


    /**
     * Binds its fields in the constructor, so every holder made in onCreateViewHolder has both
     * views ready.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tag_name)
        TextView tags_name;
        @Bind(R.id.edit_tags)
        EditText edit_tags;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
