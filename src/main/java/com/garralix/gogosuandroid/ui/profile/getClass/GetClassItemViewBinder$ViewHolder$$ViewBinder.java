/*
 * Fills the six view fields of a GetClassItemViewBinder.ViewHolder from an inflated class row:
 * bind finds each id as a required view, casts it to the field's type and assigns it, and unbind
 * sets the same six fields back to null.
 */
package com.garralix.gogosuandroid.ui.profile.getClass;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class GetClassItemViewBinder$ViewHolder$$ViewBinder<T extends com.garralix.gogosuandroid.ui.profile.getClass.GetClassItemViewBinder.ViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// The quoted field name is used in the error the library raises if an id is missing or has
		// the wrong view type.
		View view;
		view = (View) finder.findRequiredView(source, R.id.textview_class_description, "field 'textview_class_description'");
		target.textview_class_description = (TextView) finder.castView(view, R.id.textview_class_description, "field 'textview_class_description'");
		view = (View) finder.findRequiredView(source, R.id.textview_class_name, "field 'textview_class_name'");
		target.textview_class_name = (TextView) finder.castView(view, R.id.textview_class_name, "field 'textview_class_name'");
		view = (View) finder.findRequiredView(source, R.id.textview_class_price, "field 'textview_class_price'");
		target.textview_class_price = (TextView) finder.castView(view, R.id.textview_class_price, "field 'textview_class_price'");
		// The id is spelled textview_class_lenth while the field is textview_class_length; each
		// name has to stay as it is so the lookup matches the layout and the assignment matches
		// the holder.
		view = (View) finder.findRequiredView(source, R.id.textview_class_lenth, "field 'textview_class_length'");
		target.textview_class_length = (TextView) finder.castView(view, R.id.textview_class_lenth, "field 'textview_class_length'");
		view = (View) finder.findRequiredView(source, R.id.simpleDraweeView_class_background, "field 'simpleDraweeViewClassBackground'");
		target.simpleDraweeViewClassBackground = (SimpleDraweeView) finder.castView(view, R.id.simpleDraweeView_class_background, "field 'simpleDraweeViewClassBackground'");
		// mPriceHour has to be assigned here before the ViewHolder constructor reads its
		// background.
		view = (View) finder.findRequiredView(source, R.id.layout_price_hour, "field 'mPriceHour'");
		target.mPriceHour = (RelativeLayout) finder.castView(view, R.id.layout_price_hour, "field 'mPriceHour'");
	}

	@Override
	public void unbind(T target) {
		target.textview_class_description = null;
		target.textview_class_name = null;
		target.textview_class_price = null;
		target.textview_class_length = null;
		target.simpleDraweeViewClassBackground = null;
		target.mPriceHour = null;
	}
}
