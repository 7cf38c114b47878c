/*
 * Connects ChooseBuildDialog's three view fields to views in the inflated layout, after the base
 * class binds its own views. It also wires the clear button and the tip close button to clear and
 * closeTip through debouncing click listeners. unbind clears the fields and both listeners, then
 * the base bindings, and may run only once.
 */
package com.sohu.focus.live.search.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.autoloopscrollpager.AutoViewSwitcher;

public class ChooseBuildDialog_ViewBinding extends AbsSearchDialog_ViewBinding {
  private ChooseBuildDialog target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View viewSearchClear;

  private View viewCloseTip;

  public ChooseBuildDialog_ViewBinding(ChooseBuildDialog target, View source) {
    super(target, source);

    this.target = target;

    target.mToplineTextView = Utils.findRequiredViewAsType(source, R.id.hot_top_line_text_view, "field 'mToplineTextView'", AutoViewSwitcher.class);
    target.notMpTipLayout = Utils.findRequiredViewAsType(source, R.id.not_mp_tip_layout, "field 'notMpTipLayout'", RelativeLayout.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    View view;
    view = Utils.findRequiredView(source, R.id.search_clear, "method 'clear'");
    viewSearchClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_tip, "method 'closeTip'");
    viewCloseTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeTip();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseBuildDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToplineTextView = null;
    target.notMpTipLayout = null;
    target.bottomLine = null;

    viewSearchClear.setOnClickListener(null);
    viewSearchClear = null;
    viewCloseTip.setOnClickListener(null);
    viewCloseTip = null;

    super.unbind();
  }
}
