/*
 * Turns the crop-image screen layout into typed view references. inflate builds the tree from
 * R.layout.activity_crop_img and passes it to bind. bind finds each required child by id, casts it
 * and hands all of them to the private constructor. A binding is built only when all nine children
 * are present; callers then reach the views through the final fields and the top RelativeLayout
 * through getRoot.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ActivityCropImgBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ImageView cropImage;

  @NonNull
  public final View divideBottom;

  @NonNull
  public final View divideTop;

  @NonNull
  public final RelativeLayout photoLayout;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final View topBg;

  private ActivityCropImgBinding(@NonNull RelativeLayout rootView, @NonNull View bottomBg,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull ImageView cropImage,
      @NonNull View divideBottom, @NonNull View divideTop, @NonNull RelativeLayout photoLayout,
      @NonNull ScrollView scroll, @NonNull View topBg) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.cropImage = cropImage;
    this.divideBottom = divideBottom;
    this.divideTop = divideTop;
    this.photoLayout = photoLayout;
    this.scroll = scroll;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; with true,
    // inflate would return the parent rather than the layout's root.
    View root = inflater.inflate(R.layout.activity_crop_img, parent, false);
    // A true flag needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImgBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id names the view that was not found.
    // Lookups run in field order, so if both btn_done and scroll are absent the error names
    // btn_done.
    missingId: {
      id = R.id.bottom_bg;
      View bottomBg = rootView.findViewById(id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      // A view with this id that is not a Button fails here with ClassCastException, not with the
      // missing-view error.
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = (Button) rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.crop_image;
      ImageView cropImage = (ImageView) rootView.findViewById(id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.divide_bottom;
      View divideBottom = rootView.findViewById(id);
      if (divideBottom == null) {
        break missingId;
      }

      id = R.id.divide_top;
      View divideTop = rootView.findViewById(id);
      if (divideTop == null) {
        break missingId;
      }

      id = R.id.photo_layout;
      RelativeLayout photoLayout = (RelativeLayout) rootView.findViewById(id);
      if (photoLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = (ScrollView) rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      return new ActivityCropImgBinding((RelativeLayout) rootView, bottomBg, btnCancel, btnDone,
          cropImage, divideBottom, divideTop, photoLayout, scroll, topBg);
    }
    // Reached only by a break; getResourceName turns the int id into its readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
