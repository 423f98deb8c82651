/*
 * Renders the row for joining with an invite code in a RecyclerView list and forwards confirm taps
 * to an optional listener. onCreateViewHolder inflates the row, and the ViewHolder binds its views
 * through ButterKnife. onBindViewHolder wires the confirm button every time a row is bound. It
 * passes the EditText itself, not its text, so the listener reads the code at tap time.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.EditToJoin;

import me.drakeet.multitype.ItemViewBinder;

public class EditToJoinBinder extends ItemViewBinder<EditToJoin, EditToJoinBinder.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        View root = inflater.inflate(R.layout.item_edit_to_join, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EditToJoin item) {
        // The lambda reads onItemClickListener when the tap happens, so a listener set after
        // binding still receives taps. If no listener is set, the tap is ignored.
        holder.btnConfirm.setOnClickListener((v) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(holder.editInviteCode);
            }
        });
    }


    public interface OnItemClickListener {
        void onClick(EditText editText);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.edit_invite_code)
        EditText editInviteCode;
        @Bind(R.id.btn_confirm)
        TextView btnConfirm;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
