/*
 * Gives typed access to a header layout whose root is a FrameLayout holding one RecyclerView. Both
 * inflate overloads inflate R.layout.decoration_layout_home_function_header and pass the root to
 * bind, which finds the list by id or throws if it is absent.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class DecorationLayoutHomeFunctionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView decorationHomeFunctionList;

  private DecorationLayoutHomeFunctionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView decorationHomeFunctionList) {
    this.rootView = rootView;
    this.decorationHomeFunctionList = decorationHomeFunctionList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecorationLayoutHomeFunctionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecorationLayoutHomeFunctionHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root as the layout's own root, which bind
    // needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.decoration_layout_home_function_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecorationLayoutHomeFunctionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break straight to the error path, with id still
    // holding the id that was sought.
    missingId: {
      id = R.id.decoration_home_function_list;
      RecyclerView decorationHomeFunctionList = (RecyclerView) rootView.findViewById(id);
      if (decorationHomeFunctionList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DecorationLayoutHomeFunctionHeaderBinding((FrameLayout) rootView,
          decorationHomeFunctionList);
    }
    // getResourceName returns the full name in the form package:type/entry, so the message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
