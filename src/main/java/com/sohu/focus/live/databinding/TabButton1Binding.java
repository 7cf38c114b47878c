/*
 * Binds the tab_button1 layout, a RelativeLayout root with an icon, an inner layout and a text
 * view, to final fields. The inflate overloads inflate detached, optionally attach to the parent
 * and pass the root to bind. bind checks tab_icon, tab_layout and tab_text in that order and
 * throws, naming the first absent one.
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

public final class TabButton1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final RelativeLayout tabLayout;

  @NonNull
  public final TextView tabText;

  private TabButton1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView tabIcon,
      @NonNull RelativeLayout tabLayout, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabLayout = tabLayout;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabButton1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabButton1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value the layout root, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_button1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabButton1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks to the throw with id set to it. For example, with tab_icon present and
    // tab_layout absent, tab_layout is named and tab_text is never looked up.
    missingId: {
      id = R.id.tab_icon;
      ImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RelativeLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = rootView.findViewById(id);
      if (tabText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new TabButton1Binding((RelativeLayout) rootView, tabIcon, tabLayout, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
