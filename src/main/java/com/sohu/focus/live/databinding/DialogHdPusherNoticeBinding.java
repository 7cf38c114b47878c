/*
 * Binds the view tree of R.layout.dialog_hd_pusher_notice, whose root is a LinearLayout, and
 * exposes its one MaterialButton child as btnClose. inflate delegates to bind, which builds the
 * instance only if that button is found.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.sohu.focus.live.R;

public final class DialogHdPusherNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  private DialogHdPusherNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHdPusherNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHdPusherNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_hd_pusher_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHdPusherNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Single lookup: if btnClose is absent, the break skips the constructor and the message names
    // R.id.btnClose via getResourceName.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogHdPusherNoticeBinding((LinearLayout) rootView, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
