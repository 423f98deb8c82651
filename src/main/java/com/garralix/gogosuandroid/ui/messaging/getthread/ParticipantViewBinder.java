/*
 * Renders one thread participant per list row. It inflates the participant row layout and lets the
 * holder bind its two views by id. It then fills the avatar from the participant's profile
 * picture, passed through the CDN URI helper, and the label from the name, falling back to the
 * username.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.content.Context;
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
import com.garralix.gogosuandroid.model.Messaging.Thread;
import com.garralix.gogosuandroid.util.URLUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class ParticipantViewBinder extends ItemViewBinder<Thread.ThreadsBean.ParticipantsBean, ParticipantViewBinder.ViewHolder> {

    int mGroupId;
    List<Integer> list = new ArrayList<>();
    Context context;
    boolean isGroupOwner;

    public ParticipantViewBinder(int groupId, Context context, boolean isGroupOwner, List<Integer> integers) {
        this.mGroupId = groupId;
        this.context = context;
        this.isGroupOwner = isGroupOwner;
        this.list = integers;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the root's layout params are resolved against it.
        View root = inflater.inflate(R.layout.item_participant, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Thread.ThreadsBean.ParticipantsBean participant) {
        holder.mMemberAvatar.setImageURI(URLUtil.getImageCDNURI(participant.getProfile_pic()));

        // TextUtils.isEmpty is true for both null and empty text, so a participant whose name is
        // null shows the username instead.
        holder.mMemberName.setText(TextUtils.isEmpty(participant.getName()) ? participant.getUsername() : participant.getName());

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_member_avatar)
        SimpleDraweeView mMemberAvatar;
        @Bind(R.id.tv_member_name)
        TextView mMemberName;


        /**
         * ButterKnife.bind fills mMemberAvatar and mMemberName from itemView by id, so both are
         * set before onBindViewHolder reads them.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
