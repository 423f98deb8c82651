/*
 * Binds a JoinVacantTeamPin row that holds an invite-code field and a confirm button. The row
 * reads the field's text when the button is tapped, and the bound item's data is not used.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.JoinVacantTeamPin;

import me.drakeet.multitype.ItemViewBinder;

public class JoinVacantTeamPinViewBinder extends ItemViewBinder<JoinVacantTeamPin, JoinVacantTeamPinViewBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_join_vacant_team_pin, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull JoinVacantTeamPin joinVacantTeamPin) {
        // The text is read at tap time, not at bind time, so it reflects what the user typed; an
        // empty code is ignored.
        holder.mTVConfirmPin.setOnClickListener(view -> {
            String pin = holder.mETPin.getText().toString();
            if(!TextUtils.isEmpty(pin)){

            }
        });
    }
    /**
     * Static, so it holds no reference to the binder; ButterKnife fills both annotated fields in
     * the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.et_join_private_vacant_team)
        EditText mETPin;
        @Bind(R.id.tv_confirm_pin)
        TextView mTVConfirmPin;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
