/*
 * Shows a dialog fragment with no title, a statement text and cancel and confirm buttons.
 * newInstance stores the text in the arguments bundle, and onCreate reads it back. onCreateView
 * inflates the layout, fills in the text and wires both buttons to the optional listeners set
 * through the two setters. The click handlers read the listener fields at click time, so a
 * listener set after the view exists still takes effect.
 */
package com.garralix.gogosuandroid.ui.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class NormalStatementDialog extends DialogFragment {

    /**
     * Set only when the attached context is an Activity; otherwise it stays null.
     */
    Activity mActivity;

    public interface OnConfirmClick {
        void onConfirmedClick();
    }

    public interface OnCancelClick {
        void onCancleClick();
    }

    OnCancelClick onCancelClick;
    OnConfirmClick onConfirmClick;

    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
    }

    private static final String DIALOG_STATEMENT = "DIALOG_STATEMENT";

    TextView tvDialogContent;
    TextView tvDialogCancel;
    TextView tvDialogConfirm;

    String mStatement;

    /**
     * Create the dialog through this factory rather than the constructor, because onCreate reads
     * the statement from the arguments, which would otherwise be null.
     */
    public static NormalStatementDialog newInstance(String statement) {
        NormalStatementDialog dialog = new NormalStatementDialog();
        Bundle bundle = new Bundle();
        bundle.putString(DIALOG_STATEMENT, statement);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            this.mActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStatement = getArguments().getString(DIALOG_STATEMENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Requested here, before the returned view becomes the dialog's content, so the window
        // shows no title area.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View v = inflater.inflate(R.layout.item_dialog_cancel_or_confirm, container, false);
        tvDialogContent = (TextView) v.findViewById(R.id.tv_dialog_content);
        tvDialogContent.setText(mStatement);
        tvDialogCancel = (TextView) v.findViewById(R.id.tv_dialog_cancel);
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cancel listener the dialog dismisses itself; once a listener is set, it
                // takes over and must dismiss the dialog if that is wanted.
                if (onCancelClick == null) {
                    dismiss();
                } else {
                    onCancelClick.onCancleClick();
                }
            }
        });
        tvDialogConfirm = (TextView) v.findViewById(R.id.tv_dialog_confirm);
        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm never dismisses the dialog on its own; with no listener the tap does
                // nothing.
                if (onConfirmClick != null) {
                    onConfirmClick.onConfirmedClick();
                }
            }
        });

        ButterKnife.bind(this, v);
        return v;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
