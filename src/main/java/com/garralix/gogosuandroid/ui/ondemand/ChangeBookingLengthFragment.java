/*
 * Lets the user pick a booking length in whole hours from a wheel bounded by the min and max given
 * to newInstance. newInstance stores the bounds in the arguments, onCreate reads them back, and
 * onCreateView fills the wheel with one label per hour. On the button click the fragment removes
 * itself, shows the fragment tagged with OndemandBookingMainFragment's class name, posts the
 * chosen hour count on RxBus and pops the back stack.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.event.ChangeOndemandBookingLengthEvent;
import com.garralix.gogosuandroid.util.RxBus;

import java.util.ArrayList;
import java.util.List;

public class ChangeBookingLengthFragment extends Fragment {

    @Bind(R.id.wp_change_booking_length)
    WheelPicker mWheelPicker;
    @Bind(R.id.button_change_booking_length)
    Button mButton;
    int minHour;
    int maxHour;


    /**
     * Keeping the bounds in the arguments lets them survive re-creation of the fragment; the keys
     * must match those read in onCreate.
     */
    public static ChangeBookingLengthFragment newInstance(int min, int max) {
        ChangeBookingLengthFragment fragment = new ChangeBookingLengthFragment();
        Bundle args = new Bundle();
        args.putInt("CHANGE_BOOKONG_MIN_HOUR", min);
        args.putInt("CHANGE_BOOKONG_MAX_HOUR", max);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This requires creation through newInstance, because without arguments getArguments() is
        // null and this call throws.
        minHour = getArguments().getInt("CHANGE_BOOKONG_MIN_HOUR");
        maxHour = getArguments().getInt("CHANGE_BOOKONG_MAX_HOUR");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_boooking_length, container, false);
        ButterKnife.bind(this, rootView);
        List<String> temp = new ArrayList<>();
        // The bounds are inclusive: min 2 and max 5 give four items for 2, 3, 4 and 5 with an hour
        // suffix, and min greater than max leaves the wheel empty.
        for (int i = minHour; i <= maxHour; i++) {
            temp.add(i + "小时");
        }
        mWheelPicker.setData(temp);
        return rootView;
    }


    @OnClick(R.id.button_change_booking_length)
    void onClickButton() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment ondemandMainFragment = getActivity().getSupportFragmentManager().findFragmentByTag(OndemandBookingMainFragment.class.getName());
        // The main fragment must already be registered under its class-name tag, or show receives
        // null.
        transaction.remove(this).show(ondemandMainFragment).commit();
        // The value sent is the zero-based picker position plus minHour, so the first item always
        // sends minHour.
        RxBus.getDefault().send(new ChangeOndemandBookingLengthEvent(mWheelPicker.getCurrentItemPosition() + minHour));
        // The pop is queued rather than run at once, and it reverses the top back-stack entry on
        // top of the remove above.
        getActivity().getSupportFragmentManager().popBackStack();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
