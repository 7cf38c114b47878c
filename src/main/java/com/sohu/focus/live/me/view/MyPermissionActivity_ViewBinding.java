/*
 * Connects a MyPermissionActivity to its layout. The constructor finds the required title view as
 * a StandardTitle and looks up the rows permission_1 to permission_5 and permission_7. On each row
 * it sets a debounced click listener, and every one of these listeners calls toPermissionActivity.
 * unbind undoes this work and may run only once per binding.
 */
package com.sohu.focus.live.me.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class MyPermissionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the target from construction until unbind; setting it to null is how a second unbind is
   * detected.
   */
  private MyPermissionActivity target;

  /**
   * The row views are kept only so that unbind can later remove the listeners placed on them.
   */
  private View permission1View;

  private View permission2View;

  private View permission3View;

  private View permission4View;

  private View permission5View;

  private View permission7View;

  public MyPermissionActivity_ViewBinding(final MyPermissionActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the exception message if the id is absent from source or
    // the view is not a StandardTitle.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    view = Utils.findRequiredView(source, R.id.permission_1, "method 'toPermissionActivity'");
    permission1View = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so a double tap opens the target
    // screen once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPermissionActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_2, "method 'toPermissionActivity'");
    permission2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPermissionActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_3, "method 'toPermissionActivity'");
    permission3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPermissionActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_4, "method 'toPermissionActivity'");
    permission4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPermissionActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_5, "method 'toPermissionActivity'");
    permission5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPermissionActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_7, "method 'toPermissionActivity'");
    permission7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPermissionActivity();
      }
    });
  }

  @Override
  public void unbind() {
    MyPermissionActivity target = this.target;
    // This throws IllegalStateException on a repeated unbind, because the first call already set
    // this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // The listeners are removed because each anonymous listener captures target, which would keep
    // the activity reachable through its views.
    permission1View.setOnClickListener(null);
    permission1View = null;
    permission2View.setOnClickListener(null);
    permission2View = null;
    permission3View.setOnClickListener(null);
    permission3View = null;
    permission4View.setOnClickListener(null);
    permission4View = null;
    permission5View.setOnClickListener(null);
    permission5View = null;
    permission7View.setOnClickListener(null);
    permission7View = null;
  }
}
