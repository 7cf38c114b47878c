/*
 * Gives typed access to the four required views of the web login layout: a content area, a back
 * image, a title bar and a progress bar. inflate creates the layout, and bind resolves each id
 * under the root in a fixed order. The binding is constructed only when every lookup succeeds. The
 * root is reachable through getRoot but is not held as a separate public field.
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

public final class ActivityLoginWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView loginBack;

  @NonNull
  public final RelativeLayout loginTitle;

  @NonNull
  public final ProgressBar webviewProgress;

  private ActivityLoginWebBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView loginBack,
      @NonNull RelativeLayout loginTitle, @NonNull ProgressBar webviewProgress) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loginBack = loginBack;
    this.loginTitle = loginTitle;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root take layout parameters for it, while attaching
    // happens only through the explicit addView. That step needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWebBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed sequence, content_layout first and webview_progress last. When
      // several views are missing, only the first one in that order is reported.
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

      id = R.id.login_title;
      RelativeLayout loginTitle = rootView.findViewById(id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.webview_progress;
      ProgressBar webviewProgress = rootView.findViewById(id);
      if (webviewProgress == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed. A root that is not a
      // RelativeLayout but has all four children therefore throws ClassCastException instead of
      // the missing-view exception.
      return new ActivityLoginWebBinding((RelativeLayout) rootView, contentLayout, loginBack,
          loginTitle, webviewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
