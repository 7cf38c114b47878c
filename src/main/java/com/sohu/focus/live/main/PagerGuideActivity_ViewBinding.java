/*
 * Binding for PagerGuideActivity that looks up the pager, the dot container and the start button
 * in the source view and writes them into the activity's fields. The start button also gets a
 * debounced click listener that calls clickBtn. unbind clears the three fields and removes that
 * listener, so the binding keeps its own reference to the button view for this.
 */
package com.sohu.focus.live.main;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class PagerGuideActivity_ViewBinding<T extends PagerGuideActivity> implements Unbinder {
  protected T target;

  private View startView;

  @UiThread
  public PagerGuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.guide_pager, "field 'viewPager'", ViewPager.class);
    target.vg = Utils.findRequiredViewAsType(source, R.id.guide_ll_point, "field 'vg'", LinearLayout.class);
    View view;
    // One lookup serves both the btnStart field and the clickBtn listener.
    view = Utils.findRequiredView(source, R.id.guide_start, "field 'btnStart' and method 'clickBtn'");
    target.btnStart = Utils.castView(view, R.id.guide_start, "field 'btnStart'", TextView.class);
    // Kept so unbind can detach the listener after target.btnStart has been cleared.
    startView = view;
    // ButterKnife's debouncing listener ignores further clicks posted before the current one has
    // finished, so a quick double tap triggers clickBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.viewPager = null;
    target.vg = null;
    target.btnStart = null;

    startView.setOnClickListener(null);
    startView = null;

    this.target = null;
  }
}
