/*
 * Maps the item_building_dynamic layout onto seven typed fields under a FrameLayout root: an
 * image, four linear containers and two text views. inflate creates the tree and calls bind, which
 * looks up every ID in a fixed order and builds the holder only when all are found. A missing view
 * ends binding with a NullPointerException naming that view; a root of the wrong type ends it with
 * a ClassCastException.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemBuildingDynamicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bottomBar;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout llAbove;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout moreShow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind with all seven views already confirmed non-null.
   */
  private ItemBuildingDynamicBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bottomBar, @NonNull LinearLayout linear, @NonNull LinearLayout llAbove,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout moreShow,
      @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.linear = linear;
    this.llAbove = llAbove;
    this.llContainer = llContainer;
    this.moreShow = moreShow;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and stays detached; the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters suited to parent;
    // attachToParent true then adds it explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_building_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingDynamicBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the break leaves it on the first failed lookup; if
    // bottom_bar and linear are found but ll_above is not, the message names ll_above and the
    // remaining four lookups are skipped.
    missingId: {
      id = R.id.bottom_bar;
      ImageView bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.ll_above;
      LinearLayout llAbove = rootView.findViewById(id);
      if (llAbove == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.moreShow;
      LinearLayout moreShow = rootView.findViewById(id);
      if (moreShow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting to FrameLayout means a tree with any other root type fails here, after all lookups
      // have passed.
      return new ItemBuildingDynamicBinding((FrameLayout) rootView, bottomBar, linear, llAbove,
          llContainer, moreShow, tvContent, tvTime);
    }
    // Reached only by a break; getResourceName gives the missing ID's readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
