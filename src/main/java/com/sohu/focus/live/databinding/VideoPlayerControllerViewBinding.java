/*
 * Binds the video_player_controller_view layout by adding its views straight into a
 * caller-supplied parent, then finding a controller bar, two time labels, a seek bar and a state
 * button under that parent. The only inflate overload requires a parent and binds the parent
 * itself, so the parent becomes the root. bind performs five lookups in a fixed order before
 * calling the private constructor. A binding therefore always has all five views, and a missing
 * view makes bind throw with that view's name.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.FixedSeekBar;

import java.util.Objects;

/**
 * The root is held as a plain View because it is whatever container inflate or bind received, not
 * a type fixed by this layout.
 */
public final class VideoPlayerControllerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout controllerBar;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final FixedSeekBar seekbar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final ImageView videoStateBtn;

  private VideoPlayerControllerViewBinding(@NonNull View rootView,
      @NonNull LinearLayout controllerBar, @NonNull TextView playTime, @NonNull FixedSeekBar seekbar,
      @NonNull TextView totalTime, @NonNull ImageView videoStateBtn) {
    this.rootView = rootView;
    this.controllerBar = controllerBar;
    this.playTime = playTime;
    this.seekbar = seekbar;
    this.totalTime = totalTime;
    this.videoStateBtn = videoStateBtn;
  }

  /**
   * Returns the parent passed to inflate, or the view passed to bind, unchanged.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added into it and the parent is then
    // used as the root; a null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent. The returned view is ignored because bind searches parent.
    inflater.inflate(R.layout.video_player_controller_view, parent);
    // Binding parent rather than the inflated view means every lookup searches the whole
    // container, including any views it held before.
    return bind(parent);
  }

  @NonNull
  public static VideoPlayerControllerViewBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups share id; the last value assigned before a break is the first missing view in
    // order, so with no play_time the message names that ID even if later views are also missing.
    missingId: {
      id = R.id.controller_bar;
      LinearLayout controllerBar = rootView.findViewById(id);
      if (controllerBar == null) {
        break missingId;
      }

      id = R.id.play_time;
      TextView playTime = rootView.findViewById(id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.seekbar;
      FixedSeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = rootView.findViewById(id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.video_state_btn;
      ImageView videoStateBtn = rootView.findViewById(id);
      if (videoStateBtn == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type is accepted as the root.
      return new VideoPlayerControllerViewBinding(rootView, controllerBar, playTime, seekbar,
          totalTime, videoStateBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
