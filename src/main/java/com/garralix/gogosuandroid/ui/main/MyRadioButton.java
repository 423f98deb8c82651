/*
 * AppCompatRadioButton subclass that adds no behavior and has only the Context constructor.
 */
package com.garralix.gogosuandroid.ui.main;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;

public class MyRadioButton extends AppCompatRadioButton {
    public MyRadioButton(Context context) {
        super(context);
    }
}
