/*
 * Binds the item_setting_builds layout. inflate builds the tree, and bind checks that it holds a
 * TextView with ID item_build_name under a LinearLayout root, keeping both in final fields.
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

public final class ItemSettingBuildsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind finds this with findViewById, which searches the root and all of its descendants, so the
   * text view need not be a direct child.
   */
  @NonNull
  public final TextView itemBuildName;

  private ItemSettingBuildsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemBuildName) {
    this.rootView = rootView;
    this.itemBuildName = itemBuildName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBuildsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBuildsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent to get layout params but not attached. Attaching with a null parent
    // would throw NullPointerException.
    View root = inflater.inflate(R.layout.item_setting_builds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBuildsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.item_build_name;
      TextView itemBuildName = rootView.findViewById(id);
      if (itemBuildName == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once the child has been found.
      return new ItemSettingBuildsBinding((LinearLayout) rootView, itemBuildName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
