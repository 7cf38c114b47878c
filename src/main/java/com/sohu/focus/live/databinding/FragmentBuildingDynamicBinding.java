/*
 * Gives typed access to the building-dynamic layout. Its LinearLayout root holds a title bar with
 * back and share icons and a name text, plus a required EasyRecyclerView. The inflate overloads
 * inflate without attaching, optionally add the root to a parent, and hand it to bind. bind
 * resolves the five views in the same order the constructor stores them and stops at the first one
 * that is absent, so a call reports at most one missing id.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class FragmentBuildingDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final EasyRecyclerView listDynamic;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvLayoutName;

  private FragmentBuildingDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivShare,
      @NonNull EasyRecyclerView listDynamic, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvLayoutName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.listDynamic = listDynamic;
    this.rlTitle = rlTitle;
    this.tvLayoutName = tvLayoutName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuildingDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form has no parent, so the root takes no layout params from one and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_building_dynamic, parent, false);
    // Attaching needs a non-null parent; attachToParent true with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingDynamicBinding bind(@NonNull View rootView) {
    // After a break, id holds the id of the last lookup tried, which is the missing view.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.list_dynamic;
      EasyRecyclerView listDynamic = rootView.findViewById(id);
      if (listDynamic == null) {
        break missingId;
      }

      // findViewById searches the whole tree under rootView, so rlTitle and the icons need not be
      // direct children of the root.
      id = R.id.rlTitle;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvLayoutName;
      TextView tvLayoutName = rootView.findViewById(id);
      if (tvLayoutName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, or it throws ClassCastException.
      return new FragmentBuildingDynamicBinding((LinearLayout) rootView, ivBack, ivShare,
          listDynamic, rlTitle, tvLayoutName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
