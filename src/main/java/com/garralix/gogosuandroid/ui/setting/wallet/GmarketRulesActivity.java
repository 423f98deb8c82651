/*
 * Shows the activity_gmarket_rules layout with no toolbar setup. Its only behavior is that tapping
 * the bound Back image finishes the activity, returning to the previous screen.
 */
package com.garralix.gogosuandroid.ui.setting.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.garralix.gogosuandroid.R;
import com.garralix.gogosuandroid.ui.base.BaseAbsActivity;

public class GmarketRulesActivity extends BaseAbsActivity {
    @Bind(R.id.backToProduct)
    ImageView Back;




    @Override
    public int getLayoutId() {
        return R.layout.activity_gmarket_rules;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initToolBar() {

    }
}
