/*
 * Connects LiveGesturesGuideLayout's four image fields to views in its inflated layout and clears
 * them again; ButterKnife.bind on the layout creates an instance. The constructor fails when an id
 * is missing or the view is not an ImageView. unbind works only once, because it drops the target
 * before nulling each field.
 */
package com.sohu.focus.live.live.player.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class LiveGesturesGuideLayout_ViewBinding implements Unbinder {
  private LiveGesturesGuideLayout target;

  @UiThread
  public LiveGesturesGuideLayout_ViewBinding(LiveGesturesGuideLayout target, View source) {
    this.target = target;

    target.mRightArrowIV = Utils.findRequiredViewAsType(source, R.id.live_gestures_right_arrow_iv, "field 'mRightArrowIV'", ImageView.class);
    target.mLeftArrowIV = Utils.findRequiredViewAsType(source, R.id.live_gestures_left_arrow_iv, "field 'mLeftArrowIV'", ImageView.class);
    target.mleftGuideIV = Utils.findRequiredViewAsType(source, R.id.live_gestures_left_guide_iv, "field 'mleftGuideIV'", ImageView.class);
    target.mRightGuideIV = Utils.findRequiredViewAsType(source, R.id.live_gestures_right_guide_iv, "field 'mRightGuideIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveGesturesGuideLayout target = this.target;
    // A second unbind finds the target already cleared and throws instead of touching the view
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightArrowIV = null;
    target.mLeftArrowIV = null;
    target.mleftGuideIV = null;
    target.mRightGuideIV = null;
  }
}
