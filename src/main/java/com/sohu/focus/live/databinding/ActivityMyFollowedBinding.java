/*
 * Binds the activity_my_followed layout: a LinearLayout root with a FrameLayout container and a
 * StandardTitle. inflate creates the tree and passes it to bind, which finds both children by id
 * and throws NullPointerException naming the first one absent.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public final class ActivityMyFollowedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout followedContainer;

  public final StandardTitle title;

  private ActivityMyFollowedBinding(LinearLayout rootView,
      FrameLayout followedContainer, StandardTitle title) {
    this.rootView = rootView;
    this.followedContainer = followedContainer;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMyFollowedBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityMyFollowedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_followed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyFollowedBinding bind(View rootView) {
    int id;
    missingId: {
      // Each step stores the id before looking it up, so a break leaves the missing view's id in
      // id for the error below.
      id = R.id.followed_container;
      FrameLayout followedContainer = (FrameLayout) rootView.findViewById(id);
      if (followedContainer == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = (StandardTitle) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityMyFollowedBinding((LinearLayout) rootView, followedContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
