/*
 * Binds the activity_my_follower layout: a LinearLayout root, an EasyRecyclerView and a
 * StandardTitle. inflate builds the views and calls bind. bind looks up both children by id and
 * either returns a binding holding them or throws NullPointerException naming the missing id.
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

public final class ActivityMyFollowerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EasyRecyclerView recyclerView;

  public final StandardTitle title;

  private ActivityMyFollowerBinding(LinearLayout rootView,
      EasyRecyclerView recyclerView, StandardTitle title) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyFollowerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyFollowerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the layout take the parent's layout parameters
    // without being added; adding happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_follower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyFollowerBinding bind(View rootView) {
    int id;
    missingId: {
      // recyclerView is checked before title, so with both missing the message names recyclerView.
      id = R.id.recyclerView;
      EasyRecyclerView recyclerView = (EasyRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = (StandardTitle) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityMyFollowerBinding((LinearLayout) rootView, recyclerView, title);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
