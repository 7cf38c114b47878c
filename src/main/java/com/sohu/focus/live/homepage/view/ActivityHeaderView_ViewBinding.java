/*
 * Assigns ActivityHeaderView's two image fields from the inflated layout when bound, and sets them
 * back to null on unbind.
 */
package com.sohu.focus.live.homepage.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class ActivityHeaderView_ViewBinding implements Unbinder {
  private ActivityHeaderView target;

  public ActivityHeaderView_ViewBinding(ActivityHeaderView target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or holds another view type there.
    target.activityImg = Utils.findRequiredViewAsType(source, R.id.activity_img, "field 'activityImg'", ImageView.class);
    target.shadowImg = Utils.findRequiredViewAsType(source, R.id.shadow, "field 'shadowImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityHeaderView target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityImg = null;
    target.shadowImg = null;
  }
}
