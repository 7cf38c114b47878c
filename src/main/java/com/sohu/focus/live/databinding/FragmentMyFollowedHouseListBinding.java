/*
 * Binds the followed-house list layout: a LinearLayout root holding an EasyRecyclerView, a tip
 * RelativeLayout and its close ImageView. Both inflate overloads lead into bind. bind checks the
 * views in the order list, tip layout, close button and throws on the first one absent, so a built
 * binding holds all three.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class FragmentMyFollowedHouseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView interestHomeList;

  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final ImageView videoTipClose;

  private FragmentMyFollowedHouseListBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerView interestHomeList, @NonNull RelativeLayout tipLayout,
      @NonNull ImageView videoTipClose) {
    this.rootView = rootView;
    this.interestHomeList = interestHomeList;
    this.tipLayout = tipLayout;
    this.videoTipClose = videoTipClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFollowedHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyFollowedHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params. addView
    // then does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_followed_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyFollowedHouseListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.interest_home_list;
      EasyRecyclerView interestHomeList = rootView.findViewById(id);
      if (interestHomeList == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      RelativeLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      // This view is checked last, so if both tip_layout and video_tip_close are absent, the error
      // names tip_layout.
      id = R.id.video_tip_close;
      ImageView videoTipClose = rootView.findViewById(id);
      if (videoTipClose == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new FragmentMyFollowedHouseListBinding((LinearLayout) rootView, interestHomeList,
          tipLayout, videoTipClose);
    }
    // Turns the id of the failed lookup into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
