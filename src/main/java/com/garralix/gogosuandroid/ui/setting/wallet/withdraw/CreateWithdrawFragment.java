/*
 * Lets the user enter an amount, a real name and an account to request a withdrawal, and shows
 * withdrawal notes in a list. The balance passed to newInstance is kept as a whole number in
 * money. The presenter's getDesc reply sets maxCount and fills the list. A text watcher enables
 * the submit button only while the amount is non-empty and at most money. submit checks the name,
 * the account, a minimum of 10 and both limits before handing the request to the presenter, whose
 * success callback closes the activity.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.withdraw;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Withdraw.WithdrawStatement;
import com.garralix.gogosuandroid.ui.home.coachData.HomeFillBlank;
import com.garralix.gogosuandroid.ui.ondemand.OndemandDescViewProvider;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class CreateWithdrawFragment extends Fragment implements CreateWithdrawMvpView {
    /**
     * Argument key under which newInstance stores the balance and onCreate reads it back.
     */
    private static final String BUNDEL_ALL_MONEY = "BUNDEL_ALL_MONEY";

    @Bind(R.id.button_withdraw_submit)
    Button mButtonWithdrawSubmit;

    @Bind(R.id.editText_withdraw_amount)
    EditText mEditTextWithdrawAmount;

    @Bind(R.id.editText_withdraw_name)
    EditText mEditTextWithdrawName;

    @Bind(R.id.editText_withdraw_alipay_account)
    EditText mEditTextWithdrawAlipayAccount;

    @Bind(R.id.money_all)
    TextView moneyAll;

    @Bind(R.id.withdraw_all)
    TextView withdrawAll;

    @Bind(R.id.rl_desc)
    RecyclerView mRvDescription;

    /**
     * Balance in whole units. onCreate casts the argument, so 25.8 becomes 25, and raises negative
     * values to 0.
     */
    private int money;

    CreateWithdrawPresenter mPresenter;

    MultiTypeAdapter multiTypeAdapter;
    Items items;

    /**
     * Per-request cap taken from the description reply; it stays 0 until afterGetWithDrawDesc
     * runs.
     */
    int maxCount;

    public static CreateWithdrawFragment newInstance(double money) {
        CreateWithdrawFragment createWithdrawFragment = new CreateWithdrawFragment();
        Bundle args = new Bundle();
        args.putDouble(BUNDEL_ALL_MONEY, money);
        createWithdrawFragment.setArguments(args);
        return createWithdrawFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            money = (int)getArguments().getDouble(BUNDEL_ALL_MONEY, 0);
            if (money < 0){
                money = 0;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_create_withdraw, container, false);
        ButterKnife.bind(this, rootView);

        // Fills in the largest allowed amount. With money 500 and maxCount 200 it writes 200 and
        // shows 300 remaining. With money 150 and maxCount 200 it writes 150 and shows 0.
        withdrawAll.setOnClickListener(v -> {
            if (money > maxCount){
                mEditTextWithdrawAmount.setText(String.valueOf(maxCount));
                moneyAll.setText(String.valueOf(money - maxCount));
            }else {
                mEditTextWithdrawAmount.setText(String.valueOf(money));
                moneyAll.setText(String.valueOf("0"));
            }
        });

        mEditTextWithdrawAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A lone "." is cleared. setText calls this watcher again with empty text, and
                // that second call disables the button.
                if (TextUtils.equals(mEditTextWithdrawAmount.getText().toString(), ".")) {
                    mEditTextWithdrawAmount.setText("");

                } else if (TextUtils.isEmpty(mEditTextWithdrawAmount.getText().toString())) {
                    mButtonWithdrawSubmit.setEnabled(false);

                } else if (Double.valueOf(mEditTextWithdrawAmount.getText().toString()) > money){
                    mButtonWithdrawSubmit.setEnabled(false);
                    moneyAll.setText("超出最大提现额,最大提现金额" + money + "元");
                } else {
                    mButtonWithdrawSubmit.setEnabled(true);
                    moneyAll.setText(String.valueOf(money) + "元");
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // The presenter, items and adapter are all set up before getDesc is called, because its
        // reply writes into items and multiTypeAdapter.
        mPresenter = new CreateWithdrawPresenter();
        mPresenter.attachView(this);

        items = new Items();


        multiTypeAdapter = new MultiTypeAdapter(items);

        multiTypeAdapter.register(HomeFillBlank.class, new OndemandDescViewProvider(true));
        mRvDescription.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvDescription.setAdapter(multiTypeAdapter);

        mPresenter.getDesc();

        return rootView;
    }

    @Override
    public void afterCreateWithdraw() {
        Toast toast = Toast.makeText(getContext(), "提现请求已提交" , Toast.LENGTH_SHORT);
        toast.show();
        // Runs only after a successful create call; it closes the host activity, which ends this
        // screen.
        getActivity().finish();
    }

    @Override
    public void afterGetWithDrawDesc(WithdrawStatement data){
        maxCount = data.getMax_amount();

        // Shows the balance together with the bail amount reported by the server.
        moneyAll.setText(String.valueOf(money) + "元 已扣除保证金" + data.getBail_amount());

        // An empty desc list leaves the previously shown notes in place.
        if (data.getDesc().size() > 0) {
            items.clear();

            for (String s : data.getDesc()) {
                items.add(new HomeFillBlank(s));
            }

            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onError(String errorMsg) {
        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {

    }

    @OnClick(R.id.button_withdraw_submit)
    void submit() {
        String amountText = mEditTextWithdrawAmount.getText().toString();

        String nameText = mEditTextWithdrawName.getText().toString();
        String accountText = mEditTextWithdrawAlipayAccount.getText().toString();

        // The checks run in order, and only the first failing one shows a toast. The amount text
        // is parsed again for each numeric check.
        if (TextUtils.isEmpty(nameText)){
            Toast.makeText(getActivity(), "真实姓名不能为空！", Toast.LENGTH_SHORT).show();
        }else if (TextUtils.isEmpty(accountText)){
            Toast.makeText(getActivity(), "支付宝帐号不能为空！", Toast.LENGTH_SHORT).show();
        }else if (Double.valueOf(mEditTextWithdrawAmount.getText().toString()) < 10){
            Toast.makeText(getActivity(), "最小提现金额为10元", Toast.LENGTH_SHORT).show();
        }else if (Double.valueOf(mEditTextWithdrawAmount.getText().toString()) > maxCount || Double.valueOf(mEditTextWithdrawAmount.getText().toString()) > money){
            Toast.makeText(getActivity(), "超出最大提现金额", Toast.LENGTH_SHORT).show();
        }else{
            // The name and account are joined by a space and sent as one account string, so N and
            // A become "N A".
            String account = nameText + " " + accountText;
            mPresenter.createWithdraw(account, amountText);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching unsubscribes any pending request, so no callback reaches the destroyed
        // fragment.
        mPresenter.detachView();
    }
}
