/*
 * Gives typed access to the video ad layout: a LinearLayout root containing a CardView, an
 * ExoPlayer PlayerView, an artwork ImageView, a LinearLayout and a title TextView. Inflate or bind
 * produces an instance. bind checks all five children in declaration order and throws naming the
 * first absent one, so a returned binding never holds a null view.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.sohu.focus.live.R;

public final class AdVideoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvAdView;

  /**
   * Only the view is exposed. The binding holds no player, so setting a player on this view and
   * releasing it are up to the caller.
   */
  @NonNull
  public final PlayerView exoAdView;

  @NonNull
  public final ImageView ivVideoAdArtWork;

  /**
   * Looked up by its own ID, so it is a separate reference from the private rootView even though
   * both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llAdVideo;

  @NonNull
  public final TextView tvVideoAdTitle;

  private AdVideoViewBinding(@NonNull LinearLayout rootView, @NonNull CardView cvAdView,
      @NonNull PlayerView exoAdView, @NonNull ImageView ivVideoAdArtWork,
      @NonNull LinearLayout llAdVideo, @NonNull TextView tvVideoAdTitle) {
    this.rootView = rootView;
    this.cvAdView = cvAdView;
    this.exoAdView = exoAdView;
    this.ivVideoAdArtWork = ivVideoAdArtWork;
    this.llAdVideo = llAdVideo;
    this.tvVideoAdTitle = tvVideoAdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. With the single-argument inflate, parent is null, so the root
    // element's XML layout params are not resolved against any container.
    View root = inflater.inflate(R.layout.ad_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left at the failing ID. The code after
    // the block turns that ID into the exception message.
    missingId: {
      id = R.id.cvAdView;
      CardView cvAdView = rootView.findViewById(id);
      if (cvAdView == null) {
        break missingId;
      }

      id = R.id.exoAdView;
      PlayerView exoAdView = rootView.findViewById(id);
      if (exoAdView == null) {
        break missingId;
      }

      id = R.id.ivVideoAdArtWork;
      ImageView ivVideoAdArtWork = rootView.findViewById(id);
      if (ivVideoAdArtWork == null) {
        break missingId;
      }

      id = R.id.llAdVideo;
      LinearLayout llAdVideo = rootView.findViewById(id);
      if (llAdVideo == null) {
        break missingId;
      }

      id = R.id.tvVideoAdTitle;
      TextView tvVideoAdTitle = rootView.findViewById(id);
      if (tvVideoAdTitle == null) {
        break missingId;
      }

      return new AdVideoViewBinding((LinearLayout) rootView, cvAdView, exoAdView, ivVideoAdArtWork,
          llAdVideo, tvVideoAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
