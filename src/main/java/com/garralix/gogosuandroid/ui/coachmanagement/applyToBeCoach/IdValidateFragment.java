/*
 * Collects a real name, national ID number, gender, QQ number and ID photo, then submits them
 * through IdValidatePresenter. onCreateView binds the views, attaches the presenter and asks it
 * for saved info, which comes back through afterGetInfo to prefill the form. Picking a photo sends
 * it as a base64 data URI, and afterSendNationalIdPic keeps the returned path in mPicPath. The
 * next button validates the form, fills stringMap and posts it, and afterSendInfo then notifies
 * onItemChange. onDestroyView unbinds the views, detaches the presenter, releases the picture
 * chooser and ends the text subscription.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aigestudio.wheelpicker.WheelPicker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Coach.CoachApplyStep1Info;
import com.garralix.gogosuandroid.ui.signup.CustomView.WheelPickerDialog;
import com.garralix.gogosuandroid.util.URLUtil;
import com.garralix.gogosuandroid.util.Validator;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Implements the IdValidateMvpView callbacks that the presenter uses to show progress, report
 * errors and deliver results.
 */
public class IdValidateFragment extends Fragment implements IdValidateMvpView {

    @Bind(R.id.tv_name_title)
    TextView tvNameTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.ll_name)
    RelativeLayout llName;
    @Bind(R.id.tv_id_title)
    TextView tvIdTitle;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.et_id)
    EditText etId;
    @Bind(R.id.ll_id)
    RelativeLayout llId;
    @Bind(R.id.tv_gender_title)
    TextView tvGenderTitle;
    @Bind(R.id.iv_arrow)
    ImageView ivArrow;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.ll_gender)
    RelativeLayout llGender;
    @Bind(R.id.ll_info)
    LinearLayout llInfo;
    @Bind(R.id.btn_next_step)
    Button btnNextStep;
    @Bind(R.id.ll_btn)
    LinearLayout llBtn;
    @Bind(R.id.rl_choose_pic)
    RelativeLayout rlChoosePic;
    @Bind(R.id.sdv_id)
    SimpleDraweeView sdvId;
    @Bind(R.id.ll_add)
    LinearLayout llAdd;
    @Bind(R.id.ll_qq)
    RelativeLayout mQQ;

    /**
     * Index 0 holds the female label and index 1 the male label, so a picker position maps
     * straight to its label.
     */
    List<String> genderList = new ArrayList<>();
    WheelPicker mPicker;
    WheelPickerDialog mDialog;
    /**
     * Holds the last confirmed picker index. The submitted gender is derived from tvGender's text
     * instead of this field.
     */
    int gender = 0;
    onTabChange onItemChange;
    PhotoInfo photoInfo;
    SingleChoosePicMethod picMethod;
    MaterialDialog dialog;
    /**
     * Reused across submissions; each successful validation overwrites all five keys before
     * posting.
     */
    Map<String, String> stringMap = new HashMap<>();
    /**
     * Set either from the saved picture path or from an upload result; while it is null, the next
     * button only shows a toast.
     */
    String mPicPath;
    IdValidatePresenter mPresenter;
    TextView cancel;
    TextView confirm;
    @Bind(R.id.et_qq)
    EditText mEditQQ;
    Subscription mSubscription;

    /**
     * afterSendInfo notifies nobody until a listener is set here.
     */
    public void setOnItemChange(onTabChange onItemChange) {
        this.onItemChange = onItemChange;
    }

    public static IdValidateFragment newInstance() {

        IdValidateFragment fragment = new IdValidateFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_id_validate, container, false);
        ButterKnife.bind(this, rootView);
        // Indeterminate progress dialog shared by the presenter's progress callbacks and the photo
        // upload flow.
        dialog = new MaterialDialog.Builder(getContext()).content(R.string.please_wait).progress(true, 0)
                .build();
        // The checks run in a fixed order (ID format, photo, QQ, name), and only the first failure
        // shows a toast. A valid ID with no photo, for example, reports the missing photo and
        // posts nothing.
        btnNextStep.setOnClickListener(v -> {
            if (!Validator.isIDCard(etId.getText().toString())){
                Toast.makeText(getActivity(),"身份证号码输入有误，请重新输入！",Toast.LENGTH_SHORT).show();
            }
            else if(mPicPath==null){
                Toast.makeText(getActivity(),"请上传图片",Toast.LENGTH_SHORT).show();
            }
            else if (TextUtils.isEmpty(mEditQQ.getText().toString())){
                Toast.makeText(getActivity(),"请输入QQ",Toast.LENGTH_SHORT).show();
            }
            else if(TextUtils.isEmpty(etName.getText().toString())){
                Toast.makeText(getActivity(),"请输输入真实姓名",Toast.LENGTH_SHORT).show();
            }
            else {
                stringMap.put("real_name", etName.getText().toString());
                stringMap.put("national_id", etId.getText().toString());
                // Only the male label maps to "1"; the female label, or any other text, maps to
                // "0".
                if(TextUtils.equals(tvGender.getText().toString(),"男")){
                    stringMap.put("gender","1");
                }
                else{
                    stringMap.put("gender","0");
                }
                stringMap.put("national_id_pic", mPicPath);
                stringMap.put("qq_number",mEditQQ.getText().toString());
                mPresenter.postSelfInfo(stringMap);
            }
        });
        picMethod = new SingleChoosePicMethod(getActivity().getApplicationContext());
        // genderList is a field, and onCreateView can run again for the same fragment instance, so
        // clearing it first keeps the picker from listing duplicates.
        genderList.clear();
        genderList.add("女");
        genderList.add("男");
        //创建presenter实例
        mPresenter = new IdValidatePresenter();
        //绑定
        mPresenter.attachView(this);
        // attachView comes first, so the view is attached before the saved info is requested.
        mPresenter.getFirstStepInfo();
        //初始化pickerView
        View dialogView = inflater.inflate(R.layout.wheel_picker_dialog_layout, null);
        mDialog = new WheelPickerDialog(getActivity());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(dialogView);
        mPicker = (WheelPicker) dialogView.findViewById(R.id.normal_picker);
        cancel = (TextView) dialogView.findViewById(R.id.picker_cancle);
        confirm = (TextView) dialogView.findViewById(R.id.picker_confirm);

        // Pins the picker dialog to the bottom of the screen at full width and content height.
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Must follow ButterKnife.bind, because it subscribes to the bound EditText fields.
        initListener();
        // The response string is prefixed with a PNG data URI header before upload. The progress
        // dialog is shown first, and mPicPath changes only when afterSendNationalIdPic runs.
        picMethod.setShowChoosenPic((Uri uri, PhotoInfo info, String response) -> {
                photoInfo = info;
            llAdd.setVisibility(View.GONE);
            sdvId.setVisibility(View.VISIBLE);
            sdvId.setImageURI(uri);
            dialog.show();
            mPresenter.sendNationalIdPic(new StringBuilder().append("data:image/png;base64,").append(response).toString());
        });
        rlChoosePic.setOnClickListener(v->{
            picMethod.jump();
        });
        mPicker.setData(genderList);
        llGender.setOnClickListener(v -> {
            mDialog.show();
        });
        cancel.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        // Copies the wheel's current position into gender and shows its label: position 0 gives
        // the female label, position 1 the male label.
        confirm.setOnClickListener(v -> {
            gender = mPicker.getCurrentItemPosition();
            tvGender.setText(genderList.get(gender));
            mDialog.dismiss();
        });
        return rootView;
    }

    /**
     * RxBinding's textChanges emits each field's current text on subscription, so combineLatest
     * yields a value at once and again on every edit. With name "A", ID "" and QQ "123", it emits
     * false and the button is disabled.
     */
    public void initListener(){
        Observable<CharSequence> nameEdit = RxTextView.textChanges(etName);
        Observable<CharSequence> idEdit = RxTextView.textChanges(etId);
        Observable<CharSequence> qqEdit = RxTextView.textChanges(mEditQQ);
        Observable<Boolean> canEnter;
        canEnter = Observable.combineLatest(nameEdit,idEdit,qqEdit,( name,  id, qq) -> isEditextEdited(id.toString()) && isEditextEdited(name.toString()) && isEditextEdited(qq.toString()));
        mSubscription = canEnter.subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean o) {
                // RxView.enabled returns an action that sets the button's enabled state to the
                // emitted value.
                RxView.enabled(btnNextStep).call(o);
            }
        });
    }

    /**
     * True only for non-empty text; TextUtils.isEmpty also treats null as empty.
     */
    public boolean isEditextEdited(String text) {
        if (!TextUtils.isEmpty(text)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        mPresenter.detachView();
        picMethod.release();
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onShowProgress() {
        dialog.show();
    }

    @Override
    public void onHideProgress() {
        dialog.dismiss();
    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(getActivity(),errorMsg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void afterSendInfo() {
        if (onItemChange != null) {
            onItemChange.onClick(1);
        }
    }

    @Override
    public void afterGetInfo(CoachApplyStep1Info coachFirstStepInfo) {
        if (!TextUtils.isEmpty(coachFirstStepInfo.getNational_id())){
            etId.setText(coachFirstStepInfo.getNational_id());
        }
        if(!TextUtils.isEmpty(coachFirstStepInfo.getReal_name())){
            etName.setText(coachFirstStepInfo.getReal_name());
        }
        if (!TextUtils.isEmpty(coachFirstStepInfo.getQq_number())&&(!TextUtils.equals(coachFirstStepInfo.getQq_number(),"0"))){
            mEditQQ.setText(coachFirstStepInfo.getQq_number());
        }
        if(TextUtils.equals(String.valueOf(coachFirstStepInfo.getGender()),"1")){
            tvGender.setText("男");
        }
        else {
            tvGender.setText("女");
        }
        if(!TextUtils.isEmpty(coachFirstStepInfo.getNational_id_pic())){
            mPicPath = coachFirstStepInfo.getNational_id_pic();
            llAdd.setVisibility(View.GONE);
            sdvId.setVisibility(View.VISIBLE);
            sdvId.setImageURI(URLUtil.getImageCDNURI(coachFirstStepInfo.getNational_id_pic()));
        }
    }

    @Override
    public void afterSendNationalIdPic(String path) {
        mPicPath = path;
        Toast.makeText(getActivity(), "图片上传成功", Toast.LENGTH_SHORT).show();
    }

}
