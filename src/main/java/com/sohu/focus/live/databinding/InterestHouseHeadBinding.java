/*
 * Inflates or wraps the interest_house_head layout and keeps its LinearLayout root and one
 * TextView found under R.id.total_num. Both inflate overloads go through bind, which requires that
 * single id and otherwise throws before building an instance.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class InterestHouseHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalNum;

  private InterestHouseHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView totalNum) {
    this.rootView = rootView;
    this.totalNum = totalNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestHouseHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestHouseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflated root is returned rather than the parent;
    // when attachToParent is true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.interest_house_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestHouseHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Only one lookup guards the block, so a missing total_num is the only way to reach the
      // throw below; a root that is not a LinearLayout fails later, at the cast, with
      // ClassCastException.
      id = R.id.total_num;
      TextView totalNum = rootView.findViewById(id);
      if (totalNum == null) {
        break missingId;
      }

      return new InterestHouseHeadBinding((LinearLayout) rootView, totalNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
