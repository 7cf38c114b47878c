/*
 * Binds the activity_live_player layout, whose root is the app's MyRootLayout, to typed final
 * fields. bind looks up each child id in order and throws with the name of the first missing id.
 * The livePlayerRoot entry is filled by casting the root itself rather than by a lookup, so the
 * same object ends up in two fields.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.player.view.LiveGesturesGuideLayout;
import com.sohu.focus.live.live.player.view.MyRootLayout;

public final class ActivityLivePlayerBinding implements ViewBinding {
  @NonNull
  private final MyRootLayout rootView;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final FrameLayout livePlayControlLayer;

  /**
   * Typed as the app's LiveGesturesGuideLayout, so the view under live_play_gestures_guide must be
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final LiveGesturesGuideLayout livePlayGesturesGuide;

  @NonNull
  public final View livePlayerAssitLine;

  @NonNull
  public final RelativeLayout livePlayerContainer;

  /**
   * Holds the same object as rootView. Because it comes from the root itself, it has no missing-id
   * check, and a root of another type fails with ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final MyRootLayout livePlayerRoot;

  @NonNull
  public final LinearLayout videoLoadingArea;

  private ActivityLivePlayerBinding(@NonNull MyRootLayout rootView, @NonNull Button btnRefresh,
      @NonNull FrameLayout flPlayer, @NonNull FrameLayout livePlayControlLayer,
      @NonNull LiveGesturesGuideLayout livePlayGesturesGuide, @NonNull View livePlayerAssitLine,
      @NonNull RelativeLayout livePlayerContainer, @NonNull MyRootLayout livePlayerRoot,
      @NonNull LinearLayout videoLoadingArea) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.flPlayer = flPlayer;
    this.livePlayControlLayer = livePlayControlLayer;
    this.livePlayGesturesGuide = livePlayGesturesGuide;
    this.livePlayerAssitLine = livePlayerAssitLine;
    this.livePlayerContainer = livePlayerContainer;
    this.livePlayerRoot = livePlayerRoot;
    this.videoLoadingArea = videoLoadingArea;
  }

  @Override
  @NonNull
  public MyRootLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the MyRootLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_live_player, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRefresh;
      Button btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.flPlayer;
      FrameLayout flPlayer = rootView.findViewById(id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.live_play_control_layer;
      FrameLayout livePlayControlLayer = rootView.findViewById(id);
      if (livePlayControlLayer == null) {
        break missingId;
      }

      id = R.id.live_play_gestures_guide;
      LiveGesturesGuideLayout livePlayGesturesGuide = rootView.findViewById(id);
      if (livePlayGesturesGuide == null) {
        break missingId;
      }

      id = R.id.live_player_assit_line;
      View livePlayerAssitLine = rootView.findViewById(id);
      if (livePlayerAssitLine == null) {
        break missingId;
      }

      id = R.id.live_player_container;
      RelativeLayout livePlayerContainer = rootView.findViewById(id);
      if (livePlayerContainer == null) {
        break missingId;
      }

      // The root view itself is the player root layout.
      MyRootLayout livePlayerRoot = (MyRootLayout) rootView;

      // The root cast sits between lookups, so a root of the wrong type throws ClassCastException
      // before video_loading_area is checked, even if that id is also missing.
      id = R.id.video_loading_area;
      LinearLayout videoLoadingArea = rootView.findViewById(id);
      if (videoLoadingArea == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as livePlayerRoot, so getRoot() and
      // the livePlayerRoot field return one view.
      return new ActivityLivePlayerBinding((MyRootLayout) rootView, btnRefresh, flPlayer,
          livePlayControlLayer, livePlayGesturesGuide, livePlayerAssitLine, livePlayerContainer,
          livePlayerRoot, videoLoadingArea);
    }
    // For example, if live_player_assit_line is missing, the first four lookups pass, id holds
    // that fifth id, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
