/*
 * Shows one parent comment followed by its sub-comments as a single RecyclerView list. setItems
 * puts the parent at index 0 and appends its sub-comments, and postComment appends new replies;
 * both remember the first sub-comment so that its row can carry a header with the reply count.
 * onBindViewHolder fills each row, splits a reply prefix off into a separate name view, numbers
 * the floors, and makes a tap on the row call changeHint on the hosting GetCommentListActivity.
 * The context is cast to that activity, so the adapter only works inside it. Neither setItems nor
 * postComment calls a notify method.
 */
package com.garralix.gogosuandroid.ui.video.getcommentlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Video.BaseComment;
import com.garralix.gogosuandroid.model.Video.VideoComment;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.URLUtil;

import java.util.ArrayList;
import java.util.List;

public class GetCommentListAdapter extends RecyclerView.Adapter<GetCommentListAdapter.CommentViewHolder> {

    /**
     * Index 0 holds the parent comment and later indexes hold the sub-comments in the order they
     * were added.
     */
    private List<BaseComment> items = new ArrayList<>();
    private Context mContext;
    private int parentFloor;
    /**
     * Compared by reference in onBindViewHolder, so it must be the same object that is stored in
     * items.
     */
    private BaseComment firstSubComment;

    // Constructors
    public GetCommentListAdapter(Context context, int parentFloor) {
        mContext = context;
        this.parentFloor = parentFloor;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_video_comment_listing, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        final BaseComment data = items.get(position);
        holder.mAvatar.setImageURI(URLUtil.getImageCDNURI(data.getUser_profile().getProfile_pic()));


        // Replies are only recognised when they have a reply id and the text contains the reply
        // marker; otherwise the whole text is shown as content.
        if (data.getReply_comment_id() != 0 && data.getContent().contains("回复@")) {

            // Reply content has the form "回复@name:text"; only split at the first colon
            String content = data.getContent();
            String strArr[] = content.split(":", 2);
            // For example, "回复@abc:a:b" splits into "回复@abc" and "a:b", so the name is "abc" and
            // the shown content is "a:b".
            int indexStart = strArr[0].indexOf("@");
            String replyUserName = strArr[0].substring(indexStart + 1, strArr[0].length());
            holder.reply_user_name.setText(replyUserName);
            holder.reply.setVisibility(View.VISIBLE);
            holder.reply_user_name.setVisibility(View.VISIBLE);
            holder.mContent.setText(strArr[1]);

        } else {
            // Recycled holders may still show the reply views from an earlier row, so they are
            // hidden explicitly here.
            holder.reply.setVisibility(View.GONE);
            holder.reply_user_name.setVisibility(View.GONE);
            holder.mContent.setText(data.getContent());

        }

        // Sub comments are numbered by their position, the parent uses its own floor
        if (data.getParent_id() != 0) {
            // The parent sits at position 0, so the first sub-comment shows "#1", the third shows
            // "#3", and so on.
            holder.mFloor.setText("#" + position);
        } else {
            holder.mFloor.setText("#" + parentFloor);
        }

        if (firstSubComment != null && firstSubComment == data) {
            holder.mSubcommentHeader.setVisibility(View.VISIBLE);
            // The count excludes the parent: a parent with four replies gives five items and the
            // text "共4条".
            holder.mSubcommentCount.setText("共" + (items.size() - 1) + "条");
        } else {
            holder.mSubcommentHeader.setVisibility(View.GONE);
        }
        String name;
        // Falls back to the account username when the profile name is null or empty.
        if (TextUtils.isEmpty(data.getUser_profile().getName())) {
            name = data.getUser().getUsername();
        } else {
            name = data.getUser_profile().getName();
        }

        holder.mName.setText(name);
        // A tap on the parent row passes id 0, and a tap on any sub-comment row passes that
        // comment's id, along with the display name.
        if (position > 0) {
            holder.mVideoComment.setOnClickListener(v -> {
                ((GetCommentListActivity) mContext).changeHint(name, data.getId());
            });

        } else {
            holder.mVideoComment.setOnClickListener(v -> {
                ((GetCommentListActivity) mContext).changeHint(name, 0);
            });
        }
        // The timestamp is multiplied as a long to convert seconds to milliseconds without int
        // overflow.
        holder.mTime.setText(DateTimeUtil.getDateTimeForChatting(data.getCreated_at_timestamp() * 1000L));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends rather than replaces, so calling it twice duplicates the thread.
     */
    public void setItems(VideoComment.CommentsBean parentComment) {
        this.items.add(parentComment);
        if (parentComment.getSub_comments().size() != 0) {
            this.items.addAll(parentComment.getSub_comments());
            firstSubComment = parentComment.getSub_comments().get(0);
        }
    }

    public void postComment(BaseComment comment) {
        this.items.add(comment);

        // A size of 2 means the parent had no replies before this one, so this comment becomes the
        // header row.
        if (this.items.size() == 2) {
            firstSubComment = comment;
        }

    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rl_video_comment)
        RelativeLayout mVideoComment;
        @Bind(R.id.item_user_avatar)
        SimpleDraweeView mAvatar;
        @Bind(R.id.item_user_name)
        TextView mName;
        @Bind(R.id.item_comment_floor)
        TextView mFloor;
        @Bind(R.id.item_comment_time)
        TextView mTime;
        @Bind(R.id.item_comment_content)
        TextView mContent;

        @Bind(R.id.rl_subcomment_header)
        RelativeLayout mSubcommentHeader;
        @Bind(R.id.textView_subcomment_count)
        TextView mSubcommentCount;
        @Bind(R.id.reply_user_name)
        TextView reply_user_name;
        @Bind(R.id.reply)
        TextView reply;


        public CommentViewHolder(View view) {
            super(view);
            // Fills the @Bind fields from the row view.
            ButterKnife.bind(this, view);
        }

    }

}
