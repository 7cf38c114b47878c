/*
 * Gives typed access to the build-videos layout, whose LinearLayout root holds one required
 * EasyRecyclerView. Both inflate overloads end in bind. bind looks the list up by id and either
 * wraps it together with the root or throws an exception that names the missing id.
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

public final class FragmentBuildVideosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView buildVideoList;

  private FragmentBuildVideosBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerView buildVideoList) {
    this.rootView = rootView;
    this.buildVideoList = buildVideoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuildVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the root still gets the parent's layout params. It
    // is attached by hand only when asked, and attachToParent true with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.fragment_build_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildVideosBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump out with id still holding the missing view's id,
    // which getResourceName turns into a readable name for the exception.
    missingId: {
      id = R.id.build_video_list;
      EasyRecyclerView buildVideoList = rootView.findViewById(id);
      if (buildVideoList == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new FragmentBuildVideosBinding((LinearLayout) rootView, buildVideoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
