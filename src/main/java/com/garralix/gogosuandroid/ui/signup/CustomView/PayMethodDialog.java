/*
 * A plain Dialog subclass that only forwards the context to the platform constructor.
 */
package com.garralix.gogosuandroid.ui.signup.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

public class PayMethodDialog extends Dialog {

    public PayMethodDialog(@NonNull Context context) {
        super(context);
    }
}
