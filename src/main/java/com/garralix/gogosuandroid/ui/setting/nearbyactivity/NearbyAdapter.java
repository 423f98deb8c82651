/*
 * Fills the nearby list rows from a list of ShowEligibleDrawing items, which setItems stores by
 * reference. Each row shows a name, a description, an image and a distance text, and the drawing's
 * status picks the style. An "inactive" drawing gets a grayscale image, muted colors and no click
 * action. Any other status gets the normal image, the primary color and a click that opens
 * StrategyActivity with a checksummed web address, built with the id of the user passed to the
 * constructor.
 */
package com.garralix.gogosuandroid.ui.setting.nearbyactivity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.toolsfinal.coder.MD5Coder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Drawing.ShowEligibleDrawing;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.strategy.StrategyActivity;
import com.garralix.gogosuandroid.util.URLUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.fresco.processors.GrayscalePostprocessor;

public class NearbyAdapter extends RecyclerView.Adapter<NearbyAdapter.MyViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    private List<ShowEligibleDrawing> items = new ArrayList<>();
    private User currentUser;
    private Context mContext;
    /**
     * One grayscale postprocessor, made in the constructor, serves the image request of every
     * inactive row.
     */
    Postprocessor processor ;

    public NearbyAdapter(User user, Context context) {
        currentUser = user;
        mContext = context;
        processor = new GrayscalePostprocessor();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rl_nearby_item)
        RelativeLayout mRLNearbyItem;
        @Bind(R.id.tv_nearby_title)
        TextView mTextViewNearbyTitle;
        @Bind(R.id.tv_nearby_desc)
        TextView mTextViewNearbyDesc;
        @Bind(R.id.tv_nearby_join)
        TextView mTextViewNearbyJoin;
        @Bind(R.id.tv_nearby_distance)
        TextView mTextViewNearbyDistance;
        @Bind(R.id.iv_nearby_photo)
        SimpleDraweeView mNearbyPhoto;

        public MyViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public NearbyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_nearby, parent, false);
        NearbyAdapter.MyViewHolder vh = new NearbyAdapter.MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(NearbyAdapter.MyViewHolder holder, int position) {
        // Rows are recycled, so each branch sets the image, distance text, colors, join label and
        // click listener, and nothing is kept from the drawing the holder showed before.
        ShowEligibleDrawing drawing = items.get(position);
        holder.mTextViewNearbyTitle.setText(drawing.getName());
        holder.mTextViewNearbyDesc.setText(drawing.getDescr());
        // TextUtils.equals handles null, so a null status falls through to the active branch.
        if(TextUtils.equals("inactive", drawing.getStatus())) {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(URLUtil.getImageCDNURI(drawing.getImage()))
                    .setPostprocessor(processor)
                    .build();
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(holder.mNearbyPhoto.getController())
                    .build();
            holder.mNearbyPhoto.setController(controller);
            holder.mTextViewNearbyDistance.setText(String.format(mContext.getString
                            (R.string.drawing_join_remote)
                    , drawing.getDistance() / 1000L));
            // Copying the description's text colors makes the distance and the join label look
            // like the description in inactive rows.
            holder.mTextViewNearbyDistance.setTextColor(holder.mTextViewNearbyDesc.getTextColors());
            holder.mTextViewNearbyJoin.setText("不可参加");
            holder.mTextViewNearbyJoin.setTextColor(holder.mTextViewNearbyDesc.getTextColors());
            // Clearing the listener matters because a recycled holder may still carry the click
            // action of an active row.
            holder.mRLNearbyItem.setOnClickListener(null);
        } else {
            // Loads the image straight from its address with no postprocessor, so it shows in
            // color.
            holder.mNearbyPhoto.setImageURI(URLUtil.getImageCDNURI(drawing.getImage()));
            holder.mTextViewNearbyDistance.setText(String.format(mContext.getString
                            (R.string.drawing_join_distance)
                    , drawing.getDistance() / 1000L));
            holder.mTextViewNearbyDistance.setTextColor(mContext.getResources().getColor(R.color.primary));
            holder.mTextViewNearbyJoin.setText("立即参加");
            holder.mTextViewNearbyJoin.setTextColor(mContext.getResources().getColor(R.color.primary));
            holder.mRLNearbyItem.setOnClickListener(
                    view -> {
                        Intent intent = new Intent(mContext, StrategyActivity.class);
                        // The checksum is the MD5 of the user id, the drawing id and a fixed
                        // suffix, joined with no separator; user 7 and drawing 42 give "742"
                        // followed by the suffix.
                        String verifyString = String.valueOf(currentUser.getId()) + String.valueOf(drawing.getId())
                                + "YOUR_CHECKSUM_SALT";
                        String secretKey = MD5Coder.getMD5Code(verifyString);
                        String webURL = "http://www.drawings.example/drawing?activity_id="
                                + drawing.getId() + "&user_id=" + currentUser.getId() + "&checksum="
                                + secretKey;
                        // The page address and the drawing's name go to StrategyActivity under
                        // these two extra keys.
                        intent.putExtra("WEBVIEW_URL_ADDRESS", webURL);
                        intent.putExtra("WEBVIEW_TOOLBAR_TITLE", drawing.getName());
                        mContext.startActivity(intent);
                    }
            );
        }

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ShowEligibleDrawing> items) {
        // Keeps the caller's list rather than a copy, so the rows read whatever that list holds at
        // the next notify.
        this.items = items;
    }
}
