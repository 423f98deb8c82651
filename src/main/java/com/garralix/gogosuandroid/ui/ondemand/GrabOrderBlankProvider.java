/*
 * Draws each GrabOrderBlank item as a row inflated from item_grab_order_blank, whose only view is
 * a SimpleDraweeView showing a fixed image. The item carries no data, so each bind only reloads
 * that same image.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

import me.drakeet.multitype.ItemViewBinder;

public class GrabOrderBlankProvider extends ItemViewBinder<GrabOrderBlank, GrabOrderBlankProvider.ViewHoler> {


    @NonNull
    @Override
    protected GrabOrderBlankProvider.ViewHoler onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        View root = inflater.inflate(R.layout.item_grab_order_blank,parent,false);

        return new ViewHoler(root);

    }

    @Override
    protected void onBindViewHolder(@NonNull GrabOrderBlankProvider.ViewHoler holder, @NonNull GrabOrderBlank grabOrderBlank) {

        // A res: URI with a numeric id lets the Fresco view load a local resource through the same
        // path as remote images. The number is fixed here and is not looked up through R.
        String uri = "res:/2130838470";

        holder.holder.setImageURI(Uri.parse(uri));


    }

    class ViewHoler extends RecyclerView.ViewHolder{

        @Bind(R.id.place_holder)
        SimpleDraweeView holder;

        public ViewHoler(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);

        }
    }
}
