/*
 * View binding for the empty_wallet_record layout, which exposes no child views, only its root
 * LinearLayout. inflate creates the layout unattached, adds it to the parent on request, and
 * passes it to bind, which rejects a null root and wraps the rest.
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

public final class EmptyWalletRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyWalletRecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyWalletRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyWalletRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_wallet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyWalletRecordBinding bind(@NonNull View rootView) {
    // This null check takes the place of child lookups, since there are no children to find; a
    // root that is not a LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyWalletRecordBinding((LinearLayout) rootView);
  }
}
