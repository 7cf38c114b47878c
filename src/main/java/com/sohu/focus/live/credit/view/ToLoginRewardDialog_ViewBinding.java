/*
 * A ButterKnife binding for ToLoginRewardDialog. The constructor finds the required toLogin and
 * cancel views, stores them in the dialog's fields, and attaches debouncing listeners that call
 * toLogin() and cancel(). unbind undoes all of this. A second unbind throws IllegalStateException
 * because the target has already been cleared.
 */
package com.sohu.focus.live.credit.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class ToLoginRewardDialog_ViewBinding<T extends ToLoginRewardDialog> implements Unbinder {
  protected T target;

  /**
   * These copies let unbind remove the listeners after the dialog's own fields have been set to
   * null.
   */
  private View toLoginView;
  private View cancelView;

  @UiThread
  public ToLoginRewardDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toLogin, "field 'toLogin' and method 'toLogin'");
    target.toLogin = view;
    toLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = view;
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so calling it twice reaches this throw.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.toLogin = null;
    target.cancel = null;

    toLoginView.setOnClickListener(null);
    toLoginView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    this.target = null;
  }
}
