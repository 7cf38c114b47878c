/*
 * Binds the activity_shortvideo_list layout to a holder with its title bar, an EasyRecyclerView
 * list and a TextView. The inflate overloads create the tree and hand it to bind. bind resolves
 * each child by id and builds the holder only when all three are present. A missing child ends in
 * a NullPointerException that names its resource, and a root that is not a RelativeLayout fails
 * the cast.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class ActivityShortvideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasyRecyclerView shortVideoList;

  @NonNull
  public final TextView shortVideoPop;

  @NonNull
  public final StandardTitle shortVideoTitle;

  private ActivityShortvideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyRecyclerView shortVideoList, @NonNull TextView shortVideoPop,
      @NonNull StandardTitle shortVideoTitle) {
    this.rootView = rootView;
    this.shortVideoList = shortVideoList;
    this.shortVideoPop = shortVideoPop;
    this.shortVideoTitle = shortVideoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShortvideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShortvideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent from becoming the returned view, so bind always searches the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_shortvideo_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShortvideoListBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be reported.
    int id;
    // Each lookup stores its id before searching, so whichever lookup breaks out leaves its own id
    // behind for the error message.
    missingId: {
      id = R.id.short_video_list;
      EasyRecyclerView shortVideoList = rootView.findViewById(id);
      if (shortVideoList == null) {
        break missingId;
      }

      id = R.id.short_video_pop;
      TextView shortVideoPop = rootView.findViewById(id);
      if (shortVideoPop == null) {
        break missingId;
      }

      id = R.id.short_video_title;
      StandardTitle shortVideoTitle = rootView.findViewById(id);
      if (shortVideoTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout assumes the layout's top element is one; any other root type
      // throws ClassCastException here.
      return new ActivityShortvideoListBinding((RelativeLayout) rootView, shortVideoList,
          shortVideoPop, shortVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
