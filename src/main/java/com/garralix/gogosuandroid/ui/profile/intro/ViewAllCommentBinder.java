/*
 * Renders a row that opens ReviewListActivity when tapped. The bound BindPhoneData item is never
 * read; only the useId given to the constructor is put into the intent, under the
 * BOOKING_MANAGEMENT_COACH_USER_ID extra. So every row from one binder opens the same list.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.BindPhoneData;
import com.garralix.gogosuandroid.ui.profile.review.ReviewListActivity;

import me.drakeet.multitype.ItemViewBinder;

public class ViewAllCommentBinder extends ItemViewBinder<BindPhoneData, ViewAllCommentBinder.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder and used to start the activity, so a tap relies
     * on a holder having been created.
     */
    Context context;
    private String useId;

    public ViewAllCommentBinder(String useId) {
        this.useId = useId;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_all_review, parent, false);
        context = parent.getContext();
        return new ViewHolder(root);


    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull BindPhoneData bindPhoneData) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the parent's Context, with no extra intent flags
                // set.
                Intent boomingmanage = new Intent(context, ReviewListActivity.class);
                boomingmanage.putExtra("BOOKING_MANAGEMENT_COACH_USER_ID", useId);
                context.startActivity(boomingmanage);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder declares no bound fields, so this bind call has nothing to fill; the holder
         * only wraps the inflated row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
