/*
 * Wraps a popup layout made of a close image and a RecyclerView list, exposing both as final
 * fields. inflate loads the layout, optionally adds it to a parent and then delegates to bind.
 * bind looks up the two children and fails fast when either is absent. Callers use getRoot as the
 * popup's content view and keep the binding for later access to the list.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutBuildBrokerMorePopWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView brokerMorePopClose;

  /**
   * The RecyclerView is only found and stored here; its adapter and layout manager must be set by
   * the caller.
   */
  @NonNull
  public final RecyclerView brokerMorePopList;

  private LayoutBuildBrokerMorePopWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView brokerMorePopClose, @NonNull RecyclerView brokerMorePopList) {
    this.rootView = rootView;
    this.brokerMorePopClose = brokerMorePopClose;
    this.brokerMorePopList = brokerMorePopList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuildBrokerMorePopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuildBrokerMorePopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent is used only to size the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_build_broker_more_pop_window, parent, false);
    if (attachToParent) {
      // addView places the root last among the parent's children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuildBrokerMorePopWindowBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.broker_more_pop_close;
      ImageView brokerMorePopClose = rootView.findViewById(id);
      if (brokerMorePopClose == null) {
        break missingId;
      }

      // Reached only when the close image was found. If broker_more_pop_close is missing, the
      // break leaves id equal to that ID, and the list is never searched.
      id = R.id.broker_more_pop_list;
      RecyclerView brokerMorePopList = rootView.findViewById(id);
      if (brokerMorePopList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutBuildBrokerMorePopWindowBinding((LinearLayout) rootView, brokerMorePopClose,
          brokerMorePopList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
