/*
 * Binds the fragment_headline layout, a LinearLayout root holding a TextView button and an
 * EasyRecyclerView list, to typed fields. The inflate overloads create the view tree and hand it
 * to bind, which resolves both ids in order and either builds the binding or throws, naming the
 * first id it could not find.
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
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class FragmentHeadlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headlineFloatButton;

  @NonNull
  public final EasyRecyclerView headlineList;

  private FragmentHeadlineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headlineFloatButton, @NonNull EasyRecyclerView headlineList) {
    this.rootView = rootView;
    this.headlineFloatButton = headlineFloatButton;
    this.headlineList = headlineList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets its layout params apply; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadlineBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the exception can name the missing view.
    int id;
    // The two lookups run in order, so if headline_float_button is absent the list is never
    // searched and its id is not reported.
    missingId: {
      id = R.id.headline_float_button;
      TextView headlineFloatButton = (TextView) rootView.findViewById(id);
      if (headlineFloatButton == null) {
        break missingId;
      }

      id = R.id.headline_list;
      EasyRecyclerView headlineList = (EasyRecyclerView) rootView.findViewById(id);
      if (headlineList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of any other type fails with
      // ClassCastException.
      return new FragmentHeadlineBinding((LinearLayout) rootView, headlineFloatButton, headlineList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
