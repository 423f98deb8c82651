/*
 * Flattens pages of video comments into one row list for a RecyclerView. Each top-level comment
 * becomes a type-1001 row, followed by a type-1002 row for each of its sub-comments. A second
 * list, parents, keeps only the top-level comments in display order, and together with
 * mTotalFloors it gives each top-level row its floor number. postComment puts a new top-level
 * comment at the head of both lists, and taps on any row call the owning fragment's
 * showCommentList with the comment's parent id and own id.
 */
package com.garralix.gogosuandroid.ui.video;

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
import com.garralix.gogosuandroid.model.Video.CommentData;
import com.garralix.gogosuandroid.model.Video.VideoComment;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.URLUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentAdapter extends RecyclerView.Adapter<VideoCommentAdapter.BaseViewHolder> {

    /**
     * This is the owning fragment, not an Android Context; row taps call its showCommentList.
     */
    private VideoCommentFragment mContext;
    private List<CommentData> items = new ArrayList<>();
    private List<BaseComment> parents = new ArrayList<>();
    /**
     * Total floor count, -1 until the first page sets it from total_floors. postComment adds one
     * for each new comment.
     */
    int mTotalFloors = -1;

    public VideoCommentAdapter(VideoCommentFragment context) {
        mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // Rows are only built here with type 1001 or 1002, which getItemViewType returns from each
        // CommentData. Any other type would leave holder null.
        switch(viewType){
            case 1001: // parent comment
                holder = new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_comment, parent, false));
                break;
            case 1002: // subcomment
                holder = new SubcommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_subcomment, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(items.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(VideoComment page){
        List<CommentData> temp = new ArrayList<>();
        // Builds this page's rows in temp so they go after the existing rows in a single addAll.
        // parents grows in the same order as the 1001 rows.
        for(VideoComment.CommentsBean comment : page.getComments()){
            temp.add(new CommentData(1001,comment));
            parents.add(comment);
            for(BaseComment com : comment.getSub_comments()){
                temp.add(new CommentData(1002,com));
            }
        }
        this.items.addAll(temp);
        // Only the first page's total is kept, so floor numbers stay fixed as later pages load.
        if(mTotalFloors == -1) {
            mTotalFloors = page.getTotal_floors();
        }
    }

    public void postComment(BaseComment data){//always post to parent comment
        // The new comment goes first in both items and parents, so it shows at the top with index
        // 0. Example: with 10 floors, posting makes mTotalFloors 11, the new comment shows #11,
        // and the old first comment, now at index 1, still shows #10.
        List<CommentData> temp = new ArrayList<>();
        temp.add(new CommentData(1001,data));
        temp.addAll(items);
        items = temp;

        List<BaseComment> tempList = new ArrayList<>();
        tempList.add(data);
        tempList.addAll(parents);
        parents = tempList;

        mTotalFloors++;
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Does nothing here; each subclass fills its views from the row's comment.
         */
        void setData(CommentData data, int position){

        }
    }

    public class CommentViewHolder extends BaseViewHolder {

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

        @Bind(R.id.rl_video_comment)
        RelativeLayout mVideoComment;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void setData(CommentData data, final int position){
            final BaseComment comment = data.getComment();
            mAvatar.setImageURI(URLUtil.getImageCDNURI(comment.getUser_profile().getProfile_pic()));
            // Floors count down from the total by index in parents: with mTotalFloors 25, the
            // first parent shows #25 and the third shows #23. contains and indexOf use the
            // comment's equals.
            if(parents.contains(data.getComment())){
                mFloor.setText("#" + (mTotalFloors - parents.indexOf(data.getComment())));
            }
            // The timestamp is scaled by 1000 into the milliseconds DateTimeUtil receives, and the
            // L suffix makes the product a long.
            long millis = comment.getCreated_at_timestamp() * 1000L;
            mTime.setText(DateTimeUtil.getDateTimeForChatting(millis));
            // Falls back to the account username when the profile name is null or empty.
            String name = TextUtils.isEmpty(comment.getUser_profile().getName())? comment.getUser().getUsername() : comment.getUser_profile().getName();
            mName.setText(name);
            mContent.setText(comment.getContent());
            // Opens the comment list in the fragment for this comment's parent id and own id.
            mVideoComment.setOnClickListener((v) -> {
                mContext.showCommentList(comment.getParent_id(), comment.getId());
            });

        }
    }

    public class SubcommentViewHolder extends BaseViewHolder {

        @Bind(R.id.item_user_name)
        TextView mName;

        @Bind(R.id.item_comment_time)
        TextView mTime;

        @Bind(R.id.item_comment_content)
        TextView mContent;

        @Bind(R.id.rl_video_subcomment)
        RelativeLayout mVideoSubcomment;

        public SubcommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void setData(CommentData data, final int position){
            final BaseComment comment = data.getComment();
            // Only a null profile name falls back to the username here; an empty name is shown as
            // empty, unlike in the top-level row.
            String name = comment.getUser_profile().getName() == null? comment.getUser().getUsername() : comment.getUser_profile().getName();
            mName.setText(name);
            long millis = comment.getCreated_at_timestamp() * 1000L;
            mTime.setText(DateTimeUtil.getDateTimeForChatting(millis));
            mContent.setText(comment.getContent());
            // Same tap handling as the top-level row, passing this sub-comment's parent id and own
            // id.
            mVideoSubcomment.setOnClickListener((v) -> {
                mContext.showCommentList(comment.getParent_id(), comment.getId());
            });

        }
    }

}
