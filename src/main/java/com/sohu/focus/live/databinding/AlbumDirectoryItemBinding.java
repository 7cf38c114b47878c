/*
 * Binds one entry of the album directory list: a LinearLayout root with a cover image, a selection
 * image, a child-count text and a directory-name text. Either inflate overload feeds the new tree
 * to bind. bind resolves the four children in order and throws on the first missing one, naming it
 * by resource name. The public fields are then the only way callers reach those children.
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

public final class AlbumDirectoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlbumCover;

  /**
   * A plain ImageView. The binding keeps no selection state of its own, so showing or hiding the
   * selected mark is done by the caller.
   */
  @NonNull
  public final ImageView selectedImg;

  @NonNull
  public final TextView tvChildCount;

  @NonNull
  public final TextView tvDirectoryName;

  private AlbumDirectoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlbumCover, @NonNull ImageView selectedImg,
      @NonNull TextView tvChildCount, @NonNull TextView tvDirectoryName) {
    this.rootView = rootView;
    this.ivAlbumCover = ivAlbumCover;
    this.selectedImg = selectedImg;
    this.tvChildCount = tvChildCount;
    this.tvDirectoryName = tvDirectoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumDirectoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumDirectoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when the caller asked to attach, so the root is added to parent
    // only by the explicit addView below.
    View root = inflater.inflate(R.layout.album_directory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumDirectoryItemBinding bind(@NonNull View rootView) {
    int id;
    // If iv_album_cover and selected_img are found but tv_child_count is not, the block breaks
    // with id equal to R.id.tv_child_count and the exception reports that name.
    missingId: {
      id = R.id.iv_album_cover;
      ImageView ivAlbumCover = rootView.findViewById(id);
      if (ivAlbumCover == null) {
        break missingId;
      }

      id = R.id.selected_img;
      ImageView selectedImg = rootView.findViewById(id);
      if (selectedImg == null) {
        break missingId;
      }

      id = R.id.tv_child_count;
      TextView tvChildCount = rootView.findViewById(id);
      if (tvChildCount == null) {
        break missingId;
      }

      id = R.id.tv_directory_name;
      TextView tvDirectoryName = rootView.findViewById(id);
      if (tvDirectoryName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new AlbumDirectoryItemBinding((LinearLayout) rootView, ivAlbumCover, selectedImg,
          tvChildCount, tvDirectoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
