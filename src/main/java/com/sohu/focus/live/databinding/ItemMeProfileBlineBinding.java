/*
 * Wraps the item_me_profile_bline layout, which binds no child views by id, so the holder carries
 * only its LinearLayout root; inflate creates that root and bind checks and casts it.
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

public final class ItemMeProfileBlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMeProfileBlineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeProfileBlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeProfileBlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that bind receives the layout root; with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_me_profile_bline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeProfileBlineBinding bind(@NonNull View rootView) {
    // Without child lookups there is no missing-id path; a null root is rejected here, and a root
    // that is not a LinearLayout fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemMeProfileBlineBinding((LinearLayout) rootView);
  }
}
