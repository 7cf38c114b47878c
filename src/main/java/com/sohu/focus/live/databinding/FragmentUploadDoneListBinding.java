/*
 * Binds the fragment_upload_done_list layout, whose LinearLayout root holds a single
 * EasyRecyclerView. The inflate overloads inflate the layout and optionally attach it, then defer
 * to bind, which performs the one lookup and throws if it fails.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class FragmentUploadDoneListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView videoUploadDoneList;

  private FragmentUploadDoneListBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerView videoUploadDoneList) {
    this.rootView = rootView;
    this.videoUploadDoneList = videoUploadDoneList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadDoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadDoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; the optional add below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_upload_done_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadDoneListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.video_upload_done_list;
      // The generic findViewById result is cast on assignment, so a view with this ID that is not
      // an EasyRecyclerView throws ClassCastException.
      EasyRecyclerView videoUploadDoneList = rootView.findViewById(id);
      if (videoUploadDoneList == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails if bind is given a tree with another root type.
      return new FragmentUploadDoneListBinding((LinearLayout) rootView, videoUploadDoneList);
    }
    // id still holds the list's ID here, because it is the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
