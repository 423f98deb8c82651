/*
 * Renders one team member row. It shows an avatar image from a URI built by URLUtil, the member's
 * name, and a captain badge only when the member's user id equals captain_user_id. Row taps are
 * passed to an optional OnItemClick as that member's user id. The captain id comes from the
 * constructor or the setter; the no-argument constructor leaves it at 0.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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

public class TeammemberBinder extends ItemViewBinder<TeamDetail.MembersBean, TeammemberBinder.ViewHolder> {
    /**
     * Read during each bind, so a member whose user id matches it gets the badge; it stays 0 when
     * the no-argument constructor is used and nothing is set.
     */
    int captain_user_id;

    /**
     * May be null, and taps are ignored in that case.
     */
    OnItemClick itemClick;


    public TeammemberBinder(int captain_user_id) {
        this.captain_user_id = captain_user_id;
    }

    public TeammemberBinder() {

    }

    public int getCaptain_user_id() {
        return captain_user_id;
    }

    /**
     * Only rows bound after this call see the new value, because onBindViewHolder reads the field
     * at bind time.
     */
    public void setCaptain_user_id(int captain_user_id) {
        this.captain_user_id = captain_user_id;
    }

    public void setItemClick(OnItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_member_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TeamDetail.MembersBean membersBean) {

        holder.avatar.setImageURI(URLUtil.getImageCDNURI(membersBean.getThumbnail()));
        holder.nickname.setText(membersBean.getName());

        // The listener captures this bind's membersBean, so a recycled row reports the member it
        // currently shows.
        holder.itemView.setOnClickListener(v -> {
            if (itemClick != null) {
                itemClick.onClick(membersBean.getUser_id());
            }

        });


        // Example: with captain_user_id 12, a member with user id 12 shows the badge and one with
        // id 7 hides it; both branches set visibility so a recycled row does not keep an old
        // badge.
        if (membersBean.getUser_id() == captain_user_id) {
            holder.isCaptian.setVisibility(View.VISIBLE);
        } else {
            holder.isCaptian.setVisibility(View.GONE);
        }
        // mState is hidden on every bind, and views such as rankName, position and winRate are not
        // filled here, so they keep what the layout or an earlier bind gave them.
        holder.mState.setVisibility(View.GONE);
    }


    /**
     * Static nested holder whose thirteen view fields are filled by ButterKnife.bind from their
     * resource ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.avatar)
        SimpleDraweeView avatar;
        @Bind(R.id.nickname)
        TextView nickname;
        @Bind(R.id.isCaptian)
        TextView isCaptian;
        @Bind(R.id.rank_name)
        TextView rankName;
        @Bind(R.id.gamename)
        TextView gamename;
        @Bind(R.id.divider1)
        TextView divider1;
        @Bind(R.id.position_title)
        TextView positionTitle;
        @Bind(R.id.position)
        TextView position;
        @Bind(R.id.divider2)
        TextView divider2;
        @Bind(R.id.win_rate_title)
        TextView winRateTitle;
        @Bind(R.id.win_rate)
        TextView winRate;
        @Bind(R.id.tv_ready)
        TextView mReady;
        @Bind(R.id.tv_state)
        TextView mState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the user id of the tapped member row.
     */
    public interface OnItemClick {
        void onClick(int uid);
    }


}
