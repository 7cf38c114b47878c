/*
 * Binds the layout_follower_empty layout: a LinearLayout root with one required TextView, tip_txt.
 * inflate creates the tree and calls bind. bind finds the text view and builds the binding, or
 * throws a NullPointerException naming the ID if the view is absent.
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

public final class LayoutFollowerEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipTxt;

  private LayoutFollowerEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tipTxt) {
    this.rootView = rootView;
    this.tipTxt = tipTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFollowerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_* attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFollowerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added only if attachToParent is true; a null parent in that case
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_follower_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFollowerEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the failure path can name it.
      id = R.id.tip_txt;
      TextView tipTxt = (TextView) rootView.findViewById(id);
      if (tipTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutFollowerEmptyBinding((LinearLayout) rootView, tipTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
