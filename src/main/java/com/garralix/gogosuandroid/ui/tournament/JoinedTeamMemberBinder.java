/*
 * Binds one team member to a row of a team-detail list, showing the avatar, name, captain badge
 * and slot number. In manager mode, when the logged-in user is also the captain, the row shows a
 * clickable slot picker and, on non-captain rows, a knock-out button; otherwise it shows a
 * read-only slot label. Clicks go out through OnItemClickListener and OnSelectPosition with the
 * member's user id and the row's adapter position. Call setmCaptainId before rows bind, since
 * every visibility choice compares against mCaptainId.
 */
package com.garralix.gogosuandroid.ui.tournament;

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
import com.garralix.gogosuandroid.model.Tournament.TeamDetail;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class JoinedTeamMemberBinder extends ItemViewBinder<TeamDetail.MembersBean, JoinedTeamMemberBinder.ViewHolder> {
    int mUserId;

    public int getmCaptainId() {
        return mCaptainId;
    }

    public void setmCaptainId(int mCaptainId) {
        this.mCaptainId = mCaptainId;
    }

    /**
     * Stays 0 until setmCaptainId is called. Both the badge check and the manager check compare
     * user ids against it.
     */
    public int mCaptainId;

    public JoinedTeamMemberBinder(int userId) {
        mUserId = userId;

    }

    public JoinedTeamMemberBinder(boolean fromManager, int uid) {
        isFromManager = fromManager;
        mUserId = uid;
    }

    public boolean isFromManager = false;

    OnItemClickListener onItemClickListener;
    OnSelectPosition onSelectPosition;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnSelectPosition(OnSelectPosition onSelectPosition) {
        this.onSelectPosition = onSelectPosition;
    }

    public interface OnItemClickListener {
        void getUsrId(int userId, int position);

    }

    public interface OnSelectPosition {
        void onSelect(int usrId, int position);

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_joined_team_member, parent, false);
        return new ViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final TeamDetail.MembersBean item) {
        // Both branches set visibility because holders are recycled; otherwise a row would keep a
        // previous member's badge.
        if (item.getUser_id() == mCaptainId) {
            holder.mCaptain.setVisibility(View.VISIBLE);

        } else {
            holder.mCaptain.setVisibility(View.GONE);
        }

        // Manager controls appear only when both conditions hold. With the single-argument
        // constructor, isFromManager stays false and this branch is never taken.
        if (mUserId == mCaptainId && isFromManager) {
            //当前登录用户是队长，且处于管理模式

            holder.mShowPosition.setVisibility(View.GONE);
            holder.mPosition.setVisibility(View.VISIBLE);
            if (mCaptainId == item.getUser_id()) {
                holder.tvKnockOut.setVisibility(View.GONE);
            } else {
                holder.tvKnockOut.setVisibility(View.VISIBLE);
            }
            // The listener is read at click time, so setOnSelectPosition may be called after
            // binding. getAdapterPosition is also read at click time and can be
            // RecyclerView.NO_POSITION if the row has been removed.
            holder.mPosition.setOnClickListener(v -> {
                if (onSelectPosition != null)
                    onSelectPosition.onSelect(item.getUser_id(), holder.getAdapterPosition());
            });

        } else {
            //用户不是队长，或不处于管理模式
            holder.tvKnockOut.setVisibility(View.GONE);
            holder.mPosition.setVisibility(View.GONE);
            holder.mShowPosition.setVisibility(View.VISIBLE);

        }
        holder.sdvMemberAvatar.setImageURI(URLUtil.getImageCDNURI(item.getThumbnail()));
        holder.mTvMemberName.setText(item.getName());
        // This listener is attached in every mode, but the button is only visible in the manager
        // branch on non-captain rows.
        holder.tvKnockOut.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.getUsrId(item.getUser_id(), holder.getAdapterPosition());
        });

        // A position id of "0" means no slot has been chosen. Any other value, for example "3",
        // makes both labels read "3号位".
        if (!TextUtils.equals(item.getPosition_id(), "0")) {
            holder.mPosition.setText(item.getPosition_id() + "号位");
            holder.mShowPosition.setText(item.getPosition_id() + "号位");
        } else {
            //没有选择号位
            if (mUserId == mCaptainId) {
                // With no slot set, the captain sees a prompt on the picker, while everyone else
                // sees the unset text.
                holder.mPosition.setText("请选择");
                holder.mShowPosition.setText("未设置");
            } else {
                holder.mPosition.setText("未设置");
                holder.mShowPosition.setText("未设置");
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_member_avatar)
        SimpleDraweeView sdvMemberAvatar;
        @Bind(R.id.tv_knock_out)
        TextView tvKnockOut;
        @Bind(R.id.tv_member_name)
        TextView mTvMemberName;
        @Bind(R.id.tv_position)
        TextView mPosition;
        @Bind(R.id.tv_show_position)
        TextView mShowPosition;
        @Bind(R.id.isCaptian)
        TextView mCaptain;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
