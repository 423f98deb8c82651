/*
 * Confirmation dialog for leaving a team, titled by whether the user is captain. newInstance
 * stores the captain flag in the arguments and onCreate reads it back, so the flag survives when
 * the fragment is recreated. onCreateView binds the views, sets the title, and wires the two
 * buttons: the leave view dismisses the dialog, while the stay view passes mode to the callback
 * set through setOnItemClick.
 */
package com.garralix.gogosuandroid.ui.tournament;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class TeamMangerDialog extends DialogFragment {
    OnItemClick onItemClick;
    String mode;
    boolean isCaptain;
    @Bind(R.id.tv_dialog_stay)
    TextView tvDialogStay;
    @Bind(R.id.tv_dialog_leave)
    TextView tvDialogLeave;
    @Bind(R.id.title)
    TextView title;

    public TeamMangerDialog() {
    }

    Activity mActivity;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the view is gone; they are bound again in onCreateView.
        ButterKnife.unbind(this);
    }
    public  void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick = onItemClick;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity is set only when the context is an Activity, otherwise it stays null.
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }
    }

    public static TeamMangerDialog newInstance(boolean isCaptain) {
        TeamMangerDialog fragment = new TeamMangerDialog();
        Bundle args = new Bundle();
        // The flag goes into the arguments Bundle rather than a field, because the system restores
        // arguments when it recreates the fragment.
        args.putBoolean("IS_CAPTAIN", isCaptain);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The default of false means a missing key is treated as a non-captain.
            isCaptain = getArguments().getBoolean("IS_CAPTAIN", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run before the content is shown, so the dialog has no system title bar.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.item_dialog_taem_manger, null);
        ButterKnife.bind(this, rootView);

        // Captains are asked to confirm disbanding the team, other members to confirm leaving it.
        if(isCaptain)
            title.setText("确认要解散战队？");
        else
            title.setText("确认要离开战队？");
        tvDialogLeave.setOnClickListener(v -> {
            dismiss();
        });

        tvDialogStay.setOnClickListener(v -> {
            // Without a callback set, tapping does nothing.
            if(onItemClick != null)
                onItemClick.onClck(mode);

        });

        return rootView;
    }



    public interface OnItemClick{
       void onClck(String mode);
    }
}
