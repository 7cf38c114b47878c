/*
 * Binds the fragment_album_directory layout. inflate builds the tree and passes it to bind, which
 * finds the one ListView under the FrameLayout root and returns a binding holding both. If
 * list_album is absent, bind throws a NullPointerException naming it.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class FragmentAlbumDirectoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listAlbum;

  private FragmentAlbumDirectoryBinding(@NonNull FrameLayout rootView, @NonNull ListView listAlbum) {
    this.rootView = rootView;
    this.listAlbum = listAlbum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself. Only the explicit addView below attaches it,
    // and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_album_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumDirectoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_album;
      ListView listAlbum = rootView.findViewById(id);
      if (listAlbum == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new FragmentAlbumDirectoryBinding((FrameLayout) rootView, listAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
