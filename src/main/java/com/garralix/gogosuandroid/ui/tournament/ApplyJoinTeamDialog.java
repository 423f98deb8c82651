/*
 * Dialog fragment that takes a code and works in one of two modes, chosen by which factory created
 * it. When the "type" argument is "team", confirm sends the typed code to the join-team API; on
 * success it opens the team detail screen with the returned team id and dismisses. Otherwise the
 * typed text is compared with the code passed in, and a match fires the onPasswordEdited callback
 * and dismisses. Empty input is rejected with a toast before either path runs. onDestroyView
 * releases the view bindings and cancels a pending join request.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.GarralixResourceApiResponse;
import com.garralix.gogosuandroid.model.Tournament.MyTournamentTeam;
import com.garralix.gogosuandroid.network.Network;
import com.garralix.gogosuandroid.util.HttpExceptionMessageBodyUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyJoinTeamDialog extends DialogFragment {

    /**
     * Argument keys read back in onCreate. Each factory sets only its own keys, so the others come
     * back null or 0.
     */
    private static final String BUNDLE_PASS_TYPE = "BUNDLE_PASS_TYPE";
    private static final String BUNDLE_TOURNAMENT_ID = "BUNDLE_TOURNAMENT_ID";
    private static final String BUNDLE_TOURNAMENT_CODE = "BUNDLE_TOURNAMENT_CODE";
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Mode selector: only the exact string "team" picks the network path. It is null when the
     * id/code factory is used, which sends confirm to the compare path.
     */
    String type;
    String code;
    int tournamentId;
    /**
     * Callers using the compare mode must set this through setOnPasswordEdited before the user
     * confirms a matching code, because it is invoked directly.
     */
    onPasswordEdited onPasswordEdited;
    public void setOnPasswordEdited(ApplyJoinTeamDialog.onPasswordEdited onPasswordEdited) {
        this.onPasswordEdited = onPasswordEdited;
    }

    /**
     * Set only when the attached context is an Activity. It is then used as the context for toasts
     * and for the detail intent.
     */
    Activity mActivity;

    public interface onPasswordEdited {
        void onPasswordEdited();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) this.mActivity = (Activity) context;
    }

    /**
     * Network mode when type is "team". Code stays null and the tournament id stays 0.
     */
    public static ApplyJoinTeamDialog newInstance(String type) {
        ApplyJoinTeamDialog f = new ApplyJoinTeamDialog();
        Bundle args = new Bundle();
        args.putString(BUNDLE_PASS_TYPE, type);
        f.setArguments(args);
        return f;
    }

    /**
     * Compare mode: type stays null, so confirm checks the typed text against code.
     */
    public static ApplyJoinTeamDialog newInstance(int tournamentId, String code) {
        ApplyJoinTeamDialog f = new ApplyJoinTeamDialog();
        Bundle args = new Bundle();
        args.putString(BUNDLE_TOURNAMENT_CODE, code);
        args.putInt(BUNDLE_TOURNAMENT_ID, tournamentId);
        f.setArguments(args);
        return f;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {

        return super.onCreateDialog(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once per creation. An absent key yields null for the strings and 0 for the id.
        if (getArguments() != null) {
            type = getArguments().getString(BUNDLE_PASS_TYPE);
            code = getArguments().getString(BUNDLE_TOURNAMENT_CODE);
            tournamentId = getArguments().getInt(BUNDLE_TOURNAMENT_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, and DialogFragment
        // sets that content from the view returned here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.item_join_team, null);
        ButterKnife.bind(this, view);

        btnConfirm.setOnClickListener(view1 -> {
            // The empty check comes first, so a blank entry never reaches the API or the
            // comparison.
            if (TextUtils.isEmpty(editCode.getText().toString())) {
                Toast.makeText(mActivity, "邀请码不能为空", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.equals(type, "team")) {
                joinTeam(editCode.getText().toString());
            } else {
                // Exact, case-sensitive match. For example, "abc" against "ABC" shows the
                // wrong-code toast.
                if (!TextUtils.equals(editCode.getText().toString(), code)) {
                    Toast.makeText(mActivity, "邀请码错误", Toast.LENGTH_SHORT).show();
                } else {
                    onPasswordEdited.onPasswordEdited();
                    dismiss();
                }
            }
        });
        return view;
    }

    Subscription mSubscription;

    /**
     * Runs the request on the io scheduler and delivers the result on the main thread. The
     * subscription is stored so onDestroyView can cancel it; a second call overwrites the stored
     * reference.
     */
    public void joinTeam(String code) {
        mSubscription = Network.getGarralixAuthApi()
                .applyJoinTeam(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarralixResourceApiResponse<MyTournamentTeam>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure the dialog stays open, so the user can retry with another
                        // code.
                        OnError(HttpExceptionMessageBodyUtil.getErrorMessage(e));
                    }

                    @Override
                    public void onNext(GarralixResourceApiResponse<MyTournamentTeam> myTournamentTeamGarralixResourceApiResponse) {
                        Intent intent = new Intent(mActivity, ShowTournamentTeamDetailActivity.class);
                        // The id of the team the server returns is passed on as "TEAM_ID".
                        intent.putExtra("TEAM_ID", myTournamentTeamGarralixResourceApiResponse.getData().getId());
                        startActivity(intent);
                        Toast.makeText(mActivity, "加入成功", Toast.LENGTH_SHORT).show();
                        dismiss();
                    }
                });
    }

    public void OnError(String errorMsg) {
        Toast.makeText(mActivity, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling here stops onNext from starting an activity or dismissing after the view is
        // gone.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }




}
