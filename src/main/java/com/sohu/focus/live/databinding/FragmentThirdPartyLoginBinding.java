/*
 * Wraps the inflated fragment_third_party_login layout and exposes its RelativeLayout root plus
 * three child views as typed final fields. Both inflate overloads end in bind, which resolves each
 * child once and fails at once if any is absent, so a built instance never holds a null view.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class FragmentThirdPartyLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final ProgressBar webviewProgress;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentThirdPartyLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView loginBack,
      @NonNull ProgressBar webviewProgress) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loginBack = loginBack;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThirdPartyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThirdPartyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without returning parent itself, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_third_party_login, parent, false);
    // Adding the view by hand here means parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThirdPartyLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.login_back;
      ImageView loginBack = rootView.findViewById(id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.webview_progress;
      ProgressBar webviewProgress = rootView.findViewById(id);
      if (webviewProgress == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree with another root type throws
      // ClassCastException even after all three lookups succeed.
      return new FragmentThirdPartyLoginBinding((RelativeLayout) rootView, contentLayout,
          loginBack, webviewProgress);
    }
    // Reached only by a break, when id holds the first ID that was not found; getResourceName
    // turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
