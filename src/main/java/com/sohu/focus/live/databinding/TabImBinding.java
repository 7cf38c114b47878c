/*
 * Binds the tab_im layout by finding its icon, inner layout, label and unread-count text under a
 * RelativeLayout root and storing them in final fields. Either inflate overload inflates the tree
 * and hands it to bind. bind runs four findViewById calls in a fixed order and either builds the
 * instance through the private constructor or throws. Callers therefore either get an object with
 * all five views present or an exception.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class TabImBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final TextView tabUnreadText;

  private TabImBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tabIcon,
      @NonNull RelativeLayout tabLayout, @NonNull TextView tabText,
      @NonNull TextView tabUnreadText) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabLayout = tabLayout;
    this.tabText = tabText;
    this.tabUnreadText = tabUnreadText;
  }

  /**
   * The return type narrows the interface's View to RelativeLayout, so callers can use
   * layout-specific methods directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabImBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is unattached
    // and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabImBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is always false here, so attaching happens only through the explicit
    // addView below, and only when attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_im, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabImBinding bind(@NonNull View rootView) {
    int id;
    // A missing view exits the labelled block with id still set to that view's ID. For example, if
    // only tab_text is absent, the first two lookups pass, id becomes R.id.tab_text, and the
    // message names it.
    missingId: {
      id = R.id.tab_icon;
      ImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // findViewById also tests rootView itself, so if the root carries the tab_layout ID, this
      // field and the root are the same object.
      RelativeLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.tab_unread_text;
      TextView tabUnreadText = rootView.findViewById(id);
      if (tabUnreadText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so binding a tree with a different root type
      // throws ClassCastException.
      return new TabImBinding((RelativeLayout) rootView, tabIcon, tabLayout, tabText, tabUnreadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
