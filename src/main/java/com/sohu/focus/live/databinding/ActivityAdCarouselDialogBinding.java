/*
 * Binds the ad carousel dialog layout, whose root is a LinearLayout, to typed fields for a
 * FrameLayout, a close TextView and a Carousel. Both inflate overloads create the view tree and
 * end in bind. bind looks up each child by id in a fixed order and either returns a fully
 * populated binding or throws, so callers can rely on every public field being non-null.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.carousel.Carousel;

public final class ActivityAdCarouselDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAdCarousel;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final Carousel vpAdCarousel;

  private ActivityAdCarouselDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAdCarousel, @NonNull TextView tvClose, @NonNull Carousel vpAdCarousel) {
    this.rootView = rootView;
    this.flAdCarousel = flAdCarousel;
    this.tvClose = tvClose;
    this.vpAdCarousel = vpAdCarousel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdCarouselDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdCarouselDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ad_carousel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdCarouselDialogBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw with
    // id still set to the view that was missing.
    missingId: {
      id = R.id.flAdCarousel;
      FrameLayout flAdCarousel = rootView.findViewById(id);
      if (flAdCarousel == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // A view with this id that is not a Carousel fails the assignment with ClassCastException
      // rather than the missing-view error.
      id = R.id.vpAdCarousel;
      Carousel vpAdCarousel = rootView.findViewById(id);
      if (vpAdCarousel == null) {
        break missingId;
      }

      return new ActivityAdCarouselDialogBinding((LinearLayout) rootView, flAdCarousel, tvClose,
          vpAdCarousel);
    }
    // getResourceName gives the package:type/entry form, so a missing tvClose is reported with a
    // name ending in ":id/tvClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
