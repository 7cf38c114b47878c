/*
 * Binds one item of a hot-building list. inflate builds the layout from its resource, and bind
 * locates the image area, image, name and price views under a LinearLayout root. The result
 * exposes those four views as final public fields and the root through getRoot, so adapter code
 * can fill the item without further lookups. A binding is returned only if all four views exist in
 * the inflated tree.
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

public final class ItemHotBuildListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a RelativeLayout. The generic findViewById result is cast on assignment, so a view of
   * another type under this ID fails with a ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout hotBuildImageArea;

  @NonNull
  public final ImageView hotBuildImg;

  @NonNull
  public final TextView hotBuildName;

  @NonNull
  public final TextView hotBuildPrice;

  private ItemHotBuildListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout hotBuildImageArea, @NonNull ImageView hotBuildImg,
      @NonNull TextView hotBuildName, @NonNull TextView hotBuildPrice) {
    this.rootView = rootView;
    this.hotBuildImageArea = hotBuildImageArea;
    this.hotBuildImg = hotBuildImg;
    this.hotBuildName = hotBuildName;
    this.hotBuildPrice = hotBuildPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotBuildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotBuildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hot_build_list, parent, false);
    // The view is added after inflation instead of through the inflater, and parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotBuildListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID and ends in a NullPointerException.
    int id;
    missingId: {
      RelativeLayout hotBuildImageArea = rootView.findViewById(R.id.hot_build_image_area);
      if (hotBuildImageArea == null) {
        id = R.id.hot_build_image_area;
        break missingId;
      }

      ImageView hotBuildImg = rootView.findViewById(R.id.hot_build_img);
      if (hotBuildImg == null) {
        id = R.id.hot_build_img;
        break missingId;
      }

      TextView hotBuildName = rootView.findViewById(R.id.hot_build_name);
      if (hotBuildName == null) {
        id = R.id.hot_build_name;
        break missingId;
      }

      TextView hotBuildPrice = rootView.findViewById(R.id.hot_build_price);
      if (hotBuildPrice == null) {
        id = R.id.hot_build_price;
        break missingId;
      }

      // Reached only after all four lookups returned non-null views; the root must be a
      // LinearLayout for the cast to succeed.
      return new ItemHotBuildListBinding((LinearLayout) rootView, hotBuildImageArea, hotBuildImg,
          hotBuildName, hotBuildPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
