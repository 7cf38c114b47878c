/*
 * Binding for RecommendHeaderView that sets its topSpace field to the top_space view of the
 * inflated layout and clears that field again on unbind.
 */
package com.sohu.focus.live.homepage.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class RecommendHeaderView_ViewBinding<T extends RecommendHeaderView> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    target.topSpace = Utils.findRequiredView(source, R.id.top_space, "field 'topSpace'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be unbound once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.topSpace = null;

    this.target = null;
  }
}
