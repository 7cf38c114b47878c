/*
 * Maps the video-editing layout, R.layout.activity_edit_video, onto seventeen typed fields,
 * including a TXCloudVideoView, a DoubleSeekBar, play and pause images and the name and tag rows.
 * inflate produces the tree and delegates to bind. bind runs one findViewById per field in a fixed
 * order and stops at the first miss, throwing with that id's resource name. Only when every lookup
 * succeeds does it call the private constructor, whose parameter order must match the argument
 * order used in bind. Callers keep the returned object and read the widgets from its fields; the
 * binding itself attaches no listeners and sets no state.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.widget.DoubleSeekBar;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class ActivityEditVideoBinding implements ViewBinding {
  /**
   * Stored only for getRoot; the other fields are children looked up below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView editVideoBuildArrow;

  @NonNull
  public final RelativeLayout editVideoBuildLayout;

  @NonNull
  public final TextView editVideoBuildName;

  @NonNull
  public final TextView editVideoDone;

  @NonNull
  public final TextView editVideoHint;

  @NonNull
  public final EditText editVideoName;

  @NonNull
  public final TextView editVideoNameLeft;

  @NonNull
  public final ImageView editVideoPause;

  @NonNull
  public final ImageView editVideoPlay;

  @NonNull
  public final DoubleSeekBar editVideoSeek;

  @NonNull
  public final ImageView editVideoTagArrow;

  @NonNull
  public final RelativeLayout editVideoTagLayout;

  @NonNull
  public final TextView editVideoTagLeft;

  @NonNull
  public final TextView editVideoTagName;

  @NonNull
  public final StandardTitle editVideoTitle;

  @NonNull
  public final TXCloudVideoView editVideoView;

  @NonNull
  public final RelativeLayout editVideoViewLayout;

  /**
   * Every argument is stored unchanged. Adding a view means adding a field, a parameter here, a
   * lookup in bind and the matching argument in the same position.
   */
  private ActivityEditVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView editVideoBuildArrow, @NonNull RelativeLayout editVideoBuildLayout,
      @NonNull TextView editVideoBuildName, @NonNull TextView editVideoDone,
      @NonNull TextView editVideoHint, @NonNull EditText editVideoName,
      @NonNull TextView editVideoNameLeft, @NonNull ImageView editVideoPause,
      @NonNull ImageView editVideoPlay, @NonNull DoubleSeekBar editVideoSeek,
      @NonNull ImageView editVideoTagArrow, @NonNull RelativeLayout editVideoTagLayout,
      @NonNull TextView editVideoTagLeft, @NonNull TextView editVideoTagName,
      @NonNull StandardTitle editVideoTitle, @NonNull TXCloudVideoView editVideoView,
      @NonNull RelativeLayout editVideoViewLayout) {
    this.rootView = rootView;
    this.editVideoBuildArrow = editVideoBuildArrow;
    this.editVideoBuildLayout = editVideoBuildLayout;
    this.editVideoBuildName = editVideoBuildName;
    this.editVideoDone = editVideoDone;
    this.editVideoHint = editVideoHint;
    this.editVideoName = editVideoName;
    this.editVideoNameLeft = editVideoNameLeft;
    this.editVideoPause = editVideoPause;
    this.editVideoPlay = editVideoPlay;
    this.editVideoSeek = editVideoSeek;
    this.editVideoTagArrow = editVideoTagArrow;
    this.editVideoTagLayout = editVideoTagLayout;
    this.editVideoTagLeft = editVideoTagLeft;
    this.editVideoTagName = editVideoTagName;
    this.editVideoTitle = editVideoTitle;
    this.editVideoView = editVideoView;
    this.editVideoViewLayout = editVideoViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root; passing the parent lets its
    // LayoutParams be built for the root.
    View root = inflater.inflate(R.layout.activity_edit_video, parent, false);
    // When the flag is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so when a break leaves this block it still holds the
    // id that returned null. For example, if edit_video_seek is absent, the exception names it,
    // and the tag, title and video views after it are not searched.
    missingId: {
      id = R.id.edit_video_build_arrow;
      ImageView editVideoBuildArrow = (ImageView) rootView.findViewById(id);
      if (editVideoBuildArrow == null) {
        break missingId;
      }

      id = R.id.edit_video_build_layout;
      RelativeLayout editVideoBuildLayout = (RelativeLayout) rootView.findViewById(id);
      if (editVideoBuildLayout == null) {
        break missingId;
      }

      id = R.id.edit_video_build_name;
      TextView editVideoBuildName = (TextView) rootView.findViewById(id);
      if (editVideoBuildName == null) {
        break missingId;
      }

      id = R.id.edit_video_done;
      TextView editVideoDone = (TextView) rootView.findViewById(id);
      if (editVideoDone == null) {
        break missingId;
      }

      id = R.id.edit_video_hint;
      TextView editVideoHint = (TextView) rootView.findViewById(id);
      if (editVideoHint == null) {
        break missingId;
      }

      id = R.id.edit_video_name;
      // Cast to EditText, so the name field must be declared as an EditText (or a subclass) in the
      // layout.
      EditText editVideoName = (EditText) rootView.findViewById(id);
      if (editVideoName == null) {
        break missingId;
      }

      id = R.id.edit_video_name_left;
      TextView editVideoNameLeft = (TextView) rootView.findViewById(id);
      if (editVideoNameLeft == null) {
        break missingId;
      }

      id = R.id.edit_video_pause;
      ImageView editVideoPause = (ImageView) rootView.findViewById(id);
      if (editVideoPause == null) {
        break missingId;
      }

      id = R.id.edit_video_play;
      ImageView editVideoPlay = (ImageView) rootView.findViewById(id);
      if (editVideoPlay == null) {
        break missingId;
      }

      id = R.id.edit_video_seek;
      // The layout must declare this id on a DoubleSeekBar; any other class fails the cast.
      DoubleSeekBar editVideoSeek = (DoubleSeekBar) rootView.findViewById(id);
      if (editVideoSeek == null) {
        break missingId;
      }

      id = R.id.edit_video_tag_arrow;
      ImageView editVideoTagArrow = (ImageView) rootView.findViewById(id);
      if (editVideoTagArrow == null) {
        break missingId;
      }

      id = R.id.edit_video_tag_layout;
      RelativeLayout editVideoTagLayout = (RelativeLayout) rootView.findViewById(id);
      if (editVideoTagLayout == null) {
        break missingId;
      }

      id = R.id.edit_video_tag_left;
      TextView editVideoTagLeft = (TextView) rootView.findViewById(id);
      if (editVideoTagLeft == null) {
        break missingId;
      }

      id = R.id.edit_video_tag_name;
      TextView editVideoTagName = (TextView) rootView.findViewById(id);
      if (editVideoTagName == null) {
        break missingId;
      }

      id = R.id.edit_video_title;
      StandardTitle editVideoTitle = (StandardTitle) rootView.findViewById(id);
      if (editVideoTitle == null) {
        break missingId;
      }

      id = R.id.edit_video_view;
      // Same rule for the video surface: the id must belong to a TXCloudVideoView.
      TXCloudVideoView editVideoView = (TXCloudVideoView) rootView.findViewById(id);
      if (editVideoView == null) {
        break missingId;
      }

      id = R.id.edit_video_view_layout;
      RelativeLayout editVideoViewLayout = (RelativeLayout) rootView.findViewById(id);
      if (editVideoViewLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is alphabetical by field name,
      // so swapping two views of the same type here would compile but bind the wrong widgets.
      return new ActivityEditVideoBinding((RelativeLayout) rootView, editVideoBuildArrow,
          editVideoBuildLayout, editVideoBuildName, editVideoDone, editVideoHint, editVideoName,
          editVideoNameLeft, editVideoPause, editVideoPlay, editVideoSeek, editVideoTagArrow,
          editVideoTagLayout, editVideoTagLeft, editVideoTagName, editVideoTitle, editVideoView,
          editVideoViewLayout);
    }
    // getResourceName converts the failing int id into its resource name, so the
    // NullPointerException text identifies the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
