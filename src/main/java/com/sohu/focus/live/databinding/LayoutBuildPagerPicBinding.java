/*
 * Binds a pager page layout whose RelativeLayout root holds a zoomable PhotoView and a play-video
 * button image. The inflate overloads produce the root view and hand it to bind. bind checks that
 * both children exist and are of the declared types before returning the holder. The fields are
 * final and fixed at bind time, so the binding must be rebuilt if the page's views are replaced.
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

import com.luck.picture.lib.photoview.PhotoView;
import com.sohu.focus.live.R;

public final class LayoutBuildPagerPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * PhotoView comes from the picture library imported above; findViewById returns whatever view
   * carries the ID, so a different view type there fails with ClassCastException at assignment.
   */
  @NonNull
  public final PhotoView pagerItemBuildImagePv;

  @NonNull
  public final ImageView playVideoBtn;

  private LayoutBuildPagerPicBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView pagerItemBuildImagePv, @NonNull ImageView playVideoBtn) {
    this.rootView = rootView;
    this.pagerItemBuildImagePv = pagerItemBuildImagePv;
    this.playVideoBtn = playVideoBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuildPagerPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuildPagerPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned binding's root has layout parameters from parent
    // (when non-null) but no parent yet unless attachToParent is true.
    View root = inflater.inflate(R.layout.layout_build_pager_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuildPagerPicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.pager_item_build_image_pv;
      PhotoView pagerItemBuildImagePv = rootView.findViewById(id);
      if (pagerItemBuildImagePv == null) {
        break missingId;
      }

      // Looked up only after the PhotoView succeeded; the order decides which ID the failure
      // message names.
      id = R.id.play_video_btn;
      ImageView playVideoBtn = rootView.findViewById(id);
      if (playVideoBtn == null) {
        break missingId;
      }

      // Casting to RelativeLayout ties this binding to that root type in the layout file.
      return new LayoutBuildPagerPicBinding((RelativeLayout) rootView, pagerItemBuildImagePv,
          playVideoBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
