/*
 * Holds typed references to the views of the layout inflated from
 * R.layout.plus_activity_sell_house, so callers can reach them without doing their own lookups. A
 * caller gets an instance from one of the inflate overloads, which build the view tree and pass
 * its root to bind, or calls bind directly on a tree it already has. bind looks up every required
 * child by id in a fixed order. It either returns a fully populated instance or throws an
 * exception naming the first id it could not find. Every reference is final and set once, so an
 * instance never changes which views it points to.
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
 * Instances can only come from bind, because the constructor is private, so every view field is
 * non-null once construction succeeds.
 */
public final class PlusActivitySellHouseBinding implements ViewBinding {
  /**
   * The top-level view of the layout, typed as LinearLayout because bind casts the root to that
   * type; a root of any other type makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView plusAreaTitle;

  @NonNull
  public final LinearLayout plusIdentifyArea;

  @NonNull
  public final EditText plusIdentifyCode;

  @NonNull
  public final View plusIdentifyDivider;

  @NonNull
  public final ImageView plusIdentifyImg;

  @NonNull
  public final EditText plusPhoneNumEt;

  @NonNull
  public final TextView plusPhoneNumTitle;

  @NonNull
  public final EditText plusPriceAmount;

  @NonNull
  public final RelativeLayout plusPriceLayout;

  @NonNull
  public final TextView plusPriceTitle;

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

  @NonNull
  public final View plusSmsDivider;

  @NonNull
  public final EditText plusTipMore;

  @NonNull
  public final StandardTitle plusTitle;

  /**
   * Takes the root and each child in the same order that bind finds them. Only bind calls it, and
   * only after checking that each child is non-null.
   */
  private PlusActivitySellHouseBinding(@NonNull LinearLayout rootView,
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

  /**
   * Returns the same root that was passed to bind, which is the view a host adds to its window or
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container until the caller places it.
   */
  @NonNull
  public static PlusActivitySellHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is attached through parent.addView, so in that case the
   * caller must pass a non-null parent.
   */
  @NonNull
  public static PlusActivitySellHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become params for that parent
    // type. With attachToRoot false, the inflater returns the layout's own root rather than the
    // parent, which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.plus_activity_sell_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the layout lacks plus_phone_num_et but has every view checked before it, the first
   * five lookups succeed and the sixth returns null. The exception then names that sixth id, and
   * the ids after it are never looked up.
   */
  @NonNull
  public static PlusActivitySellHouseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block with id holding the id that failed. The normal path returns from
    // inside the block, so the code after it runs only when a view is missing.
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

      // The cast of the root is applied only here, after all nineteen children have been found.
      return new PlusActivitySellHouseBinding((LinearLayout) rootView, plusAreaTitle,
          plusIdentifyArea, plusIdentifyCode, plusIdentifyDivider, plusIdentifyImg, plusPhoneNumEt,
          plusPhoneNumTitle, plusPriceAmount, plusPriceLayout, plusPriceTitle, plusPriceUnit,
          plusPublish, plusSellDistrict, plusSmsArea, plusSmsConfirm, plusSmsCountdown,
          plusSmsDivider, plusTipMore, plusTitle);
    }
    // getResourceName turns the numeric id into its full resource name, made of package, type and
    // entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // inflate returns bind's result directly, so this exception also reaches callers of either
    // inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
