/*
 * Renders one of the user's tournament teams as a list row for a MultiType adapter.
 * onCreateViewHolder inflates the row and records the parent's context, and onBindViewHolder fills
 * the holder's views from a MyTournamentTeam and wires two click targets. Tapping the row opens
 * the team detail screen, while tapping the join button forwards the team id to the listener set
 * through setOnItemClickListener. The context captured at creation is shared by every bound row
 * and decides whether the join button shows.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.MyTournamentTeam;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class MyTournamentTeamBinder extends ItemViewBinder<MyTournamentTeam, MyTournamentTeamBinder.ViewHolder> {

    /**
     * Set from the last parent seen in onCreateViewHolder; the bind code and click handlers below
     * read it, so a holder must be created before any row is bound.
     */
    Context context;

    OnItemClickListener onItemClickListener;

    public MyTournamentTeamBinder() {

    }

    public interface OnItemClickListener {
        /**
         * Receives the id of the team whose join button was tapped.
         */
        void join(int teamId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        View root = inflater.inflate(R.layout.item_mytournament_team, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final MyTournamentTeam item) {
        // Only an is_public value of 1 hides the lock icon; 0 or any other value shows it.
        if (item.getIs_public() == 1) {
            holder.ivLock.setVisibility(View.GONE);
        } else {
            holder.ivLock.setVisibility(View.VISIBLE);
        }

        holder.tvDesc.setText(item.getDesc());

        holder.sdvTeam.setImageURI(URLUtil.getImageCDNURI(item.getImg()));
        // The join button is shown only when the list sits inside MyTournamentTeamActivity; both
        // branches set visibility because recycled rows keep the state of their previous item.
        if (context instanceof MyTournamentTeamActivity){
            holder.mJoin.setVisibility(View.VISIBLE);
        }else {
            holder.mJoin.setVisibility(View.GONE);
        }
        holder.tvTeamName.setText(item.getName());

        // Appending an empty string turns the member count into text, so three members shows "3".
        holder.tvCurrentNum.setText(item.getMembers().size()+"");
        holder.tvTotalNum.setText(String.format(context.getResources().getString(R.string.tournament_capacity), item.getCapacity()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShowTournamentTeamDetailActivity.class);
                intent.putExtra("TEAM_ID", item.getId());
                // Adds FROM_MINE = true, which PreviewTeamsBinder leaves out when it opens the
                // same detail screen.
                intent.putExtra("FROM_MINE", true);
                context.startActivity(intent);
            }
        });
        holder.mJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping join does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.join(item.getId());
                }
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.sdv_team)
        SimpleDraweeView sdvTeam;
        @Bind(R.id.tv_team_name)
        TextView tvTeamName;
        @Bind(R.id.tv_current_num)
        TextView tvCurrentNum;
        @Bind(R.id.tv_total_num)
        TextView tvTotalNum;
        @Bind(R.id.tv_join)
        TextView mJoin;
        @Bind(R.id.iv_lock)
        ImageView ivLock;
        @Bind(R.id.tv_desc)
        TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
