/*
 * Renders each category as a row in a multi-type list: onCreateViewHolder inflates the row layout
 * and binds its views, and onBindViewHolder hands the item to the holder's setData. setData loads
 * the image from a CDN URI built from the item's image and shows the name. It then picks the row's
 * look and click action by the item's type. Web-page items open StrategyActivity on the item's
 * URL, while other items show a low price and pass image and name to the listener set through
 * setOnOneMoreClassClick.
 */
package com.garralix.gogosuandroid.ui.profile.getClass;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Home.GetHomeData;
import com.garralix.gogosuandroid.ui.strategy.StrategyActivity;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class OneMoreClassItemViewBinder extends ItemViewBinder<GetHomeData.Category,OneMoreClassItemViewBinder.ViewHoler> {

    /**
     * Taken from the parent on each holder creation and shared by all holders for starting
     * activities and reading strings.
     */
    Context context;
    OnOneMoreClassClick onOneMoreClassClick;

    public void setOnOneMoreClassClick(OnOneMoreClassClick onOneMoreClassClick)
    {
        this.onOneMoreClassClick = onOneMoreClassClick;
    }

    @NonNull
    @Override
    protected OneMoreClassItemViewBinder.ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This must run before any setData call, because the click handlers and the price
        // formatting read this field.
        context = parent.getContext();
        View convertView = inflater.inflate(R.layout.one_more_class_layout,parent,false);
        return new ViewHoler(convertView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHoler holder, @NonNull GetHomeData.Category item) {
        holder.setData(item);
    }

    class ViewHoler extends RecyclerView.ViewHolder
    {
        @Bind(R.id.sv_courese_icon)
        SimpleDraweeView svCoureseIcon;
        @Bind(R.id.tv_course_type)
        TextView tvCourseType;
        @Bind(R.id.tv_course_price)
        TextView tvCoursePrice;
        @Bind(R.id.tv_course_price_last)
        TextView tvCoursePriceLast;

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void setData(GetHomeData.Category data)
        {
            svCoureseIcon.setImageURI(URLUtil.getImageCDNURI(data.getImg()));

            // Only the exact string "web_page" selects the link row; any other type, including
            // null, gets the priced row.
            if(TextUtils.equals(data.getType(),"web_page"))
            {
                tvCoursePriceLast.setVisibility(View.GONE);
                tvCoursePrice.setVisibility(View.GONE);
                tvCourseType.setText(data.getName());

                // The listener is replaced on every bind, so a recycled holder opens the URL of
                // its current item.
                itemView.setOnClickListener(v -> {
                    Intent mIntent = new Intent(context, StrategyActivity.class);
                    mIntent.putExtra("WEBVIEW_URL_ADDRESS", data.getData().getUrl());
                    context.startActivity(mIntent);
                });
            }else {
                // a recycled holder may still have the prices hidden
                tvCoursePriceLast.setVisibility(View.VISIBLE);
                tvCoursePrice.setVisibility(View.VISIBLE);
                tvCourseType.setText(data.getName());
                // The low price fills the rmb_format string resource.
                tvCoursePrice.setText(String.format(context.getString(R.string.rmb_format), data.getData().getLow_price()));

                itemView.setOnClickListener(v -> {
                    // With no listener set, tapping a priced row does nothing.
                    if(onOneMoreClassClick!=null)
                    {
                        onOneMoreClassClick.OnClick(data.getImg(),data.getName());
                    }
                });

            }
        }

    }

    /**
     * Implemented by whoever shows this list, to receive the image and name of the tapped
     * non-web-page category.
     */
    public interface OnOneMoreClassClick{
        void OnClick(String img,String name);
    }
}
