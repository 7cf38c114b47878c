/*
 * Binds the plus_activity_buy_house screen: a StandardTitle header above a LinearLayout form. The
 * form has an editable phone number, an SMS confirmation field with a countdown label, an
 * identify-code field with an image, and an editable price with its unit label. It also has a
 * district label, a free-text tip field and a DynamicStateTextView publish control. inflate reads
 * the layout and delegates to bind, which needs all nineteen ids present beneath the root before
 * calling the private constructor. Each reference is stored once and read through the public final
 * fields, with getRoot returning the top LinearLayout. A missing id ends binding with a
 * NullPointerException naming that view.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.widget.DynamicStateTextView;

/**
 * Every instance comes from bind after all nineteen lookups succeeded, so code using these fields
 * never needs null checks.
 */
public final class PlusActivityBuyHouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView plusAreaTitle;

  @NonNull
  public final LinearLayout plusIdentifyArea;

  @NonNull
  public final EditText plusIdentifyCode;

  /**
   * Typed only as View, so any widget class with this id is accepted and no cast can fail for it.
   */
  @NonNull
  public final View plusIdentifyDivider;

  @NonNull
  public final ImageView plusIdentifyImg;

  @NonNull
  public final EditText plusPhoneNumEt;

  @NonNull
  public final TextView plusPhoneNumTitle;

  /**
   * An EditText here, while the rent-out binding exposes the same id as a TextView. Each layout
   * must declare the class its binding expects.
   */
  @NonNull
  public final EditText plusPriceAmount;

  @NonNull
  public final RelativeLayout plusPriceLayout;

  @NonNull
  public final TextView plusPriceTitle;

  /**
   * Present in this binding but absent from the rent-out one, so this layout must declare
   * plus_price_unit or binding fails.
   */
  @NonNull
  public final TextView plusPriceUnit;

  @NonNull
  public final DynamicStateTextView plusPublish;

  @NonNull
  public final TextView plusSellDistrict;

  @NonNull
  public final LinearLayout plusSmsArea;

  @NonNull
  public final EditText plusSmsConfirm;

  @NonNull
  public final TextView plusSmsCountdown;

  /**
   * Like the identify divider, this is held as a plain View, so its lookup only checks that the id
   * exists.
   */
  @NonNull
  public final View plusSmsDivider;

  @NonNull
  public final EditText plusTipMore;

  @NonNull
  public final StandardTitle plusTitle;

  private PlusActivityBuyHouseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView plusAreaTitle, @NonNull LinearLayout plusIdentifyArea,
      @NonNull EditText plusIdentifyCode, @NonNull View plusIdentifyDivider,
      @NonNull ImageView plusIdentifyImg, @NonNull EditText plusPhoneNumEt,
      @NonNull TextView plusPhoneNumTitle, @NonNull EditText plusPriceAmount,
      @NonNull RelativeLayout plusPriceLayout, @NonNull TextView plusPriceTitle,
      @NonNull TextView plusPriceUnit, @NonNull DynamicStateTextView plusPublish,
      @NonNull TextView plusSellDistrict, @NonNull LinearLayout plusSmsArea,
      @NonNull EditText plusSmsConfirm, @NonNull TextView plusSmsCountdown,
      @NonNull View plusSmsDivider, @NonNull EditText plusTipMore,
      @NonNull StandardTitle plusTitle) {
    this.rootView = rootView;
    this.plusAreaTitle = plusAreaTitle;
    this.plusIdentifyArea = plusIdentifyArea;
    this.plusIdentifyCode = plusIdentifyCode;
    this.plusIdentifyDivider = plusIdentifyDivider;
    this.plusIdentifyImg = plusIdentifyImg;
    this.plusPhoneNumEt = plusPhoneNumEt;
    this.plusPhoneNumTitle = plusPhoneNumTitle;
    this.plusPriceAmount = plusPriceAmount;
    this.plusPriceLayout = plusPriceLayout;
    this.plusPriceTitle = plusPriceTitle;
    this.plusPriceUnit = plusPriceUnit;
    this.plusPublish = plusPublish;
    this.plusSellDistrict = plusSellDistrict;
    this.plusSmsArea = plusSmsArea;
    this.plusSmsConfirm = plusSmsConfirm;
    this.plusSmsCountdown = plusSmsCountdown;
    this.plusSmsDivider = plusSmsDivider;
    this.plusTipMore = plusTipMore;
    this.plusTitle = plusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusActivityBuyHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout parameters from any container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusActivityBuyHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is given to the inflater as false, so the inflater never attaches and always
    // returns the layout root itself. The explicit addView then does any attaching, and bind still
    // searches inside the form's own root.
    View root = inflater.inflate(R.layout.plus_activity_buy_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusActivityBuyHouseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.plus_area_title;
      TextView plusAreaTitle = rootView.findViewById(id);
      if (plusAreaTitle == null) {
        break missingId;
      }

      id = R.id.plus_identify_area;
      LinearLayout plusIdentifyArea = rootView.findViewById(id);
      if (plusIdentifyArea == null) {
        break missingId;
      }

      id = R.id.plus_identify_code;
      EditText plusIdentifyCode = rootView.findViewById(id);
      if (plusIdentifyCode == null) {
        break missingId;
      }

      id = R.id.plus_identify_divider;
      View plusIdentifyDivider = rootView.findViewById(id);
      if (plusIdentifyDivider == null) {
        break missingId;
      }

      id = R.id.plus_identify_img;
      ImageView plusIdentifyImg = rootView.findViewById(id);
      if (plusIdentifyImg == null) {
        break missingId;
      }

      id = R.id.plus_phone_num_et;
      EditText plusPhoneNumEt = rootView.findViewById(id);
      if (plusPhoneNumEt == null) {
        break missingId;
      }

      id = R.id.plus_phone_num_title;
      TextView plusPhoneNumTitle = rootView.findViewById(id);
      if (plusPhoneNumTitle == null) {
        break missingId;
      }

      id = R.id.plus_price_amount;
      EditText plusPriceAmount = rootView.findViewById(id);
      if (plusPriceAmount == null) {
        break missingId;
      }

      id = R.id.plus_price_layout;
      RelativeLayout plusPriceLayout = rootView.findViewById(id);
      if (plusPriceLayout == null) {
        break missingId;
      }

      id = R.id.plus_price_title;
      TextView plusPriceTitle = rootView.findViewById(id);
      if (plusPriceTitle == null) {
        break missingId;
      }

      id = R.id.plus_price_unit;
      TextView plusPriceUnit = rootView.findViewById(id);
      if (plusPriceUnit == null) {
        break missingId;
      }

      id = R.id.plus_publish;
      DynamicStateTextView plusPublish = rootView.findViewById(id);
      if (plusPublish == null) {
        break missingId;
      }

      id = R.id.plus_sell_district;
      TextView plusSellDistrict = rootView.findViewById(id);
      if (plusSellDistrict == null) {
        break missingId;
      }

      id = R.id.plus_sms_area;
      LinearLayout plusSmsArea = rootView.findViewById(id);
      if (plusSmsArea == null) {
        break missingId;
      }

      id = R.id.plus_sms_confirm;
      EditText plusSmsConfirm = rootView.findViewById(id);
      if (plusSmsConfirm == null) {
        break missingId;
      }

      id = R.id.plus_sms_countdown;
      TextView plusSmsCountdown = rootView.findViewById(id);
      if (plusSmsCountdown == null) {
        break missingId;
      }

      id = R.id.plus_sms_divider;
      View plusSmsDivider = rootView.findViewById(id);
      if (plusSmsDivider == null) {
        break missingId;
      }

      id = R.id.plus_tip_more;
      EditText plusTipMore = rootView.findViewById(id);
      if (plusTipMore == null) {
        break missingId;
      }

      id = R.id.plus_title;
      StandardTitle plusTitle = rootView.findViewById(id);
      if (plusTitle == null) {
        break missingId;
      }

      // The root passed to bind must itself be a LinearLayout for this cast to succeed.
      return new PlusActivityBuyHouseBinding((LinearLayout) rootView, plusAreaTitle,
          plusIdentifyArea, plusIdentifyCode, plusIdentifyDivider, plusIdentifyImg, plusPhoneNumEt,
          plusPhoneNumTitle, plusPriceAmount, plusPriceLayout, plusPriceTitle, plusPriceUnit,
          plusPublish, plusSellDistrict, plusSmsArea, plusSmsConfirm, plusSmsCountdown,
          plusSmsDivider, plusTipMore, plusTitle);
    }
    // Only a break reaches this point, leaving id set to the first lookup that returned null. The
    // resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
