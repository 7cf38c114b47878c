/*
 * Binds the activity_verify_phone_number layout, whose root is a LinearLayout, to typed fields for
 * the title, the input fields, the image views and the submit button. Either inflate method builds
 * the tree and calls bind. bind looks up each ID in a fixed sequence and stops at the first one it
 * cannot find; if all are found, it passes every view to the private constructor. Each field is
 * final, is assigned once, and holds the same view object that lives in the hierarchy, so changes
 * made through a field show on screen.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.widget.DynamicStateTextView;

public final class ActivityVerifyPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StandardTitle title;

  @NonNull
  public final LinearLayout verifyMessageGetSmsArea;

  @NonNull
  public final ImageView verifyMessageImageCodeGet;

  @NonNull
  public final TextInputEditText verifyMessageImgCodeEt;

  @NonNull
  public final ImageView verifyMessagePhoneClear;

  @NonNull
  public final TextInputEditText verifyMessagePhoneNum;

  @NonNull
  public final TextInputEditText verifyMessageSmsEt;

  @NonNull
  public final TextView verifyMessageSmsGet;

  @NonNull
  public final DynamicStateTextView verifySubmitButton;

  private ActivityVerifyPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull StandardTitle title, @NonNull LinearLayout verifyMessageGetSmsArea,
      @NonNull ImageView verifyMessageImageCodeGet,
      @NonNull TextInputEditText verifyMessageImgCodeEt,
      @NonNull ImageView verifyMessagePhoneClear,
      @NonNull TextInputEditText verifyMessagePhoneNum,
      @NonNull TextInputEditText verifyMessageSmsEt, @NonNull TextView verifyMessageSmsGet,
      @NonNull DynamicStateTextView verifySubmitButton) {
    this.rootView = rootView;
    this.title = title;
    this.verifyMessageGetSmsArea = verifyMessageGetSmsArea;
    this.verifyMessageImageCodeGet = verifyMessageImageCodeGet;
    this.verifyMessageImgCodeEt = verifyMessageImgCodeEt;
    this.verifyMessagePhoneClear = verifyMessagePhoneClear;
    this.verifyMessagePhoneNum = verifyMessagePhoneNum;
    this.verifyMessageSmsEt = verifyMessageSmsEt;
    this.verifyMessageSmsGet = verifyMessageSmsGet;
    this.verifySubmitButton = verifySubmitButton;
  }

  /**
   * Returns the narrower LinearLayout type instead of View, so callers can use layout methods on
   * the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent inflates without a container, so the root's own layout attributes from the XML
    // produce no layout parameters until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneNumberBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.title;
      // findViewById searches the root and all its descendants, and its result is cast to the
      // variable's type at this assignment. If the view with this ID has an unrelated class, a
      // ClassCastException is thrown here rather than the missing-view error.
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verify_message_get_sms_area;
      LinearLayout verifyMessageGetSmsArea = rootView.findViewById(id);
      if (verifyMessageGetSmsArea == null) {
        break missingId;
      }

      id = R.id.verify_message_image_code_get;
      ImageView verifyMessageImageCodeGet = rootView.findViewById(id);
      if (verifyMessageImageCodeGet == null) {
        break missingId;
      }

      id = R.id.verify_message_img_code_et;
      TextInputEditText verifyMessageImgCodeEt = rootView.findViewById(id);
      if (verifyMessageImgCodeEt == null) {
        break missingId;
      }

      id = R.id.verify_message_phone_clear;
      ImageView verifyMessagePhoneClear = rootView.findViewById(id);
      if (verifyMessagePhoneClear == null) {
        break missingId;
      }

      id = R.id.verify_message_phone_num;
      TextInputEditText verifyMessagePhoneNum = rootView.findViewById(id);
      if (verifyMessagePhoneNum == null) {
        break missingId;
      }

      id = R.id.verify_message_sms_et;
      TextInputEditText verifyMessageSmsEt = rootView.findViewById(id);
      if (verifyMessageSmsEt == null) {
        break missingId;
      }

      id = R.id.verify_message_sms_get;
      TextView verifyMessageSmsGet = rootView.findViewById(id);
      if (verifyMessageSmsGet == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so when several views are missing only the earliest
      // failing ID is reported. For example, if both verify_message_sms_get and
      // verify_submit_button are absent, the message names verify_message_sms_get.
      id = R.id.verify_submit_button;
      DynamicStateTextView verifySubmitButton = rootView.findViewById(id);
      if (verifySubmitButton == null) {
        break missingId;
      }

      return new ActivityVerifyPhoneNumberBinding((LinearLayout) rootView, title,
          verifyMessageGetSmsArea, verifyMessageImageCodeGet, verifyMessageImgCodeEt,
          verifyMessagePhoneClear, verifyMessagePhoneNum, verifyMessageSmsEt, verifyMessageSmsGet,
          verifySubmitButton);
    }
    // This point is reached only through a break, with id still holding the ID whose lookup
    // failed. getResourceName turns that ID into a package:type/entry string, such as one ending
    // in id/verify_submit_button, which becomes the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
