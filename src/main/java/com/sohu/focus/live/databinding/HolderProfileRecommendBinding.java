/*
 * Provides typed references to the holder_profile_recommend layout: a LinearLayout root plus an
 * ImageView, three TextViews and a LinearLayout found by ID. The inflate overloads build the tree
 * and pass its root to bind, which resolves the five children in order and constructs the binding
 * only when each is present. A missing child stops the search and raises a NullPointerException
 * whose message carries that view's resource name.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class HolderProfileRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView profileRecommendCover;

  @NonNull
  public final TextView profileRecommendLocation;

  @NonNull
  public final TextView profileRecommendName;

  @NonNull
  public final TextView profileRecommendPrice;

  @NonNull
  public final LinearLayout profileRecommendTags;

  private HolderProfileRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView profileRecommendCover, @NonNull TextView profileRecommendLocation,
      @NonNull TextView profileRecommendName, @NonNull TextView profileRecommendPrice,
      @NonNull LinearLayout profileRecommendTags) {
    this.rootView = rootView;
    this.profileRecommendCover = profileRecommendCover;
    this.profileRecommendLocation = profileRecommendLocation;
    this.profileRecommendName = profileRecommendName;
    this.profileRecommendPrice = profileRecommendPrice;
    this.profileRecommendTags = profileRecommendTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProfileRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is standalone and has no
    // container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProfileRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root for bind; parent only
    // contributes layout parameters when it is given.
    View root = inflater.inflate(R.layout.holder_profile_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProfileRecommendBinding bind(@NonNull View rootView) {
    // Looks up every required view, stopping at the first one that is missing.
    int id;
    missingId: {
      // Setting id before each findViewById keeps it aligned with the current lookup. For example,
      // if profile_recommend_cover is missing, the break happens with id equal to
      // R.id.profile_recommend_cover.
      id = R.id.profile_recommend_cover;
      ImageView profileRecommendCover = rootView.findViewById(id);
      if (profileRecommendCover == null) {
        break missingId;
      }

      id = R.id.profile_recommend_location;
      TextView profileRecommendLocation = rootView.findViewById(id);
      if (profileRecommendLocation == null) {
        break missingId;
      }

      id = R.id.profile_recommend_name;
      TextView profileRecommendName = rootView.findViewById(id);
      if (profileRecommendName == null) {
        break missingId;
      }

      id = R.id.profile_recommend_price;
      TextView profileRecommendPrice = rootView.findViewById(id);
      if (profileRecommendPrice == null) {
        break missingId;
      }

      id = R.id.profile_recommend_tags;
      LinearLayout profileRecommendTags = rootView.findViewById(id);
      if (profileRecommendTags == null) {
        break missingId;
      }

      // The cast demands a LinearLayout root; other root types throw ClassCastException.
      return new HolderProfileRecommendBinding((LinearLayout) rootView, profileRecommendCover,
          profileRecommendLocation, profileRecommendName, profileRecommendPrice,
          profileRecommendTags);
    }
    // getResourceName resolves the numeric id to its resource name, which the message appends
    // after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
