/*
 * Shows one forum post with its pictures, votes, bookmark and share actions, a paged comment list
 * and a reply box. onCreate rebuilds the Posts object from JSON arguments and derives two scroll
 * thresholds. onCreateView binds the views, fills in the post, builds the comment adapter, works
 * out the starting vote display and wires clicks through initListener. onResume resets to page 1
 * and asks ShowPostPresenter for comments, which come back through onSuccess. Vote and bookmark
 * state is kept in fields and drawn on three copies of the action bar: inline, inside topPanel and
 * inside bottomPanel, the last two shown or hidden by onScrollChanged.
 */
package com.garralix.gogosuandroid.ui.forum.showPosts;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.nekocode.badge.BadgeDrawable;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Community.CoverImg;
import com.garralix.gogosuandroid.model.Community.Posts;
import com.garralix.gogosuandroid.model.Documents.Comments;
import com.garralix.gogosuandroid.model.Documents.ParentComment;
import com.garralix.gogosuandroid.model.Video.BaseComment;
import com.garralix.gogosuandroid.ui.documents.comment.CommentMvpView;
import com.garralix.gogosuandroid.ui.documents.comment.ParentCommentProvider;
import com.garralix.gogosuandroid.ui.documents.comment.SubCommentProvider;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.util.UMengShareUtil;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class ShowPostsFragment extends Fragment implements CommentMvpView, ShowPostMvpView,
        ObservableScrollView.ScrollViewListener {
    @Bind(R.id.tv_posts_title) TextView tvPostsTitle;
    @Bind(R.id.iv_time) TextView tvTime;
    @Bind(R.id.iv_eyesight) ImageView ivEyesight;
    @Bind(R.id.tv_view_count) TextView tvViewCount;
    @Bind(R.id.iv_post_forum) TextView tvPostForum;
    @Bind(R.id.iv_forum_icon) SimpleDraweeView ivForumIcon;
    @Bind(R.id.sdv_posts) SimpleDraweeView sdvPosts;
    @Bind(R.id.iv_posts_name) TextView tvPostsName;
    @Bind(R.id.iv_upvote) ImageView ivUpvote;
    @Bind(R.id.iv_downvote) ImageView ivDownvote;
    @Bind(R.id.iv_posts_like) ImageView ivPostsLike;
    @Bind(R.id.iv_posts_share) ImageView ivPostsShare;
    @Bind(R.id.voteCount) TextView voteCount;
    @Bind(R.id.up_layout) RelativeLayout upLayout;
    @Bind(R.id.down_layout) RelativeLayout downLayout;
    @Bind(R.id.posts_content) TextView postContent;
    @Bind(R.id.picRecycler) RecyclerView picRecycler;
    @Bind(R.id.comment_recycler) RecyclerView comment;
    @Bind(R.id.ObsScrollview) ObservableScrollView observableScrollView;
    @Bind(R.id.topPanel) View topPanel;
    @Bind(R.id.bottomPanel) View bottomPanel;
    @Bind(R.id.middlePanel) View middlePanel;
    RelativeLayout topUpLayout;
    RelativeLayout bottomUpLayout;
    RelativeLayout topDownLayout;
    RelativeLayout bottomDownLayout;
    ImageView topIvUp;
    ImageView bottomIvUp;
    ImageView topIvDown;
    ImageView bottomIvDown;
    TextView topVoteCount;
    TextView bottomVoteCount;
    ImageView topBookmark;
    ImageView bottomBookmark;
    ImageView topShare;
    ImageView bottomShare;
    @Bind(R.id.comment_edit) EditText editText;
    @Bind(R.id.comment_send) ImageButton send;
    @Bind(R.id.posts) RadioButton mPosts;
    @Bind(R.id.comment) RadioButton mComments;
    @Bind(R.id.tv_comment_count) TextView mCommentCount;
    @Bind(R.id.tv_comment) TextView mTvComment;
    @Bind(R.id.comment_layout) LinearLayout mCommentLayout;

    private Posts posts;
    /**
     * Comment page last requested. onResume resets it to 1, and onSuccess clears the list only
     * when it is 1, so it must be set before the request it belongs to.
     */
    private int PAGE;
    /**
     * Taken from posts.getId() in onCreateView and used when sending an up or down vote; postId
     * below comes from the arguments and is used for comments, bookmarks and clearing a vote.
     */
    private int mPostsId;
    ParentCommentProvider parentCommentProvider;
    SubCommentProvider subCommentProvider;
    int commentCount;
    ShowPostPresenter mPresenter;
    private int upVote = 0;
    private int downVote = 0;
    /**
     * totalVote is the net count shown at load and currentVote is that count minus the user's own
     * vote. TotalVote is the count shown after the latest vote click.
     */
    private int totalVote = 0;
    private int TotalVote = 0;
    private boolean isUp = false;
    private boolean isDown = false;
    /**
     * The user's vote at load time; the code treats 1 as up, -1 as down and 0 as none.
     */
    private int myVote = 0;
    private boolean isLike;
    int currentVote = 0;
    int isBookmarked = 0;
    private int postId;

    MultiTypeAdapter multiTypeAdapter;
    Items items;
    ArrayList<String> photos = new ArrayList<>();
    MaterialDialog dialog;
    /**
     * Screen-y thresholds for middlePanel that onScrollChanged compares against; both are set in
     * onCreate.
     */
    private int topHeight;
    private int bottomHeight;

    /**
     * Posts travels through the Bundle as a Gson JSON string under "POST", which onCreate parses
     * back with the same key.
     */
    public static ShowPostsFragment newInstance(Posts posts, int mPostsId, int topHeight,
                                                int bottomHeight) {
        ShowPostsFragment fragment = new ShowPostsFragment();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        String postsJson = gson.toJson(posts);
        bundle.putString("POST", postsJson);
        bundle.putInt("TOP_HEIGHT", topHeight);
        bundle.putInt("BOTTOM_HEIGHT", bottomHeight);
        bundle.putInt("POST_ID", mPostsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gson gson = new Gson();
        posts = gson.fromJson(getArguments().getString("POST"),
                Posts.class);
        postId = getArguments().getInt("POST_ID");
        // The thresholds are the passed heights shifted by fixed pixel offsets; for example, a
        // TOP_HEIGHT of 100 gives 290 and a BOTTOM_HEIGHT of 1000 gives 820.
        topHeight = getArguments().getInt("TOP_HEIGHT") + 190;
        bottomHeight = getArguments().getInt("BOTTOM_HEIGHT") - 180;
        // Starting count for the badge and label; afterSuccessPost increments it after each posted
        // comment.
        commentCount = posts.getComment_count();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_show_posts, container, false);
        ButterKnife.bind(this, view);
        observableScrollView.setScrollViewListener(this);
        // With zero comments the badge view is hidden. Otherwise a numeric badge drawable is
        // turned into a spannable and placed in the text view.
        if (commentCount == 0){
            mCommentCount.setVisibility(View.GONE);
        }else{
            BadgeDrawable drawable = new BadgeDrawable.Builder()
                    .type(BadgeDrawable.TYPE_NUMBER)
                    .number(commentCount)
                    .badgeColor(getResources().getColor(R.color.primary))
                    .build();
            mCommentCount.setText(new SpannableString(drawable.toSpannable()));
        }
        // The label shows the count even when it is zero.
        mTvComment.setText(String.format(getActivity().getString(R.string.comment_count),commentCount));
        mPosts.setChecked(true);

        // progress dialog
        dialog = new MaterialDialog.Builder(getActivity())
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
        // The panels hold their own copies of views that share these ids, so each copy is looked
        // up inside its panel. Every later state change is applied to all three copies.
        topUpLayout =
                (RelativeLayout)topPanel.findViewById(R.id.up_layout);
        bottomUpLayout = (RelativeLayout)bottomPanel.findViewById(R.id.up_layout);
        topDownLayout = (RelativeLayout)topPanel.findViewById(R.id.down_layout);
        bottomDownLayout = (RelativeLayout)bottomPanel.findViewById(R.id.down_layout);
        topIvUp = (ImageView) topPanel.findViewById(R.id.iv_upvote);
        bottomIvUp =
                (ImageView) bottomPanel.findViewById(R.id.iv_upvote);
        topIvDown = (ImageView) topPanel.findViewById(
                R.id.iv_downvote);
        bottomIvDown =
                (ImageView) bottomPanel.findViewById(R.id.iv_downvote);
        topVoteCount = (TextView) topPanel.findViewById(
                R.id.voteCount);
        bottomVoteCount =
                (TextView) bottomPanel.findViewById(R.id.voteCount);
        topBookmark = (ImageView) topPanel.findViewById(
                R.id.iv_posts_like);
        bottomBookmark =
                (ImageView) bottomPanel.findViewById(R.id.iv_posts_like);
        topShare = (ImageView) topPanel.findViewById(
                R.id.iv_posts_share);
        bottomShare =
                (ImageView) bottomPanel.findViewById(R.id.iv_posts_share);

        // Posts info
        tvPostsTitle.setText(posts.getTitle());
        tvTime.setText(posts.getCreated_at());
        tvViewCount.setText(String.valueOf(posts.getView_count()));
        sdvPosts.setImageURI(URLUtil.getImageCDNURI(posts.getAvatar()));
        tvPostsName.setText(posts.getAuthor_name());
        tvPostForum.setText(posts.getTopic().getName());
        ivForumIcon.setImageURI(URLUtil.getImageCDNURI(posts.getTopic().getImg()));
        postContent.setText(posts.getContent());
        // This manager refuses vertical scrolling, so the picture list lays out its rows and the
        // outer scroll view does the scrolling.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Images arrive as a JSON string and are parsed into CoverImg[]. Each URL goes through the
        // CDN helper into photos, which is handed to PostsPicAdapter with the array. When there
        // are no images, the picture list gets no manager or adapter.
        if (posts.getImgs() != null){
            picRecycler.setLayoutManager(manager);
            Gson gson = new Gson();
            CoverImg[] cover_imgs = gson.fromJson(posts.getImgs(),CoverImg[].class);
            for(CoverImg img :cover_imgs){
                photos.add(URLUtil.getImageCDNURI(img.getUrl()).toString());
            }
            picRecycler.setAdapter(new PostsPicAdapter(cover_imgs, photos));
        }

        mPresenter = new ShowPostPresenter();
        // The presenter gets this view before any request, and onDestroyView detaches it.
        mPresenter.attachView(this);
        mPresenter.checkViewAttached();
        mPostsId = posts.getId();
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        subCommentProvider =
                new SubCommentProvider(getActivity().getApplicationContext(), posts.getTitle());
        subCommentProvider.setSubcommentClick(new SubCommentProvider.OnShowMoreSubcommentClick() {
            // Inserts the queued sub-comments starting at position, which pushes the clicked row
            // down, then removes the row that now sits just after them. For example, clicking row
            // 5 with a queue of 3 puts the queue at 5, 6 and 7 and removes the old row, now at 8.
            @Override public void onShowMore(int position, BaseComment baseComment) {
                for (int i = 0; i < baseComment.getMoreCommentQueue().size(); i++) {
                    items.add(position + i, baseComment.getMoreCommentQueue().get(i));
                }
                items.remove(baseComment.getMoreCommentQueue().size() + position);
                multiTypeAdapter.setItems(items);
                multiTypeAdapter.notifyDataSetChanged();
            }
        });
        parentCommentProvider =
                new ParentCommentProvider(posts.getTitle(), getActivity().getApplicationContext());
        // onSuccess and afterSuccessPost only add ParentComment and BaseComment items, and each of
        // these two types has a provider registered here.
        multiTypeAdapter.register(ParentComment.class, parentCommentProvider);
        multiTypeAdapter.register(BaseComment.class, subCommentProvider);
        comment.setAdapter(multiTypeAdapter);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity().getApplicationContext());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        comment.setLayoutManager(linearLayoutManager);
        comment.setHasFixedSize(true);
        comment.setNestedScrollingEnabled(false);
        // onSuccess clears the list only when PAGE is 1, so setting PAGE before the request
        // decides whether the reply replaces or extends the list.
        comment.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override public void onLoadMore(int page, int totalItemsCount) {
                PAGE = page + 1;
                mPresenter.getComment(String.valueOf(postId),PAGE);
            }
        });

        // votes
        upVote = posts.getUpvote_count();
        downVote = posts.getDownvote_count();
        myVote = posts.getMy_vote();

        // A negative net count is clamped: it shows 1 if the user upvoted, otherwise 0. For
        // example, 3 up, 5 down and myVote 1 gives -2, shown as 1.
        totalVote = upVote - downVote;
        if (totalVote < 0){
            if (myVote == 1){
                totalVote = 1;
            }else{
                totalVote = 0;
            }
        }
        // Removing the user's own vote gives the base that postVote uses when that vote is
        // withdrawn or replaced; for example, a total of 8 with myVote 1 gives 7. For a downvoter
        // whose total is 0 or less it is pinned to 0; for example, a total of 0 would otherwise
        // give 1.
        currentVote = totalVote - myVote;
        if (myVote == -1){
            if (totalVote <= 0){
                currentVote = 0;
            }
        }
        isBookmarked = posts.getIs_bookmarked();
        // Only 1 and -1 change the arrows. Any other value leaves the layout's default drawables
        // and both flags false.
        if (myVote == 1) {
            isUp = true;
            ivUpvote.setBackgroundResource(R.drawable.upfill);
            topIvUp.setBackgroundResource(R.drawable.upfill);
            bottomIvUp
                    .setBackgroundResource(R.drawable.upfill);
        } else if (myVote == -1) {
            isDown = true;
            ivDownvote.setBackgroundResource(R.drawable.downfill);
            topIvDown.setBackgroundResource(R.drawable.downfill);
            bottomIvDown
                    .setBackgroundResource(R.drawable.downfill);
        }
        voteCount.setText(countFormat(totalVote));
        topVoteCount.setText(countFormat(totalVote));
        bottomVoteCount.setText(countFormat(totalVote));
        // bookmark state
        if (isBookmarked == 1) {
            ivPostsLike.setBackgroundResource(R.drawable.likefillhdpi);
            topBookmark.setBackgroundResource(R.drawable.likefillhdpi);
            bottomBookmark
                    .setBackgroundResource(R.drawable.likefillhdpi);
            isLike = true;
        } else {
            isLike = false;
            ivPostsLike.setBackgroundResource(R.drawable.likehdpi);
            topBookmark.setBackgroundResource(R.drawable.likehdpi);
            bottomBookmark
                    .setBackgroundResource(R.drawable.likehdpi);
        }

        initListener();
        return view;
    }

    /**
     * Clears the reply box and hides the keyboard. On API 23 and above it uses the edit text's
     * window token; below that it uses the focused view's token with HIDE_NOT_ALWAYS.
     */
    public void HideEdit() {
        editText.setText("");
        if (Build.VERSION.SDK_INT >= 23) {
            InputMethodManager imm =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            InputMethodManager imm =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Must run after onCreateView has found the panel views, because it puts listeners on them.
     */
    public void initListener() {
        mPosts.setOnClickListener(v -> {
            // getX and getY are relative to the view's parent, so these calls jump the scroll view
            // to the title, or to 80 pixels above the comment section.
            observableScrollView.scrollTo((int) tvPostsTitle.getX(), (int) tvPostsTitle.getY());
        });
        mComments.setOnClickListener( v -> {
            observableScrollView.scrollTo((int) mCommentLayout.getX(),(int)mCommentLayout.getY()-80);
        });
        send.setOnClickListener(v -> {
            String content = editText.getText().toString();
            // Only empty text is blocked; text made of spaces is still sent.
            if (!TextUtils.isEmpty(content)) {
                mPresenter.postComment(content,String.valueOf(postId),"0",0);
            }
        });
        // Each action has three equivalent triggers: the inline bar, the top panel and the bottom
        // panel.
        ivPostsLike.setOnClickListener(v -> bookmarkClick());
        topBookmark.setOnClickListener(v -> bookmarkClick());
        bottomBookmark.setOnClickListener(v -> bookmarkClick());
        upLayout.setOnClickListener(v -> upvoteClick());
        topUpLayout.setOnClickListener(v -> upvoteClick());
        bottomUpLayout.setOnClickListener(v -> upvoteClick());
        downLayout.setOnClickListener(v -> downVoteCilck());
        topDownLayout.setOnClickListener(v -> downVoteCilck());
        bottomDownLayout.setOnClickListener(v -> downVoteCilck());
        ivPostsShare.setOnClickListener(v -> UMengShareUtil.sharePosts(getActivity(),
                String.valueOf(posts.getId()),posts.getTitle()));
        topShare.setOnClickListener(v -> UMengShareUtil.sharePosts(getActivity(),
                String.valueOf(posts.getId()),posts.getTitle()));
        bottomShare.setOnClickListener(v -> UMengShareUtil.sharePosts(getActivity(),
                String.valueOf(posts.getId()),posts.getTitle()));
    }

    /**
     * Flips isDown. Turning it on also blanks every up arrow and clears isUp; turning it off
     * blanks only the down arrows. postVote then sends and shows the result.
     */
    public void downVoteCilck() {
        isDown = !isDown;
        if (isDown) {
            ivUpvote.setBackgroundResource(R.drawable.upblank);
            ivDownvote.setBackgroundResource(R.drawable.downfill);
            topIvUp.setBackgroundResource(R.drawable.upblank);
            topIvDown
                    .setBackgroundResource(R.drawable.downfill);
            bottomIvUp.setBackgroundResource(R.drawable.upblank);
            bottomIvDown.setBackgroundResource(R.drawable.downfill);
            isUp = false;
        } else {
            ivDownvote.setBackgroundResource(R.drawable.downblank);
            topIvDown
                    .setBackgroundResource(R.drawable.downblank);
            bottomIvDown.setBackgroundResource(R.drawable.downblank);
        }
        postVote(isDown, -1);
    }

    /**
     * Mirror of downVoteCilck: turning an upvote on blanks the down arrows and clears isDown, and
     * turning it off blanks only the up arrows.
     */
    public void upvoteClick() {
        isUp = !isUp;
        if (isUp) {
            ivUpvote.setBackgroundResource(R.drawable.upfill);
            ivDownvote.setBackgroundResource(R.drawable.downblank);
            topIvUp.setBackgroundResource(R.drawable.upfill);
            topIvDown
                    .setBackgroundResource(R.drawable.downblank);
            bottomIvUp.setBackgroundResource(R.drawable.upfill);
            bottomIvDown.setBackgroundResource(R.drawable.downblank);
            isDown = false;
        } else {
            ivUpvote.setBackgroundResource(R.drawable.upblank);
            topIvUp.setBackgroundResource(R.drawable.upblank);
            bottomIvUp.setBackgroundResource(R.drawable.upblank);
        }
        postVote(isUp, 1);
    }

    /**
     * Flips isLike and redraws all three icons before sending "follow" or "unfollow" for postId
     * with the type "Document".
     */
    public void bookmarkClick() {
        isLike = !isLike;
        if (isLike) {
            ivPostsLike.setBackgroundResource(R.drawable.likefillhdpi);
            topBookmark.setBackgroundResource(R.drawable.likefillhdpi);
            bottomBookmark
                    .setBackgroundResource(R.drawable.likefillhdpi);
        } else {
            ivPostsLike.setBackgroundResource(R.drawable.likehdpi);
            topBookmark.setBackgroundResource(R.drawable.likehdpi);
            bottomBookmark.setBackgroundResource(R.drawable.likehdpi);
        }
        mPresenter.likePosts(isLike ? "follow" : "unfollow",
                postId,"Document");

    }

    /**
     * Integer division picks the format: 10000 and above are shown in units of ten thousand with
     * one decimal and the 万 suffix. For example, 12345 gives "1.2万", while 9999 stays "9999".
     * Negative counts always stay plain.
     */
    public String countFormat(int count) {
        String result;
        if (count / 10000 >= 1) {
            double tenThousands = ((double) count) / 10000;
            DecimalFormat df = new DecimalFormat("#.0");//格式化小数
            result = df.format(tenThousands)+"万";
        } else {
            result = String.valueOf(count);
        }
        return result;
    }

    /**
     * Sends the vote first, then works out the shown count. An active vote adds its action to
     * currentVote if the user had a vote at load, otherwise to totalVote, and a downvote result
     * stops at 0. Withdrawing a vote sends 0 and shows currentVote. For example, with total 8 and
     * myVote 1, withdrawing shows 7 and then downvoting shows 6.
     */
    public void postVote(boolean isUporDown, int voteAction) {
        if (isUporDown) {
            mPresenter.postVote(voteAction, mPostsId);
            if (voteAction == 1) {
                if (myVote != 0) {
                    TotalVote = currentVote + 1;
                } else {
                    TotalVote = totalVote + 1;
                }
            } else if (voteAction == -1) {
                if (myVote != 0) {
                    TotalVote = currentVote - 1;
                } else {
                    TotalVote = totalVote - 1;
                }
                if (TotalVote < 0){TotalVote = 0;}
            }
        }else{
            mPresenter.postVote(0, postId);
            TotalVote = currentVote;
        }
        voteCount.setText(countFormat(TotalVote));
        topVoteCount.setText(countFormat(TotalVote));
        bottomVoteCount.setText(countFormat(TotalVote));
    }

    @Override public void onDestroyView() {
        // The presenter is detached before ButterKnife.unbind nulls the bound view fields.
        mPresenter.detachView();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override public void onShowProgress() {
        // Uses the dialog built in onCreateView, so it needs that view to exist.
        dialog.show();
    }

    @Override public void onHideProgress() {
        dialog.dismiss();
    }

    @Override public void onSuccess(Comments comments) {
        // Page 1 replaces the list and later pages append. Each parent is followed only by its
        // first sub-comment, which carries the whole sub-comment list and its size so onShowMore
        // can expand it later. A parent with no sub-comments adds a single row.
        if (PAGE == 1){
            items.clear();
        }
        for (ParentComment parentComment : comments.getComments()) {
            items.add(parentComment);
            if (!parentComment.getSub_comments().isEmpty()) {
                parentComment.getSub_comments().get(0).setMoreSubcommentSize(
                        parentComment.getSub_comments().size());
                items.add(parentComment.getSub_comments().get(0));
                parentComment.getSub_comments().get(0).setMoreCommentQueue(
                        parentComment.getSub_comments());
            }
        }
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override public void afterGetPost(Posts posts) {

    }

    @Override public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, clearing the shown items before the request.
        PAGE = 1;
        items.clear();
        multiTypeAdapter.notifyDataSetChanged();
        mPresenter.getComment(String.valueOf(postId),PAGE);
    }

    /**
     * The returned comment becomes a ParentComment carrying only profile, user, content and
     * timestamp. It is placed first in a new list, and because items is replaced, setItems must
     * pass the new list to the adapter. The count, badge and label are then updated.
     */
    @Override public void afterSuccessPost(BaseComment data) {
        HideEdit();
        ParentComment parentComment = new ParentComment();
        parentComment.setUser_profile(data.getUser_profile());
        parentComment.setUser(data.getUser());
        parentComment.setContent(data.getContent());
        parentComment.setCreated_at_timestamp(data.getCreated_at_timestamp());
        Items temp = new Items();
        temp.add(parentComment);
        temp.addAll(items);
        items = temp;
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
        commentCount ++;
        if (commentCount == 0){
            mCommentCount.setVisibility(View.GONE);
        }else{
            BadgeDrawable drawable = new BadgeDrawable.Builder()
                    .type(BadgeDrawable.TYPE_NUMBER)
                    .number(commentCount)
                    .badgeColor(getResources().getColor(R.color.primary))
                    .build();
            mCommentCount.setText(new SpannableString(drawable.toSpannable()));
        }
        mTvComment.setText(String.format(getActivity().getString(R.string.comment_count),commentCount));

    }

    /**
     * A failure without a message changes nothing on screen; only onError(String) shows a toast.
     */
    @Override public void onError() {

    }

    @Override public void onError(String errorMsg) {
        Toast.makeText(getActivity().getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override public void onLoadFail() {

    }

    @Override public void afterSuccessPostComment(BaseComment baseComment) {

    }

    @Override public void afterSuccessPostCommentVote(Boolean aBoolean) {

    }

    /**
     * On each scroll, reads middlePanel's on-screen y. topPanel is visible while y is at or above
     * topHeight, and bottomPanel while y is at or past bottomHeight. Visibility is set only when
     * it needs to change; for example, with topHeight 290, y 250 shows topPanel and y 400 hides
     * it.
     */
    @Override public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx,
                                          int oldy) {
        int[] location = new int[2];
        middlePanel.getLocationOnScreen(location);
        int locationY = location[1];
        if (locationY <= topHeight &&(topPanel.getVisibility() == View.GONE ||topPanel.getVisibility() == View.INVISIBLE)){
            topPanel.setVisibility(View.VISIBLE);
        }
        if (locationY > topHeight && topPanel.getVisibility() == View.VISIBLE){
            topPanel.setVisibility(View.GONE);
        }
        if (locationY >= bottomHeight && (bottomPanel.getVisibility() == View.GONE || bottomPanel.getVisibility() == View.INVISIBLE)){
            bottomPanel.setVisibility(View.VISIBLE);
        }
        if (locationY < bottomHeight && bottomPanel.getVisibility() == View.VISIBLE){
            bottomPanel.setVisibility(View.GONE);
        }

    }

}
