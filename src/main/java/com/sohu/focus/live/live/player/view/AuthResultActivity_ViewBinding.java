/*
 * ButterKnife binding for AuthResultActivity. The constructor finds each required view in the
 * root, assigns it to the activity, and routes clicks on both the retry text and the button to
 * gotoAuth. It keeps those two views so unbind can remove their listeners after nulling the
 * activity's fields. Calling unbind twice throws, since the first call clears the target.
 */
package com.sohu.focus.live.live.player.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class AuthResultActivity_ViewBinding<T extends AuthResultActivity> implements Unbinder {
  protected T target;

  private View authAgainView;
  private View authBtnView;

  @UiThread
  public AuthResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.authImg = Utils.findRequiredViewAsType(source, R.id.auth_img, "field 'authImg'", ImageView.class);
    target.tip1 = Utils.findRequiredViewAsType(source, R.id.auth_result_tip1, "field 'tip1'", TextView.class);
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.auth_result_tip2, "field 'tip2'", TextView.class);
    // The view is found first as a plain View so the same reference can take the listener and be
    // kept for unbind. castView then checks that it is a TextView.
    View authAgainField = Utils.findRequiredView(source, R.id.auth_again, "field 'authAgain' and method 'gotoAuth'");
    target.authAgain = Utils.castView(authAgainField, R.id.auth_again, "field 'authAgain'", TextView.class);
    authAgainView = authAgainField;
    // The debouncing listener drops rapid repeat clicks, which limits duplicate gotoAuth calls.
    authAgainField.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAuth();
      }
    });
    View authBtnField = Utils.findRequiredView(source, R.id.auth, "field 'authBtn' and method 'gotoAuth'");
    target.authBtn = Utils.castView(authBtnField, R.id.auth, "field 'authBtn'", Button.class);
    authBtnView = authBtnField;
    authBtnField.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoAuth();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.authImg = null;
    target.tip1 = null;
    target.tip2 = null;
    target.authAgain = null;
    target.authBtn = null;
    target.title = null;

    // The listeners capture target, so they are removed to stop these views from holding on to the
    // activity.
    authAgainView.setOnClickListener(null);
    authAgainView = null;
    authBtnView.setOnClickListener(null);
    authBtnView = null;

    this.target = null;
  }
}
