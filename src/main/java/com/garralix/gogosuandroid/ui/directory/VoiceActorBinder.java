/*
 * Renders one recommended-coach entry of a multi-type RecyclerView list and sends taps out of the
 * row. onCreateViewHolder inflates the row, and the ViewHolder fills its fields through
 * ButterKnife. onBindViewHolder then sizes the row, fills it from the RecommendCoachData and
 * attaches two click listeners. A voice tap goes to the OnVoicePlayClick callback, while a row tap
 * opens UserIntroActicity and logs an analytics event. The width, Drawee controller and context
 * passed to the constructor are shared by every row this instance binds.
 */
package com.garralix.gogosuandroid.ui.directory;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.App;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Directory.RecommendCoachData;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.util.URLUtil;
import com.google.android.gms.analytics.HitBuilders;

import me.drakeet.multitype.ItemViewBinder;

public class VoiceActorBinder extends ItemViewBinder<RecommendCoachData, VoiceActorBinder.ViewHolder> {
    public void setOnVoicePlayClick(OnVoicePlayClick onVoicePlayClick) {
        this.onVoicePlayClick = onVoicePlayClick;
    }

    /**
     * Optional listener. While it is null, a voice tap only reveals the animation view.
     */
    OnVoicePlayClick onVoicePlayClick;
    int gameId;
    DraweeController draweeController;
    Context context;

    public VoiceActorBinder(int mViewWidth, int gameId, DraweeController draweeController, Context context) {
        this.mViewWidth = mViewWidth;
        this.gameId = gameId;
        this.draweeController = draweeController;
        this.context = context;
    }

    int mViewWidth;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_directory_voice_actor, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    protected void onBindViewHolder(final @NonNull ViewHolder holder, @NonNull final RecommendCoachData item) {
        // This runs before the gone check, so every row gets the same container height, shown or
        // hidden. For example, mViewWidth 300 gives a container 300 pixels tall.
        ViewGroup.LayoutParams params = holder.rvGirl.getLayoutParams();
        params.height = mViewWidth;
        holder.rvGirl.setLayoutParams(params);

        // INVISIBLE keeps the row's space in the list. The else branch is skipped, so a recycled
        // holder keeps its earlier contents, but they stay hidden.
        if (item.isGone()) {
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);

            //头像
            holder.sdvGirl.setImageURI(URLUtil.getImageCDNURI(item.getProfile_pic()));

            holder.tvMonthlyCount.setText(item.getMonthly_sales());

            // The fee is inserted into the rmb_format string resource, and a fixed suffix is
            // appended after the formatted text.
            holder.mPrice.setText(String.format(context.getString(R.string.rmb_format),
                    String.valueOf(item.getFee())) + "起");
            //姓名
            holder.mName.setText(item.getName());

            // Truncates rather than rounds: only the first three characters are kept. For example,
            // 4.75 becomes "4.7" and 5.0 stays "5.0".
            holder.tvScore.setText(String.valueOf(item.getReview_average()).substring(0, 3));
            //个人简介语音按钮
            holder.mVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onVoicePlayClick != null) {
                        onVoicePlayClick.playVoice(item.getAudio(), item.getAudio_length(), holder.mVoiceGif, holder.mIvVoiceGif);
                    }
                    holder.mVoiceGif.setVisibility(View.VISIBLE);
                    holder.mVoiceGif.setController(draweeController);
                }
            });


            // An empty length or the exact string "0" hides and disables the voice button and
            // shows 0. Any other string, such as "12", is shown as given.
            if (TextUtils.isEmpty(item.getAudio_length()) || TextUtils.equals(item.getAudio_length(), "0")) {
                holder.mVoice.setVisibility(View.GONE);
                holder.tvVoiceLength.setText("0");
                holder.mVoice.setEnabled(false);
            } else {
                holder.mVoice.setVisibility(View.VISIBLE);
                holder.tvVoiceLength.setText(item.getAudio_length());
                holder.mVoice.setEnabled(true);
            }


            //Item点击进入个人介绍页
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, UserIntroActicity.class);
                    intent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(item.getUser_id()));
                    intent.putExtra("KEY_DIRECTORY_COACHNAME", item.getName() != null ? item.getName() : item.getName());
                    intent.putExtra("KEY_DIRECTORY_USER_GAME_ID", String.valueOf(item.getGame_id()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    App.getINSTANCE().getDefaultTracker().send(new HitBuilders.EventBuilder()
                            .setCategory("android_coachBooking")
                            .setAction("android_openProfile")
                            .setLabel(item.getSlug())
                            .build());
                }
            });

            // Only the first tag is shown. An empty list clears the label, so a recycled row shows
            // no stale tag.
            if (item.getAll_tags().size() > 0) {
                holder.mTag1.setText(item.getAll_tags().get(0));
            } else {
                holder.mTag1.setText("");
            }

            // A positive index shows the layout. Above 10000 it is shown in units of ten thousand
            // with one decimal, so 25000 gives "2.5", while 10000 itself stays "10000". An index
            // of zero or less hides the layout.
            if (item.getCoach_index() > 0) {
                holder.coachRecommondTicketLayout.setVisibility(View.VISIBLE);
                if (item.getCoach_index() > 10000)
                    holder.coachRecommondTicketTextView.setText(String.format("%.1f", item.getCoach_index() / 10000.0));
                else
                    holder.coachRecommondTicketTextView.setText(String.valueOf(item.getCoach_index()));
            } else {
                holder.coachRecommondTicketLayout.setVisibility(View.GONE);
            }
        }

    }


    public void setVisibility(GirlWithVoiceBinder.ViewHolder holder) {
        if (context instanceof DirectoryActivity) {
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_girl)
        SimpleDraweeView sdvGirl;
        @Bind(R.id.tv_voice_length)
        TextView tvVoiceLength;
        @Bind(R.id.rv_girl)
        RelativeLayout rvGirl;
        @Bind(R.id.tv_monthly_count)
        TextView tvMonthlyCount;
        @Bind(R.id.tv_month_desc)
        TextView tvMonthDesc;
        @Bind(R.id.tv_score)
        TextView tvScore;
        @Bind(R.id.price)
        TextView mPrice;
        @Bind(R.id.tv_name)
        TextView mName;
        @Bind(R.id.rv_voice)
        RelativeLayout mVoice;
        @Bind(R.id.sdv_voice)
        SimpleDraweeView mVoiceGif;
        @Bind(R.id.iv_voice)
        ImageView mIvVoiceGif;
        @Bind(R.id.tv_tag1)
        TextView mTag1;
        @Bind(R.id.coach_ticket_count_show)
        RelativeLayout coachRecommondTicketLayout;
        @Bind(R.id.coach_ticket_count_detail)
        TextView coachRecommondTicketTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    //播放语音的接口
    public interface OnVoicePlayClick {
        /**
         * Receives the audio url, the length string and both animation views of the tapped row, so
         * the implementer can play the clip and drive those views.
         */
        public void playVoice(String url, String length, SimpleDraweeView voiceView, ImageView voiceViewGif);
    }
}
