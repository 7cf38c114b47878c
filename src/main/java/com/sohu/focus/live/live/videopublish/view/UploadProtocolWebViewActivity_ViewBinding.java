/*
 * Binds UploadProtocolWebViewActivity's title field to the required title view and clears it in
 * unbind. Calling unbind twice throws IllegalStateException because the first call nulls the
 * target.
 */
package com.sohu.focus.live.live.videopublish.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class UploadProtocolWebViewActivity_ViewBinding implements Unbinder {
  private UploadProtocolWebViewActivity target;

  public UploadProtocolWebViewActivity_ViewBinding(UploadProtocolWebViewActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
  }

  @Override
  public void unbind() {
    UploadProtocolWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
