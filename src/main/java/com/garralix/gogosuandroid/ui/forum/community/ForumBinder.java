/*
 * Renders one forum post (ResultsBean) as a card in a MultiType list. onCreateViewHolder inflates
 * the item layout and the ViewHolder binds its views. Each onBindViewHolder fills the avatar,
 * author, counts, title, content and time from the post. A cover_img JSON string, when present, is
 * parsed into CoverImg entries and shown in a three-column grid through CoverPicAdapter. Tapping
 * the card opens ShowPostActivity with the post id and title. The context used for the grid and
 * the activity start is captured in onCreateViewHolder, so a holder must be created before any
 * bind.
 */
package com.garralix.gogosuandroid.ui.forum.community;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Community.CoverImg;
import com.garralix.gogosuandroid.model.Community.ResultsBean;
import com.garralix.gogosuandroid.ui.forum.ShowPostActivity;
import com.garralix.gogosuandroid.ui.forum.showPosts.CoverPicAdapter;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 论坛的Adapter
 */

public class ForumBinder extends ItemViewBinder<ResultsBean, ForumBinder.ViewHolder> {

    Gson gson;
    List<SimpleDraweeView> draweeViews;
    /**
     * Set from the parent in every onCreateViewHolder call, and used later by onBindViewHolder and
     * the click listener.
     */
    Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_binder_second, parent, false);
        gson = new Gson();
        draweeViews = new ArrayList<>();
        context=parent.getContext();
        return new ViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ResultsBean item) {
        /* 图片九宫格 */
        if (item.getCover_img() != null && !TextUtils.equals("[]", item.getCover_img()) && !TextUtils.equals("null", item.getCover_img())) {
            // The grid is shown only when cover_img is non-null and is neither the literal "[]"
            // nor "null". For example, "[]" would parse to an empty array, so that case hides the
            // grid instead.
            holder.rvPictureRecycler.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            // Gson turns the JSON array text into CoverImg objects, and a malformed string makes
            // fromJson throw during binding.
            CoverImg[] coverImgs = gson.fromJson(item.getCover_img(), CoverImg[].class);
            CoverPicAdapter coverPicAdapter = new CoverPicAdapter(context, coverImgs, item.getId(), item.getTitle());
            holder.rvPictureRecycler.setAdapter(coverPicAdapter);
            // Three columns, so for example five images lay out as a row of three and a row of
            // two.
            holder.rvPictureRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        } else {
            // GONE removes the grid's space entirely. Setting visibility in both branches matters
            // because a recycled holder may come from a post that had pictures.
            holder.rvPictureRecycler.setVisibility(View.GONE);
        }
        holder.mAvatar.setImageURI(URLUtil.getImageCDNURI(item.getAvatar()));
        holder.mName.setText(item.getAuthor_name());
        holder.mCommentCount.setText(String.valueOf(item.getComment_count()));
        holder.mTitle.setText(item.getTitle());
        if (TextUtils.isEmpty(item.getContent())) {
            // Null or empty content hides the text view. The VISIBLE branch restores it for
            // holders recycled from a post without content.
            holder.mContent.setVisibility(View.GONE);
        } else {
            holder.mContent.setVisibility(View.VISIBLE);
            holder.mContent.setText(item.getContent().trim());
        }
        holder.mViewCount.setText(String.valueOf(item.getView_count()));
        holder.mUpVoteCount.setText(String.valueOf(item.getUpvote_count()));
        // publish is multiplied by the long 1000L, so a value such as 1500000000 gives
        // 1500000000000 instead of overflowing int arithmetic.
        holder.mTime.setText(DateTimeUtil.getDateTimeForChatting(item.getPublish() * 1000L));
        //如果点选的不是图片，就进入帖子详情页
        holder.itemView.setOnClickListener(v -> {
            // item is captured by the lambda, and rebinding sets a new listener, so a click always
            // uses the post from this holder's latest bind.
            Intent i = new Intent(context, ShowPostActivity.class);
            i.putExtra("POST_ID", item.getId());
            i.putExtra("POST_TITLE", item.getTitle());
            context.startActivity(i);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView mName;
        @Bind(R.id.tv_commentcount)
        TextView mCommentCount;
        @Bind(R.id.tv_title)
        TextView mTitle;
        @Bind(R.id.tv_content)
        TextView mContent;
        @Bind(R.id.tv_viewcount)
        TextView mViewCount;
        @Bind(R.id.tv_upvotecount)
        TextView mUpVoteCount;
        @Bind(R.id.tv_time)
        TextView mTime;
        @Bind(R.id.rl_pic)
        RecyclerView rvPictureRecycler;
        @Bind(R.id.sdv_avatar)
        SimpleDraweeView mAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView at construction through the matching
            // ViewBinder, so they are ready before the first onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
