/*
 * Binds Invite rows whose only behaviour is a click on the whole row, forwarded to the
 * OnInviteClcik callback registered through setOnInviteClcik. The field is read when the click
 * happens, so the callback can be set after rows are bound; with none set, a click does nothing.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Tournament.Invite;

import me.drakeet.multitype.ItemViewBinder;

public class InviteToJoinBinder extends ItemViewBinder<Invite, InviteToJoinBinder.ViewHolder> {
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_invite, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Invite item) {

        holder.itemView.setOnClickListener(view -> {
            if (onInviteClcik!=null) {
                onInviteClcik.OnClick();
            }
        });

    }

    /**
     * Null until setOnInviteClcik is called; one callback serves every Invite row this binder
     * binds.
     */
    OnInviteClcik onInviteClcik;

    public void setOnInviteClcik(OnInviteClcik onInviteClcik) {
        this.onInviteClcik = onInviteClcik;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnInviteClcik{
        void OnClick();
    }
}
