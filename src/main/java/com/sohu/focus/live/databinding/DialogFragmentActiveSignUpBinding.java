/*
 * Gives typed access to the views of the dialog_fragment_active_sign_up layout, rooted at a
 * RelativeLayout. They include two EditText fields, one looked up as active_sign_up_name_et and
 * one as active_sign_up_phone_et, and a CircleImageView from the hdodenhof circleimageview
 * library. inflate inflates the layout and forwards the result to bind. bind looks up all eight
 * required views and returns an instance only when each is found, otherwise it throws with the
 * first missing ID.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogFragmentActiveSignUpBinding implements ViewBinding {
  /**
   * The bound root, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activeSignUpBenefitTv;

  @NonNull
  public final ImageView activeSignUpCloseIv;

  /**
   * Typed as the library's CircleImageView, so the view with this ID must be that class, or the
   * assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView activeSignUpHeaderImage;

  /**
   * The input looked up as active_sign_up_name_et. Only the view is bound here; reading its text
   * is left to the caller.
   */
  @NonNull
  public final EditText activeSignUpNameEt;

  /**
   * The input looked up as active_sign_up_phone_et. No input type or validation is set here.
   */
  @NonNull
  public final EditText activeSignUpPhoneEt;

  @NonNull
  public final TextView activeSignUpTitleTv;

  @NonNull
  public final TextView activeSignUpTv;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Private, so every instance comes through bind with all eight views present.
   */
  private DialogFragmentActiveSignUpBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activeSignUpBenefitTv, @NonNull ImageView activeSignUpCloseIv,
      @NonNull CircleImageView activeSignUpHeaderImage, @NonNull EditText activeSignUpNameEt,
      @NonNull EditText activeSignUpPhoneEt, @NonNull TextView activeSignUpTitleTv,
      @NonNull TextView activeSignUpTv, @NonNull LinearLayout layoutContent) {
    this.rootView = rootView;
    this.activeSignUpBenefitTv = activeSignUpBenefitTv;
    this.activeSignUpCloseIv = activeSignUpCloseIv;
    this.activeSignUpHeaderImage = activeSignUpHeaderImage;
    this.activeSignUpNameEt = activeSignUpNameEt;
    this.activeSignUpPhoneEt = activeSignUpPhoneEt;
    this.activeSignUpTitleTv = activeSignUpTitleTv;
    this.activeSignUpTv = activeSignUpTv;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentActiveSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentActiveSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps the inflater build layout params. Attaching is done by addView when
    // requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_active_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentActiveSignUpBinding bind(@NonNull View rootView) {
    // Tracks the ID of each required view so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id at the ID that was not
    // found.
    missingId: {
      id = R.id.active_sign_up_benefit_tv;
      TextView activeSignUpBenefitTv = rootView.findViewById(id);
      if (activeSignUpBenefitTv == null) {
        break missingId;
      }

      id = R.id.active_sign_up_close_iv;
      ImageView activeSignUpCloseIv = rootView.findViewById(id);
      if (activeSignUpCloseIv == null) {
        break missingId;
      }

      id = R.id.active_sign_up_header_image;
      // Besides the null check, a view with this ID of any type other than CircleImageView fails
      // the implicit cast in findViewById.
      CircleImageView activeSignUpHeaderImage = rootView.findViewById(id);
      if (activeSignUpHeaderImage == null) {
        break missingId;
      }

      id = R.id.active_sign_up_name_et;
      EditText activeSignUpNameEt = rootView.findViewById(id);
      if (activeSignUpNameEt == null) {
        break missingId;
      }

      id = R.id.active_sign_up_phone_et;
      EditText activeSignUpPhoneEt = rootView.findViewById(id);
      if (activeSignUpPhoneEt == null) {
        break missingId;
      }

      id = R.id.active_sign_up_title_tv;
      TextView activeSignUpTitleTv = rootView.findViewById(id);
      if (activeSignUpTitleTv == null) {
        break missingId;
      }

      id = R.id.active_sign_up_tv;
      TextView activeSignUpTv = rootView.findViewById(id);
      if (activeSignUpTv == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root given to bind must be a RelativeLayout for this cast to succeed.
      return new DialogFragmentActiveSignUpBinding((RelativeLayout) rootView, activeSignUpBenefitTv,
          activeSignUpCloseIv, activeSignUpHeaderImage, activeSignUpNameEt, activeSignUpPhoneEt,
          activeSignUpTitleTv, activeSignUpTv, layoutContent);
    }
    // Example: if the layout lacks active_sign_up_phone_et, the first four lookups succeed and id
    // stays at that ID, so the exception names it. Later views such as layout_content are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
