/*
 * Shows the user's prizes in a RecyclerView, one item_prize row each, with a redeem button on rows
 * not yet redeemed. A click asks the hosting PrizeActivity to redeem and records the row position.
 * When the activity reports success, afterSuccessRedeemPrize marks that row redeemed locally and
 * redraws the list.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.prize;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Drawing.DrawingMyData;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.URLUtil;

import java.util.ArrayList;
import java.util.List;

public class PrizeAdapter extends RecyclerView.Adapter<PrizeAdapter.MyViewHolder> {

    /**
     * Must be a PrizeActivity, because the redeem click casts it to call redeemPrize.
     */
    private Context mContext;
    private List<DrawingMyData> items = new ArrayList<>();
    /**
     * Position of the latest redeem click, read by afterSuccessRedeemPrize. It stays 0 until a
     * button is clicked, and each later click overwrites it.
     */
    private int lastClickedItemIndex;

    public PrizeAdapter(Context context) {
        mContext = context;
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.prize_image)
        SimpleDraweeView mPrizeImage;
        @Bind(R.id.prize_name)
        TextView mTextViewPrizeName;
        @Bind(R.id.prize_date)
        TextView mTextViewPrizeDate;
        @Bind(R.id.button_prize_redeem)
        Button mButtomRedeem;
        @Bind(R.id.button_prize_redeemed)
        TextView mButtonRedeemed;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_prize, parent, false);

        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DrawingMyData prize = items.get(position);
        holder.mTextViewPrizeDate.setText(DateTimeUtil.convertUnixTimeStampToLocalTime(Long.valueOf(prize.getCreated_at_timestamp())));
        holder.mTextViewPrizeName.setText(prize.getDrawing_prize().getName());
        holder.mPrizeImage.setImageURI(URLUtil.getImageCDNURI(prize.getDrawing_prize().getImage()));

        // Only the status redeemed shows the label; any other status, including null, shows the
        // button. Both branches set both visibilities because rows are recycled.
        if (TextUtils.equals("redeemed", prize.getStatus())) {
            holder.mButtonRedeemed.setVisibility(View.VISIBLE);
            holder.mButtomRedeem.setVisibility(View.GONE);
        } else {
            holder.mButtomRedeem.setVisibility(View.VISIBLE);
            holder.mButtonRedeemed.setVisibility(View.GONE);
            // The lambda captures the position at bind time, and that is the value stored when the
            // button is clicked.
            holder.mButtomRedeem.setOnClickListener(v -> {
                    ((PrizeActivity) mContext).redeemPrize(prize.getId());
                    lastClickedItemIndex = position;
                }
            );
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends instead of replacing, and the caller notifies the adapter afterwards.
     */
    public void setItems(List<DrawingMyData> prizes) {
        items.addAll(prizes);
    }

    void afterSuccessRedeemPrize() {
        // Updates only the cached item, then redraws every row so the clicked one switches to the
        // redeemed label.
        items.get(lastClickedItemIndex).setStatus("redeemed");

        notifyDataSetChanged();
    }
}
