/*
 * Renders one conversation thread as a visit-history row. The row shows the other participant's
 * avatar, name, game tag and level badge, plus the time of the last message. onCreateViewHolder
 * inflates the row and stores its Context. onBindViewHolder then uses that Context to read the
 * signed-in user and pick the other participant. A tap is passed on, as the thread id, to an
 * optional OnClickedAction set by the owner.
 */
package com.garralix.gogosuandroid.ui.messaging.getthread;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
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
import com.garralix.gogosuandroid.model.Messaging.Thread;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.garralix.gogosuandroid.util.URLUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class VisitHistoryProvider extends ItemViewBinder<Thread.ThreadsBean, VisitHistoryProvider.ViewHolder> {


    /**
     * Set in onCreateViewHolder and read in onBindViewHolder, so binding relies on a holder having
     * been created first, as RecyclerView does before any bind.
     */
    Context context;
    /**
     * May stay null; taps are then ignored.
     */
    private OnClickedAction onClickedAction;

    public void setOnClickedAction(OnClickedAction onClickedAction) {
        this.onClickedAction = onClickedAction;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.thread_visithsitory, parent, false);
        context = root.getContext();
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Thread.ThreadsBean item) {
        // Starts as an empty bean. With one participant, or when none differs from the signed-in
        // user, the row is filled from this bean's default values.
        Thread.ThreadsBean.ParticipantsBean otherUser = new Thread.ThreadsBean.ParticipantsBean();
        List<Thread.ThreadsBean.ParticipantsBean> listOtherUsers = new ArrayList<>();

        // Show the first participant who is not the signed-in user
        if(item.getParticipants().size() > 1) {
            for (Thread.ThreadsBean.ParticipantsBean pariticipant : item.getParticipants()) {
                // The signed-in user is read from SharedPreferenceUtil again on every comparison.
                if(pariticipant.getId() != SharedPreferenceUtil.getUserFromSharedPreference(context).getUser_id()) {
                    otherUser = pariticipant;
                    break;
                }
            }
        }




        holder.chatUserIcon.setImageURI(URLUtil.getImageCDNURI(otherUser.getProfile_pic()));
        // Ids 7 and 8 share one icon. Ids with no case, such as 10, set no image, so the view
        // keeps whatever image it already had, while its visibility below still follows the id.
        switch (otherUser.getCoach_game_id()) {
            case 1:
                holder.userTagIcon.setImageResource(R.drawable.connector_dota2);
                break;
            case 2:
                holder.userTagIcon.setImageResource(R.drawable.connector_lol);
                break;
            case 3:
                holder.userTagIcon.setImageResource(R.drawable.connector_ow);
                break;
            case 4:
                holder.userTagIcon.setImageResource(R.drawable.connector_kg);
                break;
            case 5:
                holder.userTagIcon.setImageResource(R.drawable.connector_pubg);
                break;
            case 6:
                holder.userTagIcon.setImageResource(R.drawable.connector_csgo);
                break;
            case 7:
                holder.userTagIcon.setImageResource(R.drawable.connector_mbpubg);
                break;
            case 8:
                holder.userTagIcon.setImageResource(R.drawable.connector_mbpubg);
                break;
            case 9:
                holder.userTagIcon.setImageResource(R.drawable.connector_blzy);
                break;
            case 11:
                holder.userTagIcon.setImageResource(R.drawable.connector_apex);
                break;
        }

        // Visibility is set on every bind, so a reused row does not keep the shown or hidden state
        // of an earlier item.
        if(otherUser.getCoach_game_id() == 0) {
            holder.userTagIcon.setVisibility(View.GONE);
        } else {
            holder.userTagIcon.setVisibility(View.VISIBLE);
        }

        // Levels below 1 hide the badge, and 1 to 7 each pick a drawable; for example, level 3
        // shows user_level_3. Higher levels show the badge without changing its image.
        if(otherUser.getLevel_id() < 1) {
            holder.levelIcon.setVisibility(View.GONE);
        } else {
            holder.levelIcon.setVisibility(View.VISIBLE);

            switch (otherUser.getLevel_id()) {
                case 1: holder.levelIcon.setImageResource(R.drawable.user_level_1);break;
                case 2: holder.levelIcon.setImageResource(R.drawable.user_level_2);break;
                case 3: holder.levelIcon.setImageResource(R.drawable.user_level_3);break;
                case 4: holder.levelIcon.setImageResource(R.drawable.user_level_4);break;
                case 5: holder.levelIcon.setImageResource(R.drawable.user_level_5);break;
                case 6: holder.levelIcon.setImageResource(R.drawable.user_level_6);break;
                case 7: holder.levelIcon.setImageResource(R.drawable.user_level_7);break;
            }
        }

        // Unlike the contact list, there is no username fallback when the name is empty.
        holder.connectUserTextView.setText(otherUser.getName());

        try {
            // A last-message time of 0 clears the text. Otherwise the Unix timestamp is converted
            // to local time and formatted for the thread list. On ParseException the trace is
            // printed and the text keeps its previous value.
            if(item.getLast_message_time() == 0) {
                holder.connectTime.setText("");
            } else {
                holder.connectTime.setText(DateTimeUtil.getDateTimeForThread(DateTimeUtil.convertUnixTimeStampToLocalTime(item.getLast_message_time())));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // onClickedAction is read at tap time, so a listener set after binding still receives the
        // click along with the bound item's thread id.
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickedAction != null) {
                    onClickedAction.clickedAction(item.getThread_id());
                }
            }
        });
    }

    /**
     * Not static, so each holder keeps a reference to its VisitHistoryProvider.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.visithistory_layout)
        ConstraintLayout layoutItem;
        @Bind(R.id.chat_user)
        SimpleDraweeView chatUserIcon;
        @Bind(R.id.user_level)
        ImageView levelIcon;
        @Bind(R.id.connect_username)
        TextView connectUserTextView;
        @Bind(R.id.user_tag)
        ImageView userTagIcon;

        @Bind(R.id.connect_time)
        TextView connectTime;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the thread id of a tapped row; it is set through setOnClickedAction.
     */
    public interface OnClickedAction {
        void clickedAction(int threadId);
    }
}
