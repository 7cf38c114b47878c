/*
 * Binds the view_float_live_player layout: a RelativeLayout root with two FrameLayouts, flPlayer
 * and flPlayerBg, and two ImageViews, ivClose and ivLivePlayerLoading. The inflate overloads hand
 * the detached root to bind, and a root inflated elsewhere can be passed to bind directly. bind
 * returns an instance only when all four children are found, and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ViewFloatLivePlayerBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the RelativeLayout type, so callers get layout-specific methods
   * without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final FrameLayout flPlayerBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLivePlayerLoading;

  private ViewFloatLivePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flPlayer, @NonNull FrameLayout flPlayerBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivLivePlayerLoading) {
    this.rootView = rootView;
    this.flPlayer = flPlayer;
    this.flPlayerBg = flPlayerBg;
    this.ivClose = ivClose;
    this.ivLivePlayerLoading = ivLivePlayerLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; parent still supplies layout
    // params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_float_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatLivePlayerBinding bind(@NonNull View rootView) {
    // On any missing view, break out with its id to report it.
    int id;
    // Lookups run in field order and id always holds the id of the view being searched, so the
    // break reports exactly that view.
    missingId: {
      id = R.id.flPlayer;
      FrameLayout flPlayer = rootView.findViewById(id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.flPlayerBg;
      FrameLayout flPlayerBg = rootView.findViewById(id);
      if (flPlayerBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLivePlayerLoading;
      ImageView ivLivePlayerLoading = rootView.findViewById(id);
      if (ivLivePlayerLoading == null) {
        break missingId;
      }

      return new ViewFloatLivePlayerBinding((RelativeLayout) rootView, flPlayer, flPlayerBg, ivClose,
          ivLivePlayerLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
