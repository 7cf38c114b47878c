/*
 * Assigns views from a ChooseBirthDialogFragment's layout to the fragment's fields by id, and
 * clears those fields again on unbind.
 */
package com.sohu.focus.live.me.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.wheelview.WheelView;

public class ChooseBirthDialogFragment_ViewBinding implements Unbinder {
  private ChooseBirthDialogFragment target;

  public ChooseBirthDialogFragment_ViewBinding(ChooseBirthDialogFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when an id is absent or has another
    // type. The year, month and day fields take the ids day, hour and minute.
    target.yearWheel = Utils.findRequiredViewAsType(source, R.id.day, "field 'yearWheel'", WheelView.class);
    target.monthWheel = Utils.findRequiredViewAsType(source, R.id.hour, "field 'monthWheel'", WheelView.class);
    target.dayWheel = Utils.findRequiredViewAsType(source, R.id.minute, "field 'dayWheel'", WheelView.class);
    target.divide = Utils.findRequiredView(source, R.id.divide, "field 'divide'");
    target.chooseNow = Utils.findRequiredViewAsType(source, R.id.choose_now, "field 'chooseNow'", TextView.class);
    target.confirmLayout = Utils.findRequiredViewAsType(source, R.id.confirm_layout, "field 'confirmLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChooseBirthDialogFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yearWheel = null;
    target.monthWheel = null;
    target.dayWheel = null;
    target.divide = null;
    target.chooseNow = null;
    target.confirmLayout = null;
  }
}
