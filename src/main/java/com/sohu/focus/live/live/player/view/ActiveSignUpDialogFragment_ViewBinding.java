/*
 * Wires the sign-up dialog's views to its fields the way Butter Knife does. The constructor looks
 * up each required view in the source view, stores it on the fragment, and attaches debounced
 * click listeners on the close and sign-up views that call closeDialog and signUpFromType. unbind
 * clears the fields and listeners again and may run only once per binding.
 */
package com.sohu.focus.live.live.player.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActiveSignUpDialogFragment_ViewBinding implements Unbinder {
  private ActiveSignUpDialogFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View closeView;
  private View signUpView;

  public ActiveSignUpDialogFragment_ViewBinding(final ActiveSignUpDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description string names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.active_sign_up_close_iv, "field 'mCloseIV' and method 'closeDialog'");
    target.mCloseIV = Utils.castView(view, R.id.active_sign_up_close_iv, "field 'mCloseIV'", ImageView.class);
    closeView = view;
    // A debouncing listener filters out a rapid repeat tap, so one quick double tap does not close
    // or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeDialog();
      }
    });
    target.mHeadImageIV = Utils.findRequiredViewAsType(source, R.id.active_sign_up_header_image, "field 'mHeadImageIV'", CircleImageView.class);
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.active_sign_up_title_tv, "field 'mTitleTV'", TextView.class);
    target.mBenefitTV = Utils.findRequiredViewAsType(source, R.id.active_sign_up_benefit_tv, "field 'mBenefitTV'", TextView.class);
    target.mNameET = Utils.findRequiredViewAsType(source, R.id.active_sign_up_name_et, "field 'mNameET'", EditText.class);
    target.mPhoneET = Utils.findRequiredViewAsType(source, R.id.active_sign_up_phone_et, "field 'mPhoneET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.active_sign_up_tv, "field 'mSignUpTV' and method 'signUpFromType'");
    target.mSignUpTV = Utils.castView(view, R.id.active_sign_up_tv, "field 'mSignUpTV'", TextView.class);
    signUpView = view;
    // The sign-up button gets the same debouncing, so a double tap cannot send two sign-up
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signUpFromType();
      }
    });
  }

  @Override
  public void unbind() {
    ActiveSignUpDialogFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseIV = null;
    target.mHeadImageIV = null;
    target.mTitleTV = null;
    target.mBenefitTV = null;
    target.mNameET = null;
    target.mPhoneET = null;
    target.mSignUpTV = null;

    // Removing the listeners drops their references to the fragment along with the view
    // references.
    closeView.setOnClickListener(null);
    closeView = null;
    signUpView.setOnClickListener(null);
    signUpView = null;
  }
}
