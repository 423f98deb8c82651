/*
 * Shows a coach's classes for one game in a two-column grid and routes taps to booking screens.
 * onCreateView reads userId and gameId from the arguments set by newInstance, binds views,
 * attaches a GetClassPresenter and registers two row binders on a shared Items list, then calls
 * loadData. The presenter answers through showClasses or afterGetOneMoreClass, which add to that
 * list, or through onLoadFail, which switches the state view to a retry layout.
 * isBookingAvailable, set while classes are shown, decides whether a tapped category opens the
 * booking activity or only shows a toast.
 */
package com.garralix.gogosuandroid.ui.profile.getClass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Class.ClassAdapterData;
import com.garralix.gogosuandroid.model.Home.GetHomeData;
import com.garralix.gogosuandroid.ui.base.BaseAbsFragment;
import com.garralix.gogosuandroid.ui.ondemand.OndemandNormalActivity;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

public class GetClassFragment extends BaseAbsFragment implements GetClassMvpView {
    @Bind(R.id.rv_one_more_class)
    RecyclerView mOneMoreClassView;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    @Bind(R.id.tv_course_state)
    TextView mCourseState;

    private String userId;

    private String gameId;

    View rootView;

    MultiTypeAdapter multiTypeAdapter;

    Items items;

    Button button;

    boolean isBookingAvailable = false;

    GetClassPresenter mGetClassPresenter;

    String toolBarName;

    int categoryId;
    public GetClassFragment() {
    }

    /**
     * The ids are stored under the same keys onCreateView reads back, so they are kept in the
     * fragment's arguments when it is recreated.
     */
    public static GetClassFragment newInstance(String userId , String gameId) {
        GetClassFragment fragment = new GetClassFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("gameId", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_get_class, container, false);
        Bundle bundle = getArguments();
        // getArguments is read without a null check, so the fragment must be created through
        // newInstance.
        userId = bundle.getString("userId");
        gameId = bundle.getString("gameId");
        ButterKnife.bind(this, rootView);
        mGetClassPresenter = new GetClassPresenter();
        mGetClassPresenter.attachView(this);
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);

        OneMoreClassItemViewBinder viewBinder = new OneMoreClassItemViewBinder();
        // Tapped category names are matched in order: a name containing "包赢" gives categoryId 10,
        // otherwise one containing "陪玩" gives 11, otherwise 0 with the third title; both values
        // and the coach's userId go to OndemandNormalActivity.
        viewBinder.setOnOneMoreClassClick((img, name) -> {
            if (isBookingAvailable) {
                Intent intent = new Intent(getActivity().getApplicationContext(), OndemandNormalActivity.class);
                intent.putExtra("IS_ONE_MORE_ORDER", true);
                if(name.contains("包赢")){
                    categoryId = 10;
                    toolBarName = "包赢上星";
                }else if(name.contains("陪玩")){
                    categoryId = 11;
                    toolBarName = "高手陪玩";
                }else{
                    categoryId = 0;
                    toolBarName="精准上分";
                }
                intent.putExtra("ONDEMAND_BOOKING_DEPOSIT_COACH_USER_ID", userId);
                intent.putExtra("TOOL_BAR_TITLE",toolBarName);
                intent.putExtra("CATEGORY_ID",categoryId);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity().getApplicationContext(), "教练课程已售完，如想预约请联系客服", Toast.LENGTH_SHORT).show();
            }

        });

        multiTypeAdapter.register(GetHomeData.Category.class, viewBinder);

        multiTypeAdapter.register(ClassAdapterData.class, new GetClassItemViewBinder());

        mOneMoreClassView.setAdapter(multiTypeAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // A class row spans both columns while a category tile takes one, so items [class,
        // category, category] lay out as one full-width row followed by two tiles side by side.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return items.get(position) instanceof ClassAdapterData ? 2 : 1;
            }
        });

        mOneMoreClassView.setLayoutManager(gridLayoutManager);

        mOneMoreClassView.setHasFixedSize(true);

        mOneMoreClassView.setNestedScrollingEnabled(false);

        // Only the 10004 layout, the one onLoadFail selects, gets a listener: its getData button
        // reruns loadClass with the same ids.
        simpleMultiStateView.setOnInflateListener((state, view) -> {
            if (state == 10004) {
                button = (Button) view.findViewById(R.id.getData);
                button.setOnClickListener(v -> mGetClassPresenter.loadClass(gameId, userId));
            }
        });

        // isPrepared must be set before loadData, which fetches only when the inherited isFirst,
        // isPrepared and isVisiable flags are all true.
        isPrepared = true;

        loadData();

        return rootView;
    }

    @Override
    protected void loadData() {
        if (isFirst && isPrepared && isVisiable) {
            // A gameId of "4" asks for category tiles instead of the class list.
            if (TextUtils.equals(gameId, String.valueOf(4))) {
                mGetClassPresenter.getOneMoreClass(gameId, userId);
            } else {
                mGetClassPresenter.loadClass(gameId, userId);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
        // Pairs with the attachView call in onCreateView.
        mGetClassPresenter.detachView();
    }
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
        // Switches to the retry layout that the inflate listener in onCreateView wires up.
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }

    @Override
    public void showClasses(List<ClassAdapterData> classAdapterDatas) {

        // Clearing isFirst makes later loadData calls skip the fetch.
        isFirst = false;
        // The course-state notice is hidden only when the first class is available; an empty list
        // or an unavailable first class shows it.
        if (classAdapterDatas.size() != 0 && classAdapterDatas.get(0).isAvail()) {
            mCourseState.setVisibility(View.GONE);
        } else {
            mCourseState.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.equals(gameId, String.valueOf(4))) {
            simpleMultiStateView.setViewState(10001);
        }

        // Coupon classes (isCouponClass() == 1) are left out, and any kept class that is available
        // enables booking from category taps.
        for (ClassAdapterData classAdapterData : classAdapterDatas) {
            if (classAdapterData.isCouponClass() != 1) {
                items.add(classAdapterData);
                if (classAdapterData.isAvail()) {
                    isBookingAvailable = true;
                }
            }
        }
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();

    }

    @Override
    public void afterGetOneMoreClass(List<GetHomeData.Category> datas) {
        isFirst=false;
        // Categories are added only for gameId "4", the same case in which loadData requests them.
        if (TextUtils.equals(gameId, String.valueOf(4))) {
            items.addAll(datas);
            multiTypeAdapter.notifyDataSetChanged();
        }
    }
}
