/*
 * Maps the item_building_activity layout onto typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up six child views by ID and stores them with the root in
 * one immutable holder. bind can also wrap a tree that already exists, but only if its root is a
 * RelativeLayout and all six IDs are present; otherwise it throws.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.building.view.ActivityReceiveButton;

public final class ItemBuildingActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActivityReceiveButton itemActivityButton;

  @NonNull
  public final TextView itemActivityDesc1;

  @NonNull
  public final TextView itemActivityDesc2;

  @NonNull
  public final ImageView itemActivityIcon;

  @NonNull
  public final ImageView itemActivityMark;

  @NonNull
  public final TextView itemActivityTitle;

  /**
   * Private so that instances come only from bind, after each of the six views has been found
   * non-null.
   */
  private ItemBuildingActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ActivityReceiveButton itemActivityButton, @NonNull TextView itemActivityDesc1,
      @NonNull TextView itemActivityDesc2, @NonNull ImageView itemActivityIcon,
      @NonNull ImageView itemActivityMark, @NonNull TextView itemActivityTitle) {
    this.rootView = rootView;
    this.itemActivityButton = itemActivityButton;
    this.itemActivityDesc1 = itemActivityDesc1;
    this.itemActivityDesc2 = itemActivityDesc2;
    this.itemActivityIcon = itemActivityIcon;
    this.itemActivityMark = itemActivityMark;
    this.itemActivityTitle = itemActivityTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false lets the inflater build layout parameters
    // suited to parent without attaching it; attaching happens below only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_building_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so a null result breaks out with id naming
    // the first missing view; if the button is found but item_activity_desc1 is not, id ends as
    // R.id.item_activity_desc1 and the later lookups never run.
    missingId: {
      id = R.id.item_activity_button;
      ActivityReceiveButton itemActivityButton = rootView.findViewById(id);
      if (itemActivityButton == null) {
        break missingId;
      }

      id = R.id.item_activity_desc1;
      TextView itemActivityDesc1 = rootView.findViewById(id);
      if (itemActivityDesc1 == null) {
        break missingId;
      }

      id = R.id.item_activity_desc2;
      TextView itemActivityDesc2 = rootView.findViewById(id);
      if (itemActivityDesc2 == null) {
        break missingId;
      }

      id = R.id.item_activity_icon;
      ImageView itemActivityIcon = rootView.findViewById(id);
      if (itemActivityIcon == null) {
        break missingId;
      }

      id = R.id.item_activity_mark;
      ImageView itemActivityMark = rootView.findViewById(id);
      if (itemActivityMark == null) {
        break missingId;
      }

      id = R.id.item_activity_title;
      TextView itemActivityTitle = rootView.findViewById(id);
      if (itemActivityTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a RelativeLayout, even if
      // all six children were found.
      return new ItemBuildingActivityBinding((RelativeLayout) rootView, itemActivityButton,
          itemActivityDesc1, itemActivityDesc2, itemActivityIcon, itemActivityMark,
          itemActivityTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
