/*
 * Attaches a prize row's image, name, date, redeem button and redeemed label to its view holder,
 * and detaches them on unbind. Each view is looked up by id in the source and cast to the field's
 * declared type.
 */
package com.garralix.gogosuandroid.ui.setting.wallet.prize;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garralix.gogosuandroid.R;

public class PrizeAdapter$MyViewHolder$$ViewBinder<T extends com.garralix.gogosuandroid.ui.setting.wallet.prize.PrizeAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prize_image, "field 'mPrizeImage'");
    target.mPrizeImage = (SimpleDraweeView) finder.castView(view, R.id.prize_image, "field 'mPrizeImage'");
    view = finder.findRequiredView(source, R.id.prize_name, "field 'mTextViewPrizeName'");
    target.mTextViewPrizeName = (TextView) finder.castView(view, R.id.prize_name, "field 'mTextViewPrizeName'");
    view = finder.findRequiredView(source, R.id.prize_date, "field 'mTextViewPrizeDate'");
    target.mTextViewPrizeDate = (TextView) finder.castView(view, R.id.prize_date, "field 'mTextViewPrizeDate'");
    // The redeemed marker is cast to TextView, not Button, so button_prize_redeemed only needs to
    // be a TextView in item_prize.
    view = finder.findRequiredView(source, R.id.button_prize_redeem, "field 'mButtomRedeem'");
    target.mButtomRedeem = (Button) finder.castView(view, R.id.button_prize_redeem, "field 'mButtomRedeem'");
    view = finder.findRequiredView(source, R.id.button_prize_redeemed, "field 'mButtonRedeemed'");
    target.mButtonRedeemed = (TextView) finder.castView(view, R.id.button_prize_redeemed, "field 'mButtonRedeemed'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the five fields lets the holder drop its row views.
    target.mPrizeImage = null;
    target.mTextViewPrizeName = null;
    target.mTextViewPrizeDate = null;
    target.mButtomRedeem = null;
    target.mButtonRedeemed = null;
  }
}
