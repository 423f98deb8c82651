/*
 * Shows replies to a comment as rows, each with the author's name and the text. Rows whose comment
 * holds more than one further reply also get a show-more link. onBindViewHolder hands each
 * BaseComment to the holder's setData, which fills the row and wires two clicks. The row opens the
 * comment list through showCommentList. The show-more link reports its position to the
 * OnShowMoreSubcommentClick set through setSubcommentClick, which must be set before a click for
 * the link to do anything.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Video.BaseComment;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.video.getcommentlist.GetCommentListActivity;

import java.text.DecimalFormat;

import me.drakeet.multitype.ItemViewBinder;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubCommentProvider extends ItemViewBinder<BaseComment, SubCommentProvider.ViewHolder> {
    Context context;
    String title;
    /**
     * May stay null; setData checks it on each click, not at bind time.
     */
    OnShowMoreSubcommentClick subcommentClick;

    public SubCommentProvider(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public void setSubcommentClick(OnShowMoreSubcommentClick subcommentClick) {
        this.subcommentClick = subcommentClick;
    }

    @NonNull
    @Override
    protected SubCommentProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_subcomment, parent, false);
        return new SubCommentProvider.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull SubCommentProvider.ViewHolder holder, @NonNull BaseComment subComment) {
        holder.setData(holder, subComment);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.subcomment_user_name)
        TextView subcommentUserName;
        @Bind(R.id.subcomment_content)
        TextView subcommentContent;
        @Bind(R.id.comment_subcomment)
        RelativeLayout commentSubcomment;
        @Bind(R.id.tv_show_more_comment)
        TextView mShowMoreComment;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        void setData(SubCommentProvider.ViewHolder holder, BaseComment subComment) {
            // The link appears only when moreSubcommentSize exceeds 1 and shows one less than it,
            // e.g. 4 gives 3 in the show_more_comment_conten string. A size of 0 or 1 hides it,
            // which also resets a recycled row.
            if (subComment.getMoreSubcommentSize() > 1) {
                mShowMoreComment.setVisibility(View.VISIBLE);
                mShowMoreComment.setText(String.format(context.getString(R.string.show_more_comment_conten), subComment.getMoreSubcommentSize() - 1));
                mShowMoreComment.setOnClickListener(v -> {
                    if (subcommentClick != null) {
                        // The size is set to 0 after the callback, so the next bind of this item
                        // hides the link; with no listener set, the click changes nothing.
                        subcommentClick.onShowMore(holder.getPosition(), subComment);
                        subComment.setMoreSubcommentSize(0);
                    }
                });
            } else {
                mShowMoreComment.setVisibility(View.GONE);
            }

            // Falls back to the username when the profile name is empty or null; ": " is appended
            // either way so the content reads after the name.
            if (TextUtils.isEmpty(subComment.getUser_profile().getName())) {
                subcommentUserName.setText(subComment.getUser().getUsername() + ": ");
            } else {
                subcommentUserName.setText(subComment.getUser_profile().getName() + ": ");
            }

            subcommentContent.setText(subComment.getContent());
            // The parent comment's id fills both the comment id and the parent id extras.
            commentSubcomment.setOnClickListener(view -> showCommentList(subComment.getItem_id(), subComment.getItem_type(), subComment.getParent_id(), subComment.getParent_id(), title));
        }

        /**
         * Values of 10000 or more become units of 10000 with one decimal and the 万 suffix, e.g.
         * 25000 gives "2.5万"; smaller values print as plain integers.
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
    }

    /**
     * Starts GetCommentListActivity with the ids, type and title as extras. FLAG_ACTIVITY_NEW_TASK
     * lets the start work from a non-Activity context.
     */
    public void showCommentList(int itemID, String itemType, int commentId, int parentId, String title) {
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
     * Receives the adapter position of the clicked row and its comment.
     */
    public interface OnShowMoreSubcommentClick {
        void onShowMore(int position, BaseComment subComment);
    }

    /**
     * Sends the vote on the IO scheduler and delivers on the main thread; any error is only
     * printed, and the response is ignored.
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
