/*
 * Runs the coach application step where the user ticks servers from a list and sets a seekbar
 * value for each hero, then submits both. onCreateView binds the views, builds two
 * MultiTypeAdapter lists and asks the presenter for servers and heroes. The presenter answers
 * through afterGetServers and afterGetHeroes, which fill those lists. The checkbox and seekbar
 * listeners write straight into checkboxData and progressData by adapter position, so those lists
 * must stay in the same order as the displayed items. The next button turns the selection into a
 * form map for saveStep2Info, and a successful save calls onTabChange with 2.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.AMSRStrengthValidateFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.HeroNameCallBackEvent;
import com.garralix.gogosuandroid.model.Coach.CoachApplyStep2Info;
import com.garralix.gogosuandroid.model.Game.ServerData;
import com.garralix.gogosuandroid.model.HeroFilter.ItemPicture;
import com.garralix.gogosuandroid.ui.base.BaseAbsFragment;
import com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.onTabChange;
import com.garralix.gogosuandroid.util.RxBus;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscription;

public class AMSRStrengthValidateFragment extends BaseAbsFragment implements AMSRStrengthValidateMvpView {

    Subscription subscription;
    @Bind(R.id.tv_service_provided)
    TextView tvServiceProvided;
    @Bind(R.id.v_divider_one)
    View vDividerOne;
    @Bind(R.id.tv_voice_desc)
    TextView tvVoiceDesc;
    @Bind(R.id.btn_next)
    Button mBtnNext;
    @Bind(R.id.rv_seekbar)
    RecyclerView mRvSeekBar;
    @Bind(R.id.rv_checkbox)
    RecyclerView mRvCheckbox;
    /**
     * Holds the list object from the response that first fills the checkboxes, so setSelected
     * calls from the checkbox listener change the same ServerData objects that are read when
     * building main_server.
     */
    List<ServerData> checkboxData;
    /**
     * Holds one Hero entry per hero item, in item order. The seekbar binder receives this same
     * list, and each progress change overwrites the win rate of the entry at the moved seekbar's
     * position.
     */
    List<HeroNameCallBackEvent.Hero> progressData;
    List<HeroNameCallBackEvent.Hero> heroes;
    AMSRStrengthValidatePresenter mPresenter;
    MultiTypeAdapter mSeekBarAdapter;
    MultiTypeAdapter mCheckBoxAdapter;
    Items mSeekBarItems;
    Items mCheckBoxItems;
    StringBuilder serversList;
    AMSRSeekbarBinder amsrSeekbarBinder;
    AMSRCheckBoxBinder amsrCheckBoxBinder;
    Map<String, String> postMap;
    onTabChange onTabChange;
    Gson gson;
    /**
     * Maps each checkbox position to its latest checked state. The next button is enabled while
     * any entry is true.
     */
    HashMap<Integer, Boolean> checkStateMap;
    String url;

    public void setOnTabChange(com.garralix.gogosuandroid.ui.coachmanagement.applyToBeCoach.onTabChange onTabChange) {
        this.onTabChange = onTabChange;
    }


    public AMSRStrengthValidateFragment() {

    }

    public static AMSRStrengthValidateFragment newInstance() {

        AMSRStrengthValidateFragment fragment = new AMSRStrengthValidateFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_amsr_strengthvalidate, container, false);

        // Views must be bound before the adapters and listeners below touch mRvSeekBar, mBtnNext
        // or mRvCheckbox.
        ButterKnife.bind(this, rootView);
        heroes = new ArrayList<>();
        gson = new Gson();
        checkStateMap = new HashMap<>();
        progressData = new ArrayList<>();
        mSeekBarItems = new Items();
        mCheckBoxItems = new Items();
        mSeekBarAdapter = new MultiTypeAdapter(mSeekBarItems);
        mCheckBoxAdapter = new MultiTypeAdapter(mCheckBoxItems);
        amsrCheckBoxBinder = new AMSRCheckBoxBinder();
        amsrSeekbarBinder = new AMSRSeekbarBinder();
        // Each adapter renders one item type: ServerData rows as checkboxes and ItemPicture rows
        // as seekbars.
        mCheckBoxAdapter.register(ServerData.class, amsrCheckBoxBinder);
        mSeekBarAdapter.register(ItemPicture.class, amsrSeekbarBinder);
        mRvSeekBar.setAdapter(mSeekBarAdapter);
        mRvSeekBar.setLayoutManager(new LinearLayoutManager(getActivity()));


        mPresenter = new AMSRStrengthValidatePresenter();
        mPresenter.attachView(this);

        // Both requests run off the main thread, and their results arrive later through
        // afterGetServers and afterGetHeroes, so the lists stay empty until then.
        mPresenter.getAllServerDada(10);
        mPresenter.getHeroes(10);

        // Unchecking stores false rather than removing the key, and checkStateJudge re-evaluates
        // the button after every change.
        amsrCheckBoxBinder.setCheckChangedListener((isChecked, position) -> {
            checkboxData.get(position).setSelected(isChecked);
            checkStateMap.put(position, isChecked);
            this.checkStateJudge();
        });


        // The binder is given the same progressData list that this callback updates.
        amsrSeekbarBinder.setOnSeekBarProgressChanged((progress, position) -> progressData.get(position).setWin_rate(progress));
        amsrSeekbarBinder.setProgressData(progressData);

        mBtnNext.setOnClickListener(v -> {
            postMap = new HashMap<>();
            serversList = new StringBuilder();

            // Collects the id of every selected server followed by a comma. For selected ids 3 and
            // 7 the builder holds "3,7,".
            for (ServerData serverData : checkboxData
                    ) {
                if (serverData.isSelected()) {
                    serversList.append(serverData.getId());
                    serversList.append(",");
                }
            }
            // Drops the trailing comma, turning "3,7," into "3,7" before it is sent as
            // main_server.
            serversList.delete(serversList.length() - 1, serversList.length());


            postMap.put("main_server", serversList.toString());
            // Serializes the whole hero list as a JSON array, including heroes whose seekbar was
            // never moved.
            postMap.put("heroes", gson.toJson(progressData).toString());


            mPresenter.saveStep2Info(postMap);


        });

        return rootView;
    }

    /**
     * Example: after checking position 0 and then unchecking it, the map is {0=false}, so the
     * button is disabled again.
     */
    public void checkStateJudge() {
        if (checkStateMap.containsValue(true)) {
            mBtnNext.setEnabled(true);
        } else {
            mBtnNext.setEnabled(false);
        }
    }

    @Override
    public void afterSaveInfo() {
        // The listener is optional. With none set, a successful save leaves this fragment showing.
        if (onTabChange != null) {
            onTabChange.onClick(2);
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
        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {
    }

    @Override
    public void afterGetServers(List<ServerData> serverDataList) {
        // Fills the list only while it is still empty, so a repeated response neither duplicates
        // the checkboxes nor replaces the objects the listeners index into.
        if (mCheckBoxItems.size() == 0) {
            checkboxData = serverDataList;
            mCheckBoxItems.addAll(serverDataList);
        }
        mRvCheckbox.setAdapter(mCheckBoxAdapter);
        // All servers share one row: four servers give four columns. An empty list still gives one
        // column, because GridLayoutManager rejects a span count below 1.
        mRvCheckbox.setLayoutManager(new GridLayoutManager(getActivity(), Math.max(1, serverDataList.size())));
        mCheckBoxAdapter.setItems(mCheckBoxItems);
        mCheckBoxAdapter.notifyDataSetChanged();

    }

    @Override
    public void afterGetHeroes(List<ItemPicture> heroedList) {
        // Guarded like the server list. Each hero item gets one progress entry at the same index,
        // so seekbar positions line up with progressData.
        if (mSeekBarItems.size() == 0) {
            mSeekBarItems.addAll(heroedList);
            for (ItemPicture itemPicture : heroedList
                    ) {
                progressData.add(new HeroNameCallBackEvent.Hero(itemPicture.getId(), 0, 100, 0));
            }

        }
        mSeekBarAdapter.setItems(mSeekBarItems);

        mSeekBarAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterGetStep2Info(CoachApplyStep2Info info) {


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
        ButterKnife.unbind(this);
        RxBus.getDefault().unSubscribe(subscription);

    }


}
