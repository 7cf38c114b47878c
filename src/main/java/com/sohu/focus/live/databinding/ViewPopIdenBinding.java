/*
 * Holds the three options of the view_pop_iden menu: cancel, pick a picture, and take a photo,
 * under a LinearLayout root. Callers inflate the layout, or pass an inflated tree to bind; either
 * way bind resolves each option by ID, and the fields are final, so the set of views never changes
 * afterwards.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

/**
 * 拍照/选择图片弹出菜单
 */
public final class ViewPopIdenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 取消
   */
  @NonNull
  public final TextView cancel;

  /**
   * 选择图片
   */
  @NonNull
  public final TextView selectPhoto;

  /**
   * 拍摄
   */
  @NonNull
  public final TextView takePhoto;

  private ViewPopIdenBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView selectPhoto, @NonNull TextView takePhoto) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.selectPhoto = selectPhoto;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopIdenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopIdenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only so the root gets matching layout params. addView is
    // called separately when attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pop_iden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are looked up in the order cancel, select_photo, take_photo. The first one missing
   * stops the search, and its resource name is reported in a NullPointerException. The root itself
   * must be a LinearLayout.
   */
  @NonNull
  public static ViewPopIdenBinding bind(@NonNull View rootView) {
    
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(R.id.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.select_photo;
      TextView selectPhoto = rootView.findViewById(R.id.select_photo);
      if (selectPhoto == null) {
        break missingId;
      }

      id = R.id.take_photo;
      TextView takePhoto = rootView.findViewById(R.id.take_photo);
      if (takePhoto == null) {
        break missingId;
      }

      return new ViewPopIdenBinding((LinearLayout) rootView, cancel, selectPhoto, takePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
