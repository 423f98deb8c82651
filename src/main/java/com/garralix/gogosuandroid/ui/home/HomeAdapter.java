/*
 * Feeds a RecyclerView from a list of coaches and a list of videos supplied through setItems.
 * getItemCount and getItemViewType derive each row's kind from the two list sizes alone,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder converts the adapter
 * position into a list index before passing it to that holder's bind method. The bind methods fill
 * views and attach click listeners that open other screens or call back into the hosting activity,
 * so the context given to the constructor must be a HomeActivity for those callbacks. When the
 * RecyclerView uses a grid, headers and coach rows fill a whole grid row while videos share one.
 */
package com.garralix.gogosuandroid.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Home.GetHomeData;
import com.garralix.gogosuandroid.ui.directory.DirectoryActivity;
import com.garralix.gogosuandroid.ui.profile.UserProfileActivity;
import com.garralix.gogosuandroid.ui.video.VideoPlayerActivity;
import com.garralix.gogosuandroid.ui.video.getvideoplaylist.GetVideoPlayListActivity;
import com.garralix.gogosuandroid.util.URLUtil;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the home layout: a coach header at position 0, then one row per coach, a video header and
 * one row per video. getItemViewType derives the row ranges from the list sizes.
 */
public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values must differ from each other.
     */
    public static final int TYPE_SECTION_HEAD = 0xFF02;
    public static final int TYPE_USER_INTRO = 0xFF03;
    public static final int TYPE_LATEST_VIDEO = 0xFF05;

    /**
     * Used to start activities from click handlers and cast to HomeActivity for the review, price
     * and play count callbacks, so it must be that activity.
     */
    private Context mContext;
    /**
     * Both lists start empty so getItemCount and getItemViewType work before setItems; with both
     * empty the adapter still reports the two header rows.
     */
    private List<GetHomeData.CoachesBean.UsersDataBean> users;
    private List<GetHomeData.VideoListBean.VideosBean> videos;

    public HomeAdapter(Context context) {

        mContext = context;
        users = new ArrayList<>();
        videos = new ArrayList<>();
    }

    /**
     * One holder class serves both section headers; bindType2Head sets its text and link target by
     * position.
     */
    public class HolderType2Head extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_section_header) TextView mHeader;
        @Bind(R.id.tv_section_more) TextView mMore;

        public HolderType2Head(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class VideoIntroHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rl_video_intro) RelativeLayout mVideoIntro;
        @Bind(R.id.iv_video_thumbnail) SimpleDraweeView mThumbnail;
        @Bind(R.id.tv_video_title) TextView mTitle;

        public VideoIntroHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    class DirectoryViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text_username) TextView text_username;
        @Bind(R.id.text_signature) TextView text_signature;
        @Bind(R.id.text_fee) TextView text_fee;
        @Bind(R.id.text_rank) TextView text_rank;
        @Bind(R.id.text_title_rank) TextView textTitleRank;
        @Bind(R.id.image_user_avatar) SimpleDraweeView image_user_avatar;
        @Bind(R.id.directory_user_rating) SimpleRatingBar directory_user_rating;

        //Icons
        @Bind(R.id.text_dota2_icon) TextView mDota2Icon;
        @Bind(R.id.text_lol_icon) TextView mLolIcon;
        @Bind(R.id.text_overwatch_icon) TextView mOverwatchIcon;

        //Reviews
        @Bind(R.id.relativeLayout_review_count) RelativeLayout mRelativeLayoutReviewCount;
        @Bind(R.id.text_review_count) TextView mReviewCount;
        @Bind(R.id.text_teaching_length) TextView mTeachingLength;
        @Bind(R.id.textView_sold_out) TextView mSoldOut;

        @Bind(R.id.ll_directory_user_intro) LinearLayout mUserIntroLayout;

        // Rank texts and paddings as inflated, restored for games without a rank.
        CharSequence mInitRank;
        CharSequence mInitTitleRank;
        int[] mInitRankPadding;
        int[] mInitTitleRankPadding;

        public DirectoryViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Captured after ButterKnife.bind, since the fields are null before it, and before any
            // binding, so the values are the layout's own.
            mInitRank = text_rank.getText();
            mInitTitleRank = textTitleRank.getText();
            // Padding is stored as left, top, right, bottom, the argument order setPadding takes
            // when it is restored.
            mInitRankPadding = new int[]{text_rank.getPaddingLeft(), text_rank.getPaddingTop(),
                    text_rank.getPaddingRight(), text_rank.getPaddingBottom()};
            mInitTitleRankPadding = new int[]{textTitleRank.getPaddingLeft(),
                    textTitleRank.getPaddingTop(), textTitleRank.getPaddingRight(),
                    textTitleRank.getPaddingBottom()};
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // An unknown view type falls to the default and returns null; getItemViewType only yields
        // the three types handled here.
        RecyclerView.ViewHolder viewholder = null;
        switch (viewType) {

            case TYPE_SECTION_HEAD:
                viewholder = new HolderType2Head(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_popular_coach_header, parent, false));
                break;
            case TYPE_USER_INTRO:
                viewholder = new DirectoryViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_directory_user_intro, parent, false));
                break;
            case TYPE_LATEST_VIDEO:
                viewholder = new VideoIntroHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_video_playlist_intro, parent, false));
                break;
            default:
                Log.d("error", "viewholder is null");
                break;
        }

        return viewholder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof VideoIntroHolder) {
            // The video index skips the first header, the coach rows and the second header: with 3
            // coaches, position 5 gives 5 - 3 - 2 = 0, the first video.
            bindTypeVideoIntro((VideoIntroHolder) holder, position - users.size() - 2);
        } else if (holder instanceof HolderType2Head) {
            // Headers get the raw position because bindType2Head tells them apart by position 0.
            bindType2Head((HolderType2Head) holder, position);
        } else if (holder instanceof DirectoryViewHolder) {
            // The coach index drops the leading header, so position 1 maps to users.get(0).
            bindTypeDirectoryView((DirectoryViewHolder) holder, position - 1);
        }
    }

    private void bindTypeDirectoryView(DirectoryViewHolder holder, int position) {

        // Returns early on an empty coach list so the get below is not reached.
        if (users.size() == 0)
            return;

        GetHomeData.CoachesBean.UsersDataBean userData = users.get(position);
        holder.text_username.setText(userData.getName());
        holder.text_signature.setText(userData.getSignature());

        // Icons are hidden first because the holder may be reused from another coach; only the
        // game 1 case below turns its icon back on.
        hideAllGameIcon(holder);

        // Game id 1 shows the MMR value with its own label and tightened padding. Any other id
        // restores the text and padding captured when the holder was made, undoing what an earlier
        // bind for game 1 set.
        switch (userData.getGame_id()) {
            case 1:
                holder.text_rank.setText(String.valueOf(userData.getMmr()));
                holder.textTitleRank.setText("天梯分");
                holder.textTitleRank.setPadding(0,0,0,0);

                holder.mDota2Icon.setVisibility(View.VISIBLE);
                // setPadding takes pixels, so this is a 4 px left gap, not dp.
                holder.text_rank.setPadding(4,0,0,0);

                break;
            default:
                holder.text_rank.setText(holder.mInitRank);
                holder.textTitleRank.setText(holder.mInitTitleRank);
                int[] rp = holder.mInitRankPadding;
                holder.text_rank.setPadding(rp[0], rp[1], rp[2], rp[3]);
                int[] tp = holder.mInitTitleRankPadding;
                holder.textTitleRank.setPadding(tp[0], tp[1], tp[2], tp[3]);
                break;
        }

        holder.text_fee.setText(String.valueOf(userData.getFee()));

        holder.mReviewCount.setText(String.valueOf(userData.getReview_count()));
        holder.mTeachingLength.setText(userData.getTeaching_time());

        holder.directory_user_rating.setRating((float) userData.getAverage());
        holder.directory_user_rating.setStarsSeparation(1);

        holder.image_user_avatar.setImageURI(URLUtil.getImageCDNURI(userData.getProfile_pic()));

        // With no reviews the listener is removed rather than left alone; otherwise a recycled
        // holder would keep a listener for the coach it showed before.
        if (userData.getReview_count() != 0) {
            holder.mReviewCount.setOnClickListener(view ->
                    ((HomeActivity) mContext).onClickReviewLayout(userData));
        } else {
            holder.mReviewCount.setOnClickListener(null);
        }

        // The lambda captures userData, so each click reports the coach this row was last bound
        // to.
        holder.text_fee.setOnClickListener(view ->
                ((HomeActivity) mContext).onClickPriceLayout(userData));

        //Open User Profile
        holder.mUserIntroLayout.setOnClickListener(view -> {

            Intent intent = new Intent(mContext, UserProfileActivity.class);
            // The user id and game id go as strings via String.valueOf. The name falls back to the
            // username when getName is null.
            intent.putExtra("KEY_DIRECTORY_IS_USER_FAVOURITE", userData.getIs_user_favourite());
            intent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(userData.getUser_id()));
            intent.putExtra("KEY_DIRECTORY_COACHNAME", userData.getName() != null ?
                    userData.getName() : userData.getUsername());
            intent.putExtra("KEY_DIRECTORY_USER_GAME_ID", String.valueOf(userData.getGame_id()));
            mContext.startActivity(intent);
        });

    }

    /**
     * Sets all three game icons to GONE, so they take no space in the row until one is made
     * visible.
     */
    void hideAllGameIcon(DirectoryViewHolder holder) {

        holder.mDota2Icon.setVisibility(View.GONE);
        holder.mLolIcon.setVisibility(View.GONE);
        holder.mOverwatchIcon.setVisibility(View.GONE);
    }


    private void bindTypeVideoIntro(VideoIntroHolder holder, int position) {

        // Returns early on an empty video list so the get below is not reached.
        if (videos.size() == 0)
            return;

        GetHomeData.VideoListBean.VideosBean video = videos.get(position);
        // URLUtil turns the thumbnail path into a full URL, which is then parsed because
        // setImageURI here takes a Uri.
        holder.mThumbnail.setImageURI(Uri.parse(URLUtil.getVodCDNURL(video.getThumbnail())));
        holder.mTitle.setText(video.getTitle());
        // A click first reports a play for this video id to the activity. It then opens the player
        // with these extras: id, title, CDN thumbnail and link URLs, author, view count and
        // creation time.
        holder.mVideoIntro.setOnClickListener(view -> {
            ((HomeActivity) mContext).updatePlayCount(String.valueOf(video.getId()),
                    "garralix");
            //Start new Video Activity
            Intent intent = new Intent(mContext, VideoPlayerActivity.class);
            intent.putExtra("SELECTED_VOD_ID", String.valueOf(video.getId()));
            intent.putExtra("SELECTED_VOD_TITLE", video.getTitle());
            intent.putExtra("SELECTED_VOD_THUMBNAIL",
                    URLUtil.getVodCDNURL(video.getThumbnail()));
            intent.putExtra("SELECTED_VOD_URL",
                    URLUtil.getVodCDNURL(video.getLink()));
            intent.putExtra("SELECTED_VOD_SOURCE", video.getAuthor_name());
            intent.putExtra("SELECTED_VOD_COUNT", String.valueOf(video.getView_count()));
            intent.putExtra("SELECTED_VOD_CREATED", video.getCreated_at());

            mContext.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        // One row per coach and per video, plus the two headers: 3 coaches and 2 videos give 7
        // rows.
        return users.size() + videos.size() + 2; // 2 section headers
    }

    /**
     * Keeps the given lists themselves, not copies, so later changes to them change the counts and
     * types the adapter reports.
     */
    void setItems(List<GetHomeData.CoachesBean.UsersDataBean> directoryUserDatas,
                  List<GetHomeData.VideoListBean.VideosBean> data) {

        this.users = directoryUserDatas;
        this.videos = data;
    }


    @Override
    public int getItemViewType(int position) {

        int viewtype;

        // With 3 coaches, position 0 is a header, 1 to 3 are coaches, 4 is the second header and 5
        // onward are videos. With no coaches, position 1 is already the second header.
        if (position == 0) {
            viewtype = TYPE_SECTION_HEAD;
        } else if (position <= users.size()) {
            viewtype = TYPE_USER_INTRO;
        } else if (position == users.size() + 1) {
            viewtype = TYPE_SECTION_HEAD;
        } else {
            viewtype = TYPE_LATEST_VIDEO;
        }

        // users, 2 section headers, videos
        return viewtype;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The span lookup is set only for a grid manager; other layout managers lay rows out on
        // their own terms.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    int type = getItemViewType(position);
                    int spansize;

                    switch (type) {
                        case TYPE_SECTION_HEAD:
                        case TYPE_USER_INTRO:
                            // Headers and coach rows span the full grid width, whatever the span
                            // count.
                            spansize = gridManager.getSpanCount();
                            break;
                        default:
                            // Each video takes 3 spans, so with a span count of 6, two videos
                            // share a row; the span count comes from the layout manager, not from
                            // here.
                            spansize = 3;
                            break;
                    }
                    return spansize;
                }
            });
        }
    }

    private void bindType2Head(HolderType2Head holder, int position) {

        // Position 0 is the coaches header; any other header position (after the coaches) is the
        // videos header.
        if (position == 0) {
            holder.mHeader.setText("推荐教练");
            holder.mMore.setText("更多教练");
            // Each branch sets its own listener, so a recycled header never keeps the other
            // header's target.
            holder.mMore.setOnClickListener(view ->
                    mContext.startActivity(new Intent(mContext, DirectoryActivity.class)));
        } else {
            holder.mHeader.setText("最新视频");
            holder.mMore.setText("更多视频");
            holder.mMore.setOnClickListener(view ->
                    mContext.startActivity(new Intent(mContext, GetVideoPlayListActivity.class)));
        }
    }
}
