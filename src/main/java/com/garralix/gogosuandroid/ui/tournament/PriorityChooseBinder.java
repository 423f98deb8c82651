/*
 * Shows one priority choice per row for a MultiType adapter, with a kind label and a result label
 * that fall back to fixed prompt texts while no kind is set. Row taps report the tapped adapter
 * position to the listener from setOnItemClickListener. Each bind also records that row's two
 * labels in shared fields, which setData later writes to directly.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.Priority;

import me.drakeet.multitype.ItemViewBinder;

public class PriorityChooseBinder extends ItemViewBinder<Priority, PriorityChooseBinder.ViewHolder> {

    OnItemClickListener onItemClickListener;

    public PriorityChooseBinder() {

    }

    public interface OnItemClickListener {

        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_priority, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull Priority item) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at tap time, not bind time, so it follows later moves;
                    // it is RecyclerView.NO_POSITION (-1) if the row has left the adapter.
                    onItemClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });

        // Assigned on every bind, so at least one bind must have happened before setData runs.
        mKind = holder.tvKind;
        mResult = holder.tvResult;

        // An empty or null kind shows both prompt texts, and the item's result is then ignored.
        if (!TextUtils.isEmpty(item.getKind())) {
            holder.tvKind.setText(item.getKind());
            holder.tvResult.setText(item.getResult());
        } else {
            holder.tvKind.setText("选择优先项");
            holder.tvResult.setText("请选择");
        }
    }

    TextView mKind;
    TextView mResult;

    // Updates the views of the most recently bound row.
    public void setData(String kind, String result) {
        mKind.setText(kind);
        mResult.setText(result);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_kind)
        TextView tvKind;
        @Bind(R.id.iv_arrow)
        ImageView ivArrow;
        @Bind(R.id.tv_result)
        TextView tvResult;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
