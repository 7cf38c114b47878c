/*
 * Binds the item_login_global_roaming layout, a RelativeLayout root with two text views and a
 * plain View line. The inflate overloads pass the detached root to bind, which looks up tvCountry,
 * tvRoaming and vLine in that order. It returns a binding only when all three exist, and otherwise
 * throws naming the first one not found.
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

public final class ItemLoginGlobalRoamingBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvRoaming;

  @NonNull
  public final View vLine;

  /**
   * Private so that instances come only from bind, after its null checks.
   */
  private ItemLoginGlobalRoamingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCountry, @NonNull TextView tvRoaming, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvCountry = tvCountry;
    this.tvRoaming = tvRoaming;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginGlobalRoamingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no container, so it has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoginGlobalRoamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row root, not the parent. Attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.item_login_global_roaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static ItemLoginGlobalRoamingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Example: if tvCountry exists but tvRoaming does not, id stays at R.id.tvRoaming and vLine is
    // never searched.
    missingId: {
      id = R.id.tvCountry;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvRoaming;
      TextView tvRoaming = rootView.findViewById(id);
      if (tvRoaming == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemLoginGlobalRoamingBinding((RelativeLayout) rootView, tvCountry, tvRoaming,
          vLine);
    }
    // Turns the integer ID into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
