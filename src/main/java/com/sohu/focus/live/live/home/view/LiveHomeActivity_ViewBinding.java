/*
 * Binds and releases the title view of LiveHomeActivity: the constructor looks up R.id.title under
 * the source view and stores it in standardTitle, and unbind clears that field and its own target.
 */
package com.sohu.focus.live.live.home.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class LiveHomeActivity_ViewBinding<T extends LiveHomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LiveHomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.standardTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'standardTitle'", StandardTitle.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.standardTitle = null;

    this.target = null;
  }
}
