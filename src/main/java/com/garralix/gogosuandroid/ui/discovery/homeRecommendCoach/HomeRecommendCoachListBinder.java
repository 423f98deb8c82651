/*
 * Shows a horizontal, looping, auto-scrolling strip of recommended coaches as one item of an outer
 * list. onCreateViewHolder builds a fresh inner adapter over a fresh Items list, with
 * HomeRecommendCoachBinder drawing each coach. onBindViewHolder fills that list, gives the
 * holder's RecyclerView the adapter, a layout manager and a wrap-around scroll listener, and then
 * calls autoScroll. autoScroll keeps one Handler and one self-reposting Runnable that nudges the
 * strip 2px every 2ms, and an attach listener on the item view stops it when the view leaves the
 * window and restarts it on return. The handler, runnable, items and adapter are binder fields
 * shared by every holder.
 */
package com.garralix.gogosuandroid.ui.discovery.homeRecommendCoach;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachListData;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class HomeRecommendCoachListBinder extends ItemViewBinder<RecommendCoachListData, HomeRecommendCoachListBinder.ViewHolder> {

    /**
     * These are replaced on each onCreateViewHolder, so later binds use the adapter and items of
     * the most recently created holder.
     */
    Context context;
    HomeRecommendCoachBinder homeRecommendCoachBinder;
    Items items;
    MultiTypeAdapter multiTypeAdapter;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_recommend_coach_list, parent, false);
        context = view.getContext();
        homeRecommendCoachBinder = new HomeRecommendCoachBinder();
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        multiTypeAdapter.register(RecommendCoachData.class, homeRecommendCoachBinder);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // This restarts only the runnable last made by autoScroll, which scrolls the
                // holder it captured.
                if (handler != null && runnable != null) {
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, 2);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (handler != null && runnable != null) {
                    handler.removeCallbacks(runnable);
                }
            }
        });
        return new ViewHolder(view);
    }

    /**
     * Both stay null until the first autoScroll, which is why the attach listener checks them.
     */
    Handler handler = null;
    Runnable runnable = null;


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RecommendCoachListData item) {

        // Coaches are copied only while the list is empty; later binds keep the first list and
        // ignore the new item's data.
        if (items.size() == 0){
            items.addAll(item.getRecommendCoachDataList());

        }
        // Setup runs once per RecyclerView, so a rebound holder does not gain a second scroll
        // listener.
        if (holder.rvList.getAdapter() == null){
            holder.rvList.setAdapter(multiTypeAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rvList.setLayoutManager(linearLayoutManager);

//            开启新的刷新监听
            holder.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // For example, with 6 coaches, first visible 3 and last fully visible 5 while
                    // moving right, the strip jumps to 0. Requiring the first visible position to
                    // be non-zero stops a jump while the start of the list is still on screen.
                    int lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
//                    滚动到最右端时跳回列表开头
                    if (firstVisibleItem != 0 && lastVisibleItem == items.size()-1) {
                        if (dx > 0) {
                            recyclerView.getLayoutManager().scrollToPosition(0);//重新定位首个位置
                        }
                    }

                }
            });

        }

        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();








        autoScroll(holder);


    }


    // Scrolls the list by 2px every 2ms, replacing any previously scheduled scroll
    public void autoScroll(ViewHolder holder) {
        if (handler == null) {
            // new Handler() uses the calling thread's looper, which is the main thread during
            // binding, so the scroll steps run on the UI thread.
            handler = new Handler();
        } else
            handler.removeCallbacks(runnable);
        runnable = new Runnable() {
            @Override
            public void run() {
                holder.rvList.scrollBy(2, 0);
                handler.postDelayed(this, 2);
            }
        };

        handler.postDelayed(runnable, 2);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rv_list)
        RecyclerView rvList;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
