/*
 * Binds the activity_my_published_videos layout: a LinearLayout root with an EasyRecyclerView for
 * the video list and a StandardTitle stored as myVideoTitle. inflate builds the tree and passes it
 * to bind, which finds both views by id and throws NullPointerException naming the missing one.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class ActivityMyPublishedVideosBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EasyRecyclerView myVideoList;

  public final StandardTitle myVideoTitle;

  private ActivityMyPublishedVideosBinding(LinearLayout rootView,
      EasyRecyclerView myVideoList, StandardTitle myVideoTitle) {
    this.rootView = rootView;
    this.myVideoList = myVideoList;
    this.myVideoTitle = myVideoTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyPublishedVideosBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyPublishedVideosBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; adding to parent is a separate step taken only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_my_published_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyPublishedVideosBinding bind(View rootView) {
    int id;
    missingId: {
      // my_video_list is checked first, so when both views are absent the error names it.
      id = R.id.my_video_list;
      EasyRecyclerView myVideoList = (EasyRecyclerView) rootView.findViewById(id);
      if (myVideoList == null) {
        break missingId;
      }

      id = R.id.my_video_title;
      StandardTitle myVideoTitle = (StandardTitle) rootView.findViewById(id);
      if (myVideoTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new ActivityMyPublishedVideosBinding((LinearLayout) rootView, myVideoList,
          myVideoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
