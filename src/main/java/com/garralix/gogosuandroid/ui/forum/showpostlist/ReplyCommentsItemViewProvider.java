/*
 * Renders one reply-comment row in a multitype RecyclerView list. It inflates the item layout and
 * fills avatar, topic, name, time and text views from a ReplyCommentData. It also sets two click
 * targets. Tapping the row opens ShowPostActivity for the post. The reply button is shown only
 * when both comment_id and id are nonzero, and it opens ReplyCommentActivity with the extras that
 * screen reads.
 */
package com.garralix.gogosuandroid.ui.forum.showpostlist;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Community.ReplyCommentData;
import com.garralix.gogosuandroid.ui.forum.ShowPostActivity;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class ReplyCommentsItemViewProvider
        extends ItemViewBinder<ReplyCommentData, ReplyCommentsItemViewProvider.ViewHolder> {
    /**
     * Both click handlers use this context to build and start their intents.
     */
    Context context;

    public ReplyCommentsItemViewProvider(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View root = inflater.inflate(R.layout.item_my_comment, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ReplyCommentData item) {
        // Holders are recycled, so the else branch must hide the button and clear its listener, or
        // a row could keep a previous item's handler.
        if (item.getComment_id() != 0 && item.getId()!=0) {
            holder.mReply.setVisibility(View.VISIBLE);

            holder.mReply.setOnClickListener(v -> {
                Intent intent = new Intent(context, ReplyCommentActivity.class);
                intent.putExtra("REPLY_NAME",
                        item.getName());
                intent.putExtra("REPLY_CONTENT",
                        item.getContent());
                // POST_ID falls back to the item's own id when document_id is 0; for example,
                // document_id 0 and id 42 send "42".
                if (item.getDocument_id() != 0) {
                    intent.putExtra("POST_ID", String.valueOf(item.getDocument_id()));
                } else {
                    intent.putExtra("POST_ID", String.valueOf(item.getId()));
                }
                intent.putExtra("SELECTED_COMMENT_ID", String.valueOf(item.getComment_id()));
                // ReplyCommentActivity reads this extra with getIntExtra and a default of 0.
                intent.putExtra("SELECTED_PARENT_ID", item.getReply_comment_id());

                context.startActivity(intent);
            });
        } else {
            holder.mReply.setVisibility(View.GONE);
            holder.mReply.setOnClickListener(null);
        }
        holder.sdvUserAvtar.setImageURI(URLUtil.getImageCDNURI(item.getThumbnail()));
        holder.forumIcon.setImageURI(URLUtil.getImageCDNURI(item.getTopic_img()));
        holder.forumName.setText(item.getTopic_name());

        holder.userName.setText(item.getName());
        // The timestamp is scaled to milliseconds with a long factor, so 1,500,000,000 becomes
        // 1,500,000,000,000, which would overflow an int (max 2,147,483,647).
        holder.replyTime.setText(DateTimeUtil.getDateTimeForChatting(item.getCreated_at_timestamp() * 1000L));
        holder.replyContent.setText(item.getContent());
        holder.replyPosts.setText(item.getReply_content());

        holder.itemView.setOnClickListener(v -> {
            Intent it1 = new Intent(context, ShowPostActivity.class);
            // The row prefers doc_id and uses document_id only when doc_id is 0; POST_ID goes in
            // as a number here, unlike the String POST_ID of the reply intent.
            if (item.getDoc_id() == 0)
                it1.putExtra("POST_ID", item.getDocument_id());
            else
                it1.putExtra("POST_ID", item.getDoc_id());

            context.startActivity(it1);
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_user_avtar)
        SimpleDraweeView sdvUserAvtar;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.reply_time)
        TextView replyTime;
        @Bind(R.id.forum_name)
        TextView forumName;
        @Bind(R.id.forum_icon)
        SimpleDraweeView forumIcon;
        @Bind(R.id.reply_content)
        TextView replyContent;
        @Bind(R.id.reply_posts)
        TextView replyPosts;
        @Bind(R.id.tv_reply)
        TextView mReply;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets each holder's fields once, when its view is created,
            // and they are reused on every later rebind.
            ButterKnife.bind(this, itemView);
        }
    }
}
