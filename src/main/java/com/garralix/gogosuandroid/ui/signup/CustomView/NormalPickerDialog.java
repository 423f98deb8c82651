/*
 * A dialog that shows a wheel picker over a list of strings and reports a cancel or the chosen
 * index through two optional callbacks. initView looks up the picker and both text buttons by id,
 * so it can only work after a content view holding them has been set. Until then the view fields
 * stay null.
 */
package com.garralix.gogosuandroid.ui.signup.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.garralix.gogosuandroid.R;

import java.util.ArrayList;
import java.util.List;

public class NormalPickerDialog extends Dialog {

    TextView cancel;
    TextView confirm;
    WheelPicker mPicker;
    List<String> strings = new ArrayList<>();
    onCancelClick onCancelClick;
    onConfirmClick onConfirmClick;

    public NormalPickerDialog(@NonNull Context context, List<String> stringList) {
        super(context);
        // Copies the entries into this dialog's own list, so later changes to the caller's list do
        // not reach the picker.
        strings.addAll(stringList);
    }

    public void setOnCancelClick(NormalPickerDialog.onCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    public void setOnConfirmClick(NormalPickerDialog.onConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
    }

    public void initView() {
        mPicker = (WheelPicker) findViewById(R.id.normal_picker);
        cancel = (TextView) findViewById(R.id.picker_cancle);
        confirm = (TextView) findViewById(R.id.picker_confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either callback may be left unset, and then a click does nothing. Neither button
                // dismisses the dialog here, so the callback has to do it.
                if (null != onCancelClick) {
                    onCancelClick.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onConfirmClick) {
                    // Passes the index of the item under the wheel, not its text. Map it back
                    // through the list given to the constructor.
                    onConfirmClick.onConfirmClick(mPicker.getCurrentItemPosition());
                }
            }
        });

        // The picker gets its data only here, so nothing is shown on the wheel until initView
        // runs.
        mPicker.setData(strings);
    }

    public interface onCancelClick {
        void onCancel();
    }

    public interface onConfirmClick {
        void onConfirmClick(int position);
    }
}
