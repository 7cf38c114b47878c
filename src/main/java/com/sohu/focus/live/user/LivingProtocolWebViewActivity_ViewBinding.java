/*
 * Binds an activity's views by resource id: the constructor stores the title bar and the agree
 * button on the target and wires the button's click to the target's agree() through a debouncing
 * listener. unbind() reverses this and can run only once.
 */
package com.sohu.focus.live.user;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class LivingProtocolWebViewActivity_ViewBinding implements Unbinder {
  private LivingProtocolWebViewActivity target;

  private View agreeProtocolView;

  public LivingProtocolWebViewActivity_ViewBinding(final LivingProtocolWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    view = Utils.findRequiredView(source, R.id.agree_protocol, "field 'agree' and method 'agree'");
    target.agree = Utils.castView(view, R.id.agree_protocol, "field 'agree'", Button.class);
    agreeProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.agree();
      }
    });
  }

  @Override
  public void unbind() {
    LivingProtocolWebViewActivity target = this.target;
    // Clearing target first makes a second unbind() throw instead of clearing fields twice; the
    // click listener is then removed so the button no longer calls into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.agree = null;

    agreeProtocolView.setOnClickListener(null);
    agreeProtocolView = null;
  }
}
