/*
 * Binds the three views of SelectDistrictActivity's layout to its fields and clears them again.
 * The constructor looks up each id in the given root view and casts it to the field's type,
 * failing if a view is missing. unbind nulls the same fields and the stored target.
 */
package com.sohu.focus.live.plus.view;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class SelectDistrictActivity_ViewBinding implements Unbinder {
  private SelectDistrictActivity target;

  public SelectDistrictActivity_ViewBinding(SelectDistrictActivity target, View source) {
    this.target = target;

    target.distListView = Utils.findRequiredViewAsType(source, R.id.select_dist_list, "field 'distListView'", ListView.class);
    target.regListView = Utils.findRequiredViewAsType(source, R.id.select_reg_list, "field 'regListView'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.select_district_title, "field 'title'", StandardTitle.class);
  }

  @Override
  public void unbind() {
    SelectDistrictActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.distListView = null;
    target.regListView = null;
    target.title = null;
  }
}
