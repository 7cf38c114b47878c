/*
 * Connects AuthResultActivity's annotated fields to views found under the given source view, and
 * sends clicks on both the retry text and the certify button to gotoAuth. The required lookups
 * fail at bind time if the layout lacks an id or has a view of the wrong type, so errors do not
 * surface later as null fields. unbind undoes everything: it clears the fields, then removes the
 * listeners. It can run only once.
 */
package com.sohu.focus.live.me.view.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class AuthResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a second unbind call finds it null and throws.
   */
  private AuthResultActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's own fields have been cleared.
   */
  private View authAgainView;
  private View authBtnView;

  public AuthResultActivity_ViewBinding(final AuthResultActivity target, View source) {
    this.target = target;

    View view;
    target.authImg = Utils.findRequiredViewAsType(source, R.id.auth_img, "field 'authImg'", ImageView.class);
    target.tip1 = Utils.findRequiredViewAsType(source, R.id.auth_result_tip1, "field 'tip1'", TextView.class);
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.auth_result_tip2, "field 'tip2'", TextView.class);
    // The description string names both the field and the method; the lookup uses it in its error
    // message when the view is missing.
    view = Utils.findRequiredView(source, R.id.auth_again, "field 'authAgain' and method 'gotoAuth'");
    target.authAgain = Utils.castView(view, R.id.auth_again, "field 'authAgain'", TextView.class);
    authAgainView = view;
    // The debouncing listener drops rapid repeat taps, which together with the tag cancel in
    // gotoAuth limits duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.auth, "field 'authBtn' and method 'gotoAuth'");
    target.authBtn = Utils.castView(view, R.id.auth, "field 'authBtn'", Button.class);
    authBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAuth();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
  }

  @Override
  public void unbind() {
    AuthResultActivity target = this.target;
    // Guards against double unbinding, which would otherwise fail with a null pointer on the
    // stored views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authImg = null;
    target.tip1 = null;
    target.tip2 = null;
    target.authAgain = null;
    target.authBtn = null;
    target.title = null;

    // Removing listeners drops the anonymous classes' references to the activity, so the views no
    // longer keep it alive.
    authAgainView.setOnClickListener(null);
    authAgainView = null;
    authBtnView.setOnClickListener(null);
    authBtnView = null;
  }
}
