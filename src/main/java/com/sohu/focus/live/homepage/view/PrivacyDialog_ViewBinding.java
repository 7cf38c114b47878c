/*
 * Wires PrivacyDialog to its layout. It fills the four TextView fields and routes taps on the
 * negative and positive buttons to the dialog's click methods. unbind reverses this by clearing
 * the fields and removing both listeners.
 */
package com.sohu.focus.live.homepage.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  /**
   * These hold the button views so that unbind can detach their click listeners.
   */
  private View viewPrivacyNegative;

  private View viewPrivacyPositive;

  public PrivacyDialog_ViewBinding(PrivacyDialog target, View source) {
    this.target = target;

    View view;
    target.privacy_content = Utils.findRequiredViewAsType(source, R.id.privacy_content, "field 'privacy_content'", TextView.class);
    target.privacy_click = Utils.findRequiredViewAsType(source, R.id.privacy_click, "field 'privacy_click'", TextView.class);
    // The view is fetched once and used both for the field and for the click handler. It throws if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.privacy_negative, "field 'privacy_negative' and method 'privacy_negative_click'");
    target.privacy_negative = Utils.castView(view, R.id.privacy_negative, "field 'privacy_negative'", TextView.class);
    viewPrivacyNegative = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap triggers
    // privacy_negative_click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.privacy_negative_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_positive, "field 'privacy_positive' and method 'privacy_positive_click'");
    target.privacy_positive = Utils.castView(view, R.id.privacy_positive, "field 'privacy_positive'", TextView.class);
    viewPrivacyPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.privacy_positive_click();
      }
    });
  }

  @Override
  public void unbind() {
    PrivacyDialog target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacy_content = null;
    target.privacy_click = null;
    target.privacy_negative = null;
    target.privacy_positive = null;

    // Removing the listeners stops the views from holding references back to the dialog after
    // unbinding.
    viewPrivacyNegative.setOnClickListener(null);
    viewPrivacyNegative = null;
    viewPrivacyPositive.setOnClickListener(null);
    viewPrivacyPositive = null;
  }
}
