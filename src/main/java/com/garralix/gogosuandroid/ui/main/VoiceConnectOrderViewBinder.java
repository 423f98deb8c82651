/*
 * Turns each SoulmateMatchOrderData into a row for a MultiTypeAdapter. onCreateViewHolder inflates
 * the row layout, and the ViewHolder binds its widgets. onBindViewHolder fills the avatar, name,
 * gender icon and level border from the item and its user profile. It also wires the grab button
 * to report the item's id through the OnGrapClicked callback that the owning screen sets.
 */
package com.garralix.gogosuandroid.ui.main;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Home.SoulmateMatchDetail;

import me.drakeet.multitype.ItemViewBinder;

public class VoiceConnectOrderViewBinder extends ItemViewBinder <SoulmateMatchDetail.SoulmateMatchOrderData,VoiceConnectOrderViewBinder.ViewHolder>{

    /**
     * Set through setOnGrapClicked; while it is null, grab taps do nothing.
     */
    private OnGrapClicked onGrapClicked;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Passing false for attachToRoot applies the parent's layout params but leaves adding the
        // view to the RecyclerView.
        View currentView = layoutInflater.inflate(R.layout.content_voiceconnect_order_list, viewGroup, false);
        return new ViewHolder(currentView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull final SoulmateMatchDetail.SoulmateMatchOrderData data) {
        viewHolder.userIcon.setImageURI(data.getUser_profile().getProfile_pic());
        viewHolder.userName.setText(data.getUser_profile().getName());

        // Gender 0 selects the female icon; any other value, such as 1, selects the male icon.
        if(data.getGender() == 0){
            viewHolder.genderImageView.setImageResource(R.drawable.ggs_soulmate_match_female);
        }else{
            viewHolder.genderImageView.setImageResource(R.drawable.ggs_soulmate_match_male);
        }

        // A fresh listener on every bind makes a recycled row report the id of the item it now
        // shows, not an earlier one.
        viewHolder.grapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onGrapClicked != null) onGrapClicked.onClicked(data.getId());
            }
        });

        // A level below 1 hides the border, so 0 gives GONE. Levels 1 to 7 show it with the
        // matching drawable, so level 3 gives user_level_3.
        if(data.getUser_profile().getLevel_id() < 1){
            viewHolder.userIconBorder.setVisibility(View.GONE);
        }else{
            // Visibility is set in both branches because a recycled row may have been hidden by an
            // earlier item.
            viewHolder.userIconBorder.setVisibility(View.VISIBLE);
            switch (data.getUser_profile().getLevel_id()){
                case 1:
                    viewHolder.userIconBorder.setImageResource(R.drawable.user_level_1);
                    break;
                case 2:
                    viewHolder.userIconBorder.setImageResource(R.drawable.user_level_2);
                    break;
                case 3:
                    viewHolder.userIconBorder.setImageResource(R.drawable.user_level_3);
                    break;
                case 4:
                    viewHolder.userIconBorder.setImageResource(R.drawable.user_level_4);
                    break;
                case 5:
                    viewHolder.userIconBorder.setImageResource(R.drawable.user_level_5);
                    break;
                case 6:
                    viewHolder.userIconBorder.setImageResource(R.drawable.user_level_6);
                    break;
                case 7:
                    viewHolder.userIconBorder.setImageResource(R.drawable.user_level_7);
                    break;
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.user_icon)
        SimpleDraweeView userIcon;
        @Bind(R.id.user_icon_border)
        ImageView userIconBorder;
        @Bind(R.id.user_name)
        TextView userName;
        @Bind(R.id.user_gender_sign)
        ImageView genderImageView;
        @Bind(R.id.grap_order_button)
        Button grapButton;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the widget fields once per inflated row, and later
            // binds reuse them.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the tapped order's id; the list activity uses it to start a grab request.
     */
    public interface OnGrapClicked{
        void onClicked(int id);
    }

    public void setOnGrapClicked(OnGrapClicked onGrapClicked) {
        this.onGrapClicked = onGrapClicked;
    }
}
