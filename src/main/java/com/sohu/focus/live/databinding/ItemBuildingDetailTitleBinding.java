/*
 * Maps the item_building_detail_title layout onto a title text view and a divider under a
 * LinearLayout root. inflate creates the tree and hands it to bind, which checks both IDs in order
 * and throws a NullPointerException naming the first one absent. The resulting holder is
 * immutable.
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

public final class ItemBuildingDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTitle;

  @NonNull
  public final View vWideDivider;

  private ItemBuildingDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTitle, @NonNull View vWideDivider) {
    this.rootView = rootView;
    this.idTitle = idTitle;
    this.vWideDivider = vWideDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching happens on the next lines when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_building_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingDetailTitleBinding bind(@NonNull View rootView) {
    int id;
    // The title is checked first, so if both views are missing the exception names id_title and
    // the divider is never searched.
    missingId: {
      id = R.id.id_title;
      TextView idTitle = rootView.findViewById(id);
      if (idTitle == null) {
        break missingId;
      }

      id = R.id.vWideDivider;
      // Typed as plain View, so the lookup succeeds whatever kind of view holds the vWideDivider
      // ID.
      View vWideDivider = rootView.findViewById(id);
      if (vWideDivider == null) {
        break missingId;
      }

      return new ItemBuildingDetailTitleBinding((LinearLayout) rootView, idTitle, vWideDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
