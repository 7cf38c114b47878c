/*
 * Wires GuideActivity's views: the constructor finds the pager, dot container and start button
 * under the source view and attaches a debouncing click listener that calls clickBtn to the start
 * button; unbind undoes all of it.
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

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  private View startButtonView;

  @UiThread
  public GuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.guide_pager, "field 'viewPager'", ViewPager.class);
    target.vg = Utils.findRequiredViewAsType(source, R.id.guide_ll_point, "field 'vg'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.guide_start, "field 'btnStart' and method 'clickBtn'");
    target.btnStart = Utils.castView(view, R.id.guide_start, "field 'btnStart'", TextView.class);
    // The button view is kept so that unbind can remove its click listener after the target fields
    // are cleared.
    startButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtn();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.vg = null;
    target.btnStart = null;

    // Removing the listener stops a later tap from calling clickBtn on an activity whose bindings
    // are gone.
    startButtonView.setOnClickListener(null);
    startButtonView = null;

    this.target = null;
  }
}
