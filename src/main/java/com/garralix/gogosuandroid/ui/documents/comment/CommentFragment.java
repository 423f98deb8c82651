/*
 * Shows the comments for one document in a RecyclerView, loads them page by page through
 * CommentPresenter, and lets the user post a new top-level comment. onCreate reads the document id
 * and title that newInstance stored. onCreateView binds the views, builds the multi-type adapter
 * over the shared items list, and wires the scroll, refresh, retry and send listeners. Resume and
 * pull-to-refresh restart at page 1, and the endless-scroll listener asks for each next page.
 * Results and posted comments are written into items and the adapter is notified; the host
 * activity's message count is updated when it is ShowNewsActivity or ShowPostActivity.
 */
package com.garralix.gogosuandroid.ui.documents.comment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Documents.Comments;
import com.garralix.gogosuandroid.model.Documents.ParentComment;
import com.garralix.gogosuandroid.model.Video.BaseComment;
import com.garralix.gogosuandroid.ui.documents.ShowNewsActivity;
import com.garralix.gogosuandroid.ui.forum.ShowPostActivity;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

public class CommentFragment extends Fragment implements CommentMvpView, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.comment_recycler)
    RecyclerView commentRecycler;
    LinearLayoutManager linearLayoutManager;
    MultiTypeAdapter multiTypeAdapter;
    Items items;
    SubCommentProvider subCommentProvider;
    ParentCommentProvider parentCommentProvider;
    @Bind(R.id.comment_swipe)
    SwipeRefreshLayout commentSwipe;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    Button button;

    /**
     * Last page requested. onLoadMore raises it before asking, so the first scroll loads page 2,
     * and onSuccess clears the list only while it is 1.
     */
    int PAGE = 1;
    CommentPresenter commentPresenter;

    String ItemID;

    public CommentFragment() {

    }

    /**
     * The keys used here are the ones onCreate reads back.
     */
    public static CommentFragment newInstance(String DocumentID , String Title){
        CommentFragment commentFragment = new CommentFragment();
        Bundle bundle =new Bundle();
        bundle.putString("DOCUMENTID" , DocumentID);
        bundle.putString("TITLE" , Title);
        commentFragment.setArguments(bundle);
        return  commentFragment;
    }

    @Bind(R.id.comment_send)
    ImageButton send;
    @Bind(R.id.comment_edit)
    EditText comment;
    @Bind(R.id.rl_edittext_video_comment)
    RelativeLayout relativeLayout;
    String Title;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for an instance not built by newInstance, so this line would then
        // throw a NullPointerException.
        ItemID = getArguments().getString("DOCUMENTID");
        Title = getArguments().getString("TITLE");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment,container,false);
        ButterKnife.bind(this,view);

        // The host is recognised by comparing its class name as a string. Only ShowPostActivity
        // shows the input row; every other host hides it.
        if (TextUtils.equals(getActivity().getClass().getName(), "com.garralix.gogosuandroid.ui.forum.ShowPostActivity")) {
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.GONE);
        }

        linearLayoutManager = new LinearLayoutManager(getActivity());
        commentRecycler.setLayoutManager(linearLayoutManager);
        commentPresenter =new CommentPresenter();
        commentPresenter.attachView(this);
        items =new Items();
        subCommentProvider = new SubCommentProvider(getActivity().getApplicationContext(),Title);
        // Expands a collapsed thread. Every queued sub-comment is inserted starting at the clicked
        // position, and then the clicked entry, now pushed past them, is removed. Example: a click
        // at position 5 with a queue of 3 inserts entries at 5, 6 and 7 and removes the old entry
        // at 8. The queue includes the clicked sub-comment itself, so it ends up in the list once.
        subCommentProvider.setSubcommentClick((position, subComment) -> {
            for (int i=0; i<subComment.getMoreCommentQueue().size();i++){
                items.add(position+i,subComment.getMoreCommentQueue().get(i));
            }
            items.remove(subComment.getMoreCommentQueue().size()+position);
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
        });
        parentCommentProvider =new ParentCommentProvider(Title,getActivity().getApplicationContext());
        // The adapter wraps the same items list. The registered class of each entry picks its
        // provider: ParentComment or BaseComment.
        multiTypeAdapter =new MultiTypeAdapter(items);
        multiTypeAdapter.register(ParentComment.class,parentCommentProvider);
        multiTypeAdapter.register(BaseComment.class,subCommentProvider);
        commentRecycler.setAdapter(multiTypeAdapter);
        // The listener is kept in a field so that onRefresh can reset its loading flag.
        listener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
            // The page number supplied by the listener is ignored; PAGE is incremented and used
            // instead.
            commentPresenter.getComment(ItemID,++PAGE);
            }
        };
        commentRecycler.addOnScrollListener(listener);

        commentSwipe.setOnRefreshListener(this);

        // The retry button exists only once the error view has been inflated, so its click handler
        // is attached here. A retry asks for page 1.
        simpleMultiStateView.setOnInflateListener((state,inflatedView)->{
            // 10004: error state view with a retry button
            if (state == 10004)
            {
                button =(Button)inflatedView.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    commentPresenter.getComment(ItemID,1);
                });
            }
        });
        send.setOnClickListener(view1 -> {
            // Only empty text is skipped; any other text is posted exactly as typed.
            if(!TextUtils.isEmpty(comment.getText().toString())) {
                PostComment(comment.getText().toString());
            }
        });
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground refetches the first page, and the list is replaced when
        // the response arrives.
        PAGE = 1;
        commentPresenter.getComment(ItemID,1);
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }


    @Override
    public void onSuccess(Comments comments) {
        // The view is null after unbind, and a response can arrive after onDestroyView.
        if (simpleMultiStateView == null)
            return;
        // A first-page response replaces the list; responses for later pages are appended.
        if (PAGE == 1) {
            items.clear();
        }

        // 10001: content state
        simpleMultiStateView.setViewState(10001);
        // Each parent is followed only by its first sub-comment. That entry carries the
        // sub-comment count and the full list as its queue, which the click handler in
        // onCreateView uses to expand the thread.
        for (ParentComment parentComment:comments.getComments()){
            items.add(parentComment);
            if (!parentComment.getSub_comments().isEmpty()) {
                parentComment.getSub_comments().get(0).setMoreSubcommentSize(parentComment.getSub_comments().size());
                items.add(parentComment.getSub_comments().get(0));
                parentComment.getSub_comments().get(0).setMoreCommentQueue(parentComment.getSub_comments());
            }
        }
        multiTypeAdapter.notifyDataSetChanged();

        // The total is passed to the host only when it is above zero, so an empty result leaves
        // the host's count as it was.
        if (TextUtils.equals(getActivity().getClass().getName(), "com.garralix.gogosuandroid.ui.documents.ShowNewsActivity")) {
            if (comments.getTotal() > 0) {
                ((ShowNewsActivity) getActivity()).setMsgCount(comments.getTotal());
            }
        }

        if (TextUtils.equals(getActivity().getClass().getName(), "com.garralix.gogosuandroid.ui.forum.ShowPostActivity")) {
            if (comments.getTotal() > 0) {
                ((ShowPostActivity) getActivity()).setMsgCount(comments.getTotal());
            }
        }

    }


    @Override
    public void onError() {

    }

    @Override
    public void afterSuccessPostComment(BaseComment data) {
        HideEdit();
        simpleMultiStateView.setViewState(10001);
        // The returned BaseComment is copied into a new ParentComment, so the new comment is shown
        // as a top-level entry.
        parentComment = new ParentComment();
        parentComment.setUser_profile(data.getUser_profile());
        parentComment.setUser(data.getUser());
        parentComment.setContent(data.getContent());
        parentComment.setCreated_at_timestamp(data.getCreated_at_timestamp());
        // A new list is built with the comment first, and items is reassigned to it. setItems is
        // needed because the adapter still holds the old list. The expand handler reads the items
        // field, so it sees the new list.
        Items temp = new Items();
        temp.add(parentComment);
        temp.addAll(items);
        items = temp;
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();

        if (TextUtils.equals(getActivity().getClass().getName(), "com.garralix.gogosuandroid.ui.documents.ShowNewsActivity")) {
            ((ShowNewsActivity) getActivity()).HideEdit();
            ((ShowNewsActivity) getActivity()).showMsg();
        }
        if (TextUtils.equals(getActivity().getClass().getName(), "com.garralix.gogosuandroid.ui.forum.ShowPostActivity")) {
            ((ShowPostActivity) getActivity()).showMsg();
        }

    }

    @Override
    public void afterSuccessPostCommentVote(Boolean vote) {
    }

    /**
     * Clears the text and hides the keyboard. Turning focusable off drops the current focus;
     * turning focusable-in-touch-mode back on lets a tap focus the field again.
     */
    public void HideEdit() {
        comment.setText("");
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(comment.getWindowToken(), 0);
        comment.setFocusable(false);
        comment.setFocusableInTouchMode(true);
    }

    @Override
    public void onError(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {
        // The view is null after onDestroyView, and a failure can still arrive through the
        // presenter.
        if (simpleMultiStateView != null)
            simpleMultiStateView.setViewState(10004);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound field, while the presenter stays attached until onDestroy.
        ButterKnife.unbind(this);
    }



    EndlessRecyclerViewScrollListener listener;
    ParentComment parentComment;

    @Override
    public void onRefresh() {
        PAGE=1;
        // Clearing loading lets the scroll listener request more pages once the list restarts at
        // page 1.
        listener.loading=false;
        parentCommentProvider.clearParrent();
        commentPresenter.getComment(ItemID,1);
        // The refresh spinner is hidden immediately, not when the response arrives.
        commentSwipe.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        commentPresenter.detachView();
    }

    public void PostComment(String comment){
        // The parent and reply arguments are fixed here. The list jumps to the top straight away,
        // before the response adds the comment there.
        commentPresenter.postComment(comment,ItemID, "0", 0);
        commentRecycler.scrollToPosition(0);
    }


}
