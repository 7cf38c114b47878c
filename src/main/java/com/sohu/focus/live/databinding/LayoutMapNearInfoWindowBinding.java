/*
 * Binds the near info window layout, a LinearLayout whose single required child is a build name
 * text, and offers inflation with or without attaching to a parent.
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

public final class LayoutMapNearInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoWindowBuildName;

  private LayoutMapNearInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoWindowBuildName) {
    this.rootView = rootView;
    this.infoWindowBuildName = infoWindowBuildName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the returned root carries no layout params from a
   * container until someone adds it.
   */
  @NonNull
  public static LayoutMapNearInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapNearInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_map_near_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required child, the labeled block holds a single lookup. A tree without
   * info_window_build_name throws NullPointerException whose message ends with that ID's resource
   * name.
   */
  @NonNull
  public static LayoutMapNearInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_window_build_name;
      TextView infoWindowBuildName = rootView.findViewById(id);
      if (infoWindowBuildName == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a LinearLayout.
      return new LayoutMapNearInfoWindowBinding((LinearLayout) rootView, infoWindowBuildName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
