/*
 * Holds the views of the home screen's more menu: an arrow image, a content container, and the two
 * entries for starting a live broadcast and uploading a video, all under a RelativeLayout root.
 * The inflate overloads build the tree and delegate to bind. bind checks that all four children
 * exist before constructing the holder, so callers can use every field without null checks.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

/**
 * 首页更多菜单
 */
public final class WindowHomeMoreMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 小箭头
   */
  @NonNull
  public final ImageView ivArrow;

  /**
   * 内容
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * 开播
   */
  @NonNull
  public final LinearLayout llCreateLive;

  /**
   * 上传视频
   */
  @NonNull
  public final LinearLayout llUploadVideo;

  private WindowHomeMoreMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llCreateLive,
      @NonNull LinearLayout llUploadVideo) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llContent = llContent;
    this.llCreateLive = llCreateLive;
    this.llUploadVideo = llUploadVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowHomeMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is a separate addView step after an unattached inflate. A caller asking to attach
   * must supply a parent, and one passing a parent without attaching still gets its layout params
   * applied.
   */
  @NonNull
  public static WindowHomeMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.window_home_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first records its ID and then searches. The first null result, checked in the
   * order ivArrow, llContent, llCreateLive, llUploadVideo, breaks out so the exception names
   * exactly that view. When all four are found, the root is cast to RelativeLayout.
   */
  @NonNull
  public static WindowHomeMoreMenuBinding bind(@NonNull View rootView) {
    
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(R.id.ivArrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = rootView.findViewById(R.id.llContent);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llCreateLive;
      LinearLayout llCreateLive = rootView.findViewById(R.id.llCreateLive);
      if (llCreateLive == null) {
        break missingId;
      }

      id = R.id.llUploadVideo;
      LinearLayout llUploadVideo = rootView.findViewById(R.id.llUploadVideo);
      if (llUploadVideo == null) {
        break missingId;
      }

      return new WindowHomeMoreMenuBinding((RelativeLayout) rootView, ivArrow, llContent,
          llCreateLive, llUploadVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
