/*
 * Binds the no-network layout: a LinearLayout root holding a refresh Button, a RelativeLayout
 * container and a warning text. inflate builds the tree, bind resolves the three children in
 * order, and the private constructor keeps them. One object then gives typed access to all three.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutNewNoNetWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRefresh;

  /**
   * Despite the ll prefix, this view is a RelativeLayout. bind declares it with that type, so the
   * XML element under this ID must match or the lookup throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llNoNetwork;

  @NonNull
  public final TextView tvWarn;

  private LayoutNewNoNetWorkBinding(@NonNull LinearLayout rootView, @NonNull Button btnRefresh,
      @NonNull RelativeLayout llNoNetwork, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.llNoNetwork = llNoNetwork;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewNoNetWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewNoNetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_new_no_net_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btnRefresh, llNoNetwork, tvWarn. If, say, llNoNetwork and tvWarn are both
   * missing, the break happens at llNoNetwork and only that name appears in the message.
   */
  @NonNull
  public static LayoutNewNoNetWorkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnRefresh;
      Button btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.llNoNetwork;
      RelativeLayout llNoNetwork = rootView.findViewById(id);
      if (llNoNetwork == null) {
        break missingId;
      }

      id = R.id.tvWarn;
      TextView tvWarn = rootView.findViewById(id);
      if (tvWarn == null) {
        break missingId;
      }

      return new LayoutNewNoNetWorkBinding((LinearLayout) rootView, btnRefresh, llNoNetwork,
          tvWarn);
    }
    // Reached only by break, when id holds the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
