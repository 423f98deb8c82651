/*
 * Renders one list item showing the top three coaches, for a multitype RecyclerView adapter.
 * onCreateViewHolder inflates the row and keeps the parent's context. onBindViewHolder sizes the
 * three slots from the screen width and loads each avatar and name. It attaches a click that opens
 * the coach's intro screen and logs an analytics event, and it shows each coach's index as a
 * count. The first slot is larger; the other two are pushed down by the size difference.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.App;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.model.Directory.TopThreeCoach;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.android.gms.analytics.HitBuilders;

import me.drakeet.multitype.ItemViewBinder;

public class TopThreeCoachBinder extends ItemViewBinder<TopThreeCoach, TopThreeCoachBinder.ViewHolder> {

  /**
   * Holds the views of the three slots; fields ending in 1 belong to the first coach, 2 to the
   * second and 3 to the third.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.rank_1_area) RelativeLayout rank1Area;
    @Bind(R.id.rank_2_area) RelativeLayout rank2Area;
    @Bind(R.id.rank_3_area) RelativeLayout rank3Area;
    @Bind(R.id.user_avatar_rank1) SimpleDraweeView userAvatarRank1;
    @Bind(R.id.user_avatar_rank2) SimpleDraweeView userAvatarRank2;
    @Bind(R.id.user_avatar_rank3) SimpleDraweeView userAvatarRank3;
    @Bind(R.id.user_name_rank1) TextView userNameRank1;
    @Bind(R.id.user_name_rank2) TextView userNameRank2;
    @Bind(R.id.user_name_rank3) TextView userNameRank3;
    @Bind(R.id.rank_1) ImageView rank1;
    @Bind(R.id.rank_2) ImageView rank2;
    @Bind(R.id.rank_3) ImageView rank3;
    @Bind(R.id.recommond_ticket_count1) TextView recommondTicketCount1;
    @Bind(R.id.recommond_ticket_count2) TextView recommondTicketCount2;
    @Bind(R.id.recommond_ticket_count3) TextView recommondTicketCount3;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Set in onCreateViewHolder and used later for dp conversion, the screen width and starting
   * activities, so it stays null until a holder exists; getScreenWidth casts it to Activity.
   */
  Context context;
  public TopThreeCoachBinder() {
    super();
  }

  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    this.context = parent.getContext();
    // attachToRoot is false because the RecyclerView adds the item view itself.
    View v = inflater.inflate(R.layout.item_top_three_coach, parent, false);
    return new ViewHolder(v);
  }

  @Override
  protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopThreeCoach topCoachData) {
    // Both sizes are fractions of the screen width minus 10dp; on a 1080px screen at density 3,
    // 1080 - 30 = 1050, giving 420px for the first slot and 315px for the other two.
    float rank_size_1 =  (getScreenWidth() - dpToPx(this.context, 10))*4/10;
    float rank_size_2 =  (getScreenWidth() - dpToPx(this.context, 10))*3/10;

    setLayout(holder.rank1Area, holder.userAvatarRank1,holder.rank1, URLUtil.getImageCDNURI(topCoachData.getTop_coach_1().getProfile_pic()), 0, (int) rank_size_1);
    // The smaller slots get a top margin equal to the difference, 420 - 315 = 105px in that
    // example, so each slot's bottom edge ends at the same offset, size plus 45dp.
    setLayout(holder.rank2Area, holder.userAvatarRank2,holder.rank2, URLUtil.getImageCDNURI(topCoachData.getTop_coach_2().getProfile_pic()),(int) (rank_size_1 - rank_size_2), (int) rank_size_2);
    setLayout(holder.rank3Area, holder.userAvatarRank3,holder.rank3, URLUtil.getImageCDNURI(topCoachData.getTop_coach_3().getProfile_pic()),(int) (rank_size_1 - rank_size_2), (int) rank_size_2);

    holder.userNameRank1.setText(topCoachData.getTop_coach_1().getName());
    holder.userNameRank2.setText(topCoachData.getTop_coach_2().getName());
    holder.userNameRank3.setText(topCoachData.getTop_coach_3().getName());
    bindClickEvent(holder.userAvatarRank1, topCoachData.getTop_coach_1());
    bindClickEvent(holder.userAvatarRank2, topCoachData.getTop_coach_2());
    bindClickEvent(holder.userAvatarRank3, topCoachData.getTop_coach_3());

  // A zero or negative index hides the count; the count is set back to VISIBLE when shown because
  // a recycled holder may have hidden it earlier.
  if(topCoachData.getTop_coach_1().getCoach_index()>0){
    String showTickectCount1 = "";
    // Values above 10000 are shown in units of 10000 with one decimal in the default locale's
    // format, so 12345 becomes 1.2 followed by the unit character, while exactly 10000 stays
    // 10000.
    if(topCoachData.getTop_coach_1().getCoach_index() >10000){
      showTickectCount1 = String.format("%.1f万", (double)topCoachData.getTop_coach_1().getCoach_index()/10000);
    }else{
      showTickectCount1 = String.valueOf(topCoachData.getTop_coach_1().getCoach_index());
    }

    holder.recommondTicketCount1.setText(showTickectCount1);
    holder.recommondTicketCount1.setVisibility(View.VISIBLE);
  }else{
    holder.recommondTicketCount1.setVisibility(View.GONE);
  }

    if(topCoachData.getTop_coach_2().getCoach_index()>0){
      String showTickectCount2 = "";
      if(topCoachData.getTop_coach_2().getCoach_index() >10000){
        showTickectCount2 = String.format("%.1f万", (double)topCoachData.getTop_coach_2().getCoach_index()/10000);
      }else{
        showTickectCount2 = String.valueOf(topCoachData.getTop_coach_2().getCoach_index());
      }

      holder.recommondTicketCount2.setText(showTickectCount2);
      holder.recommondTicketCount2.setVisibility(View.VISIBLE);
    }else{
      holder.recommondTicketCount2.setVisibility(View.GONE);
    }

    if(topCoachData.getTop_coach_3().getCoach_index()>0){
      String showTickectCount3 = "";
      if(topCoachData.getTop_coach_3().getCoach_index() >10000){
        showTickectCount3 = String.format("%.1f万", (double)topCoachData.getTop_coach_3().getCoach_index()/10000);
      }else{
        showTickectCount3 = String.valueOf(topCoachData.getTop_coach_3().getCoach_index());
      }
      holder.recommondTicketCount3.setText(showTickectCount3);
      holder.recommondTicketCount3.setVisibility(View.VISIBLE);
    }else{
      holder.recommondTicketCount3.setVisibility(View.GONE);
    }

  }

  /**
   * Sizes one slot: the area is size wide and 45dp taller than size, set down from the top by
   * margin. The avatar and rank image share a box 10dp narrower and 20dp shorter than size. For
   * example, 420px at density 3 gives an area of 420 by 555 and a box of 390 by 360.
   */
  private void setLayout(RelativeLayout rank_area, SimpleDraweeView userAvatarRank, ImageView rank, Uri avatar_url, int margin, int size) {
    LinearLayout.LayoutParams params_rank_area =  new LinearLayout.LayoutParams(size, (int) dpToPx(this.context, 45) + size);
          params_rank_area.setMargins(0, margin, 0, 0);
    rank_area.setLayoutParams(params_rank_area);

    RelativeLayout.LayoutParams params_rank = new RelativeLayout.LayoutParams(size - (int) dpToPx(this.context, 10), size - (int) dpToPx(this.context, 20));
    rank.setLayoutParams(params_rank);
    // A single LayoutParams instance is set on both views, so they always get the same dimensions.
    userAvatarRank.setLayoutParams(params_rank);
    userAvatarRank.setImageURI(avatar_url);
  }

  /**
   * A click on the avatar opens UserIntroActicity with the coach's user id, name and game id as
   * string extras. It then sends an event to the app's default tracker, labelled with the coach's
   * slug.
   */
  private void bindClickEvent(SimpleDraweeView view_to_bind, RecommendCoachData coach) {
    view_to_bind.setOnClickListener(v->
    {
      Intent userIntroIntent = new Intent (this.context, UserIntroActicity.class);
      userIntroIntent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(coach.getUser_id()));
      userIntroIntent.putExtra("KEY_DIRECTORY_COACHNAME", coach.getName() != null ? coach.getName() : coach.getName());
      userIntroIntent.putExtra("KEY_DIRECTORY_USER_GAME_ID", String.valueOf(coach.getGame_id()));
      userIntroIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.context.startActivity(userIntroIntent);

      App.getINSTANCE().getDefaultTracker().send(new HitBuilders.EventBuilder()
          .setCategory("android_coachBooking")
          .setAction("android_openProfile")
          .setLabel(coach.getSlug())
          .build());
    });
  }

  /**
   * Reads the current display width in pixels through the window manager of the Activity held in
   * context.
   */
  private int getScreenWidth() {
    DisplayMetrics dm = new DisplayMetrics();
    ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
    return dm.widthPixels;
  }

  /**
   * Converts dp to pixels using the display density of the context's resources; for example, 10dp
   * at density 3 gives 30px.
   */
  private static float dpToPx(Context context, float valueInDp) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
  }

}
