/*
 * Binds the layout_focus_search_activity layout: a FrameLayout root holding one required
 * FrameLayout, search_container. inflate creates the view tree and passes it to bind. bind finds
 * the container by ID and throws a NullPointerException naming it if it is absent.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutFocusSearchActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout searchContainer;

  private LayoutFocusSearchActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout searchContainer) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFocusSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so adding the root to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFocusSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached; addView runs only when asked, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.layout_focus_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFocusSearchActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById also checks the root itself, so a root carrying this ID would be returned as
      // the container.
      id = R.id.search_container;
      FrameLayout searchContainer = (FrameLayout) rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      return new LayoutFocusSearchActivityBinding((FrameLayout) rootView, searchContainer);
    }
    // Reached only when search_container is missing, so id holds that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
