/*
 * Draws one ClassAdapterData as a bookable class row in a MultiType list; item_quick_order is
 * inflated once per holder and filled on every bind. Each bind sets visibility, text, background
 * and the click listener in both branches, because RecyclerView reuses holders for other items.
 * Rows of an unavailable coach are greyed and show a toast on click, while available rows report
 * their position to positionCallBack.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Class.ClassAdapterData;
import com.garralix.gogosuandroid.util.BinderPositionCallBack;

import me.drakeet.multitype.ItemViewBinder;

public class CoachOrderBinder extends ItemViewBinder<ClassAdapterData, CoachOrderBinder.ViewHolder> {

    /**
     * Taken from the parent when a holder is created, so it is set before any bind uses it for
     * strings, colors and toasts.
     */
    Context context;
    /**
     * Optional; the click listener reads this field when tapped, so setting it after rows are
     * bound still takes effect.
     */
    BinderPositionCallBack positionCallBack;

    public void setPositionCallBack(BinderPositionCallBack positionCallBack) {
        this.positionCallBack = positionCallBack;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_quick_order, parent, false);
        context = parent.getContext();
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ClassAdapterData item) {
        if (item.isHideDesc()) {
            holder.tvSesc.setVisibility(View.GONE);
        } else {
            holder.tvSesc.setVisibility(View.VISIBLE);
        }
        if (item.isHidePrice()) {
            holder.tvPrice.setVisibility(View.GONE);
        } else {
            holder.tvPrice.setVisibility(View.VISIBLE);
        }
        // Summary wins over description; the description is used only when the summary is empty,
        // with every space removed.
        if (!TextUtils.isEmpty(item.getSummary())) {
            holder.tvSesc.setText(item.getSummary());
        } else if (!TextUtils.isEmpty(item.getDescription())) {
            holder.tvSesc.setText(item.getDescription().replaceAll(" ", ""));
        }
        // Coupon classes show the format with the literal "40" in place of the item's price.
        if (item.isCouponClass() == 1) {
            holder.tvPrice.setText(String.format(context.getString(R.string.availiable), "40"));
        } else {
            holder.tvPrice.setText(String.format(context.getString(R.string.availiable), item.getPrice()));
        }
        holder.tvOrder.setText(item.getName());
        if (!item.isAvail()) {
            holder.mOrderLayout.setBackgroundColor(context.getResources().getColor(R.color.primary_divider));
            holder.itemView.setOnClickListener(view -> Toast.makeText(context, "高手当前不在线,您可以留言给他(她)或者选择快速匹配下单,无需等待!", Toast.LENGTH_SHORT).show());
        } else {
            // newDrawable gives each bind its own Drawable from the saved state, so a holder that
            // was greyed gets its original background back without rows sharing one Drawable.
            ViewCompat.setBackground(holder.mOrderLayout, holder.defaultBackground != null
                    ? holder.defaultBackground.newDrawable(context.getResources()) : null);
            holder.itemView.setOnClickListener(view -> {
                if (positionCallBack != null) {
                    // The position is read at click time, so it stays current after items move; it
                    // can be RecyclerView.NO_POSITION while the holder is being removed.
                    positionCallBack.onCallBack(holder.getAdapterPosition());
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_order)
        TextView tvOrder;
        @Bind(R.id.tv_coupon)
        TextView tvCoupon;
        @Bind(R.id.tv_sesc)
        TextView tvSesc;
        @Bind(R.id.guide)
        Guideline guide;
        @Bind(R.id.tv_month_sale)
        TextView tvMonthSale;
        @Bind(R.id.iv_add)
        ImageView ivAdd;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.cl_order_layout)
        ConstraintLayout mOrderLayout;
        private Drawable.ConstantState defaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Saved after ButterKnife.bind sets mOrderLayout and before any bind changes the
            // background; it is null when the layout has no background, and then available rows
            // get none.
            Drawable background = mOrderLayout.getBackground();
            defaultBackground = background != null ? background.getConstantState() : null;
        }
    }
}
