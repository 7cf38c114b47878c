/*
 * Binds SecondDetailImgFragment's image view from its inflated layout and clears it in unbind. A
 * missing view fails at bind time, and unbind may run only once.
 */
package com.sohu.focus.live.secondhouse.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class SecondDetailImgFragment_ViewBinding implements Unbinder {
  private SecondDetailImgFragment target;

  @UiThread
  public SecondDetailImgFragment_ViewBinding(SecondDetailImgFragment target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.second_detail_img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondDetailImgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any later unbind throw IllegalStateException.
    this.target = null;

    target.img = null;
  }
}
