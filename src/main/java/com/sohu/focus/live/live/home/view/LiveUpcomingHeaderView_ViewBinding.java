/*
 * Fills LiveUpcomingHeaderView's two fields with the layout views found by id under the inflated
 * root, and fails if either one is missing or has the wrong type. ButterKnife.bind in onCreateView
 * uses this class. unbind sets both fields back to null and may run only once.
 */
package com.sohu.focus.live.live.home.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.autoloopscrollpager.AutoViewSwitcher;

public class LiveUpcomingHeaderView_ViewBinding implements Unbinder {
  private LiveUpcomingHeaderView target;

  public LiveUpcomingHeaderView_ViewBinding(LiveUpcomingHeaderView target, View source) {
    this.target = target;

    target.mTopLineLayout = Utils.findRequiredViewAsType(source, R.id.hot_top_line_layout, "field 'mTopLineLayout'", LinearLayout.class);
    target.mToplineTextView = Utils.findRequiredViewAsType(source, R.id.hot_top_line_text_view, "field 'mToplineTextView'", AutoViewSwitcher.class);
  }

  @Override
  public void unbind() {
    LiveUpcomingHeaderView target = this.target;
    // A null target means the bindings were already cleared, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLineLayout = null;
    target.mToplineTextView = null;
  }
}
