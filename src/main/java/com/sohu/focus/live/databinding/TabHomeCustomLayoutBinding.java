/*
 * Looks up the root RelativeLayout of tab_home_custom_layout and three child views once, and keeps
 * them in final fields so callers need no further lookups. Both inflate overloads pass the new
 * tree to bind, which checks each ID in turn and either returns a fully populated instance or
 * throws. The constructor is private, so bind is the only way to build an instance, and every
 * field is non-null once it exists.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class TabHomeCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLiving;

  @NonNull
  public final View selectView;

  @NonNull
  public final TextView tvTitle;

  private TabHomeCustomLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLiving,
      @NonNull View selectView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLiving = ivLiving;
    this.selectView = selectView;
    this.tvTitle = tvTitle;
  }

  /**
   * The covariant return type hands callers a RelativeLayout without a cast, matching the type
   * bind checked the root against.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHomeCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHomeCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while attaching stays
    // optional; when attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.tab_home_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHomeCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so after a break id holds the first
    // missing ID in lookup order, and that ID's resource name goes into the exception message.
    missingId: {
      id = R.id.ivLiving;
      ImageView ivLiving = rootView.findViewById(id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.selectView;
      View selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new TabHomeCustomLayoutBinding((RelativeLayout) rootView, ivLiving, selectView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
