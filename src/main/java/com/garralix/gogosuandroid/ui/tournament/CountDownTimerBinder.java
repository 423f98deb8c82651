/*
 * Shows a tournament schedule item as a countdown row in a MultiType list. Creating a holder
 * inflates the countdown layout, remembers the parent's context and lets ButterKnife bind the day,
 * hour, minute, second and title views. Binding then hands those five views to the registered
 * getTextView callback, which fills them itself, so the schedule item passed in is not read here.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.TournamnetDetail;

import me.drakeet.multitype.ItemViewBinder;

public class CountDownTimerBinder extends ItemViewBinder<TournamnetDetail.SchedulesBean, CountDownTimerBinder.ViewHolder> {
    Context context;

    /**
     * Receives a holder's text views on each bind. setGetTextView must be called before the list
     * binds any item, because onBindViewHolder calls this callback without a null check.
     */
    getTextView getTextView ;

    public void setGetTextView(CountDownTimerBinder.getTextView getTextView) {
        this.getTextView = getTextView;
    }

    public interface getTextView{
        void setData(TextView tv_day,TextView tv_hour,TextView tv_minute,TextView tv_second, TextView title);
    }
    public CountDownTimerBinder() {

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_countdown_timer, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TournamnetDetail.SchedulesBean item) {

        getTextView.setData(holder.tvDay, holder.tvHour, holder.tvMinute,holder.tvSecond,holder.mTitle);

    }

    /**
     * The fields are package-private so the separate ViewBinder class in this package can assign
     * and clear them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_day)
        TextView tvDay;
        @Bind(R.id.tv_hour)
        TextView tvHour;
        @Bind(R.id.tv_minute)
        TextView tvMinute;
        @Bind(R.id.tv_second)
        TextView tvSecond;
        @Bind(R.id.tv_join_vacant_team_title)
        TextView mTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
