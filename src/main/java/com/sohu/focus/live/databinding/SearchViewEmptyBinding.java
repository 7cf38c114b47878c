/*
 * Binds the search_view_empty layout, whose root holds one required text view, to typed fields.
 * The inflate overloads inflate the layout detached and hand its root to bind, which looks up the
 * one child id and throws, naming it, if it is absent.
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

public final class SearchViewEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idNoResult;

  @NonNull
  public final RelativeLayout idSearchEmptyLayout;

  private SearchViewEmptyBinding(@NonNull RelativeLayout rootView, @NonNull TextView idNoResult,
      @NonNull RelativeLayout idSearchEmptyLayout) {
    this.rootView = rootView;
    this.idNoResult = idNoResult;
    this.idSearchEmptyLayout = idSearchEmptyLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.id_no_result;
      TextView idNoResult = rootView.findViewById(id);
      if (idNoResult == null) {
        break missingId;
      }

      // No lookup is needed here because the layout root is this view, so idSearchEmptyLayout and
      // getRoot refer to the same object.
      RelativeLayout idSearchEmptyLayout = (RelativeLayout) rootView;

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new SearchViewEmptyBinding((RelativeLayout) rootView, idNoResult, idSearchEmptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
