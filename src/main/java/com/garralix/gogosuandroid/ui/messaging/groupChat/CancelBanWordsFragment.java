/*
 * A dialog for cancelling a user's ban in a group chat. newInstance puts the user and group ids
 * into the arguments, and onCreate reads them back. onCreateView inflates and binds the layout,
 * then attaches a new presenter with this fragment as its view. The stay button asks the presenter
 * to set the ban time, and the presenter reports back through afterSetBanTime. The leave button
 * only dismisses the dialog.
 */
package com.garralix.gogosuandroid.ui.messaging.groupChat;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.messaging.chatting.BannedWordsMvpView;
import com.garralix.gogosuandroid.ui.messaging.chatting.BannedWorsdPresenter;

public class CancelBanWordsFragment extends DialogFragment implements BannedWordsMvpView{

    /**
     * Both ids come from the arguments in onCreate and are used only in the stay button's request.
     */
    private int groupId;
    private int userId;

    /**
     * A new presenter is created on each onCreateView, with this fragment attached as its view.
     */
    BannedWorsdPresenter mPresenter;

    @Bind(R.id.tv_dialog_content)
    TextView tvDialogContent;

    @Bind(R.id.tv_dialog_stay)
    TextView tvDialogStay;

    @Bind(R.id.tv_dialog_leave)
    TextView tvDialogLeave;

    Activity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity stays null if the context is not an Activity, and afterSetBanTime uses it
        // without a check.
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }
    }

    /**
     * Create the dialog through this method. onCreate reads its arguments unchecked, so without
     * them getArguments() returns null and onCreate throws.
     */
    public static CancelBanWordsFragment newInstance(int user_id, int group_id) {
        CancelBanWordsFragment mFragment = new CancelBanWordsFragment();
        Bundle args = new Bundle();
        args.putInt("USER_ID", user_id);
        args.putInt("GROUP_ID", group_id);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys must match those written in newInstance, or getInt returns 0.
        userId = getArguments().getInt("USER_ID");
        groupId = getArguments().getInt("GROUP_ID");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before the dialog's content is set, which is why
        // this runs before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.item_dialog_cancel_ban, null);
        ButterKnife.bind(this, view);
        mPresenter = new BannedWorsdPresenter();
        mPresenter.attachView(this);
        // The request always sends a ban time of 0 for the stored group and user.
        tvDialogStay.setOnClickListener(v -> mPresenter.setBanTime(groupId, userId, 0L));
        tvDialogLeave.setOnClickListener(v -> dismiss());
        return view;
    }

    /**
     * The progress and error callbacks do nothing, so a failed request leaves the dialog open with
     * no message.
     */
    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the views bound in onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * Runs once the ban time is set while the dialog's view still exists. It closes the dialog and
     * also finishes the host activity.
     * mActivity is set only when the attach context is an Activity.
     */
    @Override
    public void afterSetBanTime() {
        if (getView() == null) {
            return;
        }
        Toast.makeText(mActivity, "取消禁言成功!", Toast.LENGTH_SHORT).show();
        dismiss();
        mActivity.finish();
    }
}
