/*
 * Wraps the viewpager_right_layout view tree, which is a RelativeLayout root holding a single
 * content LinearLayout. Inflation and binding both pass through bind, so an instance exists only
 * once the content view has been found.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

/**
 * Implements ViewBinding, so getRoot returns the RelativeLayout that the content view was found
 * under.
 */
public final class ViewpagerRightLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 内容视图
   */
  @NonNull
  public final LinearLayout llContent;

  private ViewpagerRightLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewpager_right_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only llContent is required. If it is absent, the thrown message carries its resource name,
   * read from the root's resources. A root of any other type than RelativeLayout fails at the
   * cast.
   */
  @NonNull
  public static ViewpagerRightLayoutBinding bind(@NonNull View rootView) {
    
    int id;
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(R.id.llContent);
      if (llContent == null) {
        break missingId;
      }

      return new ViewpagerRightLayoutBinding((RelativeLayout) rootView, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
