/*
 * Binds the fragment's recycler field to the home_hots_list view on construction and clears it on
 * unbind; a second unbind throws IllegalStateException because the first one nulls the target.
 */
package com.sohu.focus.live.building.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class HouseTypeItemFragment_ViewBinding implements Unbinder {
  private HouseTypeItemFragment target;

  public HouseTypeItemFragment_ViewBinding(HouseTypeItemFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this ID or the view is not an EasyRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_hots_list, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseTypeItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
