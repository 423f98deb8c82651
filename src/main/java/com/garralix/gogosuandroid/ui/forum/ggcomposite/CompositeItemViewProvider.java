/*
 * Turns forum post records into list rows for a multitype list adapter. onCreateViewHolder picks a
 * layout from the host context and builds a ViewHolder whose views are bound by ButterKnife.
 * onBindViewHolder then fills that holder from one ResultsBean: either a grid of cover images
 * parsed from JSON or a blank filler, an optional topic icon, a clamped vote count, a shortened
 * view count, and a tap handler that opens the post. The vote fields belong to the provider, so
 * all rows share them, and each bind overwrites them before passing the row's own numbers into its
 * holder.
 */
package com.garralix.gogosuandroid.ui.forum.ggcomposite;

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
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.forum.ShowPostActivity;
import com.garralix.gogosuandroid.ui.forum.showPosts.CoverPicAdapter;
import com.garralix.gogosuandroid.ui.forum.showpostlist.ShowPostsListActivity;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.GridSpacingItemDecoration;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.gson.Gson;

import java.text.DecimalFormat;

import me.drakeet.multitype.ItemViewBinder;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompositeItemViewProvider extends ItemViewBinder<ResultsBean, CompositeItemViewProvider.ViewHolder> {
    GridSpacingItemDecoration addItemDecoration;
    /**
     * Vote state shared by all rows; after a bind it only describes the item bound last.
     */
    private int totalVote = 0;
    private boolean isUp = false;
    private boolean isDown = false;
    private int myVote = 0;
    int currentVote = 0;
    private int documentId = 0;
    /**
     * When true, the topic icon is neither looked up nor touched, and ivType stays null.
     */
    private boolean isHidden;
    private Context context;

    public CompositeItemViewProvider(boolean isHidden, Context context) {
        this.isHidden = isHidden;
        this.context = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootview;
        // Rows hosted by GGCompositeActivity or ShowPostsListActivity use the layout without a
        // title; any other context uses itemview_inside_posts.
        if (context instanceof GGCompositeActivity || context instanceof ShowPostsListActivity) {
            rootview = inflater.inflate(R.layout.item_inside_posts_without_title, parent, false);

        } else {
            rootview = inflater.inflate(R.layout.itemview_inside_posts, parent, false);

        }
        addItemDecoration = new GridSpacingItemDecoration(4, 10, false, 0);
        return new ViewHolder(rootview);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ResultsBean item) {
        // cover_img holds a JSON array as text; null, "[]" and the literal "null" all count as no
        // images and show the filler view instead of the grid.
        if (item.getCover_img() != null && !TextUtils.equals("[]", item.getCover_img()) && !TextUtils.equals("null", item.getCover_img())) {
            holder.view.setVisibility(View.GONE);
            holder.rvPictureRecycler.setVisibility(View.VISIBLE);
            Gson gson = new Gson();
            CoverImg[] coverImgs = gson.fromJson(item.getCover_img(), CoverImg[].class);
            CoverPicAdapter Second_adapter = new CoverPicAdapter(context, coverImgs, item.getId(), item.getTitle());
            holder.rvPictureRecycler.setAdapter(Second_adapter);
            // A new adapter and a 4-column layout manager are set on every bind because holders
            // are recycled between items.
            holder.rvPictureRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        } else {
            holder.rvPictureRecycler.setVisibility(View.GONE);
            holder.view.setVisibility(View.VISIBLE);

        }

        // For items without a topic the icon is set to GONE, so a recycled row does not keep the
        // previous item's icon.
        if (!isHidden && item.getTopic() != null) {
            holder.ivType.setVisibility(View.VISIBLE);
            holder.ivType.setImageURI(URLUtil.getImageCDNURI(item.getTopic().getImg()));
        } else if (!isHidden) {
            holder.ivType.setVisibility(View.GONE);
        }
        // Net votes are up minus down, clamped to 0 (or to 1 if the user upvoted) when not
        // positive; currentVote is that total without the user's own vote. Example: 5 up, 2 down
        // and my vote 1 give total 3 and current 2; 0 up, 3 down and my vote -1 give total 0 and
        // current 1.
        totalVote = item.getUpvote_count() - item.getDownvote_count();
        myVote = item.getMy_vote();
        documentId = item.getId();
        if (myVote == 1) {
            isUp = true;
        } else if (myVote == -1) {
            isDown = true;

        } else if (myVote == 0) {
            //do nothing
        }
        if (totalVote <= 0) {
            if (myVote == 1) {
                totalVote = 1;
            } else {
                totalVote = 0;
            }
        }
        currentVote = totalVote - myVote;
        if (myVote == -1 && totalVote <= -1) {
            currentVote = 0;
        }
        // The holder keeps its own copy of the counts, unlike the shared provider fields.
        holder.initListener(item, currentVote, totalVote);
        holder.tvVoteCount.setText("" + totalVote);

        holder.mViewCount.setText(countFormat(item.getView_count()));
        holder.tvPostsTitle.setText(item.getTitle());
        holder.tvPostsAuthor.setText(item.getAuthor_name());
        // publish is in seconds; the long literal keeps the millisecond product from overflowing
        // an int.
        holder.tvLastReplyTime.setText(DateTimeUtil.getDateTimeForChatting(item.getPublish() * 1000L));
        holder.tvReplyCount.setText(item.getComment_count() + "");
        // The listener captures this item and is replaced on every rebind, so a tap opens the post
        // the row currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowPostActivity.class);
                intent.putExtra("POST_ID", item.getId());
                intent.putExtra("POST_TITLE", item.getTitle());
                context.startActivity(intent);

            }
        });


    }


    /**
     * Counts below 10000 are shown as plain digits; larger ones are divided by 10000, formatted
     * with one decimal and given the 万 suffix. Example: 12345 becomes 1.2345, shown as "1.2万";
     * 10000 becomes "1.0万".
     */
    public String countFormat(int count) {
        String Counts;
        int tenThousands = count / 10000;
        if (tenThousands >= 1) {
            double scaled = (double) count / 10000;
            DecimalFormat df1 = new DecimalFormat("#.0");
            String strcount1 = df1.format(scaled);
            strcount1 = strcount1 + "万";
            Counts = strcount1;
            return Counts;
        } else {
            Counts = String.valueOf(count);
        }
        return Counts;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_vote_count)
        TextView tvVoteCount;
        @Bind(R.id.tv_posts_title)
        TextView tvPostsTitle;
        @Bind(R.id.rv_picture_recycler)
        RecyclerView rvPictureRecycler;

        @Bind(R.id.tv_last_reply_time)
        TextView tvLastReplyTime;
        @Bind(R.id.tv_posts_author)
        TextView tvPostsAuthor;
        @Bind(R.id.tv_reply_count)
        TextView tvReplyCount;
        @Bind(R.id.fill_blank)
        View view;
        @Bind(R.id.tv_view_count)
        TextView mViewCount;
        TextView tvType;
        SimpleDraweeView ivType;
        int currentVote;
        int totalVote;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @Bind field; a missing id makes this throw.
            ButterKnife.bind(this, itemView);
            // iv_type is looked up only when the topic icon is shown, so ivType is null for hidden
            // providers.
            if (!isHidden) {
                ivType = (SimpleDraweeView) itemView.findViewById(R.id.iv_type);
            }

        }

        public void initListener(ResultsBean item, int currentVote, int totalVote) {
            this.currentVote = currentVote;
            this.totalVote=totalVote;
        }

        /**
         * Sends a vote for the given document id on an IO thread and delivers the outcome on the
         * main thread; the response body is ignored.
         */
        private void post(int vote, int id) {
            Network.getGarralixAuthApi()
                    .postDocumentVote(vote, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GarralixResourceApiResponse<Boolean>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request is only printed; the displayed count is not changed
                            // here.
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(GarralixResourceApiResponse<Boolean> booleanGarralixResourceApiResponse) {

                        }
                    });
        }
    }




}
