/*
 * Binds the search_hint_view_auto_switcher_layout layout, exposing its RelativeLayout root and the
 * TextView with id text_1 as text1. The inflate overloads lead to bind, which finds that TextView
 * under the root and throws if it is absent.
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

public final class SearchHintViewAutoSwitcherLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView text1;

  private SearchHintViewAutoSwitcherLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHintViewAutoSwitcherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHintViewAutoSwitcherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params but is attached only by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_hint_view_auto_switcher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHintViewAutoSwitcherLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Kept in id so that the failure path below can name the resource that was not found.
      id = R.id.text_1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root of the wrong type shows up as a
      // ClassCastException rather than the missing-view error.
      return new SearchHintViewAutoSwitcherLayoutBinding((RelativeLayout) rootView, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
