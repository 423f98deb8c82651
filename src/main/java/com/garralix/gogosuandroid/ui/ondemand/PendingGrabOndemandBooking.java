/*
 * Shows the waiting screen for an on-demand booking: a grid of cards, or a single column for one
 * coach, that turn from blanks into coaches as each one arrives. initViews reads the coach count
 * and deposit id from the intent, fills the list with blanks and subscribes to the RxBus. Each
 * GrabSendCoachInfoEvent with a matching deposit id makes the presenter fetch that user. The
 * presenter answers through afterGetCoachInfo, which rebuilds the list, or onLoadFail, which shows
 * an error state whose retry button repeats the last fetch. onDestroy detaches the presenter and
 * ends the subscription.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.GrabSendCoachInfoEvent;
import com.garralix.gogosuandroid.model.UserProfile.UserData;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.util.RxBus;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

// 等待我们的接单页面
public class PendingGrabOndemandBooking extends BaseAbsActivity implements PendingGrabOndemandBookingMvpView {


    @Bind(R.id.grab_coach_layout)
    RecyclerView grabCoachLayout;
    @Bind(R.id.grab_state)
    TextView grabState;
    @Bind(R.id.grab_order)
    RelativeLayout grabOrder;
    @Bind(R.id.connect_coach)
    Button connectCoach;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;

    /**
     * Number of coach slots, from the GRAB_COACH_SIZE extra; afterGetCoachInfo only pads with
     * blanks or sets the final text for values 1 to 4.
     */
    int mCoachSize;
    String depositId;
    String userId;
    PendingGrabOndemandBookingPresenter mPresenter;
    Items items;
    /**
     * Every coach received so far, in arrival order; items is rebuilt from it on each arrival and
     * then padded with blanks.
     */
    Items previousItems;
    MultiTypeAdapter multiTypeAdapter;
    /**
     * How many times afterGetCoachInfo has run; it picks how many blanks remain and when the slots
     * are full.
     */
    int alReadyCount = 0;
    Subscription mSubscription;
    Button button;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pending_grab_ondemand_booking;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        grabState.setText("正在约单");
        // A missing extra gives 4, the largest size afterGetCoachInfo handles.
        mCoachSize = getIntent().getIntExtra("GRAB_COACH_SIZE", 4);
        depositId = getIntent().getStringExtra("GRAB_DEPOSIT_ID");
        items = new Items();
        previousItems = new Items();
        mPresenter = new PendingGrabOndemandBookingPresenter();
        mPresenter.attachView(this);
        multiTypeAdapter = new MultiTypeAdapter(items);
        // UserData entries are drawn by GrabCoachProvider and GrabOrderBlank entries by
        // GrabOrderBlankProvider, so one list can mix coaches and placeholders.
        multiTypeAdapter.register(UserData.class, new GrabCoachProvider(mCoachSize, this));
        multiTypeAdapter.register(GrabOrderBlank.class, new GrabOrderBlankProvider());
        if (mCoachSize == 1) {
            grabCoachLayout.setLayoutManager(new LinearLayoutManager(this));
        } else {
            grabCoachLayout.setLayoutManager(new GridLayoutManager(this, 2));
        }
        grabCoachLayout.setAdapter(multiTypeAdapter);
        // Four blanks are shown whatever mCoachSize is; the first afterGetCoachInfo call clears
        // them and lays down the padding that fits the real size.
        items.add(new GrabOrderBlank());
        items.add(new GrabOrderBlank());
        items.add(new GrabOrderBlank());
        items.add(new GrabOrderBlank());
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
        // observeOn moves delivery to the main thread, so the handler and the presenter call it
        // makes start on the UI thread.
        mSubscription = RxBus.getDefault()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (o instanceof GrabSendCoachInfoEvent) {
                        // Only events carrying this booking's deposit id trigger a fetch. The user id is
                        // kept so the retry button can request the same coach again.
                        if (TextUtils.equals(((GrabSendCoachInfoEvent) o).getDeposit_id(), depositId)) {
                            userId = ((GrabSendCoachInfoEvent) o).getUserId();
                            mPresenter.getCoachData(userId);
                        }
                    }
                });

        // Runs when the multi-state view inflates the layout for a state; the retry button exists
        // only in the error layout, so it is looked up here each time that layout is inflated.
        simpleMultiStateView.setOnInflateListener((mViewState, inflatedView) -> {
            // 10004: error state, wire up the retry button
            if (mViewState == 10004) {
                button = (Button) inflatedView.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    // Repeats the fetch for the user id of the most recent matching event; before
                    // any such event arrives, userId is still null.
                    mPresenter.getCoachData(userId);
                });
            }

        });
    }

    @Override
    public void initToolBar() {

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

    /**
     * Rebuilds items as all coaches so far followed by blanks up to mCoachSize. Cases fall through
     * in the switches: with mCoachSize 4, the first coach (alReadyCount 1) runs cases 1, 2 and 3
     * and adds three blanks, giving 1 + 3 = 4 cards. The second coach adds two and the third adds
     * one. The fourth adds none and calls changeText.
     */
    @Override
    public void afterGetCoachInfo(UserData data) {
        simpleMultiStateView.setViewState(10001);
        alReadyCount++;
        // Clearing and refilling from previousItems drops the old blanks, so only the padding
        // added below remains.
        items.clear();
        previousItems.add(data);
        items.addAll(previousItems);
        if (mCoachSize == 4) {
            switch (alReadyCount) {
                case 1:
                    items.add(new GrabOrderBlank());
                case 2:
                    items.add(new GrabOrderBlank());
                case 3:
                    items.add(new GrabOrderBlank());
                    break;
                case 4:
                    changeText();
                    break;
            }
        }
        // Three slots: the first coach adds two blanks by falling through to case 2, the second
        // adds one, and the third sets the final text.
        if (mCoachSize == 3) {
            switch (alReadyCount) {
                case 1:
                    items.add(new GrabOrderBlank());
                case 2:
                    items.add(new GrabOrderBlank());
                    break;
                case 3:
                    changeText();
                    break;
            }

        }
        if (mCoachSize == 2) {
            switch (alReadyCount) {
                case 1:
                    items.add(new GrabOrderBlank());
                    break;
                case 2:
                    changeText();
                    break;
            }
        }
        // With one slot there are no blanks, and the first coach completes the booking. A count
        // past mCoachSize matches no case, so those arrivals only append the coach.
        if (mCoachSize == 1) {
            if (alReadyCount == 1) {
                changeText();
            }
        }

        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();

    }

    /**
     * Replaces the status text set in initViews once every slot is filled.
     */
    public void changeText() {
        grabState.setText("约单成功");
    }

    /**
     * State 10004 is the one the inflate listener wires a retry button for; the null check skips
     * this when no view is bound.
     */
    @Override
    public void onLoadFail() {
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
        }
    }

    /**
     * Unsubscribing stops the bus from delivering events to a destroyed activity, and detaching
     * keeps the presenter from calling back into it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        if (mSubscription != null)
            mSubscription.unsubscribe();
    }
}
