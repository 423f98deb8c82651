/*
 * Shows one review in a multitype RecyclerView list. onCreateViewHolder inflates the row, and its
 * ViewHolder binds the views through ButterKnife. onBindViewHolder then fills in the avatar,
 * average star rating, reviewer name, date, comment text and a level badge from a ReviewDataBean.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Review.GetReview.ReviewDataBean;
import com.garralix.gogosuandroid.util.URLUtil;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import me.drakeet.multitype.ItemViewBinder;

public class CommentBinder extends ItemViewBinder<ReviewDataBean, CommentBinder.ViewHolder> {

  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_intro_comment_binder, parent, false);
    return new ViewHolder(root);
  }

  @Override
  protected void onBindViewHolder(@NonNull ViewHolder holder,
      @NonNull ReviewDataBean reviewAdapterData) {
    holder.sdvAvatar.setImageURI(URLUtil.getImageCDNURI(reviewAdapterData.getProfile_pic()));
    // Multiplying by 1.0 makes the division floating point, so scores 4, 5 and 4 give 13 / 3,
    // about 4.33, instead of a truncated 4; the text is then parsed back to a float for the rating
    // bar.
    String base = String.valueOf(((reviewAdapterData.getCommunication() + reviewAdapterData.getKnowledge()
        + reviewAdapterData.getFriendliness()) * 1.0) / 3);
    holder.starCount.setRating(Float.parseFloat(base));
    holder.starCount.setStarsSeparation(1);
    holder.tvName.setText(reviewAdapterData.getName());
    // Only the part before the first space is shown; a value with no space is shown whole.
    String[] arr = reviewAdapterData.getCreated_at().split(" ");
    holder.tvDate.setText(arr[0]);
    holder.mContent.setText(reviewAdapterData.getComments());
    // Levels below 1 hide the badge; only levels 1 to 7 select a drawable, one per level.
    if (reviewAdapterData.getLevel_id() < 1) {
      holder.user_level.setVisibility(View.GONE);
    }
    else {
      // Visibility is set explicitly because a recycled holder may still be GONE from an earlier
      // row that had no level.
      holder.user_level.setVisibility(View.VISIBLE);
      switch (reviewAdapterData.getLevel_id()) {
        case 1:
          holder.user_level.setImageResource(R.drawable.user_level_1);
          break;
        case 2:
          holder.user_level.setImageResource(R.drawable.user_level_2);
          break;
        case 3:
          holder.user_level.setImageResource(R.drawable.user_level_3);
          break;
        case 4:
          holder.user_level.setImageResource(R.drawable.user_level_4);
          break;
        case 5:
          holder.user_level.setImageResource(R.drawable.user_level_5);
          break;
        case 6:
          holder.user_level.setImageResource(R.drawable.user_level_6);
          break;
        case 7:
          holder.user_level.setImageResource(R.drawable.user_level_7);
          break;
      }
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.sdv_avatar) SimpleDraweeView sdvAvatar;
    @Bind(R.id.user_level) ImageView user_level;
    @Bind(R.id.tv_name) TextView tvName;
    @Bind(R.id.star_count) SimpleRatingBar starCount;
    @Bind(R.id.tv_date) TextView tvDate;
    @Bind(R.id.tv_content) TextView mContent;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
