/*
 * Binds SplashActivity's ad image, countdown label and skip layout from the source view, and sends
 * skip-layout clicks to skip through a debouncing listener. The views must exist when the
 * constructor runs. In SplashActivity this happens only after showAdIfAvailable sets the ad
 * layout. unbind nulls the fields and detaches the listener, and calling it a second time throws.
 */
package com.sohu.focus.live.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View skipLayoutView;

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.advertising_img, "field 'img'", ImageView.class);
    target.mSkip = Utils.findRequiredViewAsType(source, R.id.m_skip, "field 'mSkip'", TextView.class);
    // One lookup serves both the mSkipLayout field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.skip_layout, "field 'mSkipLayout' and method 'skip'");
    target.mSkipLayout = Utils.castView(view, R.id.skip_layout, "field 'mSkipLayout'", FrameLayout.class);
    skipLayoutView = view;
    // Debouncing suppresses rapid repeated taps, so skip does not open the main page twice from
    // one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.skip();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.mSkip = null;
    target.mSkipLayout = null;

    skipLayoutView.setOnClickListener(null);
    skipLayoutView = null;
  }
}
