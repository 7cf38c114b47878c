/*
 * Binds the fragment_base_regular_data layout, whose LinearLayout root holds an EasyRecyclerView
 * with id base_regular_recycler_view. inflate creates the tree and calls bind. bind returns a
 * binding with the root and that view, or throws a NullPointerException naming the id when the
 * view is not found.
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

public final class FragmentBaseRegularDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView baseRegularRecyclerView;

  private FragmentBaseRegularDataBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerView baseRegularRecyclerView) {
    this.rootView = rootView;
    this.baseRegularRecyclerView = baseRegularRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseRegularDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no params object from the root's layout attributes, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseRegularDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_regular_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseRegularDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers the root and its descendants. A match of another view type throws
      // ClassCastException.
      id = R.id.base_regular_recycler_view;
      EasyRecyclerView baseRegularRecyclerView = rootView.findViewById(id);
      if (baseRegularRecyclerView == null) {
        break missingId;
      }

      // Requires a LinearLayout root, as the cast shows.
      return new FragmentBaseRegularDataBinding((LinearLayout) rootView, baseRegularRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
