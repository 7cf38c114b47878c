/*
 * Binds the item_live_operation layout, a FrameLayout root with one ImageView, and throws from
 * bind if that image is absent.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemLiveOperationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLiveOperation;

  private ItemLiveOperationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLiveOperation) {
    this.rootView = rootView;
    this.ivLiveOperation = ivLiveOperation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the item root. The parent, if any,
    // only supplies layout params until addView.
    View root = inflater.inflate(R.layout.item_live_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveOperationBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block, so the null check and throw sit inline.
    ImageView ivLiveOperation = rootView.findViewById(R.id.ivLiveOperation);
    if (ivLiveOperation == null) {
      // Uses the package:id/entry name so the message points at ivLiveOperation.
      String missingId = rootView.getResources().getResourceName(R.id.ivLiveOperation);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the bound root is not a FrameLayout.
    return new ItemLiveOperationBinding((FrameLayout) rootView, ivLiveOperation);
  }
}
