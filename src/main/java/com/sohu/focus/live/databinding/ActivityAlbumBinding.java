/*
 * Binds the album screen layout to typed public fields: a RelativeLayout root holding a grid, a
 * back image, the title and bottm RelativeLayouts, and several text views. inflate builds the tree
 * and hands it to bind. bind resolves ten children by id in a fixed order and stops at the first
 * one absent. The root is exposed twice, through getRoot and through the parent field, and both
 * refer to the same view.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View albumBg;

  @NonNull
  public final RelativeLayout bottm;

  @NonNull
  public final GridView gvAlbum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvDirBottom;

  @NonNull
  public final TextView tvDirTitle;

  @NonNull
  public final TextView tvNoImage;

  @NonNull
  public final TextView tvPreviewNum;

  @NonNull
  public final TextView tvSelectedOk;

  private ActivityAlbumBinding(@NonNull RelativeLayout rootView, @NonNull View albumBg,
      @NonNull RelativeLayout bottm, @NonNull GridView gvAlbum, @NonNull ImageView ivBack,
      @NonNull RelativeLayout parent, @NonNull RelativeLayout title,
      @NonNull TextView tvDirBottom, @NonNull TextView tvDirTitle, @NonNull TextView tvNoImage,
      @NonNull TextView tvPreviewNum, @NonNull TextView tvSelectedOk) {
    this.rootView = rootView;
    this.albumBg = albumBg;
    this.bottm = bottm;
    this.gvAlbum = gvAlbum;
    this.ivBack = ivBack;
    this.parent = parent;
    this.title = title;
    this.tvDirBottom = tvDirBottom;
    this.tvDirTitle = tvDirTitle;
    this.tvNoImage = tvNoImage;
    this.tvPreviewNum = tvPreviewNum;
    this.tvSelectedOk = tvSelectedOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params, while attaching waits for
    // the flag check below.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // Code after this block runs only through a break. By then id holds the id of the first view
    // not found, because the lookups after it never run.
    missingId: {
      // albumBg is typed as plain View, so a view of any class with this id passes. The other
      // lookups must match their declared widget types, or the assignment throws
      // ClassCastException.
      id = R.id.album_bg;
      View albumBg = rootView.findViewById(id);
      if (albumBg == null) {
        break missingId;
      }

      id = R.id.bottm;
      RelativeLayout bottm = rootView.findViewById(id);
      if (bottm == null) {
        break missingId;
      }

      id = R.id.gv_album;
      GridView gvAlbum = rootView.findViewById(id);
      if (gvAlbum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // parent is not looked up by id: it is the root cast to RelativeLayout. If the root has
      // another type, this cast throws ClassCastException before the title lookup runs.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_dir_bottom;
      TextView tvDirBottom = rootView.findViewById(id);
      if (tvDirBottom == null) {
        break missingId;
      }

      id = R.id.tv_dir_title;
      TextView tvDirTitle = rootView.findViewById(id);
      if (tvDirTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_image;
      TextView tvNoImage = rootView.findViewById(id);
      if (tvNoImage == null) {
        break missingId;
      }

      id = R.id.tv_preview_num;
      TextView tvPreviewNum = rootView.findViewById(id);
      if (tvPreviewNum == null) {
        break missingId;
      }

      // This is the last of the ten lookups; getting past it means every id resolved.
      id = R.id.tv_selected_ok;
      TextView tvSelectedOk = rootView.findViewById(id);
      if (tvSelectedOk == null) {
        break missingId;
      }

      return new ActivityAlbumBinding((RelativeLayout) rootView, albumBg, bottm, gvAlbum, ivBack,
          parent, title, tvDirBottom, tvDirTitle, tvNoImage, tvPreviewNum, tvSelectedOk);
    }
    // Example: if tv_no_image is absent but the seven lookups before it succeeded, id here is
    // R.id.tv_no_image and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
