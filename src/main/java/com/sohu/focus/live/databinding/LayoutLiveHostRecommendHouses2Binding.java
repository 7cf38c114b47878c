/*
 * Binds a compact recommended-house item: a RelativeLayout root with an image, a title TextView
 * and a detail TextView. inflate builds R.layout.layout_live_host_recommend_houses_2 and bind
 * finds the three children by id, stopping at the first missing one with a NullPointerException
 * that names it.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutLiveHostRecommendHouses2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buildImage;

  @NonNull
  public final TextView textHouseTitle;

  @NonNull
  public final TextView textViewDetail;

  /**
   * Private; bind is the only caller, and only after every lookup has returned non-null.
   */
  private LayoutLiveHostRecommendHouses2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buildImage, @NonNull TextView textHouseTitle,
      @NonNull TextView textViewDetail) {
    this.rootView = rootView;
    this.buildImage = buildImage;
    this.textHouseTitle = textHouseTitle;
    this.textViewDetail = textViewDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveHostRecommendHouses2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveHostRecommendHouses2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false here keeps the inflater returning the new root; the flag is honoured below with
    // addView.
    View root = inflater.inflate(R.layout.layout_live_host_recommend_houses_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveHostRecommendHouses2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order is build_image, text_house_title, text_view_detail; a layout lacking all three
      // reports build_image.
      id = R.id.build_image;
      ImageView buildImage = rootView.findViewById(id);
      if (buildImage == null) {
        break missingId;
      }

      id = R.id.text_house_title;
      TextView textHouseTitle = rootView.findViewById(id);
      if (textHouseTitle == null) {
        break missingId;
      }

      id = R.id.text_view_detail;
      TextView textViewDetail = rootView.findViewById(id);
      if (textViewDetail == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a RelativeLayout fails with
      // ClassCastException after the lookups succeed.
      return new LayoutLiveHostRecommendHouses2Binding((RelativeLayout) rootView, buildImage,
          textHouseTitle, textViewDetail);
    }
    // id still holds the lookup that broke out, which gives the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
