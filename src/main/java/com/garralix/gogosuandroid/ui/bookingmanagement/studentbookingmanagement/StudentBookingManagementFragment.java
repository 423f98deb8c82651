/*
 * Shows a student's bookings for one status as a paged list that can be pulled to refresh, with
 * each booking row drawn by a multi-type adapter. Loads go through the presenter's
 * loadBooking(status, page, 10), and results come back through the MvpView callbacks, chiefly
 * onSuccess and onLoadFail. mPage is the shared cursor: the refresh paths reset it to 1, endless
 * scrolling increments it, and onSuccess checks it to decide whether to replace or append rows.
 * For the "PENDING_REVIEW" status an RxBus subscription shows a reload dialog or reloads the list.
 * That subscription is released in onDestroyView together with the presenter's view. Row actions
 * are passed to the presenter, and its answers open activities, dialogs or toasts.
 */
package com.garralix.gogosuandroid.ui.bookingmanagement.studentbookingmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.BookingStateEvent;
import com.garralix.gogosuandroid.event.RefreshBookingCountEvent;
import com.garralix.gogosuandroid.model.BookingManagement.BookingCountData;
import com.garralix.gogosuandroid.model.BookingManagement.StudentBookingManagementData;
import com.garralix.gogosuandroid.model.BookingProfile.UserBookingProfileShowData;
import com.garralix.gogosuandroid.ui.base.BaseAbsFragment;
import com.garralix.gogosuandroid.ui.booking.ReportCoachOrderActivity;
import com.garralix.gogosuandroid.ui.ondemand.OndemandBookingActivity;
import com.garralix.gogosuandroid.ui.ondemand.OndemandBookingDetailData;
import com.garralix.gogosuandroid.ui.ondemand.OndemandInsideActivity;
import com.garralix.gogosuandroid.ui.profile.intro.UserIntroActicity;
import com.garralix.gogosuandroid.ui.review.MakeReviewDialog;
import com.garralix.gogosuandroid.ui.signup.CustomView.WheelPickerDialog;
import com.garralix.gogosuandroid.ui.util.EndlessRecyclerViewScrollListener;
import com.garralix.gogosuandroid.util.PromotionDialog;
import com.garralix.gogosuandroid.util.RxBus;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.xdj.view.SimpleMultiStateView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudentBookingManagementFragment extends BaseAbsFragment implements
        StudentBookingManagementMvpView {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String BUNDLE_SBM_STATUS = "BUNDLE_SBM_STATUS";
    private static final String BUNDLE_SBM_PAGE = "BUNDLE_SBM_PAGE";
    // View states of SimpleMultiStateView
    private static final int VIEW_STATE_CONTENT = 10001;
    private static final int VIEW_STATE_EMPTY = 10003;
    /**
     * Only these three states are set here; the failed state's layout gets its retry button wired
     * in the inflate listener.
     */
    private static final int VIEW_STATE_FAILED = 10004;
    /**
     * The page argument is stored, but the first visible load in loadData resets mPage to 1.
     */
    public static StudentBookingManagementFragment newInstance(String status,int page) {
        StudentBookingManagementFragment studentBookingManagementFragment = new StudentBookingManagementFragment();
        Bundle args = new Bundle();
        args.putString(BUNDLE_SBM_STATUS, status);
        args.putInt(BUNDLE_SBM_PAGE, page);
        studentBookingManagementFragment.setArguments(args);
        return studentBookingManagementFragment;
    }
    @Bind(R.id.recyclerView_student_booking_management)
    RecyclerView mRecyclerView;
    @Bind(R.id.main_simple_multistate)
    SimpleMultiStateView simpleMultiStateView;
    @Bind(R.id.swipe_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Created in onCreateView, so view listeners and row binders always get a presenter that is
     * already attached to this view.
     */
    StudentBookingManagementPresenter mPresenter;
    Items items;
    MultiTypeAdapter multiTypeAdapter;
    EndlessRecyclerViewScrollListener listener;
    Button button;
    MaterialDialog dialog;
    String mStatus;
    /**
     * Number of the page last requested; onSuccess uses it to choose between replacing and
     * appending rows.
     */
    int mPage;
    TextView refresh;
    Subscription subscription;
    WheelPickerDialog pickerDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once and reused; the presenter toggles it through onShowProgress and
        // onHideProgress, and onDestroyView dismisses it if it is still showing.
        dialog = new MaterialDialog.Builder(getContext()).content(R.string.please_wait).progress(true, 0).build();
        // Without arguments mStatus stays null and mPage stays 0.
        if (getArguments() != null) {
            mStatus = getArguments().getString(BUNDLE_SBM_STATUS);
            mPage = getArguments().getInt(BUNDLE_SBM_PAGE);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_student_booking_management, container, false);
        ButterKnife.bind(this, rootView);
        // Inflated with a null parent, so the layout root's own size settings are not applied; the
        // width is set on the dialog window below.
        View layout = inflater.inflate(R.layout.item_dialog_booking_state,null);
        pickerDialog = new WheelPickerDialog(getActivity());
        pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pickerDialog.setContentView(layout);
        refresh = (TextView) layout.findViewById(R.id.tv_dialog_stay);
        // Centres the dialog and stretches it to the screen width with content height.
        Window dialogWindow = pickerDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Only the pending-review list listens to the bus; for other statuses subscription stays
        // null.
        if (TextUtils.equals("PENDING_REVIEW",mStatus)){
        subscription = RxBus.getDefault().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (o instanceof BookingStateEvent){
                        // The dialog is shown only while the host activity exists and is not
                        // finishing.
                        if (getActivity() == null || getActivity().isFinishing()) {
                        }else {
                            pickerDialog.show();
                        }
                    }else if (o instanceof RefreshBookingCountEvent){
                        // Empties the visible list at once; refreshBookingList then requests page
                        // 1, which refills it.
                        items.clear();
                        multiTypeAdapter.notifyDataSetChanged();
                        refreshBookingList();
                    }
                });
        }
        // The dialog's action closes it and reloads from page 1.
        refresh.setOnClickListener(v -> {
            pickerDialog.dismiss();
            mPage = 1;
            mPresenter.loadBooking(mStatus, 1, 10);
        });
        mRecyclerView.setHasFixedSize(true);
        mPresenter = new StudentBookingManagementPresenter();
        mPresenter.attachView(this);
        items = new Items();
        multiTypeAdapter = new MultiTypeAdapter(items);
        // Each booking row's binder receives the presenter and this fragment so rows can start
        // actions.
        multiTypeAdapter.register(StudentBookingManagementData.BookingBean.DataBean.class, new StudentOrderDetailBinder(mPresenter,this));
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(multiTypeAdapter);
        // Ignores the listener's own page count and advances mPage instead: after page 1, reaching
        // the end requests page 2 with size 10.
        listener = new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Skipped while a pull-to-refresh is running, so a next-page request does not
                // interleave with the page 1 reload.
                if (!refreshLayout.isRefreshing()) {
                    mPage++;
                    mPresenter.loadBooking(mStatus, mPage, 10);
                }
            }
        };
        mRecyclerView.addOnScrollListener(listener);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                mPresenter.loadBooking(mStatus, 1, 10);

            }
        });
        // The retry button exists only after the failed layout is inflated, so it is wired here;
        // retry repeats the current mPage.
        simpleMultiStateView.setOnInflateListener((state, view) -> {
            if (state == VIEW_STATE_FAILED) {
                button = (Button) view.findViewById(R.id.getData);
                button.setOnClickListener(v -> {
                    // Retry the page that failed to load
                    mPresenter.loadBooking(mStatus, mPage, 10);
                });
            }
        });
        // isPrepared, isVisiable and isFirst are inherited; loadData runs only once all three
        // hold.
        isPrepared = true;
        loadData();
        return rootView;
    }

    @Override
    protected void loadData() {
        // onSuccess clears isFirst, so after one successful load this method requests nothing
        // more.
        if (isVisiable && isFirst && isPrepared){
            mPage = 1;
            mPresenter.loadBooking(mStatus, 1, 10);
        }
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
    public void onSuccess(List<StudentBookingManagementData.BookingBean.DataBean> data) {
        // A page 1 result replaces the list, and resetting listener.loading lets the endless
        // listener trigger again.
        if (mPage  == 1) {
            items.clear();
            listener.loading = false;
        }
        refreshLayout.setRefreshing(false);
        isFirst = false;
        // Shows the empty state only when this page and the existing list are both empty; for
        // example, page 3 returning 0 rows while 20 are shown keeps the content state.
        if (data.size() == 0 && items.size() == 0) {
            simpleMultiStateView.setViewState(VIEW_STATE_EMPTY);
            items.addAll(data);
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();
        } else {
            simpleMultiStateView.setViewState(VIEW_STATE_CONTENT);
            items.addAll(data);
            multiTypeAdapter.setItems(items);
            multiTypeAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onError(String errorMsg) {
        // Only shows the message; the view state and refresh spinner are left unchanged.
        Toast.makeText(getActivity(),errorMsg,Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onLoadFail() {
        // Does nothing when the views are not bound; otherwise it stops both progress indicators
        // before showing the failed layout.
        if (simpleMultiStateView != null) {
            dialog.dismiss();
            refreshLayout.setRefreshing(false);
            simpleMultiStateView.setViewState(VIEW_STATE_FAILED);
        }

    }

    @Override
    public void refreshBookingList() {
        // Does not clear the rows itself; the page 1 result replaces them in onSuccess.
        mPage = 1;
        mPresenter.loadBooking(mStatus,mPage,10);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Drops the bus subscription and detaches the presenter before the base class tears down
        // the view.
        RxBus.getDefault().unSubscribe(subscription);
        mPresenter.detachView();
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    public void getUserBookingProfileShowData(int bookingProfileId) {
        mPresenter.getUserBookingProfileShowData(bookingProfileId);
    }
    @Override
    public void onSuccessRetrieveBookingProfile(UserBookingProfileShowData data,int bookingProfileId) {
        // A user id of 0 sends the student to the on-demand screen instead of the user's profile.
        if (data.getUser().getId()!=0) {
            Intent mIntent = new Intent(getContext(), UserIntroActicity.class);
            // The ids are passed as strings, and tab index 1 is preselected on the profile screen.
            mIntent.putExtra("KEY_DIRECTORY_USER_ID", String.valueOf(data.getUser()
                    .getId()));
            mIntent.putExtra("KEY_DIRECTORY_USER_GAME_ID", String.valueOf(data
                    .getClass_detail()
                    .getGame_id()));
            mIntent.putExtra("USER_PROFILE_SELECTED_TAB", 1);
            startActivity(mIntent);
        }else {
            startActivity(new Intent(getActivity(), OndemandInsideActivity.class));
        }
    }


    @Override
    public void onSuccessRetrieveBookingCount(BookingCountData data) {

    }

    @Override
    public void onSuccessRetrieveOndemandBookingDeatail(OndemandBookingDetailData.ExtraBean extra) {
        // Opens the on-demand booking screen with the icon, type and name from the detail data.
        Intent intent = new Intent(getActivity(), OndemandBookingActivity.class);
        intent.putExtra("SELECTED_ONDEMAND_BOOKING_ICON", extra.getIcon());
        intent.putExtra("SELECTED_ONDEMAND_BOOKING_TYPE", extra.getType());
        intent.putExtra("SELECTED_ONDEMAND_BOOKING_NAME", extra.getName());
        startActivity(intent);
    }

    @Override
    public void afterSuccessCancelOrder() {
        Toast.makeText(getActivity(),"订单取消成功",Toast.LENGTH_SHORT).show();
        // After a cancel the list is cleared and page 1 is reloaded, the host activity is told to
        // refresh, and RefreshBookingCountEvent is broadcast. A pending-review fragment receives
        // that event and reloads again. The cast requires the host to be
        // StudentBookingManagementActivity.
        items.clear();
        multiTypeAdapter.notifyDataSetChanged();
        mPage = 1;
        mPresenter.loadBooking(mStatus,mPage,10);
        ((StudentBookingManagementActivity) getActivity()).refreshData();
        RxBus.getDefault().send(new RefreshBookingCountEvent());
    }

    public void reviewBooking(StudentBookingManagementData.BookingBean.DataBean studentBooking) {
        // Starting a review hands the booking to the presenter's completeBooking.
        mPresenter.completeBooking(studentBooking);
    }

    @Override
    public void afterReloadReportCoachOrderInfo(String showInfo, boolean state, String coachUserIdString) {
        // A false state opens the report screen with the coach id and notice text; a true state
        // only shows the text as a toast.
        if (!state) {
            Intent intent = new Intent(getActivity(),ReportCoachOrderActivity.class);
            intent.putExtra("COACH_USER_ID",coachUserIdString);
            intent.putExtra("REPORT_ORDER_NOTICE_INFO",showInfo);
            startActivity(intent);
        }else {
            Toast.makeText(getActivity(),showInfo,Toast.LENGTH_SHORT).show();
        }
    }

    MakeReviewDialog makeReviewDialog;
    @Override
    public void onAfterConfirmBooking(StudentBookingManagementData.BookingBean.DataBean studentBooking) {
        // The review dialog receives the booking id and the coach user id as strings, and its
        // refresh callback reloads the list from page 1.
        makeReviewDialog = MakeReviewDialog.newInstance(String
                .valueOf(studentBooking.getId()), String
                .valueOf(studentBooking.getCoach_user_id()));
        makeReviewDialog.show(getFragmentManager(), "dismissile");
        makeReviewDialog.setOnRefreshList(new MakeReviewDialog.OnRefreshList() {
            @Override
            public void onRefresh() {
                refreshBookingList();
            }
        });
    }

    MaterialDialog feedbackDialog;
    public void showFeedbackDialog() {
        // A new dialog is built on each call.
        feedbackDialog = new MaterialDialog.Builder(getContext())
                .content(R.string.no_feedback)
                .build();
        feedbackDialog.show();
    }

    PromotionDialog mPromotionDialog;
    /**
     * Dismisses the promotion dialog if it is visible, then hands the booking id to the host
     * activity, which must be StudentBookingManagementActivity.
     */
    public void showShareRedPackage(int bookingId) {
        if (mPromotionDialog != null && mPromotionDialog.isVisible()) {
            mPromotionDialog.dismiss();
        }
        ((StudentBookingManagementActivity) getActivity()).inviteFriendsWithRedPackage(bookingId);
    }

    public void purchaseOndemandBookingAgain(int typeId) {
        // Passes the on-demand type id on to the presenter.
        mPresenter.puschaseOndemandBookingAgain(typeId);
    }
}
