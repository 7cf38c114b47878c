/*
 * Binds SecondAlbumFragment's image view from its inflated layout and clears it in unbind. A
 * missing view fails at bind time.
 */
package com.sohu.focus.live.secondhouse.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class SecondAlbumFragment_ViewBinding implements Unbinder {
  private SecondAlbumFragment target;

  @UiThread
  public SecondAlbumFragment_ViewBinding(SecondAlbumFragment target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.second_album_img, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondAlbumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind throw.
    this.target = null;

    target.img = null;
  }
}
