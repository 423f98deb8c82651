/*
 * Shows each top-level comment of a document in a RecyclerView row and lets the user toggle an
 * upvote on it. onCreateViewHolder inflates the row, and onBindViewHolder fills in the name, time,
 * text, avatar and prize badge. setListener then works out the score to show and wires the vote
 * click. A click flips the holder's isUp, calls postVote to send the vote and compute the new
 * count, then writes the new vote back onto the ParentComment so a later bind starts from it. The
 * vote counters myVote, totalVote, currentVote and TotalVote live on the provider, so all holders
 * share them and each bind or click overwrites the last values.
 */
package com.garralix.gogosuandroid.ui.documents.comment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Documents.ParentComment;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.video.getcommentlist.GetCommentListActivity;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.URLUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ParentCommentProvider extends ItemViewBinder<ParentComment, ParentCommentProvider.ViewHolder> {
    List<ParentComment> parentComments = new ArrayList<>();
    int currentVote = 0;
    private int myVote =0;
    private int totalVote = 0;
    private int TotalVote = 0;
    String title;
    Context context;

    public ParentCommentProvider(String title, Context context) {
        this.title = title;
        this.context = context;
    }

    @NonNull
    @Override
    protected ParentCommentProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_comment, parent, false);
        return new ParentCommentProvider.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ParentComment parentComment) {
        // Falls back to the account's username when the profile has no display name, empty or null
        // as TextUtils.isEmpty tests it.
        if (TextUtils.isEmpty(parentComment.getUser_profile().getName())) {
            holder.userName.setText(parentComment.getUser().getUsername());
        } else {
            holder.userName.setText(parentComment.getUser_profile().getName());
        }

        // The timestamp is in seconds; multiplying by the long literal 1000L gives milliseconds
        // without int overflow, e.g. 1,500,000,000 becomes 1,500,000,000,000.
        holder.commentTime.setText(DateTimeUtil.getDateTimeForChatting(parentComment.getCreated_at_timestamp() * 1000L));
        holder.comment.setText(parentComment.getContent());
        holder.commentImg.setImageURI(URLUtil.getImageCDNURI(parentComment.getUser_profile().getProfile_pic()));
        // The comment's own id is passed as both the comment id and the parent id extras.
        holder.normal_comment.setOnClickListener(view -> showCommentList(view, parentComment.getItem_id(), parentComment.getItem_type(), parentComment.getId(), parentComment.getId(), title));
        holder.setListener(parentComment);

        // The reward badge shows only when a prize exists and its status is exactly "active".
        // Otherwise it is hidden, which a recycled row needs, since it may still show the badge of
        // an earlier item.
        if (parentComment.getPrize() != null && parentComment.getPrize().getStatusX().equals("active")) {
            holder.isGetReward.setVisibility(View.VISIBLE);
        } else {
            holder.isGetReward.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the row's bound views plus isUp, the toggle state the vote click flips. As an inner
     * class it reads and writes the provider's shared vote fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.comment_img)
        SimpleDraweeView commentImg;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.comment_time)
        TextView commentTime;
        @Bind(R.id.comment)
        TextView comment;
        @Bind(R.id.normalcomment)
        View normal_comment;
        @Bind(R.id.up_count)
        TextView upCount;
        @Bind(R.id.up_comment)
        ImageView upComment;
        @Bind(R.id.clickUp)
        LinearLayout clickUp;
        @Bind(R.id.isGetReward)
        ImageView isGetReward;
        boolean isUp;
        boolean isDown;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Sends the vote and sets TotalVote to the count to show. When isUporDown is true it posts
         * voteAction and adds one (1) or subtracts one (-1): from currentVote if the user had
         * voted, or from totalVote if not. A result below 0 after subtracting becomes 0. When
         * false it posts 0 to clear the vote and shows currentVote. E.g. totalVote 3, currentVote
         * 3, myvote 0: an upvote shows 4, and a later un-vote shows 3.
         */
        private void postVote(boolean isUporDown, int voteAction, int documentId, int currentVote, int totalVote, int myvote) {
            if (isUporDown) {
                postCommentVote(voteAction, documentId);
                if (voteAction == 1) {
                    if (myvote != 0) {
                        TotalVote = currentVote + 1;
                    } else {
                        TotalVote = totalVote + 1;

                    }
                } else if (voteAction == -1) {
                    if (myvote != 0) {
                        TotalVote = currentVote - 1;
                    } else {
                        TotalVote = totalVote - 1;

                    }
                    if (TotalVote < 0) {
                        TotalVote = 0;
                    }
                }
            } else {
                postCommentVote(0, documentId);
                TotalVote = currentVote;
            }
            // The count is shown before the request finishes, and the response never changes it.
            upCount.setText(TotalVote + "");
        }

        public void setListener(ParentComment parentComment) {
            // Score is upvotes minus downvotes; e.g. 5 up, 2 down with my_vote 1 gives totalVote
            // 3, isUp true and currentVote 2.
            totalVote = parentComment.getUpvote() - parentComment.getDownvote();
            myVote = parentComment.getMy_vote();
            isUp = false;
            isDown = false;
            if (myVote == 1) {
                isUp = true;
                upComment.setBackgroundResource(R.drawable.like_light);
            } else if (myVote == -1) {
                isDown = true;
                upComment.setBackgroundResource(R.drawable.grey_like);
            } else if (myVote == 0) {
                upComment.setBackgroundResource(R.drawable.grey_like);
            }
            // A score of zero or below shows as 0, or as 1 when the user's own vote is up, so the
            // count is never negative; e.g. 0 up, 1 down with my_vote -1 gives -1, then 0.
            if (totalVote <= 0) {
                if (myVote == 1) {
                    totalVote = 1;
                } else {
                    totalVote = 0;
                }
            }
            // currentVote is the score without the user's own vote. postVote uses it as the base
            // when the user already voted, and as the result of an un-vote.
            currentVote = totalVote - myVote;

            if (myVote == -1) {
                if (totalVote <= -1) {
                    currentVote = 0;
                }
            }

            upCount.setText(totalVote + "");
            // Stored on the item because the click listener reads the item, not the shared
            // provider fields, which another row's bind may have overwritten by then.
            parentComment.setTotalVote(totalVote);
            parentComment.setCurrentVote(currentVote);

            clickUp.setOnClickListener(view -> {
                // Each click alternates between an upvote and no vote, starting from the isUp this
                // bind set.
                isUp = !isUp;
                if (isUp) {
                    upComment.setBackgroundResource(R.drawable.like_light);
                    isDown = false;
                } else {
                    upComment.setBackgroundResource(R.drawable.grey_like);
                }

                postVote(isUp, 1, parentComment.getId(), parentComment.getCurrentVote(), parentComment.getTotalVote(), parentComment.getMy_vote());
                // Kept on the item, so a rebind of the row and the next click start from this
                // vote. The change of the user's vote goes into the upvotes, as the row shows
                // upvotes minus downvotes.
                parentComment.setUpvote(parentComment.getUpvote() + (isUp ? 1 : 0) - parentComment.getMy_vote());
                parentComment.setMy_vote(isUp ? 1 : 0);
                // TotalVote was just set by postVote, so the item's stored score follows the count
                // now shown.
                parentComment.setTotalVote(TotalVote);
            });
        }
    }

    /**
     * Opens GetCommentListActivity with the item id and type, the title and the comment ids as
     * extras. FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
     */
    public void showCommentList(View view, int itemID, String itemType, int commentId, int parentId, String title) {
        Intent mIntent = new Intent(context, GetCommentListActivity.class);
        mIntent.putExtra("SELECTED_ITEM_ID", itemID);
        mIntent.putExtra("SELECTED_ITEM_TYPE", itemType);
        mIntent.putExtra("SELECTED_VOD_TITLE", title);
        mIntent.putExtra("SELECTED_COMMENT_ID", commentId);
        mIntent.putExtra("SELECTED_PARENT_ID", parentId);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    /**
     * Values of 10000 or more are shown in units of 10000 with one decimal and the 万 suffix, e.g.
     * 12345 becomes 1.2345, then "1.2万". Smaller and negative values print as plain integers.
     */
    public String countFormat(int Count) {
        String count;
        if (Count / 10000 >= 1) {
            double W = Count / 10000.0;
            count = new DecimalFormat("#.0").format(W) + "万";
        } else {
            count = String.valueOf(Count);
        }
        return count;
    }

    /**
     * Empties parentComments, the list held on this provider.
     */
    public void clearParrent(){
        parentComments.clear();
    }

    /**
     * The request runs on the IO scheduler and results come back on the main thread. Errors are
     * only printed and the response is ignored, so the shown count stays as the caller set it
     * either way.
     */
    public void postCommentVote(int action, int commentId) {
        Network.getGarralixAuthApi().postCommentVote(action, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<Boolean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<Boolean> response) {
                        //just pass
                    }
                });
    }
}
