/*
 * Shows a single "more members" row in the group-chat screen. When it is tapped, it opens
 * ShowMemberActivity with the thread id, group id and owner flag passed to the constructor. The
 * bound MoreMembers item carries no data that is read, and the row has no views to fill. The extra
 * keys here match the ones ShowMemberActivity reads with getIntExtra and getBooleanExtra.
 */
package com.garralix.gogosuandroid.ui.messaging.groupChat;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Messaging.MoreMembers;

import me.drakeet.multitype.ItemViewBinder;

public class MoreMemberItemviewBinder extends ItemViewBinder<MoreMembers, MoreMemberItemviewBinder.ViewHolder> {
    /**
     * Set from the parent view group when the row is created; the click listener relies on it.
     */
    Context context;
    int threadId;
    int mGroupId;
    boolean isGroupOwner;

    public MoreMemberItemviewBinder(int mGroupId, int threadId, boolean isGroupOwner) {
        this.threadId = threadId;
        this.isGroupOwner = isGroupOwner;
        this.mGroupId = mGroupId;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MoreMembers item) {
        // The item argument is ignored; every tap opens the same member list.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, ShowMemberActivity.class);
            intent.putExtra("THREAD_ID", threadId);
            intent.putExtra("GROUP_OWNER", isGroupOwner);
            intent.putExtra("GROUP_ID", mGroupId);
            context.startActivity(intent);
        });
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        View view = inflater.inflate(R.layout.item_more_member, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds only the inflated row, because nothing inside it is updated per item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
