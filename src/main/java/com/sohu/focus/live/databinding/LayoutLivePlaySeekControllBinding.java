/*
 * Binds the play seek control views (a play-status image, a progress-time text and a FixedSeekBar)
 * into a container the caller supplies. Its only inflate overload adds the layout's views straight
 * into parent and then binds against parent itself. As a result, getRoot returns the caller's
 * container rather than a new view.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.FixedSeekBar;

public final class LayoutLivePlaySeekControllBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView liveControllPlayStatus;

  @NonNull
  public final TextView liveControllProgressTime;

  @NonNull
  public final FixedSeekBar liveControllSeekBar;

  private LayoutLivePlaySeekControllBinding(@NonNull View rootView,
      @NonNull ImageView liveControllPlayStatus, @NonNull TextView liveControllProgressTime,
      @NonNull FixedSeekBar liveControllSeekBar) {
    this.rootView = rootView;
    this.liveControllPlayStatus = liveControllPlayStatus;
    this.liveControllProgressTime = liveControllProgressTime;
    this.liveControllSeekBar = liveControllSeekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePlaySeekControllBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is always attached to parent, so a null parent is rejected here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views are already inside it, and the
    // returned view is not needed.
    inflater.inflate(R.layout.layout_live_play_seek_controll, parent);
    // Binding against parent means the lookups search everything under parent, not only the views
    // just inflated.
    return bind(parent);
  }

  @NonNull
  public static LayoutLivePlaySeekControllBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a missing child, the break leaves id set to that child's id. For example, if the seek bar
    // is missing after the other two were found, id is R.id.live_controll_seek_bar.
    missingId: {
      id = R.id.live_controll_play_status;
      ImageView liveControllPlayStatus = rootView.findViewById(id);
      if (liveControllPlayStatus == null) {
        break missingId;
      }

      id = R.id.live_controll_progress_time;
      TextView liveControllProgressTime = rootView.findViewById(id);
      if (liveControllProgressTime == null) {
        break missingId;
      }

      id = R.id.live_controll_seek_bar;
      FixedSeekBar liveControllSeekBar = rootView.findViewById(id);
      if (liveControllSeekBar == null) {
        break missingId;
      }

      // No cast is applied, because this binding keeps its root as a plain View.
      return new LayoutLivePlaySeekControllBinding(rootView, liveControllPlayStatus,
          liveControllProgressTime, liveControllSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
