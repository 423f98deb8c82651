/*
 * Shows a list of withdrawal requests, one row per WithdrawData, with its amount, creation time,
 * request id and a status label. Rows whose status is neither completed nor cancelled show a
 * cancel button. Tapping it marks the item cancelled and passes its id to the registered
 * OnCancelClick. Callers fill the list with clearItem and setItems and must notify the adapter
 * themselves, since neither method does.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.withdraw;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Withdraw.WithdrawData;

import java.util.ArrayList;
import java.util.List;

public class RetrieveWithdrawAdapter extends RecyclerView.Adapter<RetrieveWithdrawAdapter.MyViewHolder> {
    /**
     * Owned by the adapter; setItems copies entries into it rather than keeping the caller's list.
     */
    private List<WithdrawData> items = new ArrayList<>();
    Context context;
    OnCancelClick onCancelClick;

    public RetrieveWithdrawAdapter(Context context){
        this.context = context;
    }

    public void setOnCancelClick(OnCancelClick onCancelClick){
        this.onCancelClick = onCancelClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_withdraw, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        WithdrawData withdrawData = items.get(position);

        holder.textViewWithdrawTotal.setText("￥" + String.valueOf(withdrawData.getTotal()));
        holder.textViewWithdrawCreatedAt.setText(withdrawData.getCreated_at());
        holder.textViewWithdrawId.setText("申请号" + String.valueOf(withdrawData.getId()));

        // Any status other than "completed" and "cancelled" is shown as under review, with the
        // cancel button visible.
        if (withdrawData.getStatus().equals("completed")){
            holder.applyState.setText("已完成");
            holder.applyState.setTextColor(context.getResources().getColor(R.color.primary_text));
            holder.cancelApply.setVisibility(View.GONE);
        } else if (withdrawData.getStatus().equals("cancelled")){
            holder.applyState.setText("已取消");
            holder.applyState.setTextColor(context.getResources().getColor(R.color.secondary_text));
            holder.cancelApply.setVisibility(View.GONE);
        } else {
            holder.applyState.setText("审核中");
            holder.applyState.setTextColor(context.getResources().getColor(R.color.primary));
            holder.cancelApply.setVisibility(View.VISIBLE);
        }

        // The listener is set on every bind because a recycled holder would otherwise keep the
        // listener of an earlier item. Without a registered OnCancelClick, a tap does nothing.
        holder.cancelApply.setOnClickListener(v -> {
            if (onCancelClick != null){
                withdrawData.setStatus("cancelled");
                onCancelClick.OnClick(withdrawData.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends to the current rows; call clearItem first to replace them.
     */
    public void setItems(List<WithdrawData> items) {
        this.items.addAll(items);
    }

    public void clearItem(){
        items.clear();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.textView_withdraw_total)
        TextView textViewWithdrawTotal;

        @Bind(R.id.textView_withdraw_created_at)
        TextView textViewWithdrawCreatedAt;

        @Bind(R.id.textView_withdraw_id)
        TextView textViewWithdrawId;

        @Bind(R.id.apply_state)
        TextView applyState;

        @Bind(R.id.cancel_apply)
        Button cancelApply;

        public MyViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the id of the request whose cancel button was tapped.
     */
    public interface OnCancelClick{
        void OnClick(int id);
    }
}
