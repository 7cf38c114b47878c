/*
 * Binds the layout_bg_live_unselect layout to a LinearLayout root and a single TextView with ID
 * build_name. Other bindings in this package look up the same ID, so each binding resolves it only
 * inside its own tree.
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

public final class LayoutBgLiveUnselectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById searches only this root's tree, so the same ID in another inflated layout never
   * ends up here.
   */
  @NonNull
  public final TextView buildName;

  private LayoutBgLiveUnselectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buildName) {
    this.rootView = rootView;
    this.buildName = buildName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBgLiveUnselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBgLiveUnselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params. Attaching, if
    // requested, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bg_live_unselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBgLiveUnselectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.build_name;
      TextView buildName = rootView.findViewById(id);
      if (buildName == null) {
        break missingId;
      }

      return new LayoutBgLiveUnselectBinding((LinearLayout) rootView, buildName);
    }
    // Reached only when build_name was not found. The thrown message includes its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
