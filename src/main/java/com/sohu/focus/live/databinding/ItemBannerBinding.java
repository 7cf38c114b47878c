/*
 * Inflates or wraps the item_banner layout and exposes its RelativeLayout root, a TextView and an
 * ImageView. The container field is not looked up but is the root itself, so container and getRoot
 * return the same object. bind checks the two child ids in order and throws on the first one
 * missing.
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

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adLabel;

  @NonNull
  public final ImageView banner;

  /**
   * Holds the same object as rootView; bind assigns the cast root to it instead of calling
   * findViewById, so this field needs no id check.
   */
  @NonNull
  public final RelativeLayout container;

  private ItemBannerBinding(@NonNull RelativeLayout rootView, @NonNull TextView adLabel,
      @NonNull ImageView banner, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.adLabel = adLabel;
    this.banner = banner;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent true, addView on the parent
    // attaches the root, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_label;
      TextView adLabel = rootView.findViewById(id);
      if (adLabel == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // No lookup or null check is done here because the root is already known to be non-null, and
      // the cast is the same one applied to rootView on the next line.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ItemBannerBinding((RelativeLayout) rootView, adLabel, banner, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
