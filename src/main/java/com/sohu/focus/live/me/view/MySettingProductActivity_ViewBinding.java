/*
 * Fills MySettingProductActivity's title and logo fields with views found by id under the given
 * source view, and unbind sets them back to null. Because unbind clears its activity reference on
 * the first call, a second call throws IllegalStateException.
 */
package com.sohu.focus.live.me.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class MySettingProductActivity_ViewBinding implements Unbinder {
  private MySettingProductActivity activity;

  public MySettingProductActivity_ViewBinding(MySettingProductActivity activity, View source) {
    this.activity = activity;
    activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    activity.logoImg = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logoImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MySettingProductActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.activity = null;

    activity.title = null;
    activity.logoImg = null;
  }
}
