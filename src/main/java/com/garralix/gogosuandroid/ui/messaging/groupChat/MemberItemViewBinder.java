/*
 * Renders one group-chat participant as a list row and opens that member's detail screen when the
 * row is tapped. onCreateViewHolder inflates the row and records the parent's Context.
 * onBindViewHolder fills the name, avatar and game icon and installs a click listener. The
 * listener builds an Intent for CounterpartInfoActivity from the group id and owner flag given to
 * the constructor, plus fields of the bound participant. Context is shared between the two
 * methods, so a row must have been created before its click can start an activity.
 */
package com.garralix.gogosuandroid.ui.messaging.groupChat;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Messaging.Thread.ThreadsBean;
import com.garralix.gogosuandroid.ui.messaging.CounterpartInfoActivity;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class MemberItemViewBinder extends ItemViewBinder<ThreadsBean.ParticipantsBean, MemberItemViewBinder.ViewHolder> {
    /**
     * Assigned in onCreateViewHolder and read only inside the click listener when starting
     * CounterpartInfoActivity.
     */
    Context context;
    int mGroupId;
    boolean isGroupOwner;

    public MemberItemViewBinder(int mGroupId, boolean isGroupOwner) {
        this.isGroupOwner = isGroupOwner;
        this.mGroupId = mGroupId;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ThreadsBean.ParticipantsBean item) {
        holder.tvMemberName.setText(item.getName());
        holder.sdvMemberAvatar.setImageURI(URLUtil.getImageCDNURI(item.getProfile_pic()));
        // Maps coach game ids 1 to 4 to their connector icons; 0 or any other id falls to default.
        switch (item.getCoach_game_id() ) {
            case 1:
                holder.sdvGameIcon.setImageResource(R.drawable.connector_dota2);
                break;
            case 2:
                holder.sdvGameIcon.setImageResource(R.drawable.connector_lol);
                break;
            case 3:
                holder.sdvGameIcon.setImageResource(R.drawable.connector_ow);
                break;
            case 4:
                holder.sdvGameIcon.setImageResource(R.drawable.connector_kg);
                break;
            // Clearing the drawable matters because holders are recycled: without it, a row reused
            // from an id-2 member would keep the LoL icon for a member with id 0.
            default:
                holder.sdvGameIcon.setImageDrawable(null);
                break;
        }
        // A new listener replaces the old one on every bind, so the captured item always matches
        // the participant currently shown.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, CounterpartInfoActivity.class);
            intent.putExtra("GROUP_OWNER", isGroupOwner);
            // TextUtils.equals tolerates null, so a null or "0" approval simply leaves IS_COACH
            // absent rather than putting false.
            if (TextUtils.equals("1", item.getApproved())) {
                intent.putExtra("IS_COACH", true);
            }
            intent.putExtra("MUTE_TIME", item.getMute_time());
            intent.putExtra("COUNTERPART_USER_ID", item.getUser_id());
            intent.putExtra("GROUP_ID", mGroupId);
            context.startActivity(intent);
        });
    }

    @NonNull
    @Override
    protected MemberItemViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        View view = inflater.inflate(R.layout.item_member, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_member_avatar)
        SimpleDraweeView sdvMemberAvatar;
        @Bind(R.id.tv_member_name)
        TextView tvMemberName;
        @Bind(R.id.sdv_game_icon)
        ImageView sdvGameIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
