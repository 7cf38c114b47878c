/*
 * Binds the video_player_view_layout by inflating it directly into a required parent and then
 * locating a play button, a controller view, a loading indicator and a container under that
 * parent. inflate inflates the layout into the parent and then calls bind on the parent, so the
 * binding's root is the caller's container. bind checks four IDs in sequence and builds the
 * instance through the private constructor only if all four are found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.media.player.VideoPlayerControllerView;

import java.util.Objects;

/**
 * rootView is typed as View since it is the caller's container, whose class this layout does not
 * fix.
 */
public final class VideoPlayerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivVideoPlayBtn;

  @NonNull
  public final VideoPlayerControllerView videoControllerView;

  @NonNull
  public final ProgressBar videoLoading;

  @NonNull
  public final RelativeLayout videoPlayerViewContainer;

  private VideoPlayerViewLayoutBinding(@NonNull View rootView, @NonNull ImageView ivVideoPlayBtn,
      @NonNull VideoPlayerControllerView videoControllerView, @NonNull ProgressBar videoLoading,
      @NonNull RelativeLayout videoPlayerViewContainer) {
    this.rootView = rootView;
    this.ivVideoPlayBtn = ivVideoPlayBtn;
    this.videoControllerView = videoControllerView;
    this.videoLoading = videoLoading;
    this.videoPlayerViewContainer = videoPlayerViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Gives back the container that was bound, not a view created by this layout.
    return rootView;
  }

  @NonNull
  public static VideoPlayerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check comes first because inflating into a null parent would leave nothing for the
    // following bind call to search; a null parent throws NullPointerException with "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent because the root is non-null,
    // so no addView call is needed.
    inflater.inflate(R.layout.video_player_view_layout, parent);
    // The return value of inflate is dropped, and bind searches parent, so IDs already present in
    // the container can also satisfy the lookups.
    return bind(parent);
  }

  @NonNull
  public static VideoPlayerViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_video_play_btn;
      ImageView ivVideoPlayBtn = rootView.findViewById(id);
      if (ivVideoPlayBtn == null) {
        break missingId;
      }

      // The controller view's type is bound by class, so the cast inside findViewById's generic
      // return must match what the layout declares at that ID.
      id = R.id.videoControllerView;
      VideoPlayerControllerView videoControllerView = rootView.findViewById(id);
      if (videoControllerView == null) {
        break missingId;
      }

      id = R.id.video_loading;
      ProgressBar videoLoading = rootView.findViewById(id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.video_player_view_container;
      RelativeLayout videoPlayerViewContainer = rootView.findViewById(id);
      if (videoPlayerViewContainer == null) {
        break missingId;
      }

      // rootView is stored uncast, so binding succeeds for any container that holds the four
      // required IDs.
      return new VideoPlayerViewLayoutBinding(rootView, ivVideoPlayBtn, videoControllerView,
          videoLoading, videoPlayerViewContainer);
    }
    // The message uses the resource name of the first absent ID, such as R.id.video_loading if the
    // first two lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
