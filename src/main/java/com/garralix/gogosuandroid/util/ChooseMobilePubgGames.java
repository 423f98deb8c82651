/*
 * Shows a non-cancelable dialog with three game choices whose labels come from a server list
 * fetched when the view is created. The fetched list is kept in serverDataList, and clicking a
 * label posts the entry at the matching index (0, 1 or 2) as the user's server, then saves a flag
 * and the name in shared preferences and dismisses. If the list is still empty at click time, the
 * dialog just dismisses. The last started request is held in mSubscription and cancelled in
 * onDestroyView.
 */
package com.garralix.gogosuandroid.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.network.Network;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseMobilePubgGames extends DialogFragment {
    @Bind(R.id.tv_dialog_battleground)
    TextView tvDialogBattleground;
    @Bind(R.id.tv_dialog_pubgmobile)
    TextView tvDialogPubgmobile;
    @Bind(R.id.tv_dialog_knives_out)
    TextView tvDialogKnivesOut;
    /**
     * Set in onAttach only when the host context is an Activity; used as the Toast and
     * SharedPreferences context.
     */
    Activity mActivity;
    Subscription mSubscription;

    public static ChooseMobilePubgGames newInstance() {
        return new ChooseMobilePubgGames();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            mActivity = (Activity) context;
        }
    }

    /**
     * Filled by the fetch in onCreateView; the click handlers read entries from it by fixed
     * position.
     */
    List<ServerData> serverDataList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_choose_mobile_pubg_games, container, false);
        ButterKnife.bind(this,view);
        // Back press and outside touches no longer close the dialog, so within this class it
        // closes only through the dismiss() calls below.
        setCancelable(false);

        // Requests the server list from the non-authenticated API with the fixed argument 8;
        // results arrive on the main thread, so the TextViews are updated directly.
        mSubscription = Network.getGarralixNonAuthApi().getAllServers(8).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<List<ServerData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(mActivity, HttpExceptionMessageBodyUtil.getErrorMessage(e), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<List<ServerData>> listGarralixResourceApiResponse) {
                        // Keeps the whole list for the click handlers, then labels the three views
                        // with the names at positions 0, 1 and 2.
                        serverDataList.addAll(listGarralixResourceApiResponse.getData());
                        tvDialogBattleground.setText(listGarralixResourceApiResponse.getData().get(0).getName());
                        tvDialogPubgmobile.setText(listGarralixResourceApiResponse.getData().get(1).getName());
                        tvDialogKnivesOut.setText(listGarralixResourceApiResponse.getData().get(2).getName());
                    }
                });

        tvDialogBattleground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list means nothing has been delivered yet, or the fetch failed or
                // returned no entries; the click then closes the dialog without posting.
                if (serverDataList.size() >0 ) {
                    postGame(serverDataList.get(0).getId(),serverDataList.get(0).getName());
                } else dismiss();
            }
        });

        tvDialogKnivesOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (serverDataList.size() >0 )
                     postGame(serverDataList.get(2).getId(),serverDataList.get(2).getName());
               else dismiss();
            }
        });

        tvDialogPubgmobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 if (serverDataList.size() >0 )
                     postGame(serverDataList.get(1).getId(),serverDataList.get(1).getName());
               else dismiss();
            }
        });

        return view;
    }
    /**
     * Posts a one-element list holding the chosen server id, with the same fixed argument 8 used
     * by the fetch; clicking the middle label, for example, sends the id at index 1.
     */
    public void postGame(int serverId,String serverName){
        List<Integer> serverIds = new ArrayList<>();

        serverIds.add(serverId);

        mSubscription = Network.getGarralixAuthApi().postUserServer(8,serverIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<String> stringGarralixResourceApiResponse) {
                        // Runs only on success: records that a server was chosen along with its
                        // name, then closes; a failure only logs and leaves the dialog open.
                        SharedPreferenceUtil.saveMobilePubgServer(mActivity,true);
                        SharedPreferenceUtil.saveMobilePubgServerName(mActivity,serverName);
                        dismiss();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the last started request so its callbacks don't touch the views that unbind
        // clears below.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        ButterKnife.unbind(this);
    }
}
