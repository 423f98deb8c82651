/*
 * Builds a no-title confirmation dialog from item_custom_dialog. newInstance stores the optional
 * message in the arguments bundle, which the framework keeps when it recreates the fragment.
 * onCreateView reads the message back and uses cancel_booking_dialog_content when it is null. Stay
 * only dismisses the dialog; leave finishes the host activity and then dismisses.
 */
package com.garralix.gogosuandroid.ui.ondemand;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;

/**
 * Asks before leaving a screen with unfinished input: stay closes the dialog, leave finishes the
 * hosting activity. Without a text the booking question is shown.
 */
public class CancelBookingDialogFragment extends DialogFragment {

    /**
     * Arguments key under which newInstance stores the message text and onCreateView reads it.
     */
    private static final String DIALOG_CONTENT = "DIALOG_CONTENT";

    public static CancelBookingDialogFragment newInstance(String content) {
        CancelBookingDialogFragment fragment = new CancelBookingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DIALOG_CONTENT, content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the dialog window's title bar; window features must be requested before the
        // content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.item_custom_dialog, container, false);
        // Missing arguments and a null message both lead to the default text.
        String content = getArguments() != null ? getArguments().getString(DIALOG_CONTENT) : null;
        ((TextView) view.findViewById(R.id.tv_dialog_content))
                .setText(content != null ? content : getString(R.string.cancel_booking_dialog_content));
        TextView stay = (TextView) view.findViewById(R.id.tv_dialog_stay);
        TextView leave = (TextView) view.findViewById(R.id.tv_dialog_leave);
        stay.setText(R.string.cancel_booking_dialog_stay);
        leave.setText(R.string.cancel_booking_dialog_leave);
        stay.setOnClickListener(v -> dismiss());
        leave.setOnClickListener(v -> {
            // Finishing the host activity closes the screen behind the dialog as well.
            getActivity().finish();
            dismiss();
        });
        return view;
    }
}
