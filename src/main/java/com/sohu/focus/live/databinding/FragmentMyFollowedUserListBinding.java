/*
 * Binds the followed-user list layout, whose FrameLayout root must contain an EasyRecyclerView
 * with id interest_home_list. bind finds that view or throws, and both inflate overloads end in
 * bind.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class FragmentMyFollowedUserListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EasyRecyclerView interestHomeList;

  private FragmentMyFollowedUserListBinding(@NonNull FrameLayout rootView,
      @NonNull EasyRecyclerView interestHomeList) {
    this.rootView = rootView;
    this.interestHomeList = interestHomeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFollowedUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFollowedUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it set the root's layout params. The addView below
    // needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_followed_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFollowedUserListBinding bind(@NonNull View rootView) {
    // The required view is looked up; if it is missing, it is reported by its id.
    int id;
    missingId: {
      id = R.id.interest_home_list;
      EasyRecyclerView interestHomeList = rootView.findViewById(id);
      if (interestHomeList == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout root is another view type.
      return new FragmentMyFollowedUserListBinding((FrameLayout) rootView, interestHomeList);
    }
    // This is reached only when the single lookup failed, so the message always names
    // interest_home_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
