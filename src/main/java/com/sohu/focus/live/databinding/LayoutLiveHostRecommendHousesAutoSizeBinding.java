/*
 * Binds the auto-size recommended-house item: a LinearLayout root around an ImageView, a
 * RelativeLayout content container and a title TextView. Both inflate overloads build
 * R.layout.layout_live_host_recommend_houses_auto_size and defer to bind, which looks up
 * image_show, layout_content and text_house_title in that order. The first absent id ends binding
 * with a NullPointerException naming it; after that the root is cast and the private constructor
 * stores the four references.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutLiveHostRecommendHousesAutoSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageShow;

  /**
   * Bound as a RelativeLayout here, while the host invite binding binds the same id name as a
   * LinearLayout; the layout decides the type.
   */
  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TextView textHouseTitle;

  private LayoutLiveHostRecommendHousesAutoSizeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageShow, @NonNull RelativeLayout layoutContent,
      @NonNull TextView textHouseTitle) {
    this.rootView = rootView;
    this.imageShow = imageShow;
    this.layoutContent = layoutContent;
    this.textHouseTitle = textHouseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveHostRecommendHousesAutoSizeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveHostRecommendHousesAutoSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the new root comes back; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_live_host_recommend_houses_auto_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveHostRecommendHousesAutoSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_show;
      ImageView imageShow = rootView.findViewById(id);
      if (imageShow == null) {
        break missingId;
      }

      id = R.id.layout_content;
      // A layout_content that exists but is not a RelativeLayout throws ClassCastException here,
      // not the missing-id exception.
      RelativeLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.text_house_title;
      TextView textHouseTitle = rootView.findViewById(id);
      if (textHouseTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all three lookups.
      return new LayoutLiveHostRecommendHousesAutoSizeBinding((LinearLayout) rootView, imageShow,
          layoutContent, textHouseTitle);
    }
    // Names only the first id that failed; later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
