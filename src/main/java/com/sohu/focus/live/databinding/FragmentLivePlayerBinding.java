/*
 * Builds a typed holder for the views of the fragment_live_player layout, either by inflating that
 * layout or by finding ids inside a root that was already inflated. Both inflate overloads end in
 * bind. bind looks up each required child by id in a fixed order and calls the private constructor
 * only after every lookup has succeeded, so a returned instance never holds a null view. The root
 * view itself also fills the livePlayerRoot field, so the layout's root must be a RelativeLayout.
 * Instances keep no state beyond these final references.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class FragmentLivePlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout livePlayerRoot;

  @NonNull
  public final TXCloudVideoView livePlayerVideoView;

  @NonNull
  public final RelativeLayout progressbarContainer;

  @NonNull
  public final ImageView videoCoverImg;

  @NonNull
  public final LinearLayout videoLoadingArea;

  @NonNull
  public final ImageView videoLoadingImgIv;

  @NonNull
  public final TextView videoLoadingTextTv;

  @NonNull
  public final TextView videoLoadingTitleTv;

  @NonNull
  public final LinearLayout videoProgressBottomArea;

  @NonNull
  public final SeekBar videoProgressSeekbarLand;

  @NonNull
  public final SeekBar videoProgressSeekbarPort;

  @NonNull
  public final ImageView videoProgressStop;

  @NonNull
  public final TextView videoProgressTime;

  @NonNull
  public final ImageView videoScreenChangeMatch;

  /**
   * The constructor is private so that instances come only from bind, which has already
   * null-checked every argument.
   */
  private FragmentLivePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout livePlayerRoot, @NonNull TXCloudVideoView livePlayerVideoView,
      @NonNull RelativeLayout progressbarContainer, @NonNull ImageView videoCoverImg,
      @NonNull LinearLayout videoLoadingArea, @NonNull ImageView videoLoadingImgIv,
      @NonNull TextView videoLoadingTextTv, @NonNull TextView videoLoadingTitleTv,
      @NonNull LinearLayout videoProgressBottomArea, @NonNull SeekBar videoProgressSeekbarLand,
      @NonNull SeekBar videoProgressSeekbarPort, @NonNull ImageView videoProgressStop,
      @NonNull TextView videoProgressTime, @NonNull ImageView videoScreenChangeMatch) {
    this.rootView = rootView;
    this.livePlayerRoot = livePlayerRoot;
    this.livePlayerVideoView = livePlayerVideoView;
    this.progressbarContainer = progressbarContainer;
    this.videoCoverImg = videoCoverImg;
    this.videoLoadingArea = videoLoadingArea;
    this.videoLoadingImgIv = videoLoadingImgIv;
    this.videoLoadingTextTv = videoLoadingTextTv;
    this.videoLoadingTitleTv = videoLoadingTitleTv;
    this.videoProgressBottomArea = videoProgressBottomArea;
    this.videoProgressSeekbarLand = videoProgressSeekbarLand;
    this.videoProgressSeekbarPort = videoProgressSeekbarPort;
    this.videoProgressStop = videoProgressStop;
    this.videoProgressTime = videoProgressTime;
    this.videoScreenChangeMatch = videoScreenChangeMatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmentLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the next step. Inflating with true would return parent instead
    // of the layout root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_live_player, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePlayerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    // Lookups run in field order, so when several views are absent only the first one checked is
    // reported. For example, a layout lacking both video_cover_img and video_progress_time fails
    // naming video_cover_img.
    missingId: {
      // This cast happens before any lookup. If the root is some other view type it throws
      // ClassCastException rather than the NullPointerException at the end.
      RelativeLayout livePlayerRoot = (RelativeLayout) rootView;
      // id is assigned before each lookup, so on a break it already holds the id that was just
      // searched for.
      id = R.id.live_player_video_view;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth of the layout.
      TXCloudVideoView livePlayerVideoView = rootView.findViewById(R.id.live_player_video_view);
      if (livePlayerVideoView == null) {
        break missingId;
      }

      id = R.id.progressbar_container;
      RelativeLayout progressbarContainer = rootView.findViewById(R.id.progressbar_container);
      if (progressbarContainer == null) {
        break missingId;
      }

      id = R.id.video_cover_img;
      ImageView videoCoverImg = rootView.findViewById(R.id.video_cover_img);
      if (videoCoverImg == null) {
        break missingId;
      }

      id = R.id.video_loading_area;
      LinearLayout videoLoadingArea = rootView.findViewById(R.id.video_loading_area);
      if (videoLoadingArea == null) {
        break missingId;
      }

      id = R.id.video_loading_img_iv;
      ImageView videoLoadingImgIv = rootView.findViewById(R.id.video_loading_img_iv);
      if (videoLoadingImgIv == null) {
        break missingId;
      }

      id = R.id.video_loading_text_tv;
      TextView videoLoadingTextTv = rootView.findViewById(R.id.video_loading_text_tv);
      if (videoLoadingTextTv == null) {
        break missingId;
      }

      id = R.id.video_loading_title_tv;
      TextView videoLoadingTitleTv = rootView.findViewById(R.id.video_loading_title_tv);
      if (videoLoadingTitleTv == null) {
        break missingId;
      }

      id = R.id.video_progress_bottom_area;
      LinearLayout videoProgressBottomArea = rootView.findViewById(R.id.video_progress_bottom_area);
      if (videoProgressBottomArea == null) {
        break missingId;
      }

      id = R.id.video_progress_seekbar_land;
      SeekBar videoProgressSeekbarLand = rootView.findViewById(R.id.video_progress_seekbar_land);
      if (videoProgressSeekbarLand == null) {
        break missingId;
      }

      id = R.id.video_progress_seekbar_port;
      SeekBar videoProgressSeekbarPort = rootView.findViewById(R.id.video_progress_seekbar_port);
      if (videoProgressSeekbarPort == null) {
        break missingId;
      }

      id = R.id.video_progress_stop;
      ImageView videoProgressStop = rootView.findViewById(R.id.video_progress_stop);
      if (videoProgressStop == null) {
        break missingId;
      }

      id = R.id.video_progress_time;
      TextView videoProgressTime = rootView.findViewById(R.id.video_progress_time);
      if (videoProgressTime == null) {
        break missingId;
      }

      id = R.id.video_screen_change_match;
      ImageView videoScreenChangeMatch = rootView.findViewById(R.id.video_screen_change_match);
      if (videoScreenChangeMatch == null) {
        break missingId;
      }

      // rootView is passed twice: once as the binding's root and once as livePlayerRoot.
      return new FragmentLivePlayerBinding((RelativeLayout) rootView, livePlayerRoot,
          livePlayerVideoView, progressbarContainer, videoCoverImg, videoLoadingArea,
          videoLoadingImgIv, videoLoadingTextTv, videoLoadingTitleTv, videoProgressBottomArea,
          videoProgressSeekbarLand, videoProgressSeekbarPort, videoProgressStop, videoProgressTime,
          videoScreenChangeMatch);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view readably instead of by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
