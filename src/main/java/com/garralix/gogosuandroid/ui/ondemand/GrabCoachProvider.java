/*
 * Renders each UserData as a coach row in a MultiType list and, on tap, opens a chat with that
 * coach. onCreateViewHolder inflates item_grab_coach, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder fills the name, the gender icon and the avatar, then attaches a
 * click listener. The listener requests the coach's chat thread on an IO thread and handles the
 * reply on the main thread. A reply starts ChattingActivity with the thread id and finishes the
 * hosting screen, which the code casts to PendingGrabOndemandBooking; an error shows a toast
 * instead.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.BookingManagement.GetCustomServiceThread;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.model.UserProfile.UserData;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.ui.messaging.chatting.ChattingActivity;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import me.drakeet.multitype.ItemViewBinder;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GrabCoachProvider extends ItemViewBinder<UserData, GrabCoachProvider.ViewHolder> {

    int mCoachSize;

    /**
     * Used for the toast, for starting ChattingActivity and for finishing the host screen after
     * the cast in onNext.
     */
    Context context;

    public GrabCoachProvider(int coachSize, Context context) {
        this.mCoachSize = coachSize;
        this.context = context;

    }

    @NonNull
    @Override
    protected GrabCoachProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_grab_coach, parent, false);
        return new GrabCoachProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull GrabCoachProvider.ViewHolder holder, @NonNull UserData userData) {

        final User user = userData.getUser();

        String userName;
        // Falls back to the username only when name is null, so an empty name still shows as empty
        // text.
        if(user.getName()==null) userName = user.getUsername();
        else userName=user.getName();

        holder.coachName.setText(userName);
        // TextUtils.equals tolerates null, so a missing gender, like any value other than "1",
        // picks girl_24.
        if(TextUtils.equals(user.getGender(),"1")) holder.coachSex.setBackgroundResource(R.drawable.boy_24);
        else holder.coachSex.setBackgroundResource(R.drawable.girl_24);

        holder.grabCoachIcon.setImageURI(user.getProfile_pic());

        // Open the chat thread with the chosen coach and close the pending screen
        holder.itemView.setOnClickListener(view -> {
            // The user id goes out as a string. subscribeOn(io) keeps the request off the main
            // thread, and observeOn(mainThread) lets the callbacks show toasts and start
            // activities.
            Network.getGarralixAuthApi().getCoachThread(String.valueOf(user.getUser_id()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GarralixResourceApiResponse<GetCustomServiceThread>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // HttpExceptionMessageBodyUtil turns the failure into the text of the
                            // short toast.
                            Toast.makeText(context, HttpExceptionMessageBodyUtil.getErrorMessage(e), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(GarralixResourceApiResponse<GetCustomServiceThread> response) {

                            Intent intent = new Intent(context,ChattingActivity.class);
                            intent.putExtra("CHATTING_HISTORY_THREAD_ID", response.getData().getThread_id());
                            context.startActivity(intent);
                            ((PendingGrabOndemandBooking)context).finish();

                        }
                    });
        });
    }

    /**
     * Not static, so each holder keeps a reference to its enclosing provider.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.grab_coach_icon)
        SimpleDraweeView grabCoachIcon;

        @Bind(R.id.coach_name)
        TextView coachName;

        @Bind(R.id.coach_sex)
        ImageView coachSex;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
