/*
 * Links the scan screen's fields to views found in the given source view and sends taps on the
 * light view to toggleLight; unbind undoes this. Each required lookup fails when its id is missing
 * or the view is of another type. Unbind only once: the first call clears the target, and a second
 * call throws.
 */
package com.sohu.focus.live.zxing;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.zxing.view.ViewfinderView;

/**
 * Binds the scan screen's fields and its light toggle (what ButterKnife.bind looks up by name).
 */
public class QRScanActivity_ViewBinding implements Unbinder {
  private QRScanActivity target;
  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View lightView;

  public QRScanActivity_ViewBinding(final QRScanActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    View view = Utils.findRequiredView(source, R.id.scan_light, "field 'light' and method 'toggleLight'");
    target.light = Utils.castView(view, R.id.scan_light, "field 'light'", TextView.class);
    lightView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so one press toggles
    // the light once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleLight();
      }
    });
    target.lightHint = Utils.findRequiredViewAsType(source, R.id.scan_light_hint, "field 'lightHint'", TextView.class);
    target.lightLayout = Utils.findRequiredViewAsType(source, R.id.light_layout, "field 'lightLayout'", LinearLayout.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'viewfinderView'", ViewfinderView.class);
    target.mSurfaceViewStub = Utils.findRequiredViewAsType(source, R.id.qr_code_view_stub, "field 'mSurfaceViewStub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    QRScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call meets the check above.
    this.target = null;

    target.title = null;
    target.light = null;
    target.lightHint = null;
    target.lightLayout = null;
    target.viewfinderView = null;
    target.mSurfaceViewStub = null;

    lightView.setOnClickListener(null);
    lightView = null;
  }
}
