/*
 * Shows deposit choices in a RecyclerView: rows of type 1001 show a preset amount that can be
 * tapped to select it, and rows of type 1002 hold a text field for a custom amount. Both holder
 * kinds write the shared amount and lastPressIndex fields, so getDepositAmount returns whichever
 * was chosen last: a tapped preset, or text confirmed with Done or by hiding the keyboard. Tapping
 * a preset notifies the listener and redraws the earlier selection. Focusing the text field clears
 * any preset selection and empties amount.
 */
package com.garralix.gogosuandroid.ui.setting.deposit;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.model.Deposit.DepositData;
import com.garralix.gogosuandroid.ui.setting.GCoinDeposit.GCoinDepositActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

public class DepositAdapter extends RecyclerView.Adapter<DepositAdapter.BaseViewHolder> {
    public interface GCoinClickListener {
        public void getGCoinCount(String gcoinCount);}
    GCoinClickListener listener;

    private LinearLayout selectedLinearLayout;

    private String amount;
    /**
     * -1 means no preset is selected. Otherwise it holds the adapter position of the selected
     * preset row, and setData highlights only the row at that position.
     */
    private int lastPressIndex = -1;

    private ArrayList<DepositData> dataList = new ArrayList<>();
    private Context mContext;

    public DepositAdapter(Context context) {
        mContext = context;
    }

    public void setListener(GCoinClickListener listener) {
        this.listener = listener;
    }

    public void setLastSelectedPosition(int position){
        lastPressIndex = position;
    }

    /**
     * Copies the entries rather than keeping the caller's list, so later changes to that list do
     * not reach the adapter. A null or empty list leaves the adapter empty.
     */
    public void replaceAll(ArrayList<DepositData> list) {
        dataList.clear();
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        BaseViewHolder baseViewHolder = null;
        // Only types 1001 and 1002 build a holder; any other type leaves it null.
        switch (viewType) {
            case 1001:
                baseViewHolder = new OneViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.one, parent, false));
                break;
            case 1002:
                baseViewHolder = new TWoViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.two, parent, false));
                break;
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder gets only the entry's detail, while the row kind comes from its type through
        // getItemViewType.
        holder.setData(dataList.get(position).data);
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).type;
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    class OneViewHolder extends BaseViewHolder {
        private TextView tv_amount;
        private LinearLayout mLinearLayout;

        public OneViewHolder(View view) {
            super(view);
            tv_amount = (TextView) view.findViewById(R.id.tv_amount);
            mLinearLayout = (LinearLayout) view.findViewById(R.id.ll_deposit);
            itemView.setOnClickListener(v -> {
                // Tapping the row that is already selected does nothing, so the listener is not
                // called twice for the same preset.
                if (lastPressIndex != getAdapterPosition()) {
                    int lastSelectedPosition = lastPressIndex;
                    lastPressIndex = getAdapterPosition();
                    // Redraws the previously selected row so that its setData call no longer
                    // matches lastPressIndex and clears its highlight.
                    notifyItemChanged(lastSelectedPosition, dataList.size() - 1);
                    mLinearLayout.setSelected(true);
                    // The amount is the displayed text, so it carries the formatted number and,
                    // inside GCoinDepositActivity, the appended suffix too.
                    amount=tv_amount.getText().toString();
                    Log.e("EEEEEE","-----"+amount);
                    selectedLinearLayout=mLinearLayout;
                    if (listener != null) {
                               listener.getGCoinCount(amount);
                    }

                }

            });
        }

        @Override
        void setData(DepositData.DepositDetail data) {
            if (data != null) {
                // The pattern has no grouping and up to eleven fraction digits, with trailing
                // zeros dropped: 100.50 becomes "100.5" and 100.0 becomes "100".
                DecimalFormat decFormat = new DecimalFormat("###################.###########");
                if (mContext instanceof GCoinDepositActivity) {
                    tv_amount.setText(decFormat.format(data.getAmount()) + " G币");
                } else {
                    tv_amount.setText(decFormat.format(data.getAmount()));
                }
                // Row views are recycled, so the selected state is set one way or the other on
                // every bind.
                if (getAdapterPosition() == lastPressIndex) {
                    mLinearLayout.setSelected(true);
                } else
                    mLinearLayout.setSelected(false);
            }
        }


    }

    class TWoViewHolder extends BaseViewHolder {
        private EditText et;

        public TWoViewHolder(View view) {
            super(view);
            et = (EditText) view.findViewById(R.id.et);
            et.clearFocus();
            et.setOnEditorActionListener((v, actionId, event) -> {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // Only the Done action commits the text. Returning false for other actions
                    // leaves them to default handling.
                    amount = et.getText().toString();
                    handled = true;
                }
                return handled;
            });
            et.setOnFocusChangeListener((v,hasFocus)->{
                // Focusing the field drops the preset choice: it unhighlights that row, redraws
                // it, and clears amount until text is committed.
                if (hasFocus && lastPressIndex != -1) {
                    selectedLinearLayout.setSelected(false);
                    notifyItemChanged(lastPressIndex, dataList.size() - 1);
                    amount = "";
                    lastPressIndex = -1;
                }
            });
                // Requires mContext to be a DepositActivity. When the keyboard hides with no preset
                // chosen, the typed text becomes the amount.
                KeyboardVisibilityEvent.setEventListener((DepositActivity)mContext, isOpen -> {
                    if (!isOpen) {
                        if (lastPressIndex == -1) {
                            amount = et.getText().toString();
                        }
                        et.clearFocus();
                    }
                });

        }

        @Override
        void setData(DepositData.DepositDetail data) {

            // Binds nothing, so the field keeps whatever was typed.
            super.setData(data);
        }
    }

    /**
     * Sets the amount directly, without changing the selection or any view.
     */
    public void initAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Null until something sets it, and "" right after the text field takes focus while a preset
     * was selected.
     */
    public String getDepositAmount() {
        return amount;
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        void setData(DepositData.DepositDetail data) {
        }
    }
}
