/*
 * Binds the web view screen layout: a LinearLayout root holding a StandardTitle header and a
 * LinearLayout container, both exposed as public final fields. The inflate overloads produce the
 * tree and hand it to bind. bind looks up title first and then webview_container, and stops at the
 * first one that is missing, so a returned binding never holds a null field.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StandardTitle title;

  @NonNull
  public final LinearLayout webviewContainer;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull StandardTitle title,
      @NonNull LinearLayout webviewContainer) {
    this.rootView = rootView;
    this.title = title;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here. With attachToParent false, the tree is returned detached and the
    // caller adds the root itself.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the ID that failed. For
    // example, if title exists but webview_container does not, the message names
    // webview_container.
    int id;
    missingId: {
      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview_container;
      LinearLayout webviewContainer = rootView.findViewById(id);
      if (webviewContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A different root type fails with
      // ClassCastException rather than with the missing-view exception.
      return new ActivityWebviewBinding((LinearLayout) rootView, title, webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
