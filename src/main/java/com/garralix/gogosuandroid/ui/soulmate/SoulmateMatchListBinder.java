/*
 * Renders one soulmate match per list row for a multitype adapter and forwards row taps to
 * callbacks the screen registers. onCreateViewHolder inflates the row layout and wraps it in a
 * ViewHolder. That constructor binds the views and saves the default middle and end status
 * drawables. onBindViewHolder fills in the names, avatars and creation time. It maps the match
 * status onto three step icons, three labels, a progress value and the visibility of the rematch
 * and cancel buttons. The three listener fields are read when a tap happens, not when the row is
 * bound, so a setter called later still applies to rows already shown.
 */
package com.garralix.gogosuandroid.ui.soulmate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class SoulmateMatchListBinder extends ItemViewBinder<SoulmateMatchMylistActivity.SoulmateMatch, SoulmateMatchListBinder.ViewHolder> {
  /**
   * Taken from the parent on every onCreateViewHolder call, so it holds the context of the most
   * recent parent.
   */
  protected Context context;
  /**
   * Each of the three callbacks may stay null; every click handler checks for null and then does
   * nothing.
   */
  GoToRematchClick mGoToRematchClick;
  CancelSoulmateMatchClick mCancelSoulmateMatchClick;
  GoToCoachPageClick mGoToCoachPageClick;
  /**
   * Shared by all rows and overwritten on each bind, so it only reflects the item bound last.
   */
  protected String status;

  public SoulmateMatchListBinder() {
  }

  public void setmGoToRematchClick(GoToRematchClick goToRematchClick) {
    this.mGoToRematchClick = goToRematchClick;
  }

  public void setmCancelSoulmateMatchClick(CancelSoulmateMatchClick cancelSoulmateMatchClick) {
    this.mCancelSoulmateMatchClick = cancelSoulmateMatchClick;
  }

  public void setmGoToCoachPageClick(GoToCoachPageClick goToCoachPageClick) {
    this.mGoToCoachPageClick = goToCoachPageClick;
  }

  @NonNull
  protected SoulmateMatchListBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    this.context = parent.getContext();
    // attachToRoot is false because the RecyclerView attaches the row itself; passing the parent
    // still applies the layout root's layout parameters.
    View root = inflater.inflate(R.layout.item_soulmate_match_mylist, parent, false);
    return new SoulmateMatchListBinder.ViewHolder(root);
  }

  /**
   * Each of the four status branches sets every status icon, label, the progress and both buttons,
   * because a holder is reused for other matches and would otherwise keep the previous match's
   * state.
   */
  protected void onBindViewHolder(@NonNull SoulmateMatchListBinder.ViewHolder holder, @NonNull SoulmateMatchMylistActivity.SoulmateMatch soulmate_match) {
    holder.mMyAvatar.setImageURI(URLUtil.getImageCDNURI(soulmate_match.getMyUserProfile().getThumbnail()));
    holder.mMyName.setText(soulmate_match.getMyUserProfile().getName());
    // substring(5, 16) keeps the eleven characters at indexes 5 through 15. It throws
    // StringIndexOutOfBoundsException when the string is shorter than 16 characters.
    holder.mCreatedAt.setText("创建时间:" + soulmate_match.getSoulmateMatchDetail().getCreated_at().substring(5, 16));
    // The rematch callback receives no match id, unlike cancel, which passes this row's id.
    holder.mRematch.setOnClickListener((x) -> {
      if(mGoToRematchClick != null) {
        mGoToRematchClick.onGoToRematch();
      }

    });
    // soulmate_match is captured by the lambda, and each bind replaces the listener, so a recycled
    // holder reports the match it currently shows.
    holder.mCancelMatch.setOnClickListener((x) -> {
      if(mCancelSoulmateMatchClick != null) {
        mCancelSoulmateMatchClick.onCancelSoulmateMatch(soulmate_match.getSoulmateMatchDetail().getId());
      }

    });
    // Without a coach profile, the coach name text is set and the avatar and its click are cleared.
    if(soulmate_match.getSoulmateMatchDetail().getCoach_user_profile() == null) {
      holder.mCoachName.setText("未匹配");
      // Clearing both matters on a reused holder, which could otherwise still show the previous
      // coach's avatar and open that coach's page.
      holder.mCoachAvatar.setImageURI((Uri) null);
      holder.mCoachAvatar.setOnClickListener(null);
    } else {
      holder.mCoachName.setText(soulmate_match.getSoulmateMatchDetail().getCoach_user_profile().getName());
      holder.mCoachAvatar.setImageURI(URLUtil.getImageCDNURI(soulmate_match.getSoulmateMatchDetail().getCoach_user_profile().getThumbnail()));
      holder.mCoachAvatar.setOnClickListener((x) -> {
        if(mGoToCoachPageClick != null) {
          // The coach profile is read again at click time from the same captured match object.
          mGoToCoachPageClick.onGoToCoachPage(soulmate_match.getSoulmateMatchDetail().getCoach_user_profile().getUser_id());
        }

      });
    }

    // Statuses are compared exactly and a null status throws NullPointerException at equals. A
    // status other than these four matches no branch, so the row's status views keep what the
    // previous bind set.
    this.status = soulmate_match.getSoulmateMatchDetail().getStatus();
    if(this.status.equals("cancelled")) {
      holder.mStartStatus.setImageResource(R.drawable.soulmate_match_failed);
      // Puts back the drawables saved in the holder constructor, since another branch's
      // setImageResource may have replaced them on this reused holder.
      holder.mMiddleStatus.setImageDrawable(holder.mDefaultMiddleStatus);
      holder.mEndStatus.setImageDrawable(holder.mDefaultEndStatus);
      // Progress is set to 1 for cancelled and pending, 50 for active and 100 for completed.
      holder.mSoulmateMatchProgress.setProgress(1);
      holder.mStartText.setText("匹配失败");
      holder.mMiddleText.setText("");
      holder.mEndText.setText("");
      // Only pending shows the cancel button; only cancelled and completed show rematch; active
      // hides both.
      holder.mCancelMatch.setVisibility(View.GONE);
      holder.mRematch.setVisibility(View.VISIBLE);
    } else if(this.status.equals("completed")) {
      holder.mStartStatus.setImageResource(R.drawable.soulmate_match_active);
      holder.mMiddleStatus.setImageResource(R.drawable.soulmate_match_active);
      holder.mEndStatus.setImageResource(R.drawable.soulmate_match_active);
      holder.mSoulmateMatchProgress.setProgress(100);
      holder.mStartText.setText("匹配中");
      holder.mMiddleText.setText("匹配成功");
      holder.mEndText.setText("匹配结束");
      holder.mCancelMatch.setVisibility(View.GONE);
      holder.mRematch.setVisibility(View.VISIBLE);
    } else if(this.status.equals("active")) {
      holder.mStartStatus.setImageResource(R.drawable.soulmate_match_active);
      holder.mMiddleStatus.setImageResource(R.drawable.soulmate_match_active);
      holder.mEndStatus.setImageDrawable(holder.mDefaultEndStatus);
      holder.mSoulmateMatchProgress.setProgress(50);
      holder.mStartText.setText("匹配中");
      holder.mMiddleText.setText("匹配成功");
      holder.mEndText.setText("");
      holder.mCancelMatch.setVisibility(View.GONE);
      holder.mRematch.setVisibility(View.GONE);
    } else if(this.status.equals("pending")) {
      holder.mMiddleStatus.setImageDrawable(holder.mDefaultMiddleStatus);
      holder.mEndStatus.setImageDrawable(holder.mDefaultEndStatus);
      holder.mStartStatus.setImageResource(R.drawable.soulmate_match_active);
      holder.mSoulmateMatchProgress.setProgress(1);
      holder.mStartText.setText("匹配中");
      holder.mMiddleText.setText("");
      holder.mEndText.setText("");
      holder.mCancelMatch.setVisibility(View.VISIBLE);
      holder.mRematch.setVisibility(View.GONE);
    }

  }

  /**
   * matchId is the id from the match detail of the row whose cancel button was tapped.
   */
  public interface CancelSoulmateMatchClick {
    void onCancelSoulmateMatch(int matchId);
  }

  /**
   * userId is the coach profile's user id, sent only from rows that have a coach profile.
   */
  public interface GoToCoachPageClick {
    void onGoToCoachPage(int userId);
  }

  public interface GoToRematchClick {
    void onGoToRematch();
  }

  /**
   * Holds the row's views plus the two status drawables the layout starts with, which
   * onBindViewHolder restores for steps not reached.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    @Bind({R.id.my_avatar})
    SimpleDraweeView mMyAvatar;
    @Bind({R.id.my_name})
    TextView mMyName;
    @Bind({R.id.coach_avatar})
    SimpleDraweeView mCoachAvatar;
    @Bind({R.id.coach_name})
    TextView mCoachName;
    @Bind({R.id.start_status})
    ImageView mStartStatus;
    @Bind({R.id.middle_status})
    ImageView mMiddleStatus;
    @Bind({R.id.end_status})
    ImageView mEndStatus;
    @Bind({R.id.start_text})
    TextView mStartText;
    @Bind({R.id.middle_text})
    TextView mMiddleText;
    @Bind({R.id.end_text})
    TextView mEndText;
    @Bind({R.id.created_at})
    TextView mCreatedAt;
    @Bind({R.id.soulmate_match_progress})
    ProgressBar mSoulmateMatchProgress;
    @Bind({R.id.rematch})
    TextView mRematch;
    @Bind({R.id.cancelMatch})
    TextView mCancelMatch;
    Drawable mDefaultMiddleStatus;
    Drawable mDefaultEndStatus;

    public ViewHolder(View itemView) {
      super(itemView);
      // Must run before the next two lines, which read drawables from views this call assigns.
      ButterKnife.bind(this, itemView);
      // Captured once per holder, before any bind replaces the images, so these remain the
      // layout's original drawables.
      mDefaultMiddleStatus = mMiddleStatus.getDrawable();
      mDefaultEndStatus = mEndStatus.getDrawable();
    }
  }
}
