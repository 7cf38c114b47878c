/*
 * Binds the R.id.title view into the activity's standardTitle field, failing with a message naming
 * that field if the layout lacks the view, and clears the field on unbind.
 */
package com.sohu.focus.live.base.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class FocusWebViewActivity_ViewBinding<T extends FocusWebViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FocusWebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.standardTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'standardTitle'", StandardTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.standardTitle = null;

    this.target = null;
  }
}
