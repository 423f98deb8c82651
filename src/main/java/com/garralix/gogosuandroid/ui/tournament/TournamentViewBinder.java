/*
 * Renders one tournament summary as a list row and opens its detail screen on tap. The constructor
 * keeps a Context and an origin string. onCreateViewHolder inflates the row, and onBindViewHolder
 * fills it, showing or hiding the ticket price, capacity, joined-teams and bottom status blocks
 * according to zero or null checks on the bean. Each of these blocks is explicitly set to VISIBLE
 * or GONE on every bind, so a recycled row never keeps the previous tournament's state. The click
 * listener sends the tournament id, its tournament team id and the origin to the detail activity.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.Tournament;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class TournamentViewBinder extends ItemViewBinder<Tournament.TournamentsBean, TournamentViewBinder.ViewHolder> {

    /**
     * Used at bind time for the capacity format string and at click time to start the detail
     * activity.
     */
    Context mContext;

    /**
     * Caller-supplied origin value, forwarded unchanged as the SHOW_TOURNAMENT_FROM extra.
     */
    String mFrom;

    public TournamentViewBinder(Context context, String from) {
        mContext = context;

        mFrom = from;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_tournament, parent, false);
        return new ViewHolder(root);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,
            @NonNull Tournament.TournamentsBean tournament) {
        holder.mSDVTournamentPost
                .setImageURI(URLUtil.getImageCDNURI(tournament.getImg()));

        holder.mTVTournamentName.setText(tournament.getName());

        // A zero price hides the whole price block; otherwise the amount gets the G币 suffix, so a
        // price of 50 shows as "50G币".
        if (tournament.getTicket_price() != 0) {
            holder.mTicketPrice.setVisibility(View.VISIBLE);
            holder.mPriceAmount.setText(tournament.getTicket_price()+"G币");
        } else {
            holder.mTicketPrice.setVisibility(View.GONE);
        }

        // A capacity of 0 hides the capacity block instead of showing a zero limit.
        if (tournament.getCapacity() == 0) {
            holder.mLLTeamCapacity.setVisibility(View.GONE);
        } else {
            holder.mLLTeamCapacity.setVisibility(View.VISIBLE);

            // String.format applies the capacity to the resource text, so that string must hold
            // one placeholder that accepts the capacity's value.
            holder.mTVTournamentCapacity.setText(
                    String.format(mContext.getString(R.string.tournament_capacity),
                            tournament.getCapacity()));

        }

        if (tournament.getPreview_team_count() != 0) {
            holder.mJoinTeamLayout.setVisibility(View.VISIBLE);
            // The count is turned into text first because setText with an int argument treats it
            // as a string resource id.
            holder.mJoinCount.setText(""+tournament.getPreview_team_count());
        } else {
            holder.mJoinTeamLayout.setVisibility(View.GONE);
        }

        // Without a status detail there is no color or deadline data, so only the state text is
        // shown and the bottom block is hidden.
        if (tournament.getStatus_detail() != null) {
            holder.mRLTournamentBottom.setVisibility(View.VISIBLE);
            holder.mTVTournamentState.setText(tournament.getStatus_detail().getText());

            // whole days left until the deadline
            int deadline =
                    (tournament.getDeadline_timestamp() - DateTimeUtil.getCurrentTimestamp().intValue())
                            / 86400;
            // The second check is needed because integer division truncates toward zero: 3600
            // seconds past the deadline gives -3600 / 86400 = 0, which passes deadline >= 0 but
            // fails the remaining-seconds test, so the end description is shown. With 90000
            // seconds left the row shows 1, and with 3600 left it shows 0.
            if (deadline >= 0
                    && (tournament.getDeadline_timestamp() - DateTimeUtil.getCurrentTimestamp().intValue())
                    > 0) {
                holder.mTournamentDeadlineLeft.setVisibility(View.VISIBLE);
                holder.mTournamentDeadlineRight.setVisibility(View.VISIBLE);
                holder.mTVTournamentDeadline.setVisibility(View.VISIBLE);

                holder.mTVTournamentDeadline.setText(String.valueOf(deadline));
                holder.mEndDesc.setVisibility(View.GONE);
            } else {
                holder.mTournamentDeadlineLeft.setVisibility(View.GONE);
                holder.mTournamentDeadlineRight.setVisibility(View.GONE);
                holder.mTVTournamentDeadline.setVisibility(View.GONE);
                holder.mEndDesc.setVisibility(View.VISIBLE);
            }

            holder.mTVTournamentPrizePoolAmount.setText(tournament.getTotal_prize_value());
            // String.valueOf is needed for the same reason: passing an int to setText would look
            // it up as a resource id.
            holder.mTVEnrollCount.setText(String.valueOf(tournament.getConfirmed_team_number()));

            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse,
            // and that would abort the bind.
            holder.mTVTournamentState.setBackgroundColor(
                    Color.parseColor(tournament.getStatus_detail().getColor()));
        } else {
            holder.mTVTournamentState.setText(tournament.getStatus());
            holder.mRLTournamentBottom.setVisibility(View.GONE);
        }

        // The team name and logo are set when a team image is present and cleared otherwise.
        if (tournament.getTeam_img()!=null)
        {
            holder.mTeam.setText(tournament.getTeam_name());
            holder.mSdvTeam.setImageURI(URLUtil.getImageCDNURI(tournament.getTeam_img()));
        } else {
            holder.mTeam.setText("");
            // Clearing the controller drops the image a recycled row may still show from an
            // earlier tournament.
            holder.mSdvTeam.setController(null);
        }

        // The listener captures this bean, so each bind installs one for the row's current
        // tournament.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ShowTournamentDetailActivity.class);
            intent.putExtra("TOURNAMENT_ID", tournament.getId());
            intent.putExtra("TOURNAMENT_TEAM_ID",
                    tournament.getTournament_team_id());
            intent.putExtra("SHOW_TOURNAMENT_FROM", mFrom);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when mContext is not an Activity,
            // such as an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
    }

    /**
     * Static, so holders keep no reference to the binder; mContext and mFrom are reached only from
     * the binder's own methods.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_team)
        TextView mTeam;
        @Bind(R.id.sdv_team)
        SimpleDraweeView mSdvTeam;
        @Bind(R.id.rl_tournament_bottom)
        RelativeLayout mRLTournamentBottom;
        @Bind(R.id.sdv_tournament_post)
        SimpleDraweeView mSDVTournamentPost;
        @Bind(R.id.tv_tournament_state)
        TextView mTVTournamentState;
        @Bind(R.id.tv_tournament_name)
        TextView mTVTournamentName;
        @Bind(R.id.tv_team_enrolled_count)
        TextView mTVEnrollCount;
        @Bind(R.id.tv_tournament_capacity)
        TextView mTVTournamentCapacity;
        @Bind(R.id.tv_tournament_deadline)
        TextView mTVTournamentDeadline;
        @Bind(R.id.tv_tournament_prize_pool_amount)
        TextView mTVTournamentPrizePoolAmount;
        @Bind(R.id.ll_team_capacity)
        LinearLayout mLLTeamCapacity;
        @Bind(R.id.tv_tournament_deadline_left)
        TextView mTournamentDeadlineLeft;
        @Bind(R.id.tv_tournament_deadline_right)
        TextView mTournamentDeadlineRight;
        @Bind(R.id.tv_end_desc)
        TextView mEndDesc;

        @Bind(R.id.ll_tournament_ticket_price)
        LinearLayout mTicketPrice;
        @Bind(R.id.tv_tournament_price_amount)
        TextView mPriceAmount;

        @Bind(R.id.ll_join_teams)
        LinearLayout mJoinTeamLayout;
        @Bind(R.id.tv_team_join_count)
        TextView mJoinCount;

        ViewHolder(View itemView) {
            super(itemView);
            // Runs the generated ViewBinder; every field below must exist in item_tournament, or
            // holder creation fails.
            ButterKnife.bind(this, itemView);
        }
    }
}
