/*
 * Connects PlusBuyHouseActivity's annotated fields and click handlers to views found under a given
 * source view. The constructor looks up each id, casts the view to the field's type and assigns
 * the activity field. Four of the views also get a DebouncingOnClickListener that calls
 * jumpToGetDistrict, getImageCode, getSmsCode or toSubmit. Those four views are also kept in
 * fields so unbind can detach their listeners. unbind nulls the target and every bound field, so a
 * second call throws IllegalStateException.
 */
package com.sohu.focus.live.plus.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.widget.DynamicStateTextView;

public class PlusBuyHouseActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private PlusBuyHouseActivity target;

  private View viewSellDistrict;

  private View viewIdentifyImg;

  private View viewSmsCountdown;

  private View viewPublish;

  public PlusBuyHouseActivity_ViewBinding(final PlusBuyHouseActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and cast happen in one step, and the quoted description is used in the error
    // thrown when the id is missing or the type is wrong.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.plus_title, "field 'mTitle'", StandardTitle.class);
    // Views with click handlers are found once and then cast, so the same View object gets both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.plus_sell_district, "field 'mSellDistrictTV' and method 'jumpToGetDistrict'");
    target.mSellDistrictTV = Utils.castView(view, R.id.plus_sell_district, "field 'mSellDistrictTV'", TextView.class);
    viewSellDistrict = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled, so a double tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToGetDistrict();
      }
    });
    target.mPriceAmountET = Utils.findRequiredViewAsType(source, R.id.plus_price_amount, "field 'mPriceAmountET'", EditText.class);
    target.mPhoneNumET = Utils.findRequiredViewAsType(source, R.id.plus_phone_num_et, "field 'mPhoneNumET'", EditText.class);
    target.mIdentifyAreaLL = Utils.findRequiredViewAsType(source, R.id.plus_identify_area, "field 'mIdentifyAreaLL'", LinearLayout.class);
    target.mIdentifyCodeET = Utils.findRequiredViewAsType(source, R.id.plus_identify_code, "field 'mIdentifyCodeET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.plus_identify_img, "field 'mIdentifyImg' and method 'getImageCode'");
    target.mIdentifyImg = Utils.castView(view, R.id.plus_identify_img, "field 'mIdentifyImg'", ImageView.class);
    viewIdentifyImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getImageCode();
      }
    });
    target.mSmsAreaLL = Utils.findRequiredViewAsType(source, R.id.plus_sms_area, "field 'mSmsAreaLL'", LinearLayout.class);
    target.mSmsConfirmET = Utils.findRequiredViewAsType(source, R.id.plus_sms_confirm, "field 'mSmsConfirmET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.plus_sms_countdown, "field 'mSmsCountdownTV' and method 'getSmsCode'");
    target.mSmsCountdownTV = Utils.castView(view, R.id.plus_sms_countdown, "field 'mSmsCountdownTV'", TextView.class);
    viewSmsCountdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getSmsCode();
      }
    });
    target.mTipMoreET = Utils.findRequiredViewAsType(source, R.id.plus_tip_more, "field 'mTipMoreET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.plus_publish, "field 'mPublishDTV' and method 'toSubmit'");
    target.mPublishDTV = Utils.castView(view, R.id.plus_publish, "field 'mPublishDTV'", DynamicStateTextView.class);
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    PlusBuyHouseActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSellDistrictTV = null;
    target.mPriceAmountET = null;
    target.mPhoneNumET = null;
    target.mIdentifyAreaLL = null;
    target.mIdentifyCodeET = null;
    target.mIdentifyImg = null;
    target.mSmsAreaLL = null;
    target.mSmsConfirmET = null;
    target.mSmsCountdownTV = null;
    target.mTipMoreET = null;
    target.mPublishDTV = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity.
    viewSellDistrict.setOnClickListener(null);
    viewSellDistrict = null;
    viewIdentifyImg.setOnClickListener(null);
    viewIdentifyImg = null;
    viewSmsCountdown.setOnClickListener(null);
    viewSmsCountdown = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
  }
}
