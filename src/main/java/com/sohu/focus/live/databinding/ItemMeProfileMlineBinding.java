/*
 * Wraps the item_me_profile_mline layout, which binds no child views by id, so the holder keeps
 * only its FrameLayout root; inflate builds that root and bind checks and casts it.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemMeProfileMlineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemMeProfileMlineBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeProfileMlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeProfileMlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that bind receives the layout root; with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_me_profile_mline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeProfileMlineBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case rejected here; a root that is not a
    // FrameLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMeProfileMlineBinding((FrameLayout) rootView);
  }
}
