/*
 * Shows navigation entries as square cards in a grid. Each card gets a label and background picked
 * by the entry's mode, and clicks are reported with the adapter position and the entry. The width
 * passed to the constructor sets each card's size. The Context from onCreateViewHolder is used to
 * load the drawables.
 */
package com.garralix.gogosuandroid.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Home.NewHomeNavigate;

import me.drakeet.multitype.ItemViewBinder;

public class NewItemNavigateViewBinder
        extends ItemViewBinder<NewHomeNavigate, NewItemNavigateViewBinder.ViewHolder> {
    /**
     * Width given by the caller; both card dimensions are derived from it during binding.
     */
    int width;
    Context context;
    OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public NewItemNavigateViewBinder(int widht) {
        width = widht;
    }


    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        View root = inflater.inflate(R.layout.item_new_home_navigate, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewHomeNavigate item) {
        // The cast requires the RecyclerView to use a GridLayoutManager, or binding throws
        // ClassCastException. Both sides are (width - 100) / 2 in integer arithmetic, so 1080
        // gives 490 and 1081 also gives 490.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.cardView.getLayoutParams();
        params.width = (width - 100) / 2;
        params.height = (width - 100) / 2;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    // The position is looked up when the click happens, so it reflects any moves
                    // since the holder was bound.
                    onClick.onClick(getPosition(holder), item);
                }
            }
        });
        // Modes 1 to 4 each set a fixed label and background drawable. Any other mode changes
        // neither, so a recycled holder keeps what it showed before.
        switch (item.getMode()) {
            case 1:
                holder.mJump.setText("美女陪玩");
                holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.playgirl));
                break;
            case 2:
                holder.mJump.setText("互动社区");
                holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.home_community));
                break;
            case 3:
                holder.mJump.setText("教学陪练");
                holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.master));
                break;
            case 4:
                holder.mJump.setText("攻略资讯");
                holder.imageView.setBackground(context.getResources().getDrawable(R.drawable.raiders));
                break;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.card_view)
        CardView cardView;
        @Bind(R.id.tv_jump)
        TextView mJump;
        @Bind(R.id.iv_bg)
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClick {
        void onClick(int position, NewHomeNavigate newHomeNavigate);
    }
}
