/*
 * Gives typed access to a layout made of an EasyRecyclerView and one more view under a
 * LinearLayout root. The inflate overloads build the tree and call bind. bind requires both ids to
 * be present, returns an instance when they are, and otherwise throws an exception with the
 * missing id's resource name.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class PopSelectSearchTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView searchPopList;

  /**
   * Held as a plain View, so the layout may use any view type under this id.
   */
  @NonNull
  public final View searchPopOut;

  private PopSelectSearchTypeBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerView searchPopList, @NonNull View searchPopOut) {
    this.rootView = rootView;
    this.searchPopList = searchPopList;
    this.searchPopOut = searchPopOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectSearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectSearchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; bind always receives the layout's own root, and
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.pop_select_search_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectSearchTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // search_pop_list is checked before search_pop_out, so if both are absent only search_pop_list
    // is named.
    missingId: {
      id = R.id.search_pop_list;
      EasyRecyclerView searchPopList = rootView.findViewById(id);
      if (searchPopList == null) {
        break missingId;
      }

      id = R.id.search_pop_out;
      View searchPopOut = rootView.findViewById(id);
      if (searchPopOut == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view exception if the inflated root is
      // not a LinearLayout.
      return new PopSelectSearchTypeBinding((LinearLayout) rootView, searchPopList, searchPopOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
