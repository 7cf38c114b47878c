/*
 * Binds the plus_activity_rent_out screen: a StandardTitle header above a LinearLayout form. The
 * form has a phone-number field, an SMS confirmation field with a countdown label, an
 * identify-code field with an image, and a price shown in a TextView inside its own layout. It
 * also has a district label, a tip field and a DynamicStateTextView publish control. Both inflate
 * variants end in bind, which resolves eighteen child ids in a fixed order and constructs the
 * binding only when every one is found. The first missing id becomes a NullPointerException
 * carrying its resource name. References never change after the private constructor sets them.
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
 * Eighteen child fields plus the root. Unlike the buy-house binding, there is no price-unit view,
 * and the price amount is not typed as editable.
 */
public final class PlusActivityRentOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView plusAreaTitle;

  @NonNull
  public final LinearLayout plusIdentifyArea;

  @NonNull
  public final EditText plusIdentifyCode;

  /**
   * Held as a bare View, so its lookup succeeds for any class of widget carrying this id.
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
   * Declared as TextView, so the layout may use a TextView or any subclass of it, EditText
   * included, under this id.
   */
  @NonNull
  public final TextView plusPriceAmount;

  @NonNull
  public final RelativeLayout plusPriceLayout;

  @NonNull
  public final TextView plusPriceTitle;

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
   * A plain View like the identify divider, so only the id's presence is checked.
   */
  @NonNull
  public final View plusSmsDivider;

  @NonNull
  public final EditText plusTipMore;

  @NonNull
  public final StandardTitle plusTitle;

  private PlusActivityRentOutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView plusAreaTitle, @NonNull LinearLayout plusIdentifyArea,
      @NonNull EditText plusIdentifyCode, @NonNull View plusIdentifyDivider,
      @NonNull ImageView plusIdentifyImg, @NonNull EditText plusPhoneNumEt,
      @NonNull TextView plusPhoneNumTitle, @NonNull TextView plusPriceAmount,
      @NonNull RelativeLayout plusPriceLayout, @NonNull TextView plusPriceTitle,
      @NonNull DynamicStateTextView plusPublish, @NonNull TextView plusSellDistrict,
      @NonNull LinearLayout plusSmsArea, @NonNull EditText plusSmsConfirm,
      @NonNull TextView plusSmsCountdown, @NonNull View plusSmsDivider,
      @NonNull EditText plusTipMore, @NonNull StandardTitle plusTitle) {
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
  public static PlusActivityRentOutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusActivityRentOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, because the inflater is told not to attach. Any
    // attaching is then done by addView, so bind receives the layout root rather than the
    // container.
    View root = inflater.inflate(R.layout.plus_activity_rent_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusActivityRentOutBinding bind(@NonNull View rootView) {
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
      TextView plusPriceAmount = rootView.findViewById(id);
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

      // Requires the root view itself to be a LinearLayout, or this cast throws
      // ClassCastException.
      return new PlusActivityRentOutBinding((LinearLayout) rootView, plusAreaTitle,
          plusIdentifyArea, plusIdentifyCode, plusIdentifyDivider, plusIdentifyImg, plusPhoneNumEt,
          plusPhoneNumTitle, plusPriceAmount, plusPriceLayout, plusPriceTitle, plusPublish,
          plusSellDistrict, plusSmsArea, plusSmsConfirm, plusSmsCountdown, plusSmsDivider,
          plusTipMore, plusTitle);
    }
    // Reached only when a lookup returned null. The numeric id is turned into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
