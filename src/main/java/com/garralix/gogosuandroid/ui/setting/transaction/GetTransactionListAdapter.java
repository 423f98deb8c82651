/*
 * Fills each transaction row with the amount, unit, description, date and time, and an avatar. For
 * transfers with another user, it fetches that user's profile through the activity and caches the
 * avatar URI and display name by row position. Tapping a row opens TransactionDetailActivity and
 * passes the row's fields and the cached name and avatar as extras. Items only ever grow: setItems
 * appends, and the activity must call notifyDataSetChanged after it.
 */
package com.garralix.gogosuandroid.ui.setting.transaction;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Transaction.GetTransactionListData;
import com.garralix.gogosuandroid.model.UserProfile.UserData;
import com.garralix.gogosuandroid.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class GetTransactionListAdapter extends RecyclerView.Adapter<GetTransactionListAdapter.MyViewHolder> {

    private List<GetTransactionListData.DataBean> items = new ArrayList<>();
    private Context mContext;

    /**
     * These caches are keyed by adapter position. onBindViewHolder fills them, either when a
     * profile response arrives or at once for rows without another party, and the row's click
     * listener reads them.
     */
    SparseArray<Uri> urls = new SparseArray<>();
    SparseArray<String> names = new SparseArray<>();

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_transaction_amount)
        TextView mTransactionAmount;
        @Bind(R.id.tv_transaction_date)
        TextView mTransactionDate;
        @Bind(R.id.tv_transaction_time)
        TextView mTransactionTime;
        @Bind(R.id.tv_transaction_description)
        TextView mTransactionDescription;
        @Bind(R.id.tv_transaction_unit)
        TextView mTransactionUnit;
        @Bind(R.id.ll_transaction)
        LinearLayout mTransaction;
        @Bind(R.id.simpleDraweeView_avatar)
        SimpleDraweeView mAvatar;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public GetTransactionListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_transaction, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final GetTransactionListData.DataBean transaction = items.get(position);

        // Positive amounts are cast to int and formatted through a string resource, so any
        // fractional part is dropped. Zero and negative amounts show their raw value.
        if (transaction.getAmount() > 0) {
            holder.mTransactionAmount.setText(String.format(mContext.getResources().getString(R.string.g_product_purchase), (int) transaction.getAmount()));
        } else {
            holder.mTransactionAmount.setText(String.valueOf(transaction.getAmount()));
        }

        // Only the types g_product_purchase and bonus get the ₲币 unit; every other type, including
        // a null type, gets 元.
        if (!TextUtils.equals(transaction.getTransaction_type(), "g_product_purchase") && !TextUtils.equals(transaction.getTransaction_type(), "bonus")) {
            holder.mTransactionUnit.setText("元");
        } else {
            holder.mTransactionUnit.setText("₲币");
        }

        holder.mTransactionDescription.setText(transaction.getDescr());
        // The timestamp is in seconds. The long cast applies before the multiplication, so a value
        // such as 2,000,000,000 seconds becomes 2,000,000,000,000 ms instead of overflowing int.
        holder.mTransactionDate.setText(DateTimeUtil.getDateForTransaction((long) transaction.getCreated_timestamp() * 1000));
        holder.mTransactionTime.setText(DateTimeUtil.getTimeForTransaction((long) transaction.getCreated_timestamp() * 1000));

        // A positive amount from a different user shows the sender, and a negative amount to a
        // different user shows the receiver. Zero amounts, missing ids of 0 and self-transfers
        // fall through to the fixed avatar and name.
        if (transaction.getAmount() > 0 && transaction.getFrom_user_id() != 0 && transaction.getUser_id() != transaction.getFrom_user_id()) {
            ((GetTransactionListActivity) mContext).getOpponentAvatar(transaction
                    .getFrom_user_id())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GarralixResourceApiResponse<UserData>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(GarralixResourceApiResponse<UserData> response) {

                            // A holder can be recycled for another row before the response
                            // arrives, so the image is only set if the holder still shows this
                            // position. The caches are updated either way.
                            if (holder.getAdapterPosition() == position) {
                                holder.mAvatar.setImageURI(response.getData().getUser().getProfile_pic());
                            }
                            // The display name falls back to the username when the name is null.
                            String name = response.getData().getUser()
                                    .getName() == null ? response.getData().getUser()
                                    .getUsername() : response.getData().getUser().getName();
                            urls.put(position, response.getData().getUser()
                                    .getProfile_pic());
                            names.put(position, name);
                        }
                    });
        } else if (transaction.getAmount() < 0 && transaction.getTo_user_id() != 0 && transaction.getUser_id() != transaction.getTo_user_id()) {
            ((GetTransactionListActivity) mContext).getOpponentAvatar(transaction
                    .getTo_user_id())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GarralixResourceApiResponse<UserData>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(GarralixResourceApiResponse<UserData> response) {

                            // This is the same position check as for incoming transfers, to keep a
                            // late response off a recycled row.
                            if (holder.getAdapterPosition() == position) {
                                holder.mAvatar.setImageURI(response.getData().getUser()
                                        .getProfile_pic());
                            }
                            String name = response.getData().getUser()
                                    .getName() == null ? response.getData().getUser()
                                    .getUsername() : response.getData().getUser().getName();

                            urls.put(position, response.getData().getUser()
                                    .getProfile_pic());
                            names.put(position, name);
                        }
                    });
        } else {
            // Rows without another party use a bundled resource image and a fixed name, and both
            // are cached at once, so their clicks never see missing values.
            String url = "res:/2130838197";
            holder.mAvatar.setImageURI(Uri.parse(url));
            urls.put(position, Uri.parse(url));
            names.put(position, "高手电竞");

        }

        holder.mTransaction.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, TransactionDetailActivity.class);
            intent.putExtra("SELECTED_TRANSACTION_ID", String
                    .valueOf(transaction.getId()));
            intent.putExtra("SELECTED_TRANSACTION_DESCRIPTION", transaction.getDescr());
            // The caches are read when the row is tapped, not when it is bound, so a tap before
            // the profile response arrives passes a null name. The avatar extra is null-checked
            // before toString.
            intent.putExtra("SELECTED_TRANSACTION_USERNAME", names
                    .get(position));
            intent.putExtra("SELECTED_TRANSACTION_DATE", transaction.getCreated_at());
            intent.putExtra("SELECTED_TRANSACTION_AMOUNT", String
                    .valueOf(transaction.getAmount()));
            intent.putExtra("SELECTED_TRANSACTION_AVATAR", urls.get(
                    position) == null ? null : urls.get(position).toString());
            mContext.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<GetTransactionListData.DataBean> items) {
        // The new items are added after the existing ones, so calling this with the same page
        // twice shows its rows twice.
        this.items.addAll(items);
    }

}
