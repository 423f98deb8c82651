/*
 * RecyclerView adapter for the grid of G-coin products, with single selection. replaceAll copies
 * the products into the adapter's own list. Each holder shows a product name and highlights its
 * tile when its position equals lastPressIndex. Tapping a new tile moves that index, rebinds the
 * old tile to clear its highlight, and reports the product's price and id to the listener.
 */
package com.garralix.gogosuandroid.ui.setting.GCoinDeposit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GProduct.GetGProductData;

import java.util.ArrayList;

public class GCoinDepositAdapter extends RecyclerView.Adapter<GCoinDepositAdapter.BaseViewHolder> {
    private Context mContext;
    /**
     * -1 means no tile has been selected yet.
     */
    private int lastPressIndex = -1;
    private ArrayList<GetGProductData> dataList = new ArrayList<>();
    private LinearLayout selectedLinearLayout;
    /**
     * The label text of the last tapped tile, returned by getDepositAmount.
     */
    private String amount;
    GCoinClickListener listener;

    public void setListener(GCoinClickListener listener) {
        this.listener = listener;
    }

    public GCoinDepositAdapter(Context context) {
        mContext = context;
    }

    /**
     * Null or empty input leaves the adapter empty. lastPressIndex is not reset, so a reload keeps
     * highlighting the same position.
     */
    public void replaceAll(ArrayList<GetGProductData> list) {
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // Only view type 1001 is handled. getItemViewType returns nothing else, so the holder is
        // never left null.
        switch (viewType) {
            case 1001:
                View mOneView = LayoutInflater.from(parent.getContext()).inflate(R.layout.one, parent, false);
                holder = new OneViewHolder(mOneView);
                break;
        }

        return holder;

    }

    @Override
    public int getItemViewType(int position) {
        return 1001;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        holder.setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public String getDepositAmount() {
        return amount;
    }

    class OneViewHolder extends BaseViewHolder {
        private TextView tv_amount;
        private LinearLayout mLinearLayout;

        public OneViewHolder(View view) {
            super(view);
            tv_amount = (TextView) view.findViewById(R.id.tv_amount);
            mLinearLayout = (LinearLayout) view.findViewById(R.id.ll_deposit);

            itemView.setOnClickListener(v -> {
                // Tapping the tile that is already selected does nothing. Rebinding the previously
                // selected position makes setData clear its highlight, because that position no
                // longer matches lastPressIndex.
                if (lastPressIndex != getAdapterPosition()) {
                    int lastSelectedPosition = lastPressIndex;
                    lastPressIndex = getAdapterPosition();
                    notifyItemChanged(lastSelectedPosition, dataList.size() - 1);
                    // The new tile is highlighted directly instead of waiting for a rebind.
                    mLinearLayout.setSelected(true);
                    amount = tv_amount.getText().toString();
                    selectedLinearLayout = mLinearLayout;
                    if (listener != null) {
                        // The price goes out as text, which the activity parses back to an int.
                        listener.getGCoinCount(String.valueOf(dataList.get(getAdapterPosition()).getPrice()), dataList.get(getAdapterPosition()).getId());
                    }
                }

            });
        }

        @Override
        void setData(GetGProductData data) {
            if (data != null) {
                tv_amount.setText(data.getName());
                // Holders are recycled, so the highlight is recomputed from the index on every
                // bind instead of being kept in the view.
                if (getAdapterPosition() == lastPressIndex) {
                    mLinearLayout.setSelected(true);
                } else {
                    mLinearLayout.setSelected(false);
                }

            }
        }
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The default does nothing. OneViewHolder overrides it to fill in a tile.
         */
        void setData(GetGProductData data) {

        }
    }

    public interface GCoinClickListener {
        void getGCoinCount(String price,int id);
    }
}
