/*
 * Binds one member of a match to a row showing the avatar, name and a ready mark. A member counts
 * as ready only when status equals "ready". When that member is the user given to the constructor,
 * the OnUserPrepared callback fires during binding, which lets the host react to its own
 * readiness.
 */
package com.garralix.gogosuandroid.ui.tournament;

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
import com.garralix.gogosuandroid.model.Tournament.AgainstInfo;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class MemberInfoBinder extends ItemViewBinder<AgainstInfo.MatchInfo.MembersBean, MemberInfoBinder.ViewHolder> {
    /**
     * User id of the current viewer, compared with each member's user_id to decide whether to fire
     * the callback.
     */
    int userId;
    OnUserPrepared onUserPrepared;

    public OnUserPrepared getOnUserPrepared() {
        return onUserPrepared;
    }

    public void setOnUserPrepared(OnUserPrepared onUserPrepared) {
        this.onUserPrepared = onUserPrepared;
    }

    public interface OnUserPrepared {
        void prepared();
    }

    public MemberInfoBinder(int userId) {
        this.userId = userId;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_member_info,
                parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AgainstInfo.MatchInfo.MembersBean item) {
        holder.sdvAvatar.setImageURI(URLUtil.getImageCDNURI(item.getThumbnail()));
        holder.mName.setText(item.getName());
        if (!TextUtils.isEmpty(item.getStatus()) && TextUtils.equals(item.getStatus(), "ready")) {
            // This fires on every bind of that row, so the callback can run repeatedly as rows
            // scroll or refresh and must tolerate repeats. Nothing fires when no listener is set.
            if (userId == item.getUser_id() && onUserPrepared != null) {
                onUserPrepared.prepared();
            }
            holder.ivReady.setVisibility(View.VISIBLE);

        } else {
            // Hidden explicitly so that a recycled holder does not keep a ready mark from an
            // earlier member.
            holder.ivReady.setVisibility(View.GONE);
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @Bind(R.id.tv_team_name)
        TextView mName;


        @Bind(R.id.iv_ready)
        ImageView ivReady;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
