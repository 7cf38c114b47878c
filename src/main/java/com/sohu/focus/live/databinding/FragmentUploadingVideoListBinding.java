/*
 * Binds the fragment_uploading_video_list layout: a LinearLayout root whose only bound child is an
 * EasyRecyclerView. Every inflate path funnels into bind, so the root cast and the child lookup
 * are checked the same way however the view was created.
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

public final class FragmentUploadingVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView videoUploadingList;

  private FragmentUploadingVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerView videoUploadingList) {
    this.rootView = rootView;
    this.videoUploadingList = videoUploadingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadingVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadingVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself; it returns the new root, and attaching
    // is done below only on request.
    View root = inflater.inflate(R.layout.fragment_uploading_video_list, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadingVideoListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.video_uploading_list;
      // findViewById also matches the root itself, so the list is found even if it carries this ID
      // as the root.
      EasyRecyclerView videoUploadingList = rootView.findViewById(id);
      if (videoUploadingList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentUploadingVideoListBinding((LinearLayout) rootView, videoUploadingList);
    }
    // Only the list lookup can lead here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
