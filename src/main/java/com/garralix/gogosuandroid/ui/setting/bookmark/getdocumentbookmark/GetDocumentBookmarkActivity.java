/*
 * Lists the user's bookmarked articles in a RecyclerView. initViews builds a MultiTypeAdapter over
 * a shared Items list, registers ArticleProvider to render DocumentData, attaches itself to the
 * presenter and requests the bookmarks. showDocument turns each result into a DocumentData row and
 * picks the content or empty state. onLoadFail picks the error state, whose inflated layout gets a
 * retry button that repeats the same request.
 */
package com.garralix.gogosuandroid.ui.setting.bookmark.getdocumentbookmark;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Bookmark.GetBookmarkDocumentData;
import com.garralix.gogosuandroid.model.Documents.DocumentData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.search.ArticleProvider;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.MultiStateView;
import me.xdj.view.SimpleMultiStateView;

/**
 * Screen listing the user's bookmarked articles. The presenter reports back through
 * showDocument on success or onLoadFail on failure.
 */
public class GetDocumentBookmarkActivity extends BaseAbsActivity implements GetDocumentBookmarkMvpView {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclerView_document_bookmark)
    RecyclerView mDocumentBookmark;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    MultiTypeAdapter multiTypeAdapter;
    /**
     * This is the same list object given to the adapter's constructor, so rows added here are the
     * rows the adapter draws.
     */
    Items items;
    /**
     * Assigned only when the error-state layout is inflated, so it stays null until a load has
     * failed.
     */
    Button button;

    GetDocumentBookMarkPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_document_bookmark;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(DocumentData.class,new ArticleProvider(this));
        mDocumentBookmark.setLayoutManager(new LinearLayoutManager(this));
        mDocumentBookmark.setAdapter(multiTypeAdapter);
        mPresenter = new GetDocumentBookMarkPresenter();
        // attachView must come before getDocumentBookMark so the presenter has a view to report
        // results to.
        mPresenter.attachView(this);
        mPresenter.getDocumentBookMark();
        // The listener fires whenever the multi-state view inflates the layout for a state; only
        // the error layout needs wiring.
        simpleMultiStateView.setOnInflateListener(new MultiStateView.OnInflateListener() {
            @Override
            public void onInflate(int state, View view) {
                // 10004: error state, whose layout holds the retry button
                if(state == 10004)
                {
                    button = (Button)view.findViewById(R.id.getData);
                    // Retry repeats the original request, so its result also comes back through
                    // showDocument or onLoadFail.
                    button.setOnClickListener(v -> mPresenter.getDocumentBookMark());
                }
            }
        });
    }

    @Override
    public void initToolBar() {
        setSupportActionBar(mToolbar);
        // The built-in title is hidden because the toolbar_title TextView shows the heading
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        mToolbar.setNavigationOnClickListener(v -> finish());
        mToolbarTitle.setText("收藏文章");
    }

    @Override
    public void onShowProgress() {
    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {
        // The field is null after unbind, so a failure reported after the screen is torn down is
        // ignored.
        if(simpleMultiStateView!=null)
        {
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Override
    public void showDocument(List<GetBookmarkDocumentData> data) {
        if(simpleMultiStateView==null)
        {
            return;
        }
        // 10001: content, 10003: empty
        simpleMultiStateView.setViewState(10001);
        // A null list is treated the same as an empty one.
        if(data!=null)
        {
            for(GetBookmarkDocumentData bookmarkData:data)
            {
                // Each bookmark's item is wrapped in DocumentData because that is the class
                // ArticleProvider is registered for.
                DocumentData documentData = new DocumentData(bookmarkData.getItem());
                items.add(documentData);
            }
        }

        // The check is on items, the list the adapter holds, not on data. For example, a null or
        // empty result with no earlier rows leads to the empty state.
        if(items.size()==0)
        {
            simpleMultiStateView.setViewState(10003);
        }
        else
        {
            // setItems receives the list the adapter already holds, and notifyDataSetChanged
            // redraws every row.
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
        }

    }
}
