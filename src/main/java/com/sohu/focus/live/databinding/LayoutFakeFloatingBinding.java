/*
 * Binds the layout_fake_floating layout, a FrameLayout root that also serves as
 * liveFloatingLayout, together with six views found by id. These are the close FrameLayout and
 * ImageView, the floating ImageView, a CircleImageView, and the open and close FrameLayouts. Both
 * inflate overloads inflate the layout unattached and call bind, which resolves the ids in order.
 * bind either returns the binding or throws a NullPointerException naming the first id it could
 * not find. getRoot and liveFloatingLayout refer to the same FrameLayout.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutFakeFloatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout closeLayout;

  @NonNull
  public final ImageView floatingClose;

  @NonNull
  public final ImageView liveFloatingImg;

  @NonNull
  public final CircleImageView liveFloatingImgClose;

  @NonNull
  public final FrameLayout liveFloatingLayout;

  @NonNull
  public final FrameLayout liveFloatingLayoutClose;

  @NonNull
  public final FrameLayout liveFloatingLayoutOpen;

  /**
   * The constructor is private, so instances come only from bind with every reference already
   * checked. bind passes the same object as rootView and liveFloatingLayout.
   */
  private LayoutFakeFloatingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout closeLayout, @NonNull ImageView floatingClose,
      @NonNull ImageView liveFloatingImg, @NonNull CircleImageView liveFloatingImgClose,
      @NonNull FrameLayout liveFloatingLayout, @NonNull FrameLayout liveFloatingLayoutClose,
      @NonNull FrameLayout liveFloatingLayoutOpen) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.floatingClose = floatingClose;
    this.liveFloatingImg = liveFloatingImg;
    this.liveFloatingImgClose = liveFloatingImgClose;
    this.liveFloatingLayout = liveFloatingLayout;
    this.liveFloatingLayoutClose = liveFloatingLayoutClose;
    this.liveFloatingLayoutOpen = liveFloatingLayoutOpen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFakeFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFakeFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the FrameLayout root used twice in bind. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_fake_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFakeFloatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // id changes before each lookup, so after a break it still holds the failed id. For example,
    // if live_floating_img_close is missing, the first three lookups succeed and that id is
    // reported.
    missingId: {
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

      id = R.id.live_floating_img;
      ImageView liveFloatingImg = rootView.findViewById(id);
      if (liveFloatingImg == null) {
        break missingId;
      }

      id = R.id.live_floating_img_close;
      // findViewById's result is cast to CircleImageView on assignment, so a plain ImageView under
      // this id throws ClassCastException.
      CircleImageView liveFloatingImgClose = rootView.findViewById(id);
      if (liveFloatingImgClose == null) {
        break missingId;
      }

      // The root itself is used here without a lookup, and id is not reassigned because this step
      // has no failure path.
      FrameLayout liveFloatingLayout = (FrameLayout) rootView;

      id = R.id.live_floating_layout_close;
      FrameLayout liveFloatingLayoutClose = rootView.findViewById(id);
      if (liveFloatingLayoutClose == null) {
        break missingId;
      }

      id = R.id.live_floating_layout_open;
      FrameLayout liveFloatingLayoutOpen = rootView.findViewById(id);
      if (liveFloatingLayoutOpen == null) {
        break missingId;
      }

      // This cast and the one above act on the same root object, so rootView and
      // liveFloatingLayout end up identical.
      return new LayoutFakeFloatingBinding((FrameLayout) rootView, closeLayout, floatingClose,
          liveFloatingImg, liveFloatingImgClose, liveFloatingLayout, liveFloatingLayoutClose,
          liveFloatingLayoutOpen);
    }
    // getResourceName resolves the id left from the failed lookup into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
