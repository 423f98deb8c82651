/*
 * Shows a refreshable list of on-demand bookings and sends a grab request for a chosen booking id
 * through a presenter. initViews wires up the adapter, presenter, event-bus subscription,
 * pull-to-refresh and retry button, and every one of these calls presenter.loadGrab. Results come
 * back through the view callbacks showGrabs, showEmptyState, onLoadFail and the progress methods.
 * showGrabs merges each new result into the shared items list by booking id rather than replacing
 * it. The row binder reports its subscriptions through a callback, so onDestroy can drop them
 * together with the activity's own.
 */
package com.garralix.gogosuandroid.ui.coachmanagement.grabondemandbooking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.AwardOndemandBookingEvent;
import com.garralix.gogosuandroid.event.OnReceiveNewOndemandBookingRefreshEvent;
import com.garralix.gogosuandroid.model.GrabOndemandBooking.GrabOndemandBooking;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.ui.main.MainActivity;
import com.garralix.gogosuandroid.ui.util.NormalStatementDialog;
import com.garralix.gogosuandroid.util.RxBus;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

import rx.Subscription;

public class GrabOnDemandBookingActivity extends BaseAbsActivity implements GrabOnDemandBookingMvpView {
    @Bind(R.id.recyclerView_grab)
    RecyclerView mRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Created over items in initViews, and each GrabOndemandBooking row is drawn by
     * grabOndemandBookingBinder.
     */
    MultiTypeAdapter multiTypeAdapter;
    @Bind(R.id.grabBg)
    LinearLayout grabBg;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.ll_grab_on_demandbooking_empty)
    LinearLayout mEmpty;
    @Bind(R.id.swipeRefreshLayout_get_ondemand_booking_list)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    GrabOndemandBookingBinder grabOndemandBookingBinder;
    private GrabOnDemandBookingPresenter mPresenter;
    /**
     * Holds the rows currently shown. showGrabs edits this list in place, so rows already present
     * keep their start_timer across reloads. tempItems is only a scratch snapshot used during that
     * merge.
     */
    Items items;
    Items tempItems;
    private MaterialDialog dialog;
    Subscription mSubscription;
    /**
     * Read from the START_FROM_NOTIFICATION extra and false when the extra is absent. It decides
     * whether back navigation opens MainActivity before finishing.
     */
    boolean isFromNotification;
    Subscription mLastBinderSubscription;
    /**
     * Holds every subscription the binder reports until onDestroy. The list is final and is
     * cleared only there.
     */
    private final List<Subscription> mBinderSubscriptions = new ArrayList<>();
    Button button;
    @Override
    protected void onDestroy() {
        // Detaching first stops late presenter results from reaching this view. Both RxBus
        // subscriptions and every subscription reported by the binder are dropped, and the binder
        // releases its context, so nothing keeps this activity alive after it is destroyed.
        mPresenter.detachView();
        RxBus.getDefault().unSubscribe(mSubscription);
        RxBus.getDefault().unSubscribe(mLastBinderSubscription);
        for (Subscription s : mBinderSubscriptions) {
            RxBus.getDefault().unSubscribe(s);
        }
        mBinderSubscriptions.clear();
        grabOndemandBookingBinder.releaseContext();
        super.onDestroy();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grab_on_demand_booking;
    }

    /**
     * The dialog is built and the view is attached before the first loadGrab, so any callback that
     * this load triggers finds both of them in place.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        items=new Items();
        tempItems=new Items();
        multiTypeAdapter=new MultiTypeAdapter(items);
        mPresenter = new GrabOnDemandBookingPresenter();
        dialog = new MaterialDialog.Builder(this).content(R.string.please_wait).progress(true, 0).build();
        mRecyclerView.setAdapter(multiTypeAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.attachView(this);
        mPresenter.loadGrab();
        // Either AwardOndemandBookingEvent or OnReceiveNewOndemandBookingRefreshEvent on the bus
        // reloads the list, and all other events are ignored.
        mSubscription= RxBus.getDefault().toObservable().subscribe(o -> {
            if(o instanceof AwardOndemandBookingEvent||o instanceof OnReceiveNewOndemandBookingRefreshEvent){

                mPresenter.loadGrab();

            }
        });
        isFromNotification=getIntent().getBooleanExtra("START_FROM_NOTIFICATION",false);
        grabOndemandBookingBinder=new GrabOndemandBookingBinder();
        grabOndemandBookingBinder.setOnSubscriptionCallBack(new GrabOndemandBookingBinder.OnSubscriptionCallBack() {
            @Override
            public void onCallBack(Subscription subscription) {
                // The most recent subscription from the binder is kept in
                // mLastBinderSubscription. Every one is also collected so that onDestroy
                // unsubscribes them all.
                mLastBinderSubscription=subscription;
                mBinderSubscriptions.add(subscription);
            }
        });
        // The subscription callback is set just before this registration, so any subscription the
        // binder reports while drawing rows is captured.
        multiTypeAdapter.register(GrabOndemandBooking.class,grabOndemandBookingBinder);
        // Game ids 1 to 8 each pick a background drawable for grabBg. Any other id leaves the
        // background as the layout set it. showEmptyState repeats the same mapping.
        int gameID = SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id();
        switch (gameID) {
            case 1:
                grabBg.setBackgroundResource(R.drawable.dotawait);
                break;
            case 2:
                grabBg.setBackgroundResource(R.drawable.lolwait);
                break;
            case 3:
                grabBg.setBackgroundResource(R.drawable.owwait);
                break;
            case 4:
                grabBg.setBackgroundResource(R.drawable.kgwait);
                break;
            case 5:
                grabBg.setBackgroundResource(R.drawable.pubgwait);
                break;
            case 6:
                grabBg.setBackgroundResource(R.drawable.csgowait);
                break;
            case 7:
                grabBg.setBackgroundResource(R.drawable.code_moba_wait);
                break;
            case 8:
                grabBg.setBackgroundResource(R.drawable.knives_out_wait);
                break;
            default:
                break;
        }
        simpleMultiStateView.setOnInflateListener((state, view) -> {
            // 10004: failed-load state with a retry button
            if (state == 10004) {
                button=(Button)view.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    mPresenter.loadGrab();
                });
            }
        });
        // The refresh spinner started here is stopped again in showGrabs, showEmptyState and
        // onLoadFail.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mPresenter.loadGrab();
        });

    }

    @Override
    public void initToolBar() {

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.ic_new_arrow_left);
        // When the screen was opened from a notification, the back arrow first starts
        // MainActivity. In both cases the activity then finishes.
        mToolbar.setNavigationOnClickListener(view -> {
            if(isFromNotification){
                startActivity(new Intent(this,MainActivity.class));}
            finish();
        });
        mToolbarTitle.setText("抢单");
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
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFail() {
        // When simpleMultiStateView is null, both the state change and stopping the refresh
        // spinner are skipped.
        if (simpleMultiStateView != null) {
            simpleMultiStateView.setViewState(10004);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showGrabs(List<GrabOndemandBooking> data) {
        // On the first fill, every booking gets the same start_timer, the current time in whole
        // seconds (12,345 ms gives 12).
        if (items.size() == 0) {
            long time = System.currentTimeMillis() / 1000;
            for(GrabOndemandBooking grab:data){
                grab.setStart_timer(time);
                items.add(grab);
            }
        } else {
            // Later fills merge by id. tempItems keeps the rows shown before this call, so both
            // loops can add to and remove from items without disturbing the indices they walk.
            // Example: with shown ids 3 and 5 and new data 5 and 7, id 7 is appended with a fresh
            // start_timer, 5 keeps its old one and 3 is removed, leaving 5 then 7.
            tempItems.clear();
            tempItems.addAll(items);
            long time = System.currentTimeMillis() / 1000;
            // add bookings that are not shown yet
            for (int i = 0; i < data.size(); i++) {
                boolean found = false;
                for (int j = 0; j < tempItems.size(); j++) {
                    if (data.get(i).getId() == ((GrabOndemandBooking) tempItems.get(j)).getId()) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    data.get(i).setStart_timer(time);
                    items.add(data.get(i));
                }
            }
            // drop shown bookings that are no longer in the list
            for (int i = 0; i < tempItems.size(); i++) {
                boolean found = false;
                for (int j = 0; j < data.size(); j++) {
                    if (((GrabOndemandBooking) tempItems.get(i)).getId() == data.get(j).getId()) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    items.remove(tempItems.get(i));
                }
            }
        }
        // Both branches end the same way: the list is shown, the empty view hidden, the spinner
        // stopped and the adapter fully redrawn from items. If data is empty while rows were
        // shown, every row is removed but the list stays visible.
        simpleMultiStateView.setViewState(10001);
        mSwipeRefreshLayout.setRefreshing(false);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmpty.setVisibility(View.GONE);
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterSuccessGrabBooking() {
        Toast.makeText(this,"抢单成功，请等待客户选择接单高手",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmptyState() {
        // Swaps the list for mEmpty and re-applies the game background, but leaves items
        // untouched. A later showGrabs therefore still merges against the rows shown before.
        simpleMultiStateView.setViewState(10001);
        mEmpty.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(false);
        mRecyclerView.setVisibility(View.GONE);
        int gameID = SharedPreferenceUtil.getUserFromSharedPreference(this).getGame_id();
        switch (gameID) {
            case 1:
                grabBg.setBackgroundResource(R.drawable.dotawait);
                break;
            case 2:
                grabBg.setBackgroundResource(R.drawable.lolwait);
                break;
            case 3:
                grabBg.setBackgroundResource(R.drawable.owwait);
                break;
            case 4:
                grabBg.setBackgroundResource(R.drawable.kgwait);
                break;
            case 5:
                grabBg.setBackgroundResource(R.drawable.pubgwait);
                break;
            case 6:
                grabBg.setBackgroundResource(R.drawable.csgowait);
                break;
            case 7:
                grabBg.setBackgroundResource(R.drawable.code_moba_wait);
                break;
            case 8:
                grabBg.setBackgroundResource(R.drawable.knives_out_wait);
                break;
            default:
                break;
        }

    }
    /**
     * Shows the notice dialog and sends the grab request at once. The request does not wait for
     * confirmation, and confirming only closes the dialog.
     */
    void grabOndemandBooking(int bookingId){
        NormalStatementDialog statementDialog=NormalStatementDialog.newInstance("抢单后请耐心等待用户选择接单高手/女神，留意通知查看是否被选中。");
        statementDialog.show(getSupportFragmentManager(),"missile");
        statementDialog.setOnConfirmClick(new NormalStatementDialog.OnConfirmClick() {
            @Override
            public void onConfirmedClick() {
                statementDialog.dismiss();


            }
        });
        mPresenter.grabOndemandBooking(bookingId);
    }
}
