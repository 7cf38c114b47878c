/*
 * Binds the layout_player_floating_close layout: a FrameLayout root holding one required
 * CircleImageView from the hdodenhof circleimageview library, exposed as coverImg.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutPlayerFloatingCloseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView coverImg;

  private LayoutPlayerFloatingCloseBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView coverImg) {
    this.rootView = rootView;
    this.coverImg = coverImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerFloatingCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerFloatingCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the FrameLayout root, and the add below happens only
    // on request. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_player_floating_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerFloatingCloseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The only exit besides success leaves id at R.id.cover_img, so a missing cover image is
    // reported by that name.
    missingId: {
      id = R.id.cover_img;
      CircleImageView coverImg = rootView.findViewById(id);
      if (coverImg == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout, or ClassCastException is thrown.
      return new LayoutPlayerFloatingCloseBinding((FrameLayout) rootView, coverImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
