/*
 * Binds SelectPriceDialog's price ListView to its listView field by id, throwing if the layout
 * lacks it. unbind clears that field and the stored target, and a second unbind throws
 * IllegalStateException.
 */
package com.sohu.focus.live.plus.view;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class SelectPriceDialog_ViewBinding implements Unbinder {
  private SelectPriceDialog target;

  public SelectPriceDialog_ViewBinding(SelectPriceDialog target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.rent_select_price, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectPriceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
