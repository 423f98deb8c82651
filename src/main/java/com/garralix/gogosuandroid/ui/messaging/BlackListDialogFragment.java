/*
 * A confirmation dialog asks whether to add a user to the black list or remove them from it, then
 * passes the user id and action to a presenter. newInstance stores both values in the arguments
 * bundle, and onCreate reads them back. onCreateView builds the layout and creates and attaches
 * the presenter. When the presenter reports success, afterAddorRemoveToBlackList posts a
 * DialogFinishActivityAction on RxBus. The progress and error callbacks do nothing.
 */
package com.garralix.gogosuandroid.ui.messaging;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.DialogFinishActivityAction;
import com.garralix.gogosuandroid.util.RxBus;

public class BlackListDialogFragment extends DialogFragment implements BlackListDialogMvpView{

    private int userId;
    private String action;

    BlackListDialogPresenter mPresenter;
    Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }
    }

    /**
     * The values go into the arguments bundle rather than fields, so the framework restores them
     * if it recreates the fragment.
     */
    public static BlackListDialogFragment newInstance(int userId, String action) {
        BlackListDialogFragment blackListDialogFragment = new BlackListDialogFragment();
        Bundle args = new Bundle();
        args.putInt("USER_ID", userId);
        args.putString("BLACK_LIST_ACTION", action);
        blackListDialogFragment.setArguments(args);
        return blackListDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This needs an instance built by newInstance, because a fragment created directly has no
        // arguments and this call would fail.
        userId = getArguments().getInt("USER_ID");
        action = getArguments().getString("BLACK_LIST_ACTION");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which is why
        // this runs first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_cancel_booking, null);
        mPresenter = new BlackListDialogPresenter();
        mPresenter.attachView(this);

        TextView mDialogContent = (TextView) view.findViewById(R.id.tv_dialog_content);
        // TextUtils.equals tolerates null, so any action other than "addBlacklist", null included,
        // shows the removal prompt.
        if (TextUtils.equals(action, "addBlacklist")) {
            mDialogContent.setText("确认要将此人添加至黑名单吗？");
        } else {
            mDialogContent.setText("确认要将此人移出黑名单吗？");
        }
        TextView mDialogStay = (TextView) view.findViewById(R.id.tv_dialog_stay);
        mDialogStay.setText("取消");
        mDialogStay.setOnClickListener(v -> BlackListDialogFragment.this.dismiss());

        TextView mDialogLeave = (TextView) view.findViewById(R.id.tv_dialog_leave);
        mDialogLeave.setText("确认");
        // Confirming does not dismiss the dialog; it only hands the stored id and action to the
        // presenter.
        mDialogLeave.setOnClickListener(v -> mPresenter.addORremoveBlackList(userId, action));

        return view;
    }

    @Override
    public void onShowProgress() {
    }

    @Override
    public void onHideProgress() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void onError(String errorMsg) {
    }

    @Override
    public void afterAddorRemoveToBlackList() {
        // Sending this event is the whole success response; whoever subscribes decides what
        // happens next.
        RxBus.getDefault().send(new DialogFinishActivityAction());
    }

    @Override
    public void onLoadFail() {

    }
}
