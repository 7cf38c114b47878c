/*
 * Wraps the activity_plus_rent layout, a LinearLayout root, and exposes twenty of its views as
 * final fields. These are five RelativeLayouts, four EditTexts, six TextViews, two plain Views,
 * one ImageView, one DynamicStateTextView and one StandardTitle. inflate inflates the layout
 * detached, optionally attaches it to the parent, and delegates to bind. bind looks up every child
 * by id in a fixed order and either passes them all to the private constructor or throws, naming
 * the first absent id. No view is optional, so any layout change that drops or renames one of
 * these ids makes bind fail at run time.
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

public final class ActivityPlusRentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rentBudgetLayout;

  @NonNull
  public final TextView rentBudgetSelect;

  @NonNull
  public final TextView rentBudgetTitle;

  @NonNull
  public final RelativeLayout rentDistrictLayout;

  @NonNull
  public final TextView rentDistrictSelect;

  @NonNull
  public final TextView rentDistrictTitle;

  @NonNull
  public final EditText rentIdentifyCode;

  /**
   * Typed as a plain View, so only View methods are available without a cast. The same holds for
   * rentSmsDivider.
   */
  @NonNull
  public final View rentIdentifyDivider;

  @NonNull
  public final ImageView rentIdentifyImg;

  @NonNull
  public final RelativeLayout rentIdentifyLayout;

  @NonNull
  public final EditText rentPhone;

  @NonNull
  public final RelativeLayout rentPhoneLayout;

  @NonNull
  public final TextView rentPhoneTitle;

  @NonNull
  public final DynamicStateTextView rentPublish;

  /**
   * Although it shares a prefix with the next two fields, rentSms is a RelativeLayout, while
   * rentSmsConfirm is an EditText and rentSmsCountdown a TextView.
   */
  @NonNull
  public final RelativeLayout rentSms;

  @NonNull
  public final EditText rentSmsConfirm;

  @NonNull
  public final TextView rentSmsCountdown;

  @NonNull
  public final View rentSmsDivider;

  @NonNull
  public final EditText rentTipDesc;

  @NonNull
  public final StandardTitle rentTitle;

  /**
   * The parameters follow the same order as the lookups in bind. Many share a type, so swapping
   * two arguments of the same type still compiles and silently binds fields to the wrong views.
   */
  private ActivityPlusRentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rentBudgetLayout, @NonNull TextView rentBudgetSelect,
      @NonNull TextView rentBudgetTitle, @NonNull RelativeLayout rentDistrictLayout,
      @NonNull TextView rentDistrictSelect, @NonNull TextView rentDistrictTitle,
      @NonNull EditText rentIdentifyCode, @NonNull View rentIdentifyDivider,
      @NonNull ImageView rentIdentifyImg, @NonNull RelativeLayout rentIdentifyLayout,
      @NonNull EditText rentPhone, @NonNull RelativeLayout rentPhoneLayout,
      @NonNull TextView rentPhoneTitle, @NonNull DynamicStateTextView rentPublish,
      @NonNull RelativeLayout rentSms, @NonNull EditText rentSmsConfirm,
      @NonNull TextView rentSmsCountdown, @NonNull View rentSmsDivider,
      @NonNull EditText rentTipDesc, @NonNull StandardTitle rentTitle) {
    this.rootView = rootView;
    this.rentBudgetLayout = rentBudgetLayout;
    this.rentBudgetSelect = rentBudgetSelect;
    this.rentBudgetTitle = rentBudgetTitle;
    this.rentDistrictLayout = rentDistrictLayout;
    this.rentDistrictSelect = rentDistrictSelect;
    this.rentDistrictTitle = rentDistrictTitle;
    this.rentIdentifyCode = rentIdentifyCode;
    this.rentIdentifyDivider = rentIdentifyDivider;
    this.rentIdentifyImg = rentIdentifyImg;
    this.rentIdentifyLayout = rentIdentifyLayout;
    this.rentPhone = rentPhone;
    this.rentPhoneLayout = rentPhoneLayout;
    this.rentPhoneTitle = rentPhoneTitle;
    this.rentPublish = rentPublish;
    this.rentSms = rentSms;
    this.rentSmsConfirm = rentSmsConfirm;
    this.rentSmsCountdown = rentSmsCountdown;
    this.rentSmsDivider = rentSmsDivider;
    this.rentTipDesc = rentTipDesc;
    this.rentTitle = rentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlusRentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout root. It is then added to the parent
    // by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_plus_rent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusRentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and the first absent id ends the search. For example, if
      // rent_phone is missing, the ten earlier lookups succeed and the eleventh breaks out. The
      // message then names rent_phone even if later ids are also missing.
      id = R.id.rent_budget_layout;
      // findViewById takes its return type from this local. An id that exists on a view of another
      // class therefore throws ClassCastException here rather than reaching the missing-view
      // message.
      RelativeLayout rentBudgetLayout = rootView.findViewById(id);
      if (rentBudgetLayout == null) {
        break missingId;
      }

      id = R.id.rent_budget_select;
      TextView rentBudgetSelect = rootView.findViewById(id);
      if (rentBudgetSelect == null) {
        break missingId;
      }

      id = R.id.rent_budget_title;
      TextView rentBudgetTitle = rootView.findViewById(id);
      if (rentBudgetTitle == null) {
        break missingId;
      }

      id = R.id.rent_district_layout;
      RelativeLayout rentDistrictLayout = rootView.findViewById(id);
      if (rentDistrictLayout == null) {
        break missingId;
      }

      id = R.id.rent_district_select;
      TextView rentDistrictSelect = rootView.findViewById(id);
      if (rentDistrictSelect == null) {
        break missingId;
      }

      id = R.id.rent_district_title;
      TextView rentDistrictTitle = rootView.findViewById(id);
      if (rentDistrictTitle == null) {
        break missingId;
      }

      id = R.id.rent_identify_code;
      EditText rentIdentifyCode = rootView.findViewById(id);
      if (rentIdentifyCode == null) {
        break missingId;
      }

      id = R.id.rent_identify_divider;
      // A plain View local accepts any view class, so this lookup can fail only by absence. The
      // same is true for rent_sms_divider.
      View rentIdentifyDivider = rootView.findViewById(id);
      if (rentIdentifyDivider == null) {
        break missingId;
      }

      id = R.id.rent_identify_img;
      ImageView rentIdentifyImg = rootView.findViewById(id);
      if (rentIdentifyImg == null) {
        break missingId;
      }

      id = R.id.rent_identify_layout;
      RelativeLayout rentIdentifyLayout = rootView.findViewById(id);
      if (rentIdentifyLayout == null) {
        break missingId;
      }

      id = R.id.rent_phone;
      EditText rentPhone = rootView.findViewById(id);
      if (rentPhone == null) {
        break missingId;
      }

      id = R.id.rent_phone_layout;
      RelativeLayout rentPhoneLayout = rootView.findViewById(id);
      if (rentPhoneLayout == null) {
        break missingId;
      }

      id = R.id.rent_phone_title;
      TextView rentPhoneTitle = rootView.findViewById(id);
      if (rentPhoneTitle == null) {
        break missingId;
      }

      id = R.id.rent_publish;
      // The assignment requires the view at rent_publish to be a DynamicStateTextView or a
      // subclass of it.
      DynamicStateTextView rentPublish = rootView.findViewById(id);
      if (rentPublish == null) {
        break missingId;
      }

      id = R.id.rent_sms;
      RelativeLayout rentSms = rootView.findViewById(id);
      if (rentSms == null) {
        break missingId;
      }

      id = R.id.rent_sms_confirm;
      EditText rentSmsConfirm = rootView.findViewById(id);
      if (rentSmsConfirm == null) {
        break missingId;
      }

      id = R.id.rent_sms_countdown;
      TextView rentSmsCountdown = rootView.findViewById(id);
      if (rentSmsCountdown == null) {
        break missingId;
      }

      id = R.id.rent_sms_divider;
      View rentSmsDivider = rootView.findViewById(id);
      if (rentSmsDivider == null) {
        break missingId;
      }

      id = R.id.rent_tip_desc;
      EditText rentTipDesc = rootView.findViewById(id);
      if (rentTipDesc == null) {
        break missingId;
      }

      id = R.id.rent_title;
      // The title is checked last, so a layout missing only rent_title still runs all nineteen
      // other lookups first.
      StandardTitle rentTitle = rootView.findViewById(id);
      if (rentTitle == null) {
        break missingId;
      }

      // The root is cast only after all twenty children are found. The arguments must stay in the
      // constructor's parameter order.
      return new ActivityPlusRentBinding((LinearLayout) rootView, rentBudgetLayout, rentBudgetSelect,
          rentBudgetTitle, rentDistrictLayout, rentDistrictSelect, rentDistrictTitle, rentIdentifyCode,
          rentIdentifyDivider, rentIdentifyImg, rentIdentifyLayout, rentPhone, rentPhoneLayout,
          rentPhoneTitle, rentPublish, rentSms, rentSmsConfirm, rentSmsCountdown, rentSmsDivider,
          rentTipDesc, rentTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
