/*
 * Inflates or wraps the item_ad_carousel_1 layout and exposes its RelativeLayout root and one
 * ShapeableImageView found under R.id.ivAdCarousel. inflate hands the new tree to bind, which
 * looks up that one id and builds the binding through the private constructor or throws when the
 * view is absent.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.sohu.focus.live.R;

public final class ItemAdCarousel1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ShapeableImageView comes from the Material Components library; the element under this id must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivAdCarousel;

  private ItemAdCarousel1Binding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivAdCarousel) {
    this.rootView = rootView;
    this.ivAdCarousel = ivAdCarousel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdCarousel1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdCarousel1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; attaching happens
    // through addView, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_ad_carousel_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdCarousel1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAdCarousel;
      ShapeableImageView ivAdCarousel = rootView.findViewById(id);
      if (ivAdCarousel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, unlike most sibling bindings, which cast to
      // LinearLayout; changing the layout's top element to another class makes this cast throw.
      return new ItemAdCarousel1Binding((RelativeLayout) rootView, ivAdCarousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
