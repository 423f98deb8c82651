/*
 * Shows a list of coupons in a RecyclerView, one item_coupon row per coupon. onCreateViewHolder
 * builds each row with a holder that binds its text views through ButterKnife, and
 * onBindViewHolder fills it from the coupon at that position. The list starts empty and grows only
 * through setItems, so the caller must then notify the adapter before the new rows are drawn.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.coupon;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Coupon.Coupon;
import com.garralix.gogosuandroid.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponAdaper extends RecyclerView.Adapter<CouponAdaper.MyViewHolder> {

    private List<Coupon> items = new ArrayList<>();

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.textView_coupon_name)
        TextView mTextViewCouponName;
        @Bind(R.id.textView_coupon_expiry_date)
        TextView mTextViewCouponExpiryDate;
        @Bind(R.id.textView_coupon_amount)
        TextView mTextViewCouponAmount;
        @Bind(R.id.textView_coupon_instruction)
        TextView mTextViewCouponInstruction;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public CouponAdaper() {
    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coupon, parent, false);

        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Coupon coupon = items.get(position);
        // Coupons whose type is default get a fixed name and an instruction built from the spend
        // threshold. Any other type, including a null type, shows its own name and description.
        String typeCoupon = coupon.getType();
        if (TextUtils.equals("default", typeCoupon)) {
            holder.mTextViewCouponAmount.setText(coupon.getAmount() + "");
            // A zero effective limit takes the no-threshold texts. Otherwise the limit and the
            // amount both go into the bullet-led instruction, so a limit of 50 and an amount of 5
            // put 50 and then 5 into that text.
            if (coupon.getEffective_limit() == 0) {
                holder.mTextViewCouponName.setText("无门槛红包");
                holder.mTextViewCouponInstruction.setText("无门槛抵扣" + coupon.getAmount() + "元");
            } else {
                holder.mTextViewCouponName.setText("满减红包");
                holder.mTextViewCouponInstruction.setText("\u2022 满" + coupon.getEffective_limit() + "元可抵扣" + coupon.getAmount() + "元");
            }
        } else {
            holder.mTextViewCouponName.setText(coupon.getName() + "红包");
            holder.mTextViewCouponAmount.setText(coupon.getAmount() + "");
            holder.mTextViewCouponInstruction.setText(coupon.getDescription());
        }
        if (coupon.getExpiry_date() != null) {

            // The expiry value passes through its string form to a double and is truncated to a
            // long, so 1500000000.0 becomes 1500000000. Only the first ten characters of the
            // converted time are kept, which means that string must be at least ten characters
            // long or substring throws.
            double mExTime = Double.valueOf(String.valueOf(coupon.getExpiry_date()));
            String mExpiryDate = DateTimeUtil.convertUnixTimeStampToLocalTime(((long) mExTime)).substring(0, 10);
            holder.mTextViewCouponExpiryDate.setText("\u2022 有效期至" + mExpiryDate);
            holder.mTextViewCouponExpiryDate.setVisibility(View.VISIBLE);
        } else {
            // Setting GONE here matters on reuse, because a recycled row may still show a previous
            // coupon's date.
            holder.mTextViewCouponExpiryDate.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends rather than replaces, so two calls keep both batches. It also does not notify the
     * adapter.
     */
    public void setItems(List<Coupon> coupons) {
        items.addAll(coupons);
    }
}
