/*
 * Binds the views of the live publisher layout so callers reach them as typed fields. Either
 * inflate overload creates the layout and hands its root to bind. bind looks up the three child
 * views by id and builds the binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first id that was absent. The root is exposed twice, through
 * getRoot and livePublisherRoot.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityLivePublisherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both constructor
   * arguments.
   */
  @NonNull
  public final RelativeLayout livePublisherRoot;

  @NonNull
  public final TXCloudVideoView livePublisherVideoView;

  @NonNull
  public final FrameLayout panel;

  @NonNull
  public final View viewNetWorkReconnectBg;

  private ActivityLivePublisherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout livePublisherRoot, @NonNull TXCloudVideoView livePublisherVideoView,
      @NonNull FrameLayout panel, @NonNull View viewNetWorkReconnectBg) {
    this.rootView = rootView;
    this.livePublisherRoot = livePublisherRoot;
    this.livePublisherVideoView = livePublisherVideoView;
    this.panel = panel;
    this.viewNetWorkReconnectBg = viewNetWorkReconnectBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePublisherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout parameters built for
    // that parent. Attaching is then done explicitly, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_live_publisher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePublisherBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    RelativeLayout livePublisherRoot = (RelativeLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a RelativeLayout fails
    // with ClassCastException, not with the missing-view exception.
    int id;
    missingId: {
      id = R.id.live_publisher_video_view;
      TXCloudVideoView livePublisherVideoView = rootView.findViewById(id);
      if (livePublisherVideoView == null) {
        break missingId;
      }

      id = R.id.panel;
      FrameLayout panel = rootView.findViewById(id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.viewNetWorkReconnectBg;
      View viewNetWorkReconnectBg = rootView.findViewById(id);
      if (viewNetWorkReconnectBg == null) {
        break missingId;
      }

      return new ActivityLivePublisherBinding((RelativeLayout) rootView, livePublisherRoot,
          livePublisherVideoView, panel, viewNetWorkReconnectBg);
    }
    // For example, if only panel is absent, id still holds R.id.panel, so the message ends with
    // that id's resource name, of the form package:id/panel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
