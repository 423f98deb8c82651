/*
 * Shows a list of nearby drawings for the device's location. initViews builds the presenter,
 * adapter, progress dialog and location client, and onResume starts the client. Each location
 * callback asks the presenter to load drawings for that latitude and longitude. The presenter then
 * drives the dialog through onShowProgress and onHideProgress and hands its results to
 * showNearbyDrawing, which refills the adapter; onPause stops the location client.
 */
package com.garralix.gogosuandroid.ui.setting.nearbyactivity;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Drawing.ShowEligibleDrawing;
import com.garralix.gogosuandroid.model.UserProfile.User;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;
import com.garralix.gogosuandroid.util.SharedPreferenceUtil;

import java.util.List;

public class NearbyActivity extends BaseAbsActivity implements NearbyMvpView , LocationListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclerView_nearby)
    RecyclerView mRecyclerView;

    private NearbyPresenter mNearbyPresenter;
    private MaterialDialog dialog;
    private NearbyAdapter mNearbyAdapter;

    /**
     * Created in initViews but started and stopped in onResume and onPause, so initViews has to
     * run before the first onResume.
     */
    LocationClient locationClient;


    @Override
    protected void onResume() {
        super.onResume();
        LocationClientOption option = new LocationClientOption();
        locationClient.setLocOption(option);
        locationClient.start();
        // Each callback starts a fresh presenter load, so every location fix reloads the list and
        // shows the progress dialog again.
        locationClient.registerLocationListener((BDLocation bdLocation) -> {
            // Fall back to a default position when no location is available
            if (bdLocation == null) {
                mNearbyPresenter.loadNearby(31.304613, 121.509937);
                return;
            }
            mNearbyPresenter.loadNearby(bdLocation.getLatitude(), bdLocation.getLongitude());
        });
    }

    @Override
    protected void onPause() {
        locationClient.stop();
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nearby;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The presenter is attached right after it is made because loadNearby checks for an
        // attached view and calls back into it.
        mNearbyPresenter = new NearbyPresenter();
        User currentUser = SharedPreferenceUtil.getUserFromSharedPreference(NearbyActivity.this);
        mNearbyAdapter = new NearbyAdapter(currentUser, this);
        mRecyclerView.setAdapter(mNearbyAdapter);
        // Built once and reused, so repeated progress calls show and dismiss this same dialog.
        dialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .build();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNearbyPresenter.attachView(this);
        locationClient = new LocationClient(getApplicationContext());
    }

    @Override
    public void initToolBar() {
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        mToolbar.setNavigationOnClickListener((View v) -> finish());
        mToolbar.setTitle("所有活动");
    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public void onLoadFail() {

    }

    @Override
    public void showNearbyDrawing(List<ShowEligibleDrawing> drawings) {
        // setItems swaps in the given list as it is, so this full refresh is what makes the
        // RecyclerView redraw its rows.
        mNearbyAdapter.setItems(drawings);
        mNearbyAdapter.notifyDataSetChanged();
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
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }
}
