/*
 * Binds the layout_periscope layout, holding its RelativeLayout root and a single required
 * ImageView, likeImg. Both inflate paths go through bind, which throws at once if that image is
 * absent.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutPeriscopeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView likeImg;

  private LayoutPeriscopeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView likeImg) {
    this.rootView = rootView;
    this.likeImg = likeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeriscopeBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent and does no attaching, so the root has no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeriscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_periscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeriscopeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required child the block has only two outcomes: likeImg is found and the binding is
    // built, or id stays R.id.like_img and the error below reports that name.
    missingId: {
      id = R.id.like_img;
      ImageView likeImg = rootView.findViewById(id);
      if (likeImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when like_img
      // was found.
      return new LayoutPeriscopeBinding((RelativeLayout) rootView, likeImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
