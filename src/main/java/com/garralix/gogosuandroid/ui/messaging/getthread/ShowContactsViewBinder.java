/*
 * Turns each thread participant into a contact row showing an avatar, a display name, and either a
 * game icon or a support badge. Tapping the row opens the chat screen for that participant's
 * thread. The adapter calls onCreateViewHolder to inflate a row and wrap it in a ViewHolder whose
 * fields ButterKnife fills. It then calls onBindViewHolder per item, which resets every view and
 * the click listener, since rows are reused for other items. The Context given to the constructor
 * is kept and later used to start the chat activity.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class ShowContactsViewBinder extends ItemViewBinder<ThreadsBean.ParticipantsBean, ShowContactsViewBinder.ViewHolder> {
    /**
     * Kept for the click handler, which builds and starts the chat Intent with it.
     */
    Context mContext;
    public ShowContactsViewBinder(Context context) {
        mContext = context;
    }
    @NonNull
    @Override
    protected ShowContactsViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View root = inflater.inflate(R.layout.item_show_contacts_coach, parent, false);
        return new ShowContactsViewBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ShowContactsViewBinder.ViewHolder holder, @NonNull ThreadsBean.ParticipantsBean participantsBean) {
        holder.mSDVContactAvatar.setImageURI(URLUtil.getImageCDNURI(participantsBean.getProfile_pic()));

        String name;
        // A null or empty name falls back to the username. For example, name "" with username
        // "ab12" shows "ab12".
        if(TextUtils.isEmpty(participantsBean.getName())) {
            name = participantsBean.getUsername();
        } else {
            name = participantsBean.getName();
        }
        holder.mTVContactName.setText(name);
        // Ids 1 to 6 each pick a game icon. Other ids clear the image, and visibility below
        // decides what shows.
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
            default:
                holder.mIVContactGameIcon.setImageDrawable(null);
                break;
        }

        // Id 0 hides both views. Any other id shows exactly one of them: the support badge when
        // isSupport is true, else the game icon. For example, id 2 with isSupport false shows the
        // connector_lol icon and hides the badge, while id 2 with isSupport true shows only the
        // badge.
        if(participantsBean.getCoach_game_id() != 0) {
            if(participantsBean.isSupport()) {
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

        // The lambda captures this row's participantsBean, and rebinding replaces the listener, so
        // a tap opens the thread of the item shown now. The id travels under the key
        // CHATTING_HISTORY_THREAD_ID, and the receiving side has to use the same key.
        holder.mLLContact.setOnClickListener((v) -> {
            Intent intent = new Intent(mContext, ChattingActivity.class);
            intent.putExtra("CHATTING_HISTORY_THREAD_ID", participantsBean.getMTThreadId());
            mContext.startActivity(intent);
        });
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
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

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView at construction, so they are ready before any
            // onBindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }
}
