/*
 * Lets the user choose a booking start time from two linked wheels: a three-entry day wheel and a
 * time wheel filled from DateTimeUtil.generateOndemandBookingSlot for the chosen day position. map
 * caches the slot map behind each day so the click handler can turn the two picker positions back
 * into a timestamp. The click posts that timestamp on RxBus, puts the main booking fragment back
 * into the container and pops the back stack.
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
import com.garralix.gogosuandroid.event.ChangeOndemandBookingStartTimeEvent;
import com.garralix.gogosuandroid.util.DateTimeUtil;
import com.garralix.gogosuandroid.util.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class ChooseOndemandBookingStartTimeFragment extends Fragment {

    @Bind(R.id.wp_date)
    WheelPicker mDate;
    @Bind(R.id.wp_time)
    WheelPicker mTime;
    @Bind(R.id.button_ondemand_start_time)
    Button mButton;
    /**
     * The key is a day position and the value is the label-to-timestamp slot map last shown for
     * that day; keySet order must match the time wheel's order for the lookup in
     * changeOndemandStartTime.
     */
    HashMap<Integer, LinkedHashMap<String, Long>> map = new HashMap<>();

    public static ChooseOndemandBookingStartTimeFragment newInstance() {
        ChooseOndemandBookingStartTimeFragment fragment = new ChooseOndemandBookingStartTimeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_choose_ondemand_booking_start_time, container, false);
        ButterKnife.bind(this, rootView);
        List<String> list = new ArrayList<>();
        list.add("今天");
        list.add("明天");
        list.add("后天");
        mDate.setData(list);
        mTime.setData(new ArrayList<String>(DateTimeUtil.generateOndemandBookingSlot(0).keySet()));
        // Position 0 is seeded up front so that a click made before any day change still finds an
        // entry.
        map.put(0, DateTimeUtil.generateOndemandBookingSlot(0));
        // Refresh the time slots whenever a different day is picked
        mDate.setOnItemSelectedListener((picker, data, position) -> {
            LinkedHashMap<String, Long> temp = DateTimeUtil.generateOndemandBookingSlot(position);
            // Each day change regenerates and overwrites that day's entry, so the cache matches
            // what the time wheel now shows.
            map.put(position, temp);
            mTime.setData(new ArrayList<>(temp.keySet()));
        });
        return rootView;
    }

    @OnClick(R.id.button_ondemand_start_time)
    void changeOndemandStartTime() {
        int datePosition = mDate.getCurrentItemPosition();
        int timePosition = mTime.getCurrentItemPosition();

        // The key list is rebuilt from the same map whose keys fill the wheel, so the indices line
        // up. For example, date position 1 and time position 2 take the third label of map.get(1)
        // and send its Long value.
        long start = map.get(datePosition).get(new ArrayList<String>(map.get(datePosition).keySet()).get(timePosition));
        RxBus.getDefault().send(new ChangeOndemandBookingStartTimeEvent(start));
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment ondemandMainFragment = getActivity().getSupportFragmentManager().findFragmentByTag(OndemandBookingMainFragment.class.getName());
        // replace swaps the main fragment back into fragment_container, removing this fragment
        // from it.
        transaction.replace(R.id.fragment_container, ondemandMainFragment).show(ondemandMainFragment).commit();
        getActivity().getSupportFragmentManager().popBackStack();
    }


}
