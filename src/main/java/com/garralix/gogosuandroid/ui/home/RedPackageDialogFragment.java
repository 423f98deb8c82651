/*
 * Shows a reward coupon as a borderless dialog with a title, a scrolling list of its coupons and
 * one button that closes it. newInstance turns the coupon into JSON in the fragment arguments.
 * onCreate turns it back into an object, and onCreateView reads it to fill the views, so the
 * fragment must be built through newInstance. onDestroy ends the held RxJava subscription if one
 * is set and still active.
 */
package com.garralix.gogosuandroid.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Coupon.RewardCoupon;
import com.google.gson.Gson;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscription;

public class RedPackageDialogFragment extends DialogFragment {
    Button btnStart;
    /**
     * Host activity, captured in onAttach only when the context is an Activity. It serves as the
     * context for the list's layout manager.
     */
    Activity mActivity;
    RecyclerView rvRedPackage;
    Items items;
    MultiTypeAdapter multiTypeAdapter;
    RewardCoupon rewardCoupon;

    Subscription mSubscription;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    /**
     * Stores the coupon as a Gson JSON string rather than as an object in the Bundle. It sits
     * under the DIALOG_CONTENT key, which onCreate reads back, so both places must use the same
     * key.
     */
    public static RedPackageDialogFragment newInstance(RewardCoupon rewardCoupons) {
        RedPackageDialogFragment fragment = new RedPackageDialogFragment();
        String gsonstring;
        Gson gson;
        gson = new Gson();
        gsonstring = gson.toJson(rewardCoupons);
        Bundle args = new Bundle();
        args.putString("DIALOG_CONTENT", gsonstring);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive fragment recreation, so the coupon is rebuilt from the same JSON each
        // time the fragment is created.
        if (getArguments() != null) {
            String gsonstring;
            Gson gson;
            gsonstring = getArguments().getString("DIALOG_CONTENT");
            gson = new Gson();
            rewardCoupon = gson.fromJson(gsonstring, RewardCoupon.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window feature has to be requested before the dialog's content is set. With the
        // transparent background, only the inflated layout is drawn.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.item_red_package, null);
        btnStart = (Button) rootView.findViewById(R.id.btn_start);
        TextView title = (TextView)rootView.findViewById(R.id.tv_title);
        title.setText(rewardCoupon.getTitle());
        rvRedPackage = (RecyclerView) rootView.findViewById(R.id.rv_red_package);

        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter();
        // Each CouponsBean in the list is drawn by RewardCouponAdapter. The items list holds only
        // the coupon's beans, so no other type needs registering.
        multiTypeAdapter.register(RewardCoupon.CouponsBean.class, new RewardCouponAdapter(rewardCoupon.getTitle(), rewardCoupon.getCta()));
        rvRedPackage.setLayoutManager(new LinearLayoutManager(mActivity));
        rvRedPackage.setAdapter(multiTypeAdapter);
        items.addAll(rewardCoupon.getCoupons());
        btnStart.setText(rewardCoupon.getCta());
        // Items are handed over after the adapter is attached, and notifyDataSetChanged makes the
        // list draw them.
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();

        // The button carries the coupon's call-to-action text, but tapping it only closes the
        // dialog.
        btnStart.setOnClickListener(view -> dismiss());
        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The guard skips a null subscription and one that has already ended.
        if(mSubscription != null && !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
        }
    }
}
