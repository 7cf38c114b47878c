/*
 * Binds a layout whose RelativeLayout root holds a single PhotoView from the picture library. The
 * inflate overloads build the tree and pass its root to bind. bind looks up that one child and
 * returns an instance, or throws an exception with the child's resource name when it is absent.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.sohu.focus.live.R;

public final class PreviewImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView ivShowImage;

  private PreviewImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView ivShowImage) {
    this.rootView = rootView;
    this.ivShowImage = ivShowImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the item's own root, even when a parent is
    // given for its layout params.
    View root = inflater.inflate(R.layout.preview_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Because there is only one lookup, any failure here reports iv_show_image.
    missingId: {
      id = R.id.iv_show_image;
      PhotoView ivShowImage = rootView.findViewById(id);
      if (ivShowImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast with ClassCastException.
      return new PreviewImageItemBinding((RelativeLayout) rootView, ivShowImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
