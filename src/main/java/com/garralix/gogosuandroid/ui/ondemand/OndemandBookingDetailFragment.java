/*
 * Collects an on-demand booking's server, game account, gender, voice and note choices and passes
 * them on to a payment screen. onCreateView builds two bottom-anchored picker dialogs and adapts
 * the labels to the user's game id. It then reads the coach id, hero name and a
 * CreateBookingRequest from the arguments, and asks the presenter for the server list and, when a
 * coach is named for game 4 or 8, the coach's servers. Presenter callbacks fill the picker,
 * prefill the server and account, and enable or block the confirm button. confirmBooking copies
 * the form into the request and posts the game info, and afterPostGameInfo then sends the request
 * as JSON to the payment activity.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Booking.GetTotalBookingPriceResponse;
import com.garralix.gogosuandroid.model.Booking.OndemandBooking.OndemandBookingType;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.Game.UserGame;
import com.garralix.gogosuandroid.model.Request.CreateBookingRequest;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.booking.BookingPaymentActivity;
import com.garralix.gogosuandroid.ui.signup.CustomView.NormalPickerDialog;
import com.garralix.gogosuandroid.ui.signup.CustomView.WheelPickerDialog;
import com.garralix.gogosuandroid.util.CustomDialogFragment;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.xdj.view.SimpleMultiStateView;

public class OndemandBookingDetailFragment extends Fragment implements OndemandBookingDetailMvpView {

    /**
     * Argument key under which the caller stores the chosen coach's user id as a string. An empty
     * or absent value means no coach was chosen.
     */
    private static final String BUNDLE_ONDEMAND_BOOKING_COACHID = "BUNDLE_ONDEMAND_BOOKING_COACHID";
    @Bind(R.id.rl_change_server)
    RelativeLayout mChangeServer;
    @Bind(R.id.tv_server)
    TextView mTVServer;
    @Bind(R.id.et_game_account)
    EditText mGameAccount;
    @Bind(R.id.button_confirm)
    Button mButton;
    @Bind(R.id.et_detail)
    EditText mDetail;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    @Bind(R.id.tv_server_title)
    TextView mTVServerTitle;
    @Bind(R.id.tv_game_account_title)
    TextView mTVGameAccountTitle;
    @Bind(R.id.switch_enable_voice)
    SwitchCompat mSwitchEnableVoice;
    @Bind(R.id.ll_enable_voice)
    LinearLayout mLLEnableVoice;
    @Bind(R.id.tv_coach_server)
    TextView tvCoachServer;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.iv_arrow_gender)
    ImageView ivArrowGender;
    @Bind(R.id.rl_change_gender)
    RelativeLayout rlChangeGender;
    @Bind(R.id.bg)
    LinearLayout bg;
    @Bind(R.id.ll_hero_name)
    LinearLayout mHeroNameLayout;
    @Bind(R.id.tv_hero_name)
    TextView mHeroName;

    String mName;

    NormalPickerDialog normalPickerDialog;
    WheelPickerDialog dialog;
    TextView cancel;
    TextView confirm;
    /**
     * Server entries in the same order as serverNames, so a name shown by the picker can be
     * matched back to its id.
     */
    List<ServerData> data;
    List<String> serverNames;
    WheelPicker mPicker;

    Button button;
    String coachUserId;
    CustomDialogFragment customDialogFragment;

    User user;

    /**
     * Server name checked against the coach's servers. It starts from a stored preference for
     * games 4 and 8 and is replaced by each picker confirmation.
     */
    String userServerName;
    int rankId;
    OndemandBookingDetailPresenter mPresenter;
    CreateBookingRequest mCreateBookingRequest;
    List<String> genderList;
    /**
     * Derived as 2 minus the gender picker position, so the default 2 equals choosing the first
     * entry of genderList.
     */
    int gender = 2;
    boolean isServerEqual = false;
    /**
     * Last list given to afterGetCoachServer, kept so that a new server choice can be checked
     * again without another request.
     */
    List<ServerData> serversDataList = new ArrayList<>();

    //指定了大神且需要校验与大神是否同一大区
    boolean notOndemandKingGlory = false;

    /**
     * Sets no arguments. onCreateView reads the coach id, hero name and request from them, so a
     * caller must supply the bundle before the view is created.
     */
    public static OndemandBookingDetailFragment newInstance() {
        OndemandBookingDetailFragment fragment = new OndemandBookingDetailFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Created again on each view creation. afterGetServerData appends to data, so it needs a
        // non-null list before the presenter answers.
        data = new ArrayList<>();
        genderList = new ArrayList<>();
        genderList.add("全部");
        genderList.add("男");
        genderList.add("女");


        // The same layout is inflated twice, once for each dialog, because one view instance can
        // have only a single parent.
        View dialogView = inflater.inflate(R.layout.wheel_picker_dialog_layout, null);
        View rootView = inflater.inflate(R.layout.fragment_ondemand_booking_detail, null);
        // The bound fields are null until this call, so every use of them below must come after
        // it.
        ButterKnife.bind(this, rootView);



        dialog = new WheelPickerDialog(getContext());

        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);

        mPicker = (WheelPicker) dialogView.findViewById(R.id.normal_picker);

        cancel = (TextView) dialogView.findViewById(R.id.picker_cancle);
        confirm = (TextView) dialogView.findViewById(R.id.picker_confirm);
        setDialog(dialog);


        //性别
        normalPickerDialog = new NormalPickerDialog(getActivity(), genderList);
        View viewdialog = inflater.inflate(R.layout.wheel_picker_dialog_layout, null);
        normalPickerDialog.setContentView(viewdialog);
        normalPickerDialog.initView();
        setDialog(normalPickerDialog);
        normalPickerDialog.setOnCancelClick(() -> {
            normalPickerDialog.dismiss();
        });

        // Position becomes gender as 2 minus position: 0 gives 2, 1 gives 1 and 2 gives 0.
        normalPickerDialog.setOnConfirmClick((position) -> {
            tvGender.setText(genderList.get(position));
            gender = 2 - position;
            normalPickerDialog.dismiss();
        });
        rlChangeGender.setOnClickListener(v -> {
            normalPickerDialog.show();
        });

        user = SharedPreferenceUtil.getUserFromSharedPreference(getContext());

        // Games 5 and 6 hide the server row, which lets changeButtonColor enable confirm without a
        // server. Any game id outside these cases keeps the layout's own labels.
        switch (user.getGame_id()) {
            case 1:
                mTVGameAccountTitle.setText("数字ID");
                mGameAccount.setHint("请输入数字ID");
                break;
            case 2:
                mTVGameAccountTitle.setText("游戏昵称");
                mGameAccount.setHint("请输入游戏昵称");
                break;
            case 3:
                mTVGameAccountTitle.setText("战网昵称");
                mGameAccount.setHint("请输入战网昵称");
                break;
            case 4:
                mTVGameAccountTitle.setText("游戏昵称");
                mGameAccount.setHint("请输入游戏昵称");
                break;
            case 5:
                mChangeServer.setVisibility(View.GONE);
                mTVGameAccountTitle.setText("游戏昵称");
                mGameAccount.setHint("请输入游戏昵称");
                break;
            case 6:
                mChangeServer.setVisibility(View.GONE);
                mTVGameAccountTitle.setText("STEAM昵称");
                mGameAccount.setHint("请输入STEAM昵称");
                break;
            default:
                break;
        }


        // The view is attached before the first request so that the presenter's callbacks have a
        // target.
        mPresenter = new OndemandBookingDetailPresenter();
        mPresenter.attachView(this);

        mPresenter.getServerData(user.getGame_id(), String.valueOf(user.getUser_id()));

        serverNames = new ArrayList<>();

        cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        // With no server names loaded, confirming only closes the dialog. Otherwise the picked
        // name is shown, stored for the coach check and fed into the button logic.
        confirm.setOnClickListener(view -> {
            if (serverNames.isEmpty()) {
                dialog.dismiss();
                return;
            }
            mTVServer.setText(serverNames.get(mPicker.getCurrentItemPosition()));
            dialog.dismiss();
            changeButtonColor();
            userServerName = serverNames.get(mPicker.getCurrentItemPosition());

           // When the coach check is active, the new choice is re-tested against the coach servers
           // already fetched, which may enable confirm or show the refusal dialog.
           if(notOndemandKingGlory) {
               afterGetCoachServer(serversDataList);
           }

        });


        // Only the state layout with resource value 10004 gets a retry button, and that button
        // repeats the server-list request.
        simpleMultiStateView.setOnInflateListener((layoutRes, view) -> {
            // 带重试按钮的状态页
            if (layoutRes == 10004) {
                button = (Button) view.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    mPresenter.getServerData(user.getGame_id(), String.valueOf(user.getUser_id()));
                });
            }
        });

        //指定大神
        coachUserId = getArguments().getString(BUNDLE_ONDEMAND_BOOKING_COACHID);

        //hero
        mName = getArguments().getString("HERO_NAME");
        // The request must be present, because confirmBooking calls its setters and reads its
        // first booking.
        mCreateBookingRequest = getArguments().getParcelable("CreateBookingRequest");
        if (TextUtils.isEmpty(mName)) {
            mHeroNameLayout.setVisibility(View.GONE);
        } else {
            mHeroNameLayout.setVisibility(View.VISIBLE);
            mHeroName.setText(mName);
        }

        // For games 4 and 8 with a named coach, the stored server name is the starting value for
        // comparison, and the coach's servers are fetched so they can be compared.
        if ((user.getGame_id() == 4 || user.getGame_id() == 8) && !TextUtils.isEmpty(coachUserId)) {
            notOndemandKingGlory = true;
            if (user.getGame_id() == 4) {
                userServerName = SharedPreferenceUtil.getServerName(getActivity());
            } else {
                userServerName = SharedPreferenceUtil.getMobilePubgServerName(getActivity());
            }

            mPresenter.getCoachServer(Integer.valueOf(coachUserId), user.getGame_id());

        }
        Log.e("EEEEE", "" + mTVServer.getText().toString());

        mGameAccount.setOnClickListener(v -> {
            mGameAccount.setHintTextColor(getResources().getColor(R.color.secondary_text));
        });

        if (user.getGame_id() != 4) {
            mLLEnableVoice.setVisibility(View.GONE);
        }


        // This runs after the game switch and the voice-row hiding, so a named coach overrides the
        // game-specific label, shows the voice switch and brings back the server row.
        if (!TextUtils.isEmpty(coachUserId)) {
            mTVGameAccountTitle.setText("游戏昵称");
            mGameAccount.setHint("请输入游戏昵称");
            mLLEnableVoice.setVisibility(View.VISIBLE);
            mChangeServer.setVisibility(View.VISIBLE);
        }


        return rootView;
    }

    /**
     * Pins the dialog to the screen bottom at full width and content height. getWindow must not be
     * null, which holds for a dialog that has not yet been shown.
     */
    public void setDialog(Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
    }

    /**
     * A visible server row showing any text other than the prompt literal enables confirm, except
     * during the coach check, which leaves that choice to afterGetCoachServer. A visible row still
     * showing the prompt shows a toast and leaves the button alone, while a hidden row always
     * enables it.
     */
    private void changeButtonColor() {
        if (mChangeServer.getVisibility() == View.VISIBLE && !TextUtils.equals(mTVServer.getText().toString(), "请选择游戏大区")) {
            if(!notOndemandKingGlory) {
                mButton.setEnabled(true);
            }
        } else {
            if (mChangeServer.getVisibility() == View.VISIBLE) {
                Toast.makeText(getActivity(), "请填写大区信息", Toast.LENGTH_SHORT).show();
            } else {
                mButton.setEnabled(true);
            }
        }
    }

    @OnClick(R.id.rl_change_server)
    void changeServer() {
        dialog.show();
    }

    @OnClick(R.id.button_confirm)
    void confirmBooking() {

        MobclickAgent.onEvent(getActivity().getApplicationContext(), "GGSSubmitOrder");
        mCreateBookingRequest.setLearner_game_id(mGameAccount.getText().toString());


        mCreateBookingRequest.setServer(mTVServer.getText().toString());

        if (!TextUtils.isEmpty(mDetail.getText().toString())) {
            mCreateBookingRequest.setOther(mDetail.getText().toString());
        }

        // Both the request and its first booking get the coach id, so the bookings list must hold
        // at least one entry whenever a coach is named. After a null coachUserId, both steps are
        // skipped.
        if (!TextUtils.isEmpty(coachUserId)) {
            mCreateBookingRequest.setCoach_user_id((Integer.valueOf(coachUserId)));
        }

        if (!TextUtils.isEmpty(coachUserId)) {
            mCreateBookingRequest.getBookings().get(0).setCoach_user_id(Integer.valueOf(coachUserId));

        }
        // The switch state is sent as 1 when checked and 0 otherwise.
        int voiceEnabled = 0;
        if (mSwitchEnableVoice.isChecked()) {
            voiceEnabled = 1;
        }


        mCreateBookingRequest.setVoice_enable(voiceEnabled);
        mCreateBookingRequest.setGender(gender);
        // Games 6 and 5 post the account and rank without a server id, which matches their hidden
        // server row.
        if (user.getGame_id() == 6 ||user.getGame_id() == 5) {
            mPresenter.postUserGameInfo(user.getGame_id(), mGameAccount.getText().toString(), user.getRankId());
        } else {
            // The server id comes from the entry whose name equals the displayed text. The request
            // is posted once for each such server, and not at all if none matches.
            for (ServerData server : data) {
                if (TextUtils.equals(server.getName(), mTVServer.getText().toString())) {
                    user.setServersId(server.getId());
                    mPresenter.postUserGameInfo( server.getId(), user.getGame_id(), mGameAccount.getText().toString(), user.getRankId());

                }

            }
        }



        // The user, including any server id set in the loop, and the account are saved straight
        // after posting, without waiting for afterPostGameInfo.
        SharedPreferenceUtil.saveUserToSharedPreference(user, getActivity().getApplicationContext());
        SharedPreferenceUtil.saveUserGameAccountToSharedPreference(mGameAccount.getText().toString(), getActivity());


    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void onError(String errorMsg) {

    }



    @Override
    public void afterGetServerData(List<ServerData> serverLists) {
        // Names are added in the same order as data, so a picker position names the same entry.
        data.addAll(serverLists);
        for (ServerData serverData : serverLists) {

            serverNames.add(serverData.getName());
        }

        // Each call appends, so names from earlier calls stay in the picker along with the new
        // ones.
        mPicker.setData(serverNames);

    }

    /**
     * Stores the rank and prefills the first non-empty server name, saving it under the key for
     * game 4 or the other key. It also fills a non-empty account, then re-evaluates the confirm
     * button against what is now displayed.
     */
    @Override
    public void afterGetUserGameInfo(UserGame data) {
        rankId = data.getRank_id();

        if (data.getServers() != null && data.getServers().size() > 0 && !TextUtils.isEmpty(data.getServers().get(0).getName())) {
            if (user.getGame_id() == 4) {
                SharedPreferenceUtil.saveKgServerName(getActivity(), data.getServers().get(0).getName());
            } else {
                SharedPreferenceUtil.saveMobilePubgServerName(getActivity(), data.getServers().get(0).getName());
            }

            mTVServer.setText(data.getServers().get(0).getName());

        }
        if (!TextUtils.isEmpty(data.getGame_account())) {
            mGameAccount.setText(data.getGame_account());
        }
        changeButtonColor();

    }




    @Override
    public void afterGetPackagePrice(OndemandBookingType packagePrice) {


    }

    @Override
    public void afterPostGameInfo() {

        // The whole request is serialized with Gson into the bookings extra, and the payment
        // activity is started for a result with request code 888.
        Intent intent = new Intent(getContext(), BookingPaymentActivity.class);
        Gson gson = new Gson();
        intent.putExtra("bookings", gson.toJson(mCreateBookingRequest));
        startActivityForResult(intent, 888);

    }

    @Override
    public void onSuccessRetrieveBookingPrice(GetTotalBookingPriceResponse data) {

    }

    /**
     * The presenter is detached and the bound views are released here, because the fragment object
     * can outlive its view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
        ButterKnife.unbind(this);
    }


    /**
     * A match needs exact name equality between userServerName and some coach server. With no
     * match, confirm is disabled and a choice dialog is shown.
     */
    @Override
    public void afterGetCoachServer(List<ServerData> list) {
        isServerEqual = false;

        for (ServerData serverData : list) {
            if (TextUtils.equals(userServerName, serverData.getName())) {
                isServerEqual = true;
            }
        }

        if(!isServerEqual) {
            mButton.setEnabled(false);
            customDialogFragment = CustomDialogFragment.newInstance(getString(R.string.ondemand_refuse_title), "系统快速匹配", "选择其他高手");
            customDialogFragment.setOnCancelClicked(() -> {
                customDialogFragment.dismiss();
            });
            customDialogFragment.show(getFragmentManager(), "missile");
            // Cancel closes the dialog and also finishes the host activity.
            customDialogFragment.setOnCancelClicked(() -> {
                customDialogFragment.dismiss();
                getActivity().finish();
            });
            // Confirm drops the coach, with 0 on the request and null locally, then resubmits at
            // once, so confirmBooking skips both coach-id assignments.
            customDialogFragment.setOnConfrimClicked(() -> {
                customDialogFragment.dismiss();
                isServerEqual = true;
                mCreateBookingRequest.setCoach_user_id(0);
                coachUserId = null;
                confirmBooking();
            });
        } else {
            mButton.setEnabled(true);
        }

        // Stored even when the names match, so that a later picker confirmation re-checks against
        // this list.
        serversDataList = list;
    }
}
