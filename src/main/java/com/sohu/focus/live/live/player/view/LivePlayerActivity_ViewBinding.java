/*
 * Binds LivePlayerActivity to its player layout. The constructor assigns seven views under source
 * to activity fields. It sends clicks on btnRefresh to refreshPlay and clicks on the gesture guide
 * layout to onGesturesClick. unbind nulls those fields, removes both listeners and throws
 * IllegalStateException if it is called again. The view and view1 fields hold the two clickable
 * views for that cleanup.
 */
package com.sohu.focus.live.live.player.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class LivePlayerActivity_ViewBinding implements Unbinder {
  private LivePlayerActivity target;

  public LivePlayerActivity_ViewBinding(LivePlayerActivity target, View source) {
    this.target = target;

    View view;
    target.flPlayer = Utils.findRequiredViewAsType(source, R.id.flPlayer, "field 'flPlayer'", FrameLayout.class);
    target.mControlLayerFL = Utils.findRequiredViewAsType(source, R.id.live_play_control_layer, "field 'mControlLayerFL'", FrameLayout.class);
    target.bgView = Utils.findRequiredViewAsType(source, R.id.video_loading_area, "field 'bgView'", LinearLayout.class);
    // A single findRequiredView followed by castView serves both the typed field and the listener,
    // so the view is looked up only once.
    view = Utils.findRequiredView(source, R.id.btnRefresh, "field 'btnRefresh' and method 'refreshPlay'");
    target.btnRefresh = Utils.castView(view, R.id.btnRefresh, "field 'btnRefresh'", Button.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refreshPlay();
      }
    });
    // The live_player_root id must resolve to a MyRootLayout, and the gesture guide must be a
    // LiveGesturesGuideLayout; a different type makes construction throw.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.live_player_root, "field 'rootLayout'", MyRootLayout.class);
    view = Utils.findRequiredView(source, R.id.live_play_gestures_guide, "field 'mGestureGuideLayout' and method 'onGesturesClick'");
    target.mGestureGuideLayout = Utils.castView(view, R.id.live_play_gestures_guide, "field 'mGestureGuideLayout'", LiveGesturesGuideLayout.class);
    this.view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGesturesClick();
      }
    });
    target.playerContainer = Utils.findRequiredViewAsType(source, R.id.live_player_container, "field 'playerContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LivePlayerActivity target = this.target;
    // Once target has been cleared, the binding counts as spent, and a second unbind reports this
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flPlayer = null;
    target.mControlLayerFL = null;
    target.bgView = null;
    target.btnRefresh = null;
    target.rootLayout = null;
    target.mGestureGuideLayout = null;
    target.playerContainer = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null here. The listeners capture target, so they must not outlive the binding.
    this.view.setOnClickListener(null);
    this.view = null;
    this.view1.setOnClickListener(null);
    this.view1 = null;
  }
  private View view;
  private View view1;
}
