/*
 * Binds the layout_player_floating layout: a RelativeLayout root plus ten required children,
 * namely four FrameLayouts, two ImageViews, three TextViews and one LinearLayout. Either inflate
 * overload builds the view tree and passes it to bind, which resolves all ten children in one pass
 * and stores them in final fields. Callers then read views from the binding with no further
 * lookups. bind returns a binding only if every child is present under the root, and the first
 * missing one aborts with an exception naming its ID.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutPlayerFloatingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns the RelativeLayout type rather than
   * View, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bgLayout;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final ImageView floatingClose;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final FrameLayout liveViewContainer;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView videoFinishTv;

  @NonNull
  public final LinearLayout videoLoadingArea;

  @NonNull
  public final TextView videoLoadingTextTv;

  private LayoutPlayerFloatingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bgLayout, @NonNull FrameLayout closeLayout,
      @NonNull ImageView floatingClose, @NonNull ImageView iconPlay,
      @NonNull FrameLayout liveViewContainer, @NonNull FrameLayout loadingLayout,
      @NonNull TextView speed, @NonNull TextView videoFinishTv,
      @NonNull LinearLayout videoLoadingArea, @NonNull TextView videoLoadingTextTv) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.closeLayout = closeLayout;
    this.floatingClose = floatingClose;
    this.iconPlay = iconPlay;
    this.liveViewContainer = liveViewContainer;
    this.loadingLayout = loadingLayout;
    this.speed = speed;
    this.videoFinishTv = videoFinishTv;
    this.videoLoadingArea = videoLoadingArea;
    this.videoLoadingTextTv = videoLoadingTextTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params, and attaching is done by hand below.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_player_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerFloatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in field order from bg_layout to video_loading_text_tv. findViewById
    // searches the whole subtree under the root, so a child need not be a direct child. If
    // loading_layout is absent, id is left at R.id.loading_layout, and speed and the views after
    // it are not looked up.
    missingId: {
      id = R.id.bg_layout;
      FrameLayout bgLayout = rootView.findViewById(id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.close_layout;
      FrameLayout closeLayout = rootView.findViewById(id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.floating_close;
      ImageView floatingClose = rootView.findViewById(id);
      if (floatingClose == null) {
        break missingId;
      }

      id = R.id.icon_play;
      ImageView iconPlay = rootView.findViewById(id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.live_view_container;
      FrameLayout liveViewContainer = rootView.findViewById(id);
      if (liveViewContainer == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      FrameLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = rootView.findViewById(id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.video_finish_tv;
      TextView videoFinishTv = rootView.findViewById(id);
      if (videoFinishTv == null) {
        break missingId;
      }

      id = R.id.video_loading_area;
      LinearLayout videoLoadingArea = rootView.findViewById(id);
      if (videoLoadingArea == null) {
        break missingId;
      }

      id = R.id.video_loading_text_tv;
      TextView videoLoadingTextTv = rootView.findViewById(id);
      if (videoLoadingTextTv == null) {
        break missingId;
      }

      // Every reference passed here passed its null check above, so all ten public fields are
      // non-null. The cast requires a RelativeLayout root.
      return new LayoutPlayerFloatingBinding((RelativeLayout) rootView, bgLayout, closeLayout,
          floatingClose, iconPlay, liveViewContainer, loadingLayout, speed, videoFinishTv,
          videoLoadingArea, videoLoadingTextTv);
    }
    // id still holds the ID of the failed lookup, so the message names that single view, and
    // getResourceName renders it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
