/*
 * Shows the comments of one item in a paged list and lets the user post new ones, acting as the
 * view for VideoCommentPresenter. newInstance stores id, type, page and title as arguments,
 * onCreate reads them back, and onCreateView builds the adapter, providers and presenter and then
 * requests page 1. Loaded pages are appended to items, each parent comment followed by its first
 * reply, which carries the whole reply queue for later expansion. Posted comments go into
 * items_now above a copy of items, and the adapter shows whichever list is longer. Endless
 * scrolling, swipe refresh and the retry button each request a page through the presenter.
 */
package com.garralix.gogosuandroid.ui.video;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Documents.Comments;
import com.garralix.gogosuandroid.model.Documents.ParentComment;
import com.garralix.gogosuandroid.model.Video.BaseComment;
import com.garralix.gogosuandroid.ui.documents.comment.ParentCommentProvider;
import com.garralix.gogosuandroid.ui.documents.comment.SubCommentProvider;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

public class VideoCommentFragment extends Fragment implements VideoCommentMvpView {
    /**
     * Keys for the arguments bundle; newInstance writes them and onCreate must read them with the
     * same constants.
     */
    private static final String BUNDLE_VIDEO_COMMENT_ITEM_ID = "BUNDLE_VIDEO_COMMENT_ITEM_ID";
    private static final String BUNDLE_VIDEO_COMMENT_ITEM_TYPE = "BUNDLE_VIDEO_COMMENT_ITEM_TYPE";
    private static final String BUNDLE_VIDEO_TITLE = "BUNDLE_VIDEO_TITLE";
    private static final String BUNDLE_VIDEO_COMMENT_PAGE = "BUNDLE_VIDEO_COMMENT_PAGE";
    @Bind(R.id.video_created) RecyclerView mRecyclerView;
    @Bind(R.id.editText_video_comment) EditText mComment;
    @Bind(R.id.video_comment_swipe) SwipeRefreshLayout refreshLayout;
    @Bind(R.id.main_simple_multistate)SimpleMultiStateView simpleMultiStateView;
    Button button;
    /**
     * Last page requested. onCreateView resets it to 1, and each endless-scroll load increments it
     * before the request.
     */
    int mPage;
    String itemID;
    String itemType;
    String title;
    VideoCommentPresenter mPresenter;
    EndlessRecyclerViewScrollListener listener;
    /**
     * Loaded comments in display order: each parent, then its first reply if it has one.
     */
    Items items;
    /**
     * Posted comments, newest first, followed by a copy of items; shown only while it is longer
     * than items.
     */
    Items items_now;
    MultiTypeAdapter multiTypeAdapter;
    SubCommentProvider subCommentProvider;
    ParentCommentProvider parentCommentProvider;
    ParentComment parentComment;
    public VideoCommentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(getActivity(),errorMsg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {
        if (simpleMultiStateView != null) {
            // error state
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    /**
     * The page argument is stored and read back in onCreate, but onCreateView then sets mPage to 1
     * before the first request.
     */
    public static VideoCommentFragment newInstance(String videoID, String item_type,int page,String title) {
        VideoCommentFragment fragment = new VideoCommentFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_VIDEO_COMMENT_ITEM_ID, videoID);
        args.putString(BUNDLE_VIDEO_COMMENT_ITEM_TYPE, item_type);
        args.putString(BUNDLE_VIDEO_TITLE, title);
        args.putInt(BUNDLE_VIDEO_COMMENT_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            itemID = getArguments().getString(BUNDLE_VIDEO_COMMENT_ITEM_ID);
            itemType = getArguments().getString(BUNDLE_VIDEO_COMMENT_ITEM_TYPE);
            mPage = getArguments().getInt(BUNDLE_VIDEO_COMMENT_PAGE);
            title = getArguments().getString(BUNDLE_VIDEO_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video_comment, container, false);
        // Must run before the code below touches mRecyclerView, refreshLayout or
        // simpleMultiStateView, because the binder is what fills those fields.
        ButterKnife.bind(this, rootView);
        items = new Items();
        items_now = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        parentComment = new ParentComment();
        mPresenter = new VideoCommentPresenter();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        subCommentProvider = new SubCommentProvider(getActivity().getApplicationContext(), title);
        // Inserts the whole queue at the clicked row, which pushes the clicked row down by the
        // queue size, then removes it there. Example: position 3, queue of 4 → entries fill 3..6,
        // and the old row moves to 7 and is removed. While posted comments are shown on top, the
        // position counts them, so items is that many rows behind.
        subCommentProvider.setSubcommentClick((position, user) -> {
            // items_now is longer than items by exactly the number of posted rows on top. Example:
            // items 10 and items_now 12 gives 2.
            int posted = items_now.size() - items.size();
            boolean postedShown = posted > 0;
            int start = postedShown ? position - posted : position;
            for (int i = 0; i< user.getMoreCommentQueue().size(); i++) {
                items.add(start + i, user.getMoreCommentQueue().get(i));
            }
            items.remove(user.getMoreCommentQueue().size() + start);
            if (postedShown) {
                // Keeps the posted rows at 0..posted-1, drops the old copy of items behind them
                // and appends the updated items. Example: posted 2 and items_now 12 keeps 2 rows,
                // then adds all of items.
                items_now.subList(posted, items_now.size()).clear();
                items_now.addAll(items);
            }
            multiTypeAdapter.setItems(postedShown ? items_now : items);
            multiTypeAdapter.notifyDataSetChanged();

        });
        parentCommentProvider = new ParentCommentProvider(title,getActivity().getApplicationContext());
        // Rows are matched by class: ParentComment rows go to parentCommentProvider and
        // BaseComment rows go to subCommentProvider.
        multiTypeAdapter.register(ParentComment.class, parentCommentProvider);
        multiTypeAdapter.register(BaseComment.class, subCommentProvider);
        mRecyclerView.setAdapter(multiTypeAdapter);
        listener = new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // The counter is advanced before the call, so the first load-more after page 1
                // requests page 2. The listener's own page argument is not used.
                int nextPage = ++mPage;
                mPresenter.getVideoComment(itemID, itemType,nextPage);
            }
        };

        mRecyclerView.addOnScrollListener(listener);

        mPage = 1;

        // Must come before the first request, because getVideoComment starts with
        // checkViewAttached.
        mPresenter.attachView(this);
        mPresenter.getVideoComment(itemID, itemType, mPage);

        // swipe refresh listener
        refreshLayout.setOnRefreshListener(() -> {
            // Both lists are cleared, the page goes back to 1 and the listener's loading flag is
            // reset so endless scrolling can trigger again. The refresh spinner is stopped right
            // away, not when the response arrives.
            items.clear();
            items_now.clear();
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
            listener.loading = false;
            mPage = 1;
            parentCommentProvider.clearParrent();
            mPresenter.getVideoComment(itemID,itemType,mPage);
            refreshLayout.setRefreshing(false);
        });
        // Consumes Enter key events that reach the root view and lets every other key pass on.
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        });
        // The retry listener is set when that state's view is inflated, because the button can
        // only be found inside the inflated view.
        simpleMultiStateView.setOnInflateListener((viewState, view) -> {
            // error state: retry button reloads the current page
            if (viewState == 10004) {
                button = (Button) view.findViewById(R.id.getData);
                // Retries mPage. After a failed load-more, that is already the incremented page.
                button.setOnClickListener(v -> mPresenter.getVideoComment( itemID,  itemType, mPage));
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter's detachView also cancels pending requests, so no callback arrives after
        // the views are unbound.
        mPresenter.detachView();
    }

    /**
     * Opens the whole reply list of one comment of this item.
     */
    public void showCommentList(int parentId, int commentId) {
        // itemID must hold a decimal integer here, or parseInt throws NumberFormatException.
        subCommentProvider.showCommentList(Integer.parseInt(itemID), itemType, commentId, parentId, title);
    }

    public void sendPost(String comment) {
        // Sends parent id "0" and reply id 0. A successful post returns through
        // afterSuccessPostComment and a failure through onError.
        mPresenter.postComment(comment,itemID + "", itemType, "0", 0);
    }

    @Override
    public void afterSuccessLoadVideoComment(Comments commentResult) {
        // content state
        simpleMultiStateView.setViewState(10001);
        // Each parent is added with only its first reply. That reply gets the reply count and the
        // full reply list as its queue, which the click handler later expands in place. Example:
        // three replies give one reply row with count 3.
        for (ParentComment result : commentResult.getComments()) {

            items.add(result);
            if (result.getSub_comments().isEmpty()) {
                continue;
            }
            result.getSub_comments().get(0).setMoreSubcommentSize(result.getSub_comments().size());
            items.add(result.getSub_comments().get(0));
            result.getSub_comments().get(0).setMoreCommentQueue(result.getSub_comments());
        }
        // items_now (posted comments plus a copy of items) stays on screen only while it is longer
        // than items. Example: 10 items, post → 11. After the next page, items has 20, and the
        // list switches back to items.
        if (items_now.size() > items.size()) {
            multiTypeAdapter.setItems(items_now);
        }
        else {
            multiTypeAdapter.setItems(items);
        }
        multiTypeAdapter.notifyDataSetChanged();

    }


    @Override
    public void afterSuccessPostComment(BaseComment commentResult) {
        // Each post gets its own row, so a later post leaves the earlier ones as they are.
        parentComment = new ParentComment();
        parentComment.setUser_profile(commentResult.getUser_profile());
        parentComment.setUser(commentResult.getUser());
        parentComment.setContent(commentResult.getContent());
        parentComment.setCreated_at_timestamp(commentResult.getCreated_at_timestamp());

        // Posted comments first, the newest on top, then everything already loaded.
        if (items_now.size() <= items.size()) {
            // Once items is at least as long, items_now is rebuilt from items alone. Earlier
            // posted rows are dropped, and this post starts a new top section.
            items_now.clear();
            items_now.addAll(items);
        }
        items_now.add(0, parentComment);
        multiTypeAdapter.setItems(items_now);
        multiTypeAdapter.notifyDataSetChanged();
        ((VideoPlayerActivity) getActivity()).showMsg();
    }


    @Override
    public void afterSuccessPostCommentVote(Boolean commentVoteResult) {

    }
}
