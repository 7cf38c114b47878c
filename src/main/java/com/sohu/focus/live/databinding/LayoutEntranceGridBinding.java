/*
 * Binds the layout_entrance_grid layout, whose root is a RecyclerView that also serves as
 * entranceGrid, so getRoot and entranceGrid return the same instance. The inflate overloads create
 * the view and pass it to bind, which does no id lookup and only rejects a null root.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutEntranceGridBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView entranceGrid;

  private LayoutEntranceGridBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView entranceGrid) {
    this.rootView = rootView;
    this.entranceGrid = entranceGrid;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEntranceGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEntranceGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the RecyclerView root itself rather than the parent, which
    // is what the cast in bind needs.
    View root = inflater.inflate(R.layout.layout_entrance_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEntranceGridBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast straight to RecyclerView, so any other root type throws ClassCastException
    // here.
    RecyclerView entranceGrid = (RecyclerView) rootView;

    return new LayoutEntranceGridBinding((RecyclerView) rootView, entranceGrid);
  }
}
