/*
 * Draws each coupon of a reward as one row in a MultiType list. onCreateViewHolder inflates a row
 * and records the parent's context, then onBindViewHolder writes the coupon's effective limit and
 * amount into that row. Rows are held by ViewHolder, whose fields ButterKnife fills from the row
 * layout.
 */
package com.garralix.gogosuandroid.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Coupon.RewardCoupon;

import me.drakeet.multitype.ItemViewBinder;

public class RewardCouponAdapter extends ItemViewBinder<RewardCoupon.CouponsBean, RewardCouponAdapter.ViewHolder> {

    Context context;
    String title;
    String cta;
    public RewardCouponAdapter(String title, String cta){
        this.title = title;
        this.cta = cta;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_red_package_item, parent, false);
        // The context is taken here and used by onBindViewHolder, which relies on at least one
        // holder having been created before any bind.
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull RewardCoupon.CouponsBean item) {
        // The effective_limit string resource is a format pattern, and the coupon's effective
        // limit fills its placeholder.
        holder.mEffective.setText(String.format(context.getString(R.string.effective_limit), item.getEffective_limit()));
        holder.count.setText(item.getAmount());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.indate)
        TextView indate;
        @Bind(R.id.kind)
        TextView kind;
        @Bind(R.id.count)
        TextView count;
        @Bind(R.id.unit)
        TextView unit;
        @Bind(R.id.effective_limit)
        TextView mEffective;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from the row view. indate, kind and unit are bound but
            // not written by onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
