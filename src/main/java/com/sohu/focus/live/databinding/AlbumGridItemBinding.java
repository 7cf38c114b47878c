/*
 * Wraps one cell of the album grid: a RelativeLayout root holding an item ImageView, a selection
 * ImageView, a RelativeLayout select area and a duration TextView. The inflate overloads create
 * the tree and pass it to bind, which finds the four children in declaration order. A missing
 * child stops binding with a NullPointerException naming it, so no partially filled binding is
 * ever returned.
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

public final class AlbumGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is an ImageView, not a CheckBox, so it has no checked state. Any selection must be
   * tracked by the caller and shown through its drawable or visibility.
   */
  @NonNull
  public final ImageView ckbImageSelect;

  @NonNull
  public final ImageView ivAlbumItem;

  /**
   * Found by its own ID under the root. Because rootView is private, this field and the others are
   * how callers reach the cell's children.
   */
  @NonNull
  public final RelativeLayout selectLayout;

  @NonNull
  public final TextView tvDuration;

  private AlbumGridItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ckbImageSelect,
      @NonNull ImageView ivAlbumItem, @NonNull RelativeLayout selectLayout,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ckbImageSelect = ckbImageSelect;
    this.ivAlbumItem = ivAlbumItem;
    this.selectLayout = selectLayout;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. attachToParent only controls the explicit addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.album_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumGridItemBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting: ckb_image_select is checked first, so if it is missing,
    // that is the name reported even when tv_duration is missing too.
    missingId: {
      id = R.id.ckb_image_select;
      ImageView ckbImageSelect = rootView.findViewById(id);
      if (ckbImageSelect == null) {
        break missingId;
      }

      id = R.id.iv_album_item;
      ImageView ivAlbumItem = rootView.findViewById(id);
      if (ivAlbumItem == null) {
        break missingId;
      }

      id = R.id.select_layout;
      RelativeLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // All four lookups succeeded at this point. The root cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new AlbumGridItemBinding((RelativeLayout) rootView, ckbImageSelect, ivAlbumItem,
          selectLayout, tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
