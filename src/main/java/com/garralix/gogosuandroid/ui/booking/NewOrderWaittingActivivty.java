/*
 * Activity that only inflates its layout when created; it adds no views, listeners or state of its
 * own.
 */
package com.garralix.gogosuandroid.ui.booking;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garralix.gogosuandroid.R;

public class NewOrderWaittingActivivty extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_waitting_activivty);
    }
}
