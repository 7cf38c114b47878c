/*
 * View binding for item_build_info_layout. It holds the outer LinearLayout returned by getRoot, an
 * inner LinearLayout, a RecyclerView and a title TextView. bind checks the three id'd views in
 * order and throws on the first one that is missing; inflate inflates without attaching, adds the
 * view to the parent by hand when asked, and then calls bind.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemBuildInfoLayoutBinding implements ViewBinding {
  /**
   * The root of the whole tree and the value that getRoot returns. It is a different view from the
   * public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Parameter order matters: the outer root comes first, then the inner layout found by id.
   */
  private ItemBuildInfoLayoutBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvContent,
      @NonNull TextView tvItemTitle) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemBuildInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root rather than the parent. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_build_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // inner layout whose id is R.id.rootView, distinct from the binding's root
      id = R.id.rootView;
      LinearLayout innerRootView = rootView.findViewById(id);
      if (innerRootView == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The outer cast assumes the view passed in is the LinearLayout root of this layout.
      return new ItemBuildInfoLayoutBinding((LinearLayout) rootView, innerRootView, rvContent,
          tvItemTitle);
    }
    // Reports only the first missing id, because lookup stops at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
