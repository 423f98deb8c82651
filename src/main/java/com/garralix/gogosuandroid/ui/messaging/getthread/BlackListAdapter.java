/*
 * Adapter for a swipeable list of blacklisted participants, one row each. setData replaces the
 * backing list and removeItem drops one entry, while getItemCount and onBindViewHolder read that
 * list. Neither setData nor removeItem notifies the RecyclerView, so the caller must. Each bound
 * row shows an avatar, a display name and a game icon or support badge, and tapping the row opens
 * ChattingActivity for that participant's thread.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean.ParticipantsBean;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.util.URLUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class BlackListAdapter extends SwipeMenuAdapter<BlackListAdapter.ViewHolder> {

  /**
   * Set from the parent in onCreateContentView and later used by row click listeners to start the
   * chat screen.
   */
  Context context;
  List<ParticipantsBean> participants = new ArrayList<>();

  @Override
  public View onCreateContentView(ViewGroup parent, int viewType) {
    context = parent.getContext();
    return LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_show_contacts_coach, parent, false);
  }

  @Override
  public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
    return new ViewHolder(realContentView);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    final ParticipantsBean participantsBean = participants.get(position);
    holder.mSDVContactAvatar.setImageURI(
        URLUtil.getImageCDNURI(participantsBean.getProfile_pic()));

    String name;
    // An empty or null name falls back to the username.
    if (TextUtils.isEmpty(participantsBean.getName())) {
      name = participantsBean.getUsername();
    } else {
      name = participantsBean.getName();
    }

    holder.mTVContactName.setText(name);
    // Ids 1 to 6 pick an icon. Any other id leaves whatever icon a recycled row already had,
    // though the visibility step below hides it when the id is 0.
    switch (participantsBean.getCoach_game_id()) {
      case 1:
        holder.mIVContactGameIcon.setImageResource(R.drawable.connector_dota2);
        break;
      case 2:
        holder.mIVContactGameIcon.setImageResource(R.drawable.connector_lol);
        break;
      case 3:
        holder.mIVContactGameIcon.setImageResource(R.drawable.connector_ow);
        break;
      case 4:
        holder.mIVContactGameIcon.setImageResource(R.drawable.connector_kg);
        break;
      case 5:
        holder.mIVContactGameIcon.setImageResource(R.drawable.connector_pubg);
        break;
      case 6:
        holder.mIVContactGameIcon.setImageResource(R.drawable.connector_csgo);
        break;
    }

    // With a nonzero id, support participants show the badge instead of the icon and others show
    // only the icon; an id of 0 hides both.
    if (participantsBean.getCoach_game_id() != 0) {
      if (participantsBean.isSupport()) {
        holder.mTVCSBadge.setVisibility(View.VISIBLE);
        holder.mIVContactGameIcon.setVisibility(View.GONE);
      } else {
        holder.mIVContactGameIcon.setVisibility(View.VISIBLE);
        holder.mTVCSBadge.setVisibility(View.GONE);
      }
    } else {
      holder.mTVCSBadge.setVisibility(View.GONE);
      holder.mIVContactGameIcon.setVisibility(View.GONE);
    }

    // The listener captures this position's bean, so rebinding a recycled row replaces it with the
    // new participant's thread id.
    holder.mLLContact.setOnClickListener(view -> {
      Intent intent = new Intent(context, ChattingActivity.class);
      intent.putExtra("CHATTING_HISTORY_THREAD_ID", participantsBean.getMTThreadId());
      context.startActivity(intent);
    });
  }

  /**
   * Clears before adding, so the list holds only the new entries.
   */
  public void setData(List<ParticipantsBean> participant) {
    this.participants.clear();
    this.participants.addAll(participant);
  }

  /**
   * Shifts later entries down by one; a position out of range throws.
   */
  public void removeItem(int position) {
    this.participants.remove(position);
  }

  @Override
  public int getItemCount() {
    return participants.size();
  }

  /**
   * ButterKnife.bind fills the annotated fields from the row view in the constructor.
   */
  class ViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.sdv_contact_avatar)
    SimpleDraweeView mSDVContactAvatar;
    @Bind(R.id.tv_contact_name)
    TextView mTVContactName;
    @Bind(R.id.iv_contact_game_icon)
    ImageView mIVContactGameIcon;
    @Bind(R.id.tv_cs_badge)
    TextView mTVCSBadge;
    @Bind(R.id.ll_contact)
    LinearLayout mLLContact;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
