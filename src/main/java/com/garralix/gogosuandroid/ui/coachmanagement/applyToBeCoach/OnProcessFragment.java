/*
 * Shows the result of the user's coach application. The first time the fragment is ready and
 * visible, it asks OnProgressPresenter for the approval result and fills an image, a title and a
 * description from it. onCreateView binds the views, creates and attaches the presenter, and
 * builds one progress dialog. It also wires two exits: btnBack asks the host to switch to tab 0,
 * and mTvBack finishes the activity. Loading is gated by the base fragment's isFirst, isPrepared
 * and isVisiable flags.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Coach.ApproveCoachResult;
import com.garralix.gogosuandroid.ui.base.BaseAbsFragment;
import com.garralix.gogosuandroid.util.URLUtil;

public class OnProcessFragment extends BaseAbsFragment implements OnProgressMvpView {
    @Bind(R.id.iv_on_process)
    ImageView ivOnProcess;
    @Bind(R.id.tv_result_desc)
    TextView tvResultDesc;
    @Bind(R.id.tv_more_content)
    TextView tvMoreContent;
    @Bind(R.id.btn_back)
    Button btnBack;
    @Bind(R.id.tv_back)
    TextView mTvBack;
    OnProgressPresenter mPresenter;
    MaterialDialog dialog;
    Context context;
    /**
     * Set by the host through setOnTabChange. If it is never set, btnBack does nothing.
     */
    onTabChange onTabChange;

    public OnProcessFragment() {
    }

    public void setOnTabChange(onTabChange onTabChange) {
        this.onTabChange = onTabChange;
    }

    public static OnProcessFragment newInstance() {
        OnProcessFragment f = new OnProcessFragment();

        return f;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_on_process, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        mPresenter = new OnProgressPresenter();
        mPresenter.attachView(this);
        dialog = new MaterialDialog.Builder(getActivity())
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onTabChange != null) {
                    onTabChange.onClick(0);
                }
            }
        });

        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });


        // Marking the view prepared just before loadData lets the first load run right here when
        // the fragment is already visible. By this point the presenter and the dialog must already
        // exist.
        isPrepared = true;
        loadData();
        return view;
    }

    @Override
    protected void loadData() {
        // All three flags must hold at once. If the fragment is not visible yet, no request is
        // made from this call.
        if (isFirst && isPrepared && isVisiable) {

            mPresenter.getResult();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached and its request cancelled before the views are unbound.
        // Clearing context then makes any later onError skip the toast.
        mPresenter.detachView();
        ButterKnife.unbind(this);
        context = null;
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
    public void onError(String errorMessage) {
        if (null != context)
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void onLoadSuccess(ApproveCoachResult approveCoachResult) {
        tvResultDesc.setText(approveCoachResult.getTitle());
        tvMoreContent.setText(approveCoachResult.getDesc());
        // The result's img value is turned into a CDN URI by URLUtil before Glide loads it into
        // the status image.
        Glide.with(getActivity()).load(URLUtil.getImageCDNURI(approveCoachResult.getImg())).into(ivOnProcess);
        // An approve status of 2 is the only value that shows btnBack; every other status hides
        // it.
        if (2 == approveCoachResult.getApprove_status()) {
            btnBack.setVisibility(View.VISIBLE);
        } else {
            btnBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterGetGameId(int gameId) {

    }
}
