/*
 * Wires the activity's annotated view fields to views in its layout and clears them again. bind
 * looks up each id with findRequiredView, which fails with the quoted field description when the
 * id is absent, then castView converts the view to the field's declared type. unbind sets the same
 * eight fields to null, so the target holds no view references afterwards.
 */
package com.garralix.gogosuandroid.ui.signup;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garralix.gogosuandroid.R;

public class KingGloryFillInfoActivity$$ViewBinder<T extends KingGloryFillInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.rb_ios, "field 'rbIOS'");
        target.rbIOS = finder.castView(view, R.id.rb_ios, "field 'rbIOS'");
        view = finder.findRequiredView(source, R.id.rb_android, "field 'rbAndroid'");
        target.rbAndroid = finder.castView(view, R.id.rb_android, "field 'rbAndroid'");
        view = finder.findRequiredView(source, R.id.rb_wechat, "field 'rbWechat'");
        target.rbWechat = finder.castView(view, R.id.rb_wechat, "field 'rbWechat'");
        view = finder.findRequiredView(source, R.id.rb_qq, "field 'rbQq'");
        target.rbQq = finder.castView(view, R.id.rb_qq, "field 'rbQq'");
        view = finder.findRequiredView(source, R.id.rg_parentzone, "field 'rgParentzone'");
        target.rgParentzone = finder.castView(view, R.id.rg_parentzone, "field 'rgParentzone'");
        // The finish button is found under btn_finish but stored in mButton, so the description
        // names the field, not the id.
        view = finder.findRequiredView(source, R.id.btn_finish, "field 'mButton'");
        target.mButton = finder.castView(view, R.id.btn_finish, "field 'mButton'");
    }

    /**
     * Must cover every field that bind sets; a field assigned in bind but left out here would keep
     * its view after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.rbIOS = null;
        target.rbAndroid = null;
        target.rbWechat = null;
        target.rbQq = null;
        target.rgParentzone = null;
        target.mButton = null;
    }
}
