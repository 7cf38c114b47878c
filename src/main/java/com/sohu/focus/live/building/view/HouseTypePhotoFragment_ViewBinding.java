/*
 * Routes clicks on the standard_img_back view to back(), which dismisses the dialog, and detaches
 * that listener on unbind; a second unbind throws IllegalStateException because the target is
 * already cleared.
 */
package com.sohu.focus.live.building.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class HouseTypePhotoFragment_ViewBinding implements Unbinder {
  private HouseTypePhotoFragment target;

  private View backView;

  public HouseTypePhotoFragment_ViewBinding(final HouseTypePhotoFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the source view holds no view with this ID.
    view = Utils.findRequiredView(source, R.id.standard_img_back, "method 'back'");
    backView = view;
    // Debouncing drops clicks that come too close together, so rapid taps call back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    HouseTypePhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
