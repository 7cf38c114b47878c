/*
 * Gives typed access to sixteen id-bearing views of the fragment_account_registered layout under a
 * LinearLayout root. inflate creates the tree from that layout and passes it to bind, the only
 * place the fields get their values. bind resolves each id under the root in the same order as the
 * fields. It either builds the binding with every view present or throws a NullPointerException
 * naming the first id it could not find. Instances hold only final references, so a binding stays
 * tied to the one view tree it was built from.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.DynamicStateTextView;

public final class FragmentAccountRegisteredBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountRegisterCodeForCall;

  @NonNull
  public final LinearLayout accountRegisterGetSmsArea;

  @NonNull
  public final ImageView accountRegisterImageCodeGet;

  @NonNull
  public final TextInputEditText accountRegisterImgCodeEt;

  @NonNull
  public final LinearLayout accountRegisterOtherArea;

  @NonNull
  public final TextInputEditText accountRegisterPasswordEt;

  @NonNull
  public final TextInputLayout accountRegisterPasswordInputlayout;

  @NonNull
  public final ImageView accountRegisterPhoneClear;

  @NonNull
  public final TextInputEditText accountRegisterPhoneNum;

  @NonNull
  public final TextInputEditText accountRegisterSmsEt;

  @NonNull
  public final TextView accountRegisterSmsGet;

  @NonNull
  public final TextView accountRegisterVoiceCode;

  @NonNull
  public final CheckBox loginAgreeProtocol;

  @NonNull
  public final DynamicStateTextView loginNativeAccountRegister;

  @NonNull
  public final TextView loginNativeQuestion;

  @NonNull
  public final TextView loginProtocol;

  /**
   * Private, so instances come only from bind, which has already checked each looked-up view for
   * null.
   */
  private FragmentAccountRegisteredBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountRegisterCodeForCall,
      @NonNull LinearLayout accountRegisterGetSmsArea,
      @NonNull ImageView accountRegisterImageCodeGet,
      @NonNull TextInputEditText accountRegisterImgCodeEt,
      @NonNull LinearLayout accountRegisterOtherArea,
      @NonNull TextInputEditText accountRegisterPasswordEt,
      @NonNull TextInputLayout accountRegisterPasswordInputlayout,
      @NonNull ImageView accountRegisterPhoneClear,
      @NonNull TextInputEditText accountRegisterPhoneNum,
      @NonNull TextInputEditText accountRegisterSmsEt, @NonNull TextView accountRegisterSmsGet,
      @NonNull TextView accountRegisterVoiceCode, @NonNull CheckBox loginAgreeProtocol,
      @NonNull DynamicStateTextView loginNativeAccountRegister,
      @NonNull TextView loginNativeQuestion, @NonNull TextView loginProtocol) {
    this.rootView = rootView;
    this.accountRegisterCodeForCall = accountRegisterCodeForCall;
    this.accountRegisterGetSmsArea = accountRegisterGetSmsArea;
    this.accountRegisterImageCodeGet = accountRegisterImageCodeGet;
    this.accountRegisterImgCodeEt = accountRegisterImgCodeEt;
    this.accountRegisterOtherArea = accountRegisterOtherArea;
    this.accountRegisterPasswordEt = accountRegisterPasswordEt;
    this.accountRegisterPasswordInputlayout = accountRegisterPasswordInputlayout;
    this.accountRegisterPhoneClear = accountRegisterPhoneClear;
    this.accountRegisterPhoneNum = accountRegisterPhoneNum;
    this.accountRegisterSmsEt = accountRegisterSmsEt;
    this.accountRegisterSmsGet = accountRegisterSmsGet;
    this.accountRegisterVoiceCode = accountRegisterVoiceCode;
    this.loginAgreeProtocol = loginAgreeProtocol;
    this.loginNativeAccountRegister = loginNativeAccountRegister;
    this.loginNativeQuestion = loginNativeQuestion;
    this.loginProtocol = loginProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the narrower LinearLayout type, which callers can use where ViewBinding only
    // promises a View.
    return rootView;
  }

  @NonNull
  public static FragmentAccountRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. Without a parent the inflater builds no layout
    // params from the root's layout attributes, and the view is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but false for attaching, so the inflater returns this
    // layout's own root rather than the parent. The addView below then attaches the root when
    // asked.
    View root = inflater.inflate(R.layout.fragment_account_registered, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountRegisteredBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup a single exit. A break skips the constructor
    // and falls through to the shared throw below, while success returns from inside the block.
    missingId: {
      // id is reassigned before every lookup, so at a break it holds the id of the view just found
      // missing. Each search covers the root and all its descendants.
      id = R.id.account_register_code_for_call;
      TextView accountRegisterCodeForCall = rootView.findViewById(id);
      if (accountRegisterCodeForCall == null) {
        break missingId;
      }

      id = R.id.account_register_get_sms_area;
      LinearLayout accountRegisterGetSmsArea = rootView.findViewById(id);
      if (accountRegisterGetSmsArea == null) {
        break missingId;
      }

      id = R.id.account_register_image_code_get;
      ImageView accountRegisterImageCodeGet = rootView.findViewById(id);
      if (accountRegisterImageCodeGet == null) {
        break missingId;
      }

      id = R.id.account_register_img_code_et;
      // The target type comes from the assignment. A view carrying this id that is not a
      // TextInputEditText throws ClassCastException instead of the missing-view exception.
      TextInputEditText accountRegisterImgCodeEt = rootView.findViewById(id);
      if (accountRegisterImgCodeEt == null) {
        break missingId;
      }

      id = R.id.account_register_other_area;
      LinearLayout accountRegisterOtherArea = rootView.findViewById(id);
      if (accountRegisterOtherArea == null) {
        break missingId;
      }

      id = R.id.account_register_password_et;
      TextInputEditText accountRegisterPasswordEt = rootView.findViewById(id);
      if (accountRegisterPasswordEt == null) {
        break missingId;
      }

      id = R.id.account_register_password_inputlayout;
      TextInputLayout accountRegisterPasswordInputlayout = rootView.findViewById(id);
      if (accountRegisterPasswordInputlayout == null) {
        break missingId;
      }

      id = R.id.account_register_phone_clear;
      ImageView accountRegisterPhoneClear = rootView.findViewById(id);
      if (accountRegisterPhoneClear == null) {
        break missingId;
      }

      id = R.id.account_register_phone_num;
      TextInputEditText accountRegisterPhoneNum = rootView.findViewById(id);
      if (accountRegisterPhoneNum == null) {
        break missingId;
      }

      id = R.id.account_register_sms_et;
      TextInputEditText accountRegisterSmsEt = rootView.findViewById(id);
      if (accountRegisterSmsEt == null) {
        break missingId;
      }

      id = R.id.account_register_sms_get;
      TextView accountRegisterSmsGet = rootView.findViewById(id);
      if (accountRegisterSmsGet == null) {
        break missingId;
      }

      id = R.id.account_register_voice_code;
      TextView accountRegisterVoiceCode = rootView.findViewById(id);
      if (accountRegisterVoiceCode == null) {
        break missingId;
      }

      id = R.id.login_agree_protocol;
      CheckBox loginAgreeProtocol = rootView.findViewById(id);
      if (loginAgreeProtocol == null) {
        break missingId;
      }

      id = R.id.login_native_account_register;
      DynamicStateTextView loginNativeAccountRegister = rootView.findViewById(id);
      if (loginNativeAccountRegister == null) {
        break missingId;
      }

      id = R.id.login_native_question;
      TextView loginNativeQuestion = rootView.findViewById(id);
      if (loginNativeQuestion == null) {
        break missingId;
      }

      id = R.id.login_protocol;
      TextView loginProtocol = rootView.findViewById(id);
      if (loginProtocol == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast assumes the layout root
      // is a LinearLayout and throws ClassCastException otherwise.
      return new FragmentAccountRegisteredBinding((LinearLayout) rootView,
          accountRegisterCodeForCall, accountRegisterGetSmsArea, accountRegisterImageCodeGet,
          accountRegisterImgCodeEt, accountRegisterOtherArea, accountRegisterPasswordEt,
          accountRegisterPasswordInputlayout, accountRegisterPhoneClear, accountRegisterPhoneNum,
          accountRegisterSmsEt, accountRegisterSmsGet, accountRegisterVoiceCode, loginAgreeProtocol,
          loginNativeAccountRegister, loginNativeQuestion, loginProtocol);
    }
    // For example, if login_agree_protocol is absent, the twelve earlier lookups succeed and id
    // still holds login_agree_protocol's value. The three later lookups never run, and the message
    // ends with that id's package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
