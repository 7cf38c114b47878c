/*
 * Binds the user_profile_tab_lives layout, whose LinearLayout root holds a single
 * EasyRecyclerView. inflate builds the tree, adds it to a parent only when asked, and passes it to
 * bind. bind performs the one lookup and calls the private constructor, so every binding has a
 * non-null list view. A tree without that view makes bind throw.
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

public final class UserProfileTabLivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView profileLivesList;

  private UserProfileTabLivesBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerView profileLivesList) {
    this.rootView = rootView;
    this.profileLivesList = profileLivesList;
  }

  /**
   * Returns the root as a LinearLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileTabLivesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileTabLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; addView below attaches it only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.user_profile_tab_lives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileTabLivesBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block has a single exit, so a failed lookup always reports
    // R.id.profile_lives_list.
    missingId: {
      id = R.id.profile_lives_list;
      EasyRecyclerView profileLivesList = rootView.findViewById(id);
      if (profileLivesList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a LinearLayout.
      return new UserProfileTabLivesBinding((LinearLayout) rootView, profileLivesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
