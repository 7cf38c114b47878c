/*
 * Binds MarketingHeaderView's list and title fields to views in an inflated layout, and clears
 * them again on unbind.
 */
package com.sohu.focus.live.homepage.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class MarketingHeaderView_ViewBinding implements Unbinder {
  private MarketingHeaderView target;

  public MarketingHeaderView_ViewBinding(MarketingHeaderView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view type, so the layout must
    // contain both views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.marketing_list, "field 'recyclerView'", RecyclerView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.marketing_title, "field 'titleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketingHeaderView target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTxt = null;
  }
}
