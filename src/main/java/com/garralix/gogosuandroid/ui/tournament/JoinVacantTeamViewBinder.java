/*
 * Draws one vacant-team row in a MultiType list. It shows the logo through a CDN URI built by
 * URLUtil from the image path, plus the team name, enrolled member count, capacity and
 * description. Tapping the join label starts ShowTournamentTeamDetailActivity with the team id as
 * an extra. The context captured when a holder is created serves both the capacity string lookup
 * and the activity launch.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeam;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class JoinVacantTeamViewBinder extends ItemViewBinder<JoinVacantTeam, JoinVacantTeamViewBinder.ViewHolder> {

    /**
     * Set in onCreateViewHolder and read during binding and clicks. It must be non-null before any
     * bind, which the create-then-bind order ensures.
     */
    Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        View root = inflater.inflate(R.layout.item_join_vacant_team, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull JoinVacantTeam joinVacantTeam) {
        holder.mTeamLogo.setImageURI(URLUtil.getImageCDNURI(joinVacantTeam.getImg()));
        holder.mTVTeamName.setText(joinVacantTeam.getName());
        // String.valueOf turns the count into text, so 3 shows as "3". Passing a number straight
        // to setText would look it up as a string resource id instead.
        holder.mTVMemberEnrolledCount.setText(String.valueOf(joinVacantTeam.getMember_count()));
        // The capacity is inserted into the tournament_capacity format string. For example, a
        // capacity of 5 fills its placeholder with 5.
        holder.mTVTeamCapacity.setText(String.format(context.getResources().getString(R.string.tournament_capacity), joinVacantTeam.getCapacity()));
        holder.mTVTeamWords.setText(joinVacantTeam.getDesc());
        // The listener is replaced on every bind, so a recycled holder opens the team of the item
        // it now shows, not an earlier one.
        holder.mTVJoin.setOnClickListener(v -> {
            Intent intent = new Intent(context, ShowTournamentTeamDetailActivity.class);
            intent.putExtra("TEAM_ID", joinVacantTeam.getTeam_id());
            context.startActivity(intent);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_team_logo)
        SimpleDraweeView mTeamLogo;
        @Bind(R.id.tv_team_name)
        TextView mTVTeamName;
        @Bind(R.id.tv_prize_count)
        TextView mTVPrizeCount;
        @Bind(R.id.ll_member_capacity)
        LinearLayout mLLMemberCapacity;
        @Bind(R.id.tv_member_enrolled_count)
        TextView mTVMemberEnrolledCount;
        @Bind(R.id.tv_team_capacity)
        TextView mTVTeamCapacity;
        @Bind(R.id.iv_team_lock)
        ImageView mIVTeamLock;
        @Bind(R.id.tv_team_words)
        TextView mTVTeamWords;
        @Bind(R.id.tv_join_vacant_team)
        TextView mTVJoin;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
