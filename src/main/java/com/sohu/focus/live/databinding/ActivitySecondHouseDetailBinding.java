/*
 * Wraps the activity_second_house_detail layout in a typed holder so callers reach its one child
 * view without repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds the FrameLayout by id and either returns a new holder or throws a
 * NullPointerException naming the missing resource. bind casts the root to RelativeLayout, so the
 * layout's top element must be one.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ActivitySecondHouseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout secondHouseDetailFragmentContainer;

  private ActivitySecondHouseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout secondHouseDetailFragmentContainer) {
    this.rootView = rootView;
    this.secondHouseDetailFragmentContainer = secondHouseDetailFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondHouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. When a parent is given, it only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_second_house_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondHouseDetailBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be reported.
    int id;
    // A null lookup breaks out of this labelled block with id still set to the id that was not
    // found, which leads to the throw below.
    missingId: {
      id = R.id.second_house_detail_fragment_container;
      FrameLayout secondHouseDetailFragmentContainer = rootView.findViewById(id);
      if (secondHouseDetailFragmentContainer == null) {
        break missingId;
      }

      return new ActivitySecondHouseDetailBinding((RelativeLayout) rootView,
          secondHouseDetailFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
