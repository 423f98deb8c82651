/*
 * Feeds the product grid. Each item row is inflated once per holder, and on every bind it is
 * filled with the product's thumbnail, name and price. The list starts empty and is replaced
 * wholesale by setItems, which the activity follows with notifyDataSetChanged. Tapping an item's
 * intro area casts the adapter's context to GetGProductActivity and opens the exchange confirm
 * dialog with that product's id, name and price. The adapter can therefore only be built with that
 * activity as its context.
 */
package com.garralix.gogosuandroid.ui.setting.gmarket;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GProduct.GetGProductData;
import com.garralix.gogosuandroid.util.URLUtil;

import java.util.ArrayList;
import java.util.List;

public class GetGProductAdapter extends RecyclerView.Adapter<GetGProductAdapter.MyViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before the first product response arrives.
     */
    private List<GetGProductData> items = new ArrayList<>();
    /**
     * Must be a GetGProductActivity, because the click listener casts it to one.
     */
    private Context mContext;

    public GetGProductAdapter(Context context) {
        mContext = context;
    }

    @Override
    public GetGProductAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView adds the row itself and the item's
        // layout params still come from the parent.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gproduct, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final GetGProductData gproduct = items.get(position);

        // The product's thumbnail value is passed through URLUtil.getImageCDNURI before loading.
        holder.mThumbnail.setImageURI(URLUtil.getImageCDNURI(gproduct.getThumbnail()));
        holder.mTitle.setText(gproduct.getName());
        // A fresh listener is set on each bind, so a recycled holder always acts on the product it
        // currently shows.
        holder.mIntro.setOnClickListener(v -> {
                    ((GetGProductActivity) mContext)
                            .showConfirmExchangeDialog(gproduct.getId(), gproduct
                                    .getName(), gproduct.getPrice());

                }
        );
        // The integer price is shown as plain digits, for example 30.
        holder.GmoneyCoast.setText(String.valueOf(gproduct.getPrice()));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the caller's list itself and does not notify, so the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setItems(List<GetGProductData> items) {
        this.items = items;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_gproduct_intro)
        LinearLayout mIntro;
        @Bind(R.id.iv_gproduct_thumbnail)
        SimpleDraweeView mThumbnail;
        @Bind(R.id.tv_gproduct_title)
        TextView mTitle;
        @Bind(R.id.GmoneyCost)
        TextView GmoneyCoast;

        public MyViewHolder(View v) {
            super(v);
            // Binds the fields from the holder's own item view once, when the holder is created.
            ButterKnife.bind(this, v);
        }
    }

}
