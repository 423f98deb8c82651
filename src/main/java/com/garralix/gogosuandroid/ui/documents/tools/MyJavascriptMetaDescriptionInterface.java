/*
 * Hands a description string from page script straight to the held StrategyActivity through
 * setDescription, with no checks or changes to the value.
 */
package com.garralix.gogosuandroid.ui.documents.tools;

import android.webkit.JavascriptInterface;

import com.garralix.gogosuandroid.ui.strategy.StrategyActivity;

public class MyJavascriptMetaDescriptionInterface {

    private StrategyActivity mStrategyActivity;

    public MyJavascriptMetaDescriptionInterface(StrategyActivity strategyActivity) {
        this.mStrategyActivity = strategyActivity;
    }

    @JavascriptInterface
    public void getDescription(String description) {
        mStrategyActivity.setDescription(description);
    }
}
