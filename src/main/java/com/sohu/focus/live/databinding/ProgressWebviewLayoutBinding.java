/*
 * Binds a layout whose RelativeLayout root holds a content RelativeLayout, a ProgressBar and a
 * title section. bind resolves the title section by finding its view under R.id.title and handing
 * that view to TitleLayoutBgWidthBinding.bind, so the title field holds a nested binding rather
 * than a view. The inflate overloads build the tree and pass its root to bind. A missing child
 * here makes bind throw an exception with that child's resource name.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ProgressWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * A nested binding created from the view found under R.id.title, not that view itself.
   */
  @NonNull
  public final TitleLayoutBgWidthBinding title;

  @NonNull
  public final ProgressBar webviewProgress;

  private ProgressWebviewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TitleLayoutBgWidthBinding title,
      @NonNull ProgressBar webviewProgress) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.title = title;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressWebviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View because only the nested binding needs its concrete type.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method before
      // webview_progress is looked up.
      TitleLayoutBgWidthBinding binding_title = TitleLayoutBgWidthBinding.bind(title);

      // id is reassigned here, so if this lookup fails the message names webview_progress rather
      // than title.
      id = R.id.webview_progress;
      ProgressBar webviewProgress = rootView.findViewById(id);
      if (webviewProgress == null) {
        break missingId;
      }

      // binding_title is passed in the position of the title field; the root must be a
      // RelativeLayout, or this cast throws ClassCastException.
      return new ProgressWebviewLayoutBinding((RelativeLayout) rootView, contentLayout,
          binding_title, webviewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
