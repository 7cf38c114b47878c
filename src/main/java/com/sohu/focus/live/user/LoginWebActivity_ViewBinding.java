/*
 * Binds the web login activity's views: the content layout and progress bar are stored on the
 * target, and the back button calls back() through a debouncing listener. unbind() clears these
 * fields and the listener, and throws if called a second time.
 */
package com.sohu.focus.live.user;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class LoginWebActivity_ViewBinding implements Unbinder {
  private LoginWebActivity target;

  private View loginBackView;

  public LoginWebActivity_ViewBinding(final LoginWebActivity target, View source) {
    this.target = target;

    View view;
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.webview_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.login_back, "method 'back'");
    loginBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    LoginWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.progressBar = null;

    // The back view is held separately because the activity has no field for it, so only this
    // binder can remove its listener.
    loginBackView.setOnClickListener(null);
    loginBackView = null;
  }
}
