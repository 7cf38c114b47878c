/*
 * Wraps the fragment_second_album layout, whose root must be a RelativeLayout, and holds its one
 * required PhotoView so callers reach it without calling findViewById.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.sohu.focus.live.R;

public final class FragmentSecondAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView secondAlbumImg;

  private FragmentSecondAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView secondAlbumImg) {
    this.rootView = rootView;
    this.secondAlbumImg = secondAlbumImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false so inflate returns the layout root rather than parent, while a
    // non-null parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_second_album, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.second_album_img;
      // The declared type is inferred for the lookup, so a non-PhotoView view carrying this id
      // throws ClassCastException before the null check is reached.
      PhotoView secondAlbumImg = rootView.findViewById(id);
      if (secondAlbumImg == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast.
      return new FragmentSecondAlbumBinding((RelativeLayout) rootView, secondAlbumImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
