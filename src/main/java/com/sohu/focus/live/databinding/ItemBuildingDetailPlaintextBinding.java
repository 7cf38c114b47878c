/*
 * Maps the item_building_detail_plaintext layout onto a single text view inside a FrameLayout
 * root. inflate builds the tree and calls bind, which requires that one ID to be present and the
 * root to be a FrameLayout.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemBuildingDetailPlaintextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView idIntroduction;

  private ItemBuildingDetailPlaintextBinding(@NonNull FrameLayout rootView,
      @NonNull TextView idIntroduction) {
    this.rootView = rootView;
    this.idIntroduction = idIntroduction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingDetailPlaintextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingDetailPlaintextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while attachToRoot stays false; the root is added to
    // parent only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_building_detail_plaintext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingDetailPlaintextBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean id_introduction is missing, and id still holds
    // that ID for the message below.
    missingId: {
      id = R.id.id_introduction;
      TextView idIntroduction = rootView.findViewById(id);
      if (idIntroduction == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a FrameLayout, even though the text view was
      // found.
      return new ItemBuildingDetailPlaintextBinding((FrameLayout) rootView, idIntroduction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
