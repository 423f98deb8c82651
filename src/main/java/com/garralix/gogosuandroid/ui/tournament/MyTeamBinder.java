/*
 * Binds one of the user's tournament teams to a row with its image, name and creation date, plus a
 * button that opens the team's group chat in ChattingActivity. The Context needed for string
 * resources and for starting the chat is taken from the parent in onCreateViewHolder and kept in a
 * field for later binds.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Context;
import android.content.Intent;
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
import com.garralix.gogosuandroid.model.Tournament.MyTournamentDetail;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.util.URLUtil;

import me.drakeet.multitype.ItemViewBinder;

public class MyTeamBinder extends ItemViewBinder<MyTournamentDetail.TournamentTeamBean, MyTeamBinder.ViewHolder> {
    /**
     * Null until the first onCreateViewHolder call. RecyclerView creates a holder before binding
     * it, so onBindViewHolder can rely on this field.
     */
    Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        View view = inflater.inflate(R.layout.item_my_team,
                parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyTournamentDetail.TournamentTeamBean item) {
        holder.sdvTeam.setImageURI(URLUtil.getImageCDNURI(item.getImg()));
        holder.tvTeamName.setText(item.getName());
        // Keeps only the text before the first space of created_at, so a value like "YYYY-MM-DD
        // hh:mm:ss" becomes "YYYY-MM-DD" before it is placed into the create_at string.
        holder.tvCreateTime.setText(String.format(context.getResources().getString(R.string.create_at), item.getCreated_at().split(" ")[0]));
        holder.tvJoinGroupChat.setOnClickListener(v -> {
            Intent intent = new Intent(context, ChattingActivity.class);
            // The chat screen receives the team's thread id under the CHATTING_HISTORY_THREAD_ID
            // key.
            intent.putExtra("CHATTING_HISTORY_THREAD_ID", item.getThread_id());
            context.startActivity(intent);
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_team)
        SimpleDraweeView sdvTeam;
        @Bind(R.id.tv_team_name)
        TextView tvTeamName;
        @Bind(R.id.tv_create_time)
        TextView tvCreateTime;
        @Bind(R.id.tv_join_group_chat)
        TextView tvJoinGroupChat;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
