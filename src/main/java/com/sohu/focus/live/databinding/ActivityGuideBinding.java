/*
 * Binds the activity_guide layout: a RelativeLayout root holding a ViewPager, a LinearLayout and a
 * TextView that are found by id. Inflate builds the tree and defers to bind. bind checks each
 * required view, then either constructs the binding or throws naming the first absent id.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sohu.focus.live.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout guideLlPoint;

  @NonNull
  public final ViewPager guidePager;

  @NonNull
  public final TextView guideStart;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout guideLlPoint, @NonNull ViewPager guidePager,
      @NonNull TextView guideStart) {
    this.rootView = rootView;
    this.guideLlPoint = guideLlPoint;
    this.guidePager = guidePager;
    this.guideStart = guideStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so the return value is the
    // layout root, which bind expects to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.guide_ll_point;
      LinearLayout guideLlPoint = rootView.findViewById(id);
      if (guideLlPoint == null) {
        break missingId;
      }

      id = R.id.guide_pager;
      ViewPager guidePager = rootView.findViewById(id);
      if (guidePager == null) {
        break missingId;
      }

      id = R.id.guide_start;
      TextView guideStart = rootView.findViewById(id);
      if (guideStart == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // RelativeLayout.
      return new ActivityGuideBinding((RelativeLayout) rootView, guideLlPoint, guidePager,
          guideStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
