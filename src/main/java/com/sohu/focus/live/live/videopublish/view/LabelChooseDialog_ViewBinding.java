/*
 * Binds LabelChooseDialog's label panel and title fields to views in the dialog layout and clears
 * them in unbind. Both lookups are required, so a layout missing either id fails at bind time. A
 * second unbind throws because the target was already cleared.
 */
package com.sohu.focus.live.live.videopublish.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.LabelChoosePanel;

public class LabelChooseDialog_ViewBinding implements Unbinder {
  private LabelChooseDialog target;

  public LabelChooseDialog_ViewBinding(LabelChooseDialog target, View source) {
    this.target = target;

    target.labelPanel = Utils.findRequiredViewAsType(source, R.id.video_publish_label_list, "field 'labelPanel'", LabelChoosePanel.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.add_label, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    LabelChooseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelPanel = null;
    target.title = null;
  }
}
