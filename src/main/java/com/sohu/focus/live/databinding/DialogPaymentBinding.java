/*
 * Binds the dialog_payment layout, whose RelativeLayout root must contain two ImageViews (close,
 * icon) and three TextViews (btn, desc, tip). inflate creates the tree unattached, optionally adds
 * it to the parent, then hands it to bind. bind resolves all five ids in a fixed order and builds
 * the binding only when every one is found.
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

public final class DialogPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tip;

  private DialogPaymentBinding(@NonNull RelativeLayout rootView, @NonNull TextView btn,
      @NonNull ImageView close, @NonNull TextView desc, @NonNull ImageView icon,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.btn = btn;
    this.close = close;
    this.desc = desc;
    this.icon = icon;
    this.tip = tip;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    // Lookups run in the order btn, close, desc, icon, tip. If both desc and tip were missing,
    // only desc would be reported, because the first failure ends the block.
    int id;
    missingId: {
      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so the layout's top element must be that type or a
      // subclass. Otherwise a ClassCastException follows even though all five views were found.
      return new DialogPaymentBinding((RelativeLayout) rootView, btn, close, desc, icon, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
