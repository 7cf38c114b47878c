/*
 * Binds the network_view_error layout, a RelativeLayout root holding two required TextViews.
 * inflate builds the tree and passes the root to bind. bind finds click_connection and
 * id_no_network by id and throws a NullPointerException naming whichever is absent first.
 * idNetworkLayout is not a separate child: bind sets it to the root itself, so it and getRoot
 * return the same object.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class NetworkViewErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clickConnection;

  @NonNull
  public final RelativeLayout idNetworkLayout;

  @NonNull
  public final TextView idNoNetwork;

  private NetworkViewErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clickConnection, @NonNull RelativeLayout idNetworkLayout,
      @NonNull TextView idNoNetwork) {
    this.rootView = rootView;
    this.clickConnection = clickConnection;
    this.idNetworkLayout = idNetworkLayout;
    this.idNoNetwork = idNoNetwork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.network_view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworkViewErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.click_connection;
      TextView clickConnection = rootView.findViewById(id);
      if (clickConnection == null) {
        break missingId;
      }

      // No lookup happens here because the root is this view, so this step cannot break out; a
      // root that is not a RelativeLayout fails the cast with ClassCastException instead.
      RelativeLayout idNetworkLayout = (RelativeLayout) rootView;

      id = R.id.id_no_network;
      TextView idNoNetwork = rootView.findViewById(id);
      if (idNoNetwork == null) {
        break missingId;
      }

      return new NetworkViewErrorBinding((RelativeLayout) rootView, clickConnection,
          idNetworkLayout, idNoNetwork);
    }
    // Reached only by a break, with id holding either click_connection or id_no_network.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
