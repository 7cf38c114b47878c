/*
 * Binds the my_videos_empty_view layout, a LinearLayout root with a required Button and a required
 * TextView. inflate builds the tree and hands the root to bind. bind looks up my_video_upload_tip,
 * then tvTips, and stops at the first absent one, throwing a NullPointerException that names it.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class MyVideosEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button myVideoUploadTip;

  @NonNull
  public final TextView tvTips;

  private MyVideosEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button myVideoUploadTip, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.myVideoUploadTip = myVideoUploadTip;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVideosEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVideosEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_videos_empty_view, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps bind working on the layout root; a null parent with the
      // flag set throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVideosEmptyViewBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so if only tvTips is missing, this holds the tvTips id, not
    // the button's.
    int id;
    missingId: {
      id = R.id.my_video_upload_tip;
      Button myVideoUploadTip = rootView.findViewById(id);
      if (myVideoUploadTip == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new MyVideosEmptyViewBinding((LinearLayout) rootView, myVideoUploadTip, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
