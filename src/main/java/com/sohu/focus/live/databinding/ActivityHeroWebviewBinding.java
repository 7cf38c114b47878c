/*
 * Binds the activity_hero_webview layout, giving typed access to an ImageView and a LinearLayout
 * under a FrameLayout root. Inflate builds the tree and passes its root to bind. bind finds both
 * children by id and throws naming whichever one it finds missing first.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ActivityHeroWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout webviewContainer;

  private ActivityHeroWebviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView backView,
      @NonNull LinearLayout webviewContainer) {
    this.rootView = rootView;
    this.backView = backView;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeroWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeroWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns this layout's own root. Attaching is then left
    // to the addView call below.
    View root = inflater.inflate(R.layout.activity_hero_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeroWebviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back_view;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      // Looked up only after back_view was found. If both views are missing, the exception names
      // back_view, not this id.
      id = R.id.webview_container;
      LinearLayout webviewContainer = rootView.findViewById(id);
      if (webviewContainer == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, which throws ClassCastException if the layout's top element
      // is another type.
      return new ActivityHeroWebviewBinding((FrameLayout) rootView, backView, webviewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
