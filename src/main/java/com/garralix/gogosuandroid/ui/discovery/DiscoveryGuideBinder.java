/*
 * Renders a GuideData entry as one row in a multi-type RecyclerView list. onCreateViewHolder
 * inflates the row layout and records the parent's Context. The click handler set in
 * onBindViewHolder later uses that Context to open the directory screen for recommended items.
 * Each bind switches between a recommend panel and a count label, lets an optional callback touch
 * the count view, then writes the count and title.
 */
package com.garralix.gogosuandroid.ui.discovery;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Discover.GuideData;
import com.garralix.gogosuandroid.ui.directory.DirectoryActivity;

import me.drakeet.multitype.ItemViewBinder;

public class DiscoveryGuideBinder extends ItemViewBinder<GuideData, DiscoveryGuideBinder.ViewHolder> {
    Context context;
    /**
     * Optional hook; while it is null, binding makes no callback.
     */
    onCommentCountChangeCallBack countChangeCallBack;

    public static interface onCommentCountChangeCallBack {
        void onCallBack(TextView countView, GuideData item);
    }

    public void setCountChangeCallBack(onCommentCountChangeCallBack countChangeCallBack) {
        this.countChangeCallBack = countChangeCallBack;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_discovery_guide, parent, false);
        // Binding uses the Context stored here, so onBindViewHolder relies on a holder having been
        // created first, and a later parent replaces it.
        this.context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GuideData item) {
        if(item.isRecommend()){
            holder.llRecommend.setVisibility(View.VISIBLE);
            holder.mCount.setVisibility(View.GONE);
            // The listener reads the stored context when clicked, not when bound.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, DirectoryActivity.class);
                intent.putExtra("TOOL_BAR_TITLE", "高手列表");

                context.startActivity(intent);
            });
        }else {
            holder.llRecommend.setVisibility(View.GONE);
            holder.mCount.setVisibility(View.VISIBLE);
            // Rows are recycled, so this branch must clear the listener, or a reused row that once
            // showed a recommended item would still open the directory.
            holder.itemView.setOnClickListener(null);
        }
        // The callback runs before the setText below, so any text it writes to countView is
        // overwritten; changes to other properties, such as visibility, remain.
        if(countChangeCallBack != null)
            countChangeCallBack.onCallBack(holder.mCount, item);
        holder.mCount.setText(String.valueOf(item.getCount()));
        holder.tvTitle.setText(item.getTitle());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_guide) TextView tvGuide;
        @Bind(R.id.tv_title) TextView tvTitle;
        @Bind(R.id.iv_arrow) ImageView ivArrow;
        @Bind(R.id.ll_recommend) LinearLayout llRecommend;
        @Bind(R.id.tv_count) TextView mCount;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder for this holder, so every
            // bound id must exist in the inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
