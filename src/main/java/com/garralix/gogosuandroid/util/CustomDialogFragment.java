/*
 * Shows a title-less dialog with a message and two buttons whose texts are passed to newInstance
 * as fragment arguments and read back in onCreate. The left button calls the confirm listener and
 * the right one the cancel listener, each only if set; neither click dismisses the dialog here.
 * Listeners are supplied through the setters after construction.
 */
package com.garralix.gogosuandroid.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class CustomDialogFragment extends DialogFragment {
    @Bind(R.id.tv_dialog_content)
    TextView tvDialogContent;
    @Bind(R.id.tv_dialog_stay)
    TextView tvDialogStay;
    @Bind(R.id.tv_dialog_leave)
    TextView tvDialogLeave;
    String content;
    String leftBtnTitle;
    String rightBtnTitle;
    Activity mActivity;
    /**
     * Optional listeners set by the setters; while one is null, clicking its button does nothing.
     */
    onConfrimClicked onConfrimClicked;
    CustomDialogFragment.onCancelClicked onCancelClicked;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            mActivity = (Activity) context;
        }
    }

    /**
     * Stores the message and button titles in the argument Bundle, which the framework keeps
     * across fragment recreation; the second parameter titles the left button and the third the
     * right.
     */
    public static CustomDialogFragment newInstance(String string,String stayBtn,String leaveBtn ) {
        CustomDialogFragment dialogFragment = new CustomDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DIALOG_CONTENT",string);
        bundle.putString("DIALOG_LEFT_BTN_TITLE",stayBtn);
        bundle.putString("DIALOG_RIGHT_BTN_TITLE",leaveBtn);

        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public void setOnConfrimClicked(CustomDialogFragment.onConfrimClicked onConfrimClicked) {
        this.onConfrimClicked = onConfrimClicked;
    }
    public void setOnCancelClicked(CustomDialogFragment.onCancelClicked onCancelClicked) {
        this.onCancelClicked = onCancelClicked;
    }

    public interface onConfrimClicked{
        void onConfirm();

    }
    public interface onCancelClicked{
        void onCancel();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three texts stay null, and the TextViews then show empty text.
        if (getArguments() != null) {
           content = getArguments().getString("DIALOG_CONTENT");
           leftBtnTitle = getArguments().getString("DIALOG_LEFT_BTN_TITLE");
            rightBtnTitle = getArguments().getString("DIALOG_RIGHT_BTN_TITLE");
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the dialog's title bar; the window feature has to be requested before the
        // dialog's content is set, which is why it runs while the view is created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.item_custom_dialog,container,false);
        ButterKnife.bind(this,view);
        tvDialogContent.setText(content);
        // The right-button title goes to the leave view and the left-button title to the stay
        // view.
        tvDialogLeave.setText(rightBtnTitle);
        tvDialogStay.setText(leftBtnTitle);
        tvDialogStay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onConfrimClicked != null){
                    onConfrimClicked.onConfirm();
                }
            }
        });

        tvDialogLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onCancelClicked != null){
                    onCancelClicked.onCancel();
                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the bound views after the base class tears down the view hierarchy.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
