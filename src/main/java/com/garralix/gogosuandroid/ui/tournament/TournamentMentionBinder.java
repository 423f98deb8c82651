/*
 * Renders each TournamentMention in a multi-type list as one text row. onCreateViewHolder inflates
 * the row layout and wraps it in a ViewHolder that binds its text view, and onBindViewHolder fills
 * that view from the item's content with HTML tags stripped by RemoveH5Tag.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.TournamentMention;
import com.garralix.gogosuandroid.ui.util.FolderTextView;

import me.drakeet.multitype.ItemViewBinder;

public class TournamentMentionBinder extends ItemViewBinder<TournamentMention, TournamentMentionBinder.ViewHolder> {
    /**
     * Set from the parent on every holder creation, so it holds the context of the last parent
     * seen.
     */
    Context context;


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_tournament_mention, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TournamentMention item) {
        // Emptiness is checked before trim, so whitespace-only content is still set, as an empty
        // string. When stripping leaves nothing, the view is cleared.
        if (!TextUtils.isEmpty(RemoveH5Tag.removeHtmlTag(item.getContent()))) {
            holder.tvMention.setText(RemoveH5Tag.removeHtmlTag(item.getContent()).trim());
        } else {
            holder.tvMention.setText("");
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_mention)
        FolderTextView tvMention;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills tvMention once per holder, so onBindViewHolder can
            // reuse it for each item shown in that row.
            ButterKnife.bind(this, itemView);
        }


    }

}
