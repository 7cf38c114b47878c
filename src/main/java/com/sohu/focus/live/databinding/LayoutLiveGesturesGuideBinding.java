/*
 * Binds the gestures-guide layout: a LinearLayout root holding five ImageViews (a hand, two arrows
 * and two guides) that bind looks up by id. Both inflate overloads build the tree and defer to
 * bind, so the layout and this class must agree on every id and view type. Lookups run in a fixed
 * order and the first absent id aborts binding, so no partly filled binding is ever returned.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutLiveGesturesGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView liveGesturesHandIv;

  @NonNull
  public final ImageView liveGesturesLeftArrowIv;

  @NonNull
  public final ImageView liveGesturesLeftGuideIv;

  @NonNull
  public final ImageView liveGesturesRightArrowIv;

  @NonNull
  public final ImageView liveGesturesRightGuideIv;

  private LayoutLiveGesturesGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView liveGesturesHandIv, @NonNull ImageView liveGesturesLeftArrowIv,
      @NonNull ImageView liveGesturesLeftGuideIv, @NonNull ImageView liveGesturesRightArrowIv,
      @NonNull ImageView liveGesturesRightGuideIv) {
    this.rootView = rootView;
    this.liveGesturesHandIv = liveGesturesHandIv;
    this.liveGesturesLeftArrowIv = liveGesturesLeftArrowIv;
    this.liveGesturesLeftGuideIv = liveGesturesLeftGuideIv;
    this.liveGesturesRightArrowIv = liveGesturesRightArrowIv;
    this.liveGesturesRightGuideIv = liveGesturesRightGuideIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveGesturesGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveGesturesGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below so the binding wraps the
    // inflated root rather than the parent, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_live_gestures_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveGesturesGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go hand, left arrow, left guide, right arrow, right guide; if both arrows are
      // missing, the message names live_gestures_left_arrow_iv because that one is checked first.
      id = R.id.live_gestures_hand_iv;
      // findViewById searches the root and its descendants; a match of another view type throws
      // ClassCastException on this assignment instead of the missing-id exception.
      ImageView liveGesturesHandIv = rootView.findViewById(id);
      if (liveGesturesHandIv == null) {
        break missingId;
      }

      id = R.id.live_gestures_left_arrow_iv;
      ImageView liveGesturesLeftArrowIv = rootView.findViewById(id);
      if (liveGesturesLeftArrowIv == null) {
        break missingId;
      }

      id = R.id.live_gestures_left_guide_iv;
      ImageView liveGesturesLeftGuideIv = rootView.findViewById(id);
      if (liveGesturesLeftGuideIv == null) {
        break missingId;
      }

      id = R.id.live_gestures_right_arrow_iv;
      ImageView liveGesturesRightArrowIv = rootView.findViewById(id);
      if (liveGesturesRightArrowIv == null) {
        break missingId;
      }

      id = R.id.live_gestures_right_guide_iv;
      ImageView liveGesturesRightGuideIv = rootView.findViewById(id);
      if (liveGesturesRightGuideIv == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a root that is not a
      // LinearLayout but has every child still fails here with ClassCastException.
      return new LayoutLiveGesturesGuideBinding((LinearLayout) rootView, liveGesturesHandIv,
          liveGesturesLeftArrowIv, liveGesturesLeftGuideIv, liveGesturesRightArrowIv,
          liveGesturesRightGuideIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
