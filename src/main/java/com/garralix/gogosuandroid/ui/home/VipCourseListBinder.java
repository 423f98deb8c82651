/*
 * Renders one VipCourseData as a list row: it inflates the row layout, loads the course image from
 * its CDN address, and sizes the row from the screen width. A single optional callback, set
 * through setOnBinderClicked, receives the item whose image is tapped.
 */
package com.garralix.gogosuandroid.ui.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Home.VipCourseData;
import com.garralix.gogosuandroid.util.ScreenUtil;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class VipCourseListBinder extends ItemViewBinder<VipCourseData, VipCourseListBinder.ViewHolder> {
    /**
     * Captured from the parent in onCreateViewHolder and read in onBindViewHolder, so a holder is
     * always created before any bind uses this field.
     */
    Context context;
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        View view = inflater.inflate(R.layout.vip_course_list_binder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final VipCourseData item) {
        // URLUtil turns the item's image path into the address that the image view loads from.
        holder.vipCourseImageView.setImageURI(URLUtil.getImageCDNURI(item.getImg()));
        // Each bind installs a new listener holding the current item, so a recycled holder reports
        // the item it now shows, not the one it showed before.
        holder.vipCourseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no callback has been set, taps are ignored.
                if (onBinderClicked != null)
                    onBinderClicked.clickedAction(item);
            }
        });

        // The height is recomputed and applied on every bind, so each row gets the same height and
        // the layout file's value is overridden.
        ViewGroup.LayoutParams layoutParams = holder.layoutItem.getLayoutParams();
        // Height is 0.24 of the screen width less a 20dp margin, e.g. at density 3,
        // (1080 - 60) * 0.24 = 244.8, cast down to 244.
        layoutParams.height=(int) ((((ScreenUtil.getScreenWidth(context)-TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,20.0F,context.getResources().getDisplayMetrics()))*0.24)));
        holder.layoutItem.setLayoutParams(layoutParams);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.vip_course_list_binder)
        SimpleDraweeView vipCourseImageView;
        @Bind(R.id.vip_course_list_item)
        ConstraintLayout layoutItem;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnBinderClicked(OnBinderClicked onBinderClicked) {
        this.onBinderClicked = onBinderClicked;
    }
    /**
     * One callback for the whole binder, shared by every row; setting it again replaces the
     * earlier one.
     */
    private OnBinderClicked onBinderClicked;

    public interface OnBinderClicked {
        public void clickedAction(VipCourseData item);
    }
}
