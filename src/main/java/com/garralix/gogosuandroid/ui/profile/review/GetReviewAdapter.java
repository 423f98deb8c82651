/*
 * Shows a growing list of review rows in a RecyclerView. The adapter keeps its own list, which
 * setItems appends to. onCreateViewHolder inflates one item_review row per holder, and
 * onBindViewHolder fills that holder's username, comment, rating, avatar and date from the item at
 * its position. Each holder binds its fields with ButterKnife when it is built.
 */
package com.garralix.gogosuandroid.ui.profile.review;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Review.GetReview.ReviewAdapterData;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class GetReviewAdapter extends RecyclerView.Adapter<GetReviewAdapter.GetClassViewHolder> {

    /**
     * Starts empty and only grows, since nothing here removes items, so getItemCount covers every
     * page appended so far.
     */
    private List<ReviewAdapterData> items;

    public GetReviewAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public GetClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_review, parent, false);

        return new GetClassViewHolder(v);
    }

    @Override
    public void onBindViewHolder(GetClassViewHolder holder, int position) {
        ReviewAdapterData reviewData = items.get(position);
        holder.textView_review_username.setText(reviewData.getName());
        holder.textView_review_comment.setText(reviewData.getComment());
        // The average score arrives as text and is parsed to a float here; for example,
        // "4.333333333333333" shows as about 4.33 stars.
        holder.ratingBar_review.setRating(Float.parseFloat(reviewData.getAverageReview()));
        holder.ratingBar_review.setStarsSeparation(1);
        holder.simpleDraweeView_review_avatar.setImageURI(reviewData.getAvatarUrl());
        // Only the text before the first space is shown: a value "A B" displays as "A", and a
        // value with no space displays whole.
        String[] arr = reviewData.getCreatedAt().split(" ");
        holder.textView_review_date.setText(arr[0]);
    }

    /**
     * Appends rather than replaces, so each loaded page adds to the rows already held; the caller
     * has to call notifyDataSetChanged afterwards for the list to redraw.
     */
    public void setItems(List<ReviewAdapterData> items) {
        this.items.addAll(items);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class GetClassViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textView_review_username)
        TextView textView_review_username;

        @Bind(R.id.ratingBar_review)
        SimpleRatingBar ratingBar_review;

        @Bind(R.id.textView_review_comment)
        TextView textView_review_comment;

        @Bind(R.id.textView_review_date)
        TextView textView_review_date;

        @Bind(R.id.simpleDraweeView_review_avatar)
        SimpleDraweeView simpleDraweeView_review_avatar;

        public GetClassViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
