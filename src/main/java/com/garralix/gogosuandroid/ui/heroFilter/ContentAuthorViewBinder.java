/*
 * Renders each ContentAuthor as a toggleable text item in a multi-type list and reports clicks to
 * the hosting filter fragment. Selection lives in a set of author names owned by the binder, not
 * in the views, so onBindViewHolder restores the selected state whenever a recycled holder is
 * rebound. Each click flips that state, updates the set, then asks the fragment to search by the
 * author's name.
 */
package com.garralix.gogosuandroid.ui.heroFilter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.discovery.ContentAuthor;

import me.drakeet.multitype.ItemViewBinder;

public class ContentAuthorViewBinder extends ItemViewBinder<ContentAuthor, ContentAuthorViewBinder.ViewHolder> {

    Fragment fragment;
    /**
     * Keyed by author name, so two authors with the same name share one selected state.
     */
    private final Set<String> selectedAuthors = new HashSet<>();

    public ContentAuthorViewBinder(Fragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    protected ContentAuthorViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_content_author, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ContentAuthorViewBinder.ViewHolder holder, @NonNull ContentAuthor contentAuthor) {

        holder.switchName.setText(contentAuthor.getAuthor_name());
        holder.switchName.setSelected(selectedAuthors.contains(contentAuthor.getAuthor_name()));
        // The fragment search runs on both select and deselect; the cast requires the fragment
        // given to the constructor to be a HeroFilterFragment.
        holder.switchName.setOnClickListener(view -> {
            boolean selected = !holder.switchName.isSelected();
            holder.switchName.setSelected(selected);
            if (selected) {
                selectedAuthors.add(contentAuthor.getAuthor_name());
            } else {
                selectedAuthors.remove(contentAuthor.getAuthor_name());
            }
            ((HeroFilterFragment)fragment).searchByAuthorName(contentAuthor.getAuthor_name());
        });


    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.switch_name)
        TextView switchName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
