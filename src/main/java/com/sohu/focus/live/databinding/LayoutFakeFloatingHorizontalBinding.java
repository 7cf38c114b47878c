/*
 * Gives typed access to the views of the layout_fake_floating_horizontal layout, so callers skip
 * their own findViewById calls. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required child by ID and constructs the binding; it can also be called on a
 * tree that was inflated elsewhere. After construction the object holds only the final view
 * references and getRoot, with no other state.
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

public final class LayoutFakeFloatingHorizontalBinding implements ViewBinding {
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

  /**
   * This is the same object as rootView: bind takes it from the root itself rather than looking it
   * up by ID.
   */
  @NonNull
  public final FrameLayout liveFloatingLayout;

  @NonNull
  public final FrameLayout liveFloatingLayoutClose;

  @NonNull
  public final FrameLayout liveFloatingLayoutOpen;

  private LayoutFakeFloatingHorizontalBinding(@NonNull FrameLayout rootView,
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
  public static LayoutFakeFloatingHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root element's layout_* attributes, because
    // there is no parent type to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFakeFloatingHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that match the
    // parent's type without adding the view. Attaching is then done explicitly, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fake_floating_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFakeFloatingHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found. Success returns inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.close_layout;
      FrameLayout closeLayout = (FrameLayout) rootView.findViewById(id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.floating_close;
      ImageView floatingClose = (ImageView) rootView.findViewById(id);
      if (floatingClose == null) {
        break missingId;
      }

      id = R.id.live_floating_img;
      ImageView liveFloatingImg = (ImageView) rootView.findViewById(id);
      if (liveFloatingImg == null) {
        break missingId;
      }

      id = R.id.live_floating_img_close;
      CircleImageView liveFloatingImgClose = (CircleImageView) rootView.findViewById(id);
      if (liveFloatingImgClose == null) {
        break missingId;
      }

      // This cast, and the one in the constructor call, throws ClassCastException if the inflated
      // root is not a FrameLayout.
      FrameLayout liveFloatingLayout = (FrameLayout) rootView;

      id = R.id.live_floating_layout_close;
      FrameLayout liveFloatingLayoutClose = (FrameLayout) rootView.findViewById(id);
      if (liveFloatingLayoutClose == null) {
        break missingId;
      }

      id = R.id.live_floating_layout_open;
      FrameLayout liveFloatingLayoutOpen = (FrameLayout) rootView.findViewById(id);
      if (liveFloatingLayoutOpen == null) {
        break missingId;
      }

      return new LayoutFakeFloatingHorizontalBinding((FrameLayout) rootView, closeLayout,
          floatingClose, liveFloatingImg, liveFloatingImgClose, liveFloatingLayout,
          liveFloatingLayoutClose, liveFloatingLayoutOpen);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception text
    // names the missing view, for example close_layout if the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
