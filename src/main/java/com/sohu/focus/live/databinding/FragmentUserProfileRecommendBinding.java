/*
 * Binds the fragment_user_profile_recommend layout, a LinearLayout root with one EasyRecyclerView.
 * Both inflate overloads lead to bind, which returns a complete binding or throws, so
 * profileRecommendList is never null on a returned instance.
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

public final class FragmentUserProfileRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView profileRecommendList;

  private FragmentUserProfileRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerView profileRecommendList) {
    this.rootView = rootView;
    this.profileRecommendList = profileRecommendList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so it returns the layout root rather than
    // parent; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_user_profile_recommend, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.profile_recommend_list;
      // The assignment casts to EasyRecyclerView, so a view with this ID of another class throws
      // ClassCastException rather than breaking out.
      EasyRecyclerView profileRecommendList = rootView.findViewById(id);
      if (profileRecommendList == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the lookup alone does not check that.
      return new FragmentUserProfileRecommendBinding((LinearLayout) rootView, profileRecommendList);
    }
    // Only one lookup can break out, so this always reports profile_recommend_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
