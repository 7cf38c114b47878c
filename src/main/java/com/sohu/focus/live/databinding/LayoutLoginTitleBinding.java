/*
 * Binds the login title bar layout, exposing its back image, its right-side text and the title
 * area. The inflate overloads load the layout and pass the root to bind. bind finds the two
 * children by id and reuses the root as the title area. If a child is missing, it throws naming
 * that child's resource.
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

public final class LayoutLoginTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loginNativeTitleBack;

  @NonNull
  public final TextView loginNativeTitleRightView;

  /**
   * This field is not a child view: bind sets it to the root itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout loginTitleArea;

  private LayoutLoginTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView loginNativeTitleBack, @NonNull TextView loginNativeTitleRightView,
      @NonNull RelativeLayout loginTitleArea) {
    this.rootView = rootView;
    this.loginNativeTitleBack = loginNativeTitleBack;
    this.loginNativeTitleRightView = loginNativeTitleRightView;
    this.loginTitleArea = loginTitleArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true leads to addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_login_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the back image and the right view are searched. On a missing one, id still holds its
    // id, so the exception reports, for example, R.id.login_native_title_right_view when only the
    // back image was found.
    missingId: {
      id = R.id.login_native_title_back;
      ImageView loginNativeTitleBack = rootView.findViewById(id);
      if (loginNativeTitleBack == null) {
        break missingId;
      }

      id = R.id.login_native_title_right_view;
      TextView loginNativeTitleRightView = rootView.findViewById(id);
      if (loginNativeTitleRightView == null) {
        break missingId;
      }

      // This cast happens only after both lookups pass; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout loginTitleArea = (RelativeLayout) rootView;

      return new LayoutLoginTitleBinding((RelativeLayout) rootView, loginNativeTitleBack,
          loginNativeTitleRightView, loginTitleArea);
    }
    // The numeric id is resolved to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
