/*
 * Turns the activity_cash_info view tree into one object holding sixteen typed references, so
 * screen code reads and fills the form without its own lookups. inflate builds the tree and
 * delegates to bind. bind resolves ids in the order the fields are declared and either returns a
 * fully populated instance through the private constructor or throws, naming the first id it could
 * not find. Views numbered 1 and 2 come as matching container, image and retry groups, each
 * resolved on its own, so both groups must be present.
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
import com.sohu.focus.live.uiframework.easyrecyclerview.ProgressImageView;

/**
 * A view binding class for the layout resource {@code activity_cash_info.xml}.
 */
public final class ActivityCashInfoBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout, the same type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cashInfoBankNameEt;

  @NonNull
  public final EditText cashInfoBranchBankEt;

  @NonNull
  public final EditText cashInfoCardNoEt;

  @NonNull
  public final EditText cashInfoCityEt;

  @NonNull
  public final EditText cashInfoIdNoEt;

  @NonNull
  public final EditText cashInfoNameEt;

  @NonNull
  public final TextView cashInfoNextTv;

  @NonNull
  public final RelativeLayout cashInfoPhotoContainer1;

  @NonNull
  public final RelativeLayout cashInfoPhotoContainer2;

  /**
   * ProgressImageView comes from the project's easyrecyclerview package. bind requires the view at
   * cash_info_photo_iv_1 to be that class or a subclass, not a plain ImageView, or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final ProgressImageView cashInfoPhotoIv1;

  @NonNull
  public final ProgressImageView cashInfoPhotoIv2;

  @NonNull
  public final ImageView cashInfoPhotoRetry1;

  @NonNull
  public final ImageView cashInfoPhotoRetry2;

  @NonNull
  public final EditText cashInfoProvinceEt;

  @NonNull
  public final StandardTitle cashInfoTitle;

  @NonNull
  public final LinearLayout idForProvince;

  /**
   * Takes the views in the same order bind looks them up. The argument list is positional, so
   * swapping two parameters of the same type, such as any of the seven EditTexts, would still
   * compile but would tie fields to the wrong views.
   */
  private ActivityCashInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText cashInfoBankNameEt, @NonNull EditText cashInfoBranchBankEt,
      @NonNull EditText cashInfoCardNoEt, @NonNull EditText cashInfoCityEt,
      @NonNull EditText cashInfoIdNoEt, @NonNull EditText cashInfoNameEt,
      @NonNull TextView cashInfoNextTv, @NonNull RelativeLayout cashInfoPhotoContainer1,
      @NonNull RelativeLayout cashInfoPhotoContainer2, @NonNull ProgressImageView cashInfoPhotoIv1,
      @NonNull ProgressImageView cashInfoPhotoIv2, @NonNull ImageView cashInfoPhotoRetry1,
      @NonNull ImageView cashInfoPhotoRetry2, @NonNull EditText cashInfoProvinceEt,
      @NonNull StandardTitle cashInfoTitle, @NonNull LinearLayout idForProvince) {
    this.rootView = rootView;
    this.cashInfoBankNameEt = cashInfoBankNameEt;
    this.cashInfoBranchBankEt = cashInfoBranchBankEt;
    this.cashInfoCardNoEt = cashInfoCardNoEt;
    this.cashInfoCityEt = cashInfoCityEt;
    this.cashInfoIdNoEt = cashInfoIdNoEt;
    this.cashInfoNameEt = cashInfoNameEt;
    this.cashInfoNextTv = cashInfoNextTv;
    this.cashInfoPhotoContainer1 = cashInfoPhotoContainer1;
    this.cashInfoPhotoContainer2 = cashInfoPhotoContainer2;
    this.cashInfoPhotoIv1 = cashInfoPhotoIv1;
    this.cashInfoPhotoIv2 = cashInfoPhotoIv2;
    this.cashInfoPhotoRetry1 = cashInfoPhotoRetry1;
    this.cashInfoPhotoRetry2 = cashInfoPhotoRetry2;
    this.cashInfoProvinceEt = cashInfoProvinceEt;
    this.cashInfoTitle = cashInfoTitle;
    this.idForProvince = idForProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent because addView is called on it. With false,
    // a non-null parent only supplies layout params and the root stays unattached.
    View root = inflater.inflate(R.layout.activity_cash_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cash_info_bank_name_et;
      EditText cashInfoBankNameEt = rootView.findViewById(id);
      if (cashInfoBankNameEt == null) {
        break missingId;
      }

      id = R.id.cash_info_branch_bank_et;
      EditText cashInfoBranchBankEt = rootView.findViewById(id);
      if (cashInfoBranchBankEt == null) {
        break missingId;
      }

      id = R.id.cash_info_card_no_et;
      EditText cashInfoCardNoEt = rootView.findViewById(id);
      if (cashInfoCardNoEt == null) {
        break missingId;
      }

      id = R.id.cash_info_city_et;
      EditText cashInfoCityEt = rootView.findViewById(id);
      if (cashInfoCityEt == null) {
        break missingId;
      }

      id = R.id.cash_info_id_no_et;
      EditText cashInfoIdNoEt = rootView.findViewById(id);
      if (cashInfoIdNoEt == null) {
        break missingId;
      }

      id = R.id.cash_info_name_et;
      EditText cashInfoNameEt = rootView.findViewById(id);
      if (cashInfoNameEt == null) {
        break missingId;
      }

      id = R.id.cash_info_next_tv;
      TextView cashInfoNextTv = rootView.findViewById(id);
      if (cashInfoNextTv == null) {
        break missingId;
      }

      // The numbered containers, images and retry icons are each looked up by their own id. Losing
      // a single view of either numbered group fails the whole bind rather than leaving that side
      // unbound.
      id = R.id.cash_info_photo_container_1;
      RelativeLayout cashInfoPhotoContainer1 = rootView.findViewById(id);
      if (cashInfoPhotoContainer1 == null) {
        break missingId;
      }

      id = R.id.cash_info_photo_container_2;
      RelativeLayout cashInfoPhotoContainer2 = rootView.findViewById(id);
      if (cashInfoPhotoContainer2 == null) {
        break missingId;
      }

      id = R.id.cash_info_photo_iv_1;
      ProgressImageView cashInfoPhotoIv1 = rootView.findViewById(id);
      if (cashInfoPhotoIv1 == null) {
        break missingId;
      }

      // Worked case: if cash_info_photo_iv_2, the eleventh lookup, is absent, the ten before it
      // have passed, the remaining five are skipped, and the exception names cash_info_photo_iv_2.
      id = R.id.cash_info_photo_iv_2;
      ProgressImageView cashInfoPhotoIv2 = rootView.findViewById(id);
      if (cashInfoPhotoIv2 == null) {
        break missingId;
      }

      id = R.id.cash_info_photo_retry_1;
      ImageView cashInfoPhotoRetry1 = rootView.findViewById(id);
      if (cashInfoPhotoRetry1 == null) {
        break missingId;
      }

      id = R.id.cash_info_photo_retry_2;
      ImageView cashInfoPhotoRetry2 = rootView.findViewById(id);
      if (cashInfoPhotoRetry2 == null) {
        break missingId;
      }

      id = R.id.cash_info_province_et;
      EditText cashInfoProvinceEt = rootView.findViewById(id);
      if (cashInfoProvinceEt == null) {
        break missingId;
      }

      id = R.id.cash_info_title;
      StandardTitle cashInfoTitle = rootView.findViewById(id);
      if (cashInfoTitle == null) {
        break missingId;
      }

      id = R.id.id_for_province;
      LinearLayout idForProvince = rootView.findViewById(id);
      if (idForProvince == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The LinearLayout cast is checked
      // last, so a wrong root type fails with ClassCastException rather than with the missing-view
      // message.
      return new ActivityCashInfoBinding((LinearLayout) rootView, cashInfoBankNameEt,
          cashInfoBranchBankEt, cashInfoCardNoEt, cashInfoCityEt, cashInfoIdNoEt, cashInfoNameEt,
          cashInfoNextTv, cashInfoPhotoContainer1, cashInfoPhotoContainer2, cashInfoPhotoIv1,
          cashInfoPhotoIv2, cashInfoPhotoRetry1, cashInfoPhotoRetry2, cashInfoProvinceEt,
          cashInfoTitle, idForProvince);
    }
    // A missing view is signalled with a NullPointerException whose message carries the full
    // resource name from getResourceName, so the failing id is readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
