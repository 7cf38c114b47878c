/*
 * View binding for the empty_minivideo_list layout, whose root RelativeLayout also serves as the
 * emptyMiniVideo container. inflate creates the layout unattached, adds it to the parent only on
 * request, and hands it to bind. bind casts the root, looks up the background image, the create
 * button and the two tip texts, and either builds the binding or throws naming the first missing
 * id.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class EmptyMinivideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the root view to both fields.
   */
  @NonNull
  public final RelativeLayout emptyMiniVideo;

  @NonNull
  public final ImageView shortVideoBg;

  @NonNull
  public final Button shortVideoCreate;

  @NonNull
  public final TextView shortVideoTip;

  @NonNull
  public final TextView shortVideoTipTop;

  private EmptyMinivideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyMiniVideo, @NonNull ImageView shortVideoBg,
      @NonNull Button shortVideoCreate, @NonNull TextView shortVideoTip,
      @NonNull TextView shortVideoTipTop) {
    this.rootView = rootView;
    this.emptyMiniVideo = emptyMiniVideo;
    this.shortVideoBg = shortVideoBg;
    this.shortVideoCreate = shortVideoCreate;
    this.shortVideoTip = shortVideoTip;
    this.shortVideoTipTop = shortVideoTipTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMinivideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMinivideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.empty_minivideo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMinivideoListBinding bind(@NonNull View rootView) {
    // The root view itself is the emptyMiniVideo container.
    RelativeLayout emptyMiniVideo = (RelativeLayout) rootView;

    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The root cast above runs first, so a root that is not a RelativeLayout throws
    // ClassCastException before any child is checked.
    missingId: {
      id = R.id.short_video_bg;
      ImageView shortVideoBg = rootView.findViewById(id);
      if (shortVideoBg == null) {
        // Breaking here leaves id as R.id.short_video_bg, the first of four lookups; a later
        // missing view is reported only if every earlier one was found.
        break missingId;
      }

      id = R.id.short_video_create;
      Button shortVideoCreate = rootView.findViewById(id);
      if (shortVideoCreate == null) {
        break missingId;
      }

      id = R.id.short_video_tip;
      TextView shortVideoTip = rootView.findViewById(id);
      if (shortVideoTip == null) {
        break missingId;
      }

      id = R.id.short_video_tip_top;
      TextView shortVideoTipTop = rootView.findViewById(id);
      if (shortVideoTipTop == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, so both fields hold the same
      // RelativeLayout.
      return new EmptyMinivideoListBinding((RelativeLayout) rootView, emptyMiniVideo, shortVideoBg,
          shortVideoCreate, shortVideoTip, shortVideoTipTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
