/*
 * ButterKnife binding for AnchorAuthActivity. The constructor finds the title view in the given
 * root and assigns it to the activity, failing if the layout lacks it. unbind clears that field
 * and the stored target, so a second call throws.
 */
package com.sohu.focus.live.live.player.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class AnchorAuthActivity_ViewBinding<T extends AnchorAuthActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AnchorAuthActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    this.target = null;
  }
}
