/*
 * Renders one NewCoachData item in a multitype RecyclerView list: name, intro, avatar, rating,
 * voice clip, order status, monthly sales, city tag, follow toggle and coach index.
 * onCreateViewHolder inflates the row and records the parent's Context. onBindViewHolder then uses
 * that Context for strings, colors and drawables, so binding relies on a holder having been
 * created first. Taps go to three optional listeners set through setters, and each is
 * null-checked, so a tap with no listener set does nothing. A gameId of 10 switches several
 * backgrounds and text colors to pink variants.
 */
package com.garralix.gogosuandroid.ui.profile.intro;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Coach.NewCoachData;
import com.garralix.gogosuandroid.ui.util.FolderTextView;
import com.garralix.gogosuandroid.util.URLUtil;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import me.drakeet.multitype.ItemViewBinder;

public class UserProfileBinder extends ItemViewBinder<NewCoachData, UserProfileBinder.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder; it stays null until the first holder is
     * created.
     */
    Context context;
    /**
     * One controller is shared by all rows: a voice tap sets this same instance on whichever row's
     * sdvVoice was tapped.
     */
    DraweeController draweeController;
    int gameId;
    SubscribeallBack subscribeallBack;
    OnPostTicketClick onPostTicketClick;
    OnVoicePlayClick onVoicePlayClick;

    public void setOnVoicePlayClick(OnVoicePlayClick onVoicePlayClick) {
        this.onVoicePlayClick = onVoicePlayClick;
    }

    public void setOnPostTicketClick(OnPostTicketClick onPostTicketClick) {
        this.onPostTicketClick = onPostTicketClick;
    }

    public void setSubscribeallBack(SubscribeallBack subscribeallBack) {
        this.subscribeallBack = subscribeallBack;
    }

    /**
     * gameId stays fixed for the binder's life and is compared only against 10 below.
     */
    public UserProfileBinder(DraweeController draweeController, int gameId) {
        this.draweeController = draweeController;
        this.gameId = gameId;
    }

    @NonNull
    @Override
    protected UserProfileBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_user_intro_layout, parent, false);
        context = parent.getContext();
        return new UserProfileBinder.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewCoachData data) {
        holder.tvMention.setFoldLine(1);
        holder.tvName.setText(data.getName());
        holder.tvMention.setText(data.getSanitizedIntro());
        holder.sdvAvatar.setImageURI(URLUtil.getImageCDNURI(data.getThumbnail()));
        // String.format here rounds half up to one decimal in the default locale, e.g. 4.25 gives
        // "4.3", or "4,3" where the locale uses a decimal comma.
        holder.tvStarCount.setText(String.format("%.1f", data.getReview_average()));
        holder.starCount.setRating((float) data.getReview_average());

        // Only the exact string "0" hides the voice block; null or empty lengths leave it visible,
        // while the click handler below refuses to play those as well.
        if (TextUtils.equals(data.getAudio_length(), "0")) {
            holder.llVoiceLayout.setVisibility(View.GONE);
        } else
            holder.llVoiceLayout.setVisibility(View.VISIBLE);
        holder.tvVoiceLength.setText(String.format(context.getString(R.string.voice_length),
                data.getAudio_length()));

        // Status ids 0, 1 and -1 each pick a color; any other id leaves whatever color the
        // recycled view already had.
        if (data.getStatus().getId() == 0) {
            holder.tvOrderState.setTextColor(context.getResources().getColor(R.color.order_is_accepted));
        } else if (data.getStatus().getId() == 1) {
            holder.tvOrderState.setTextColor(context.getResources().getColor(R.color.order_acceptable));
        } else if (data.getStatus().getId() == -1) {
            holder.tvOrderState.setTextColor(context.getResources().getColor(R.color.order_not_acceptable));
        }
        if (gameId == 10)
            holder.llVoiceLayout.setBackground(context.getResources().getDrawable(R.drawable.user_intro_pink_voice_bg));
        holder.tvOrderState.setText(data.getStatus().getText());
        holder.tvMonthSale.setText(String.format(context.getString(R.string.monthly_sale),
                data.getMonthly_sales()));
        // A null city also passes this test and shows the tag with no text. An empty city leaves
        // both views as they were, from the layout or from an earlier bind of this holder.
        if(!TextUtils.equals(data.getCity(), "")) {
            holder.mTag1.setVisibility(View.VISIBLE);
            holder.mPosition.setVisibility(View.VISIBLE);
            holder.mTag1.setText(data.getCity());
        }
        if (gameId == 10)
            holder.tvSubscribe.setBackground(context.getResources().getDrawable(R.drawable.selector_userintro_pink_subscribe));
        // Clearing the previous row's listener before setChecked keeps the state restored for this
        // item from firing a listener bound to other data or reaching subscribeallBack.
        holder.tvSubscribe.setOnCheckedChangeListener(null);
        if (data.getIs_followed() == 1) {
            if (gameId == 10)
                holder.tvSubscribe.setTextColor(context.getResources().getColor(R.color.secondary_text));
            holder.tvSubscribe.setChecked(true);
            holder.tvSubscribe.setText("已关注");
        } else {
            if (gameId == 10)
                holder.tvSubscribe.setTextColor(context.getResources().getColor(R.color.dark_pink));
            holder.tvSubscribe.setChecked(false);
            holder.tvSubscribe.setText("+关注");
        }

        holder.llVoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays only when the length is non-empty and not "0", and the shared controller
                // is set on sdvVoice only after playVoice has been called.
                if (!TextUtils.isEmpty(data.getAudio_length())
                        && !TextUtils.equals("0", data.getAudio_length())) {

                    if (onVoicePlayClick != null) {
                        onVoicePlayClick.playVoice(data.getAudio(), data.getAudio_length(),
                                holder.sdvVoice, holder.ivVoice);
                        holder.sdvVoice.setController(draweeController);
                    }

                }
            }
        });

        // Attached after the setChecked above, so the initial state from data does not reach this
        // listener. Later changes, by tap or in code, update the item's follow flag, go to
        // subscribeallBack and update the label and color.
        holder.tvSubscribe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the new flag back into the item, so binding the same data again shows the
                // toggled state.
                data.setIs_followed(isChecked ? 1 : 0);
                if (subscribeallBack != null) {
                    subscribeallBack.onSubscribe(isChecked);
                }
                if (isChecked) {
                    if (gameId == 10)
                        holder.tvSubscribe.setTextColor(context.getResources().getColor(R.color.secondary_text));
                    holder.tvSubscribe.setText("已关注");
                } else {
                    if (gameId == 10)
                        holder.tvSubscribe.setTextColor(context.getResources().getColor(R.color.dark_pink));
                    holder.tvSubscribe.setText("+关注");
                }
            }
        });

        // Above 10000 the index is divided by 10000 and shown with one decimal and a unit suffix,
        // e.g. 25300 gives 2.53 and shows "2.5" plus the suffix; exactly 10000 takes the else
        // branch and shows "10000".
        if (data.getCoach_index() > 10000) {
            double coachIndex = data.getCoach_index() / 10000.00000000;
            holder.coachRecommondTicketTextView.setText(String.format("%.1f", coachIndex) + "万");
        } else {
            holder.coachRecommondTicketTextView.setText(String.valueOf(data.getCoach_index()));
        }

        holder.coachRecommondTicketTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPostTicketClick != null) {
                    onPostTicketClick.postTicket();
                }
            }
        });
    }

    /**
     * ButterKnife fills these package-private fields in the constructor through
     * UserProfileBinder$ViewHolder$$ViewBinder, which assigns them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.star_count)
        SimpleRatingBar starCount;
        @Bind(R.id.tv_star_count)
        TextView tvStarCount;
        @Bind(R.id.tv_month_sale)
        TextView tvMonthSale;
        @Bind(R.id.tv_subscribe)
        CheckBox tvSubscribe;
        @Bind(R.id.iv_voice)
        ImageView ivVoice;
        @Bind(R.id.sdv_voice)
        SimpleDraweeView sdvVoice;
        @Bind(R.id.tv_voice_length)
        TextView tvVoiceLength;
        @Bind(R.id.ll_voice_layout)
        LinearLayout llVoiceLayout;
        @Bind(R.id.tv_order_state)
        TextView tvOrderState;
        @Bind(R.id.tv_mention)
        FolderTextView tvMention;
        @Bind(R.id.coach_ticket_count_detail)
        TextView coachRecommondTicketTextView;
        @Bind(R.id.tv_tag1)
        TextView mTag1;
        @Bind(R.id.iv_position)
        ImageView mPosition;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gets the new checked state after each follow-toggle change made once the row is bound.
     */
    public interface SubscribeallBack {
        void onSubscribe(boolean isChecked);
    }

    public interface OnPostTicketClick {
        void postTicket();
    }

    /**
     * Gets the audio URL and length together with the row's two voice views, so the player can
     * update that row.
     */
    public interface OnVoicePlayClick {
        void playVoice(String url, String audioLength, SimpleDraweeView sdvVoice, ImageView ivVoice);
    }


}
