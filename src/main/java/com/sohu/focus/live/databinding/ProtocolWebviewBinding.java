/*
 * Gives typed access to a layout with a Button, a StandardTitle and a LinearLayout container under
 * a RelativeLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * checks the three ids in order and returns an instance, or throws an exception naming the first
 * id that was absent.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public final class ProtocolWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button agreeProtocol;

  @NonNull
  public final StandardTitle title;

  @NonNull
  public final LinearLayout webviewContainer;

  private ProtocolWebviewBinding(@NonNull RelativeLayout rootView, @NonNull Button agreeProtocol,
      @NonNull StandardTitle title, @NonNull LinearLayout webviewContainer) {
    this.rootView = rootView;
    this.agreeProtocol = agreeProtocol;
    this.title = title;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, bind receives the layout's own root; when attaching is requested it
    // is done with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.protocol_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.agree_protocol;
      Button agreeProtocol = rootView.findViewById(id);
      if (agreeProtocol == null) {
        break missingId;
      }

      // Unlike the progress web view layout, which wraps R.id.title in a nested binding, this
      // layout binds that id directly as a StandardTitle view; a view of another type under it
      // throws ClassCastException on assignment.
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

      // Only reached when all three lookups succeeded; the root is cast to RelativeLayout here.
      return new ProtocolWebviewBinding((RelativeLayout) rootView, agreeProtocol, title,
          webviewContainer);
    }
    // The message uses the full resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
