/*
 * Binds the holder_search_pop layout, whose root is a RelativeLayout, and exposes its single text
 * view as searchItemName. Both inflate overloads end in bind, which throws a NullPointerException
 * naming the ID when that view is absent.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class HolderSearchPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchItemName;

  private HolderSearchPopBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchItemName) {
    this.rootView = rootView;
    this.searchItemName = searchItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSearchPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; the addView below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_search_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchPopBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one not found is reported by its ID.
    int id;
    missingId: {
      id = R.id.search_item_name;
      TextView searchItemName = rootView.findViewById(id);
      if (searchItemName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new HolderSearchPopBinding((RelativeLayout) rootView, searchItemName);
    }
    // Only reached after the single lookup failed, so id is always search_item_name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
