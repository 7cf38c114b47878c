/*
 * View binding for header_home_big_ad_2, whose root is a LinearLayout holding an ad label, an
 * image and a text view. inflate creates the tree detached, adds it to the parent only when asked,
 * and passes it to bind. bind finds the three child views in a fixed order and throws on the first
 * one missing. The root itself is exposed twice, as getRoot() and as llAd2.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class HeaderHomeBigAd2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerHomeBigAd2Ad;

  @NonNull
  public final ImageView headerHomeBigAd2Image;

  @NonNull
  public final TextView headerHomeBigAd2Text;

  @NonNull
  public final LinearLayout llAd2;

  private HeaderHomeBigAd2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView headerHomeBigAd2Ad, @NonNull ImageView headerHomeBigAd2Image,
      @NonNull TextView headerHomeBigAd2Text, @NonNull LinearLayout llAd2) {
    this.rootView = rootView;
    this.headerHomeBigAd2Ad = headerHomeBigAd2Ad;
    this.headerHomeBigAd2Image = headerHomeBigAd2Image;
    this.headerHomeBigAd2Text = headerHomeBigAd2Text;
    this.llAd2 = llAd2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeBigAd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeBigAd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent still supplies layout params here, even though attachment is left to the
    // addView step that follows. With a null parent and attachToParent true, that step throws.
    View root = inflater.inflate(R.layout.header_home_big_ad_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeBigAd2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.header_home_big_ad_2_ad;
      TextView headerHomeBigAd2Ad = rootView.findViewById(id);
      if (headerHomeBigAd2Ad == null) {
        break missingId;
      }

      id = R.id.header_home_big_ad_2_image;
      ImageView headerHomeBigAd2Image = rootView.findViewById(id);
      if (headerHomeBigAd2Image == null) {
        break missingId;
      }

      id = R.id.header_home_big_ad_2_text;
      TextView headerHomeBigAd2Text = rootView.findViewById(id);
      if (headerHomeBigAd2Text == null) {
        break missingId;
      }

      // llAd2 is the root view itself rather than a child, so it needs no lookup.
      LinearLayout llAd2 = (LinearLayout) rootView;

      return new HeaderHomeBigAd2Binding((LinearLayout) rootView, headerHomeBigAd2Ad,
          headerHomeBigAd2Image, headerHomeBigAd2Text, llAd2);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if the ad label is found but the image is not, the exception names
    // header_home_big_ad_2_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
