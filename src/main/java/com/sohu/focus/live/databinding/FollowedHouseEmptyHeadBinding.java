/*
 * Binds the followed_house_empty_head layout. inflate builds the view tree and hands it to bind,
 * which looks up the one required TextView under the root and returns a binding that holds it,
 * with the root cast to LinearLayout.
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

public final class FollowedHouseEmptyHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyTip;

  private FollowedHouseEmptyHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyTip) {
    this.rootView = rootView;
    this.emptyTip = emptyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowedHouseEmptyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowedHouseEmptyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attaching off, so the returned view is this layout's root, and
    // it is then added by hand. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.followed_house_empty_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowedHouseEmptyHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_tip;
      TextView emptyTip = rootView.findViewById(id);
      if (emptyTip == null) {
        break missingId;
      }

      return new FollowedHouseEmptyHeadBinding((LinearLayout) rootView, emptyTip);
    }
    // Reached only through the break above. getResourceName turns the empty_tip id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
