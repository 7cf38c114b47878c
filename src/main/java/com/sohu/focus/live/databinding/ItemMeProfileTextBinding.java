/*
 * Binds the item_me_profile_text layout, a RelativeLayout root holding two TextViews, param and
 * value. inflate creates the tree and passes its root to bind, which looks up param first and then
 * value, throwing with the resource name of the first one missing.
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

public final class ItemMeProfileTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView param;

  @NonNull
  public final TextView value;

  private ItemMeProfileTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView param,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.param = param;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeProfileTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeProfileTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root; addView then attaches it only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_me_profile_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeProfileTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If neither TextView exists the message names param, because the search stops at the first
    // null and value is never looked up.
    missingId: {
      id = R.id.param;
      TextView param = rootView.findViewById(id);
      if (param == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new ItemMeProfileTextBinding((RelativeLayout) rootView, param, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
