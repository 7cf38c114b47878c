/*
 * Assigns the fragment's three bound fields from views looked up by id under the given root. It
 * uses the field name in the failure message if a view is missing or of another type. unbind later
 * clears the same three fields.
 */
package com.sohu.focus.live.building.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class BuildingInfoDetailFragment_ViewBinding implements Unbinder {
  private BuildingInfoDetailFragment fragment;

  public BuildingInfoDetailFragment_ViewBinding(BuildingInfoDetailFragment fragment, View view) {
    this.fragment = fragment;

    fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.list_detail, "field 'recyclerView'", EasyRecyclerView.class);
    fragment.netReload = Utils.findRequiredViewAsType(view, R.id.click_connection, "field 'netReload'", TextView.class);
    fragment.tabs = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    BuildingInfoDetailFragment fragment = this.fragment;
    if (fragment == null) {
      // The first unbind nulls the fragment reference, so a second call fails here instead of
      // clearing fields again.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.recyclerView = null;
    fragment.netReload = null;
    fragment.tabs = null;
  }
}
