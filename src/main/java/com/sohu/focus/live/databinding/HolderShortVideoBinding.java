/*
 * Holds typed references to the child views of the holder_short_video item layout, whose root is a
 * SwipeMenuLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated root to bind, and both paths end in bind. bind finds each child by id
 * and passes them to the private constructor. Once built, an instance only exposes those views and
 * never queries the hierarchy again, so each field keeps pointing at the view found at bind time.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.SwipeMenuLayout;

public final class HolderShortVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the same root object into shortVideoContainer as well, so both
   * refer to one SwipeMenuLayout.
   */
  private final SwipeMenuLayout rootView;

  public final RelativeLayout itemLayout;

  public final View shortVideoBack;

  public final TextView shortVideoBuild;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it cannot be absent and
   * always equals getRoot().
   */
  public final SwipeMenuLayout shortVideoContainer;

  public final ImageView shortVideoCover;

  public final TextView shortVideoCreateTime;

  public final Button shortVideoDelete;

  public final TextView shortVideoDuration;

  public final RelativeLayout shortVideoLeft;

  public final Button shortVideoModifiy;

  public final TextView shortVideoReason;

  public final RelativeLayout shortVideoReasonLayout;

  public final LinearLayout shortVideoRightTop;

  public final TextView shortVideoStatus;

  public final TextView shortVideoTag;

  public final TextView shortVideoTitle;

  /**
   * Private so that instances come only from bind, which has already checked that each looked-up
   * view is non-null.
   */
  private HolderShortVideoBinding(SwipeMenuLayout rootView, RelativeLayout itemLayout, View shortVideoBack,
      TextView shortVideoBuild, SwipeMenuLayout shortVideoContainer, ImageView shortVideoCover,
      TextView shortVideoCreateTime, Button shortVideoDelete, TextView shortVideoDuration,
      RelativeLayout shortVideoLeft, Button shortVideoModifiy, TextView shortVideoReason,
      RelativeLayout shortVideoReasonLayout, LinearLayout shortVideoRightTop,
      TextView shortVideoStatus, TextView shortVideoTag, TextView shortVideoTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.shortVideoBack = shortVideoBack;
    this.shortVideoBuild = shortVideoBuild;
    this.shortVideoContainer = shortVideoContainer;
    this.shortVideoCover = shortVideoCover;
    this.shortVideoCreateTime = shortVideoCreateTime;
    this.shortVideoDelete = shortVideoDelete;
    this.shortVideoDuration = shortVideoDuration;
    this.shortVideoLeft = shortVideoLeft;
    this.shortVideoModifiy = shortVideoModifiy;
    this.shortVideoReason = shortVideoReason;
    this.shortVideoReasonLayout = shortVideoReasonLayout;
    this.shortVideoRightTop = shortVideoRightTop;
    this.shortVideoStatus = shortVideoStatus;
    this.shortVideoTag = shortVideoTag;
    this.shortVideoTitle = shortVideoTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderShortVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderShortVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false, so the parent only supplies layout params for the root
    // and the inflater returns the inflated root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.holder_short_video, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderShortVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup failed, which the code after the block turns into the error message.
    missingId: {
      id = R.id.item_layout;
      // findViewById searches the root and all its descendants, so a child nested at any depth is
      // found; the first null ends the checks.
      RelativeLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.short_video_back;
      View shortVideoBack = rootView.findViewById(id);
      if (shortVideoBack == null) {
        break missingId;
      }

      id = R.id.short_video_build;
      TextView shortVideoBuild = rootView.findViewById(id);
      if (shortVideoBuild == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a SwipeMenuLayout fails here with
      // ClassCastException before any later id is checked.
      SwipeMenuLayout shortVideoContainer = (SwipeMenuLayout) rootView;

      id = R.id.short_video_cover;
      ImageView shortVideoCover = rootView.findViewById(id);
      if (shortVideoCover == null) {
        break missingId;
      }

      // The checks run in this fixed order, so when several views are absent the earliest one is
      // reported: if short_video_createTime and short_video_title are both missing, the message
      // names short_video_createTime.
      id = R.id.short_video_createTime;
      TextView shortVideoCreateTime = rootView.findViewById(id);
      if (shortVideoCreateTime == null) {
        break missingId;
      }

      id = R.id.short_video_delete;
      Button shortVideoDelete = rootView.findViewById(id);
      if (shortVideoDelete == null) {
        break missingId;
      }

      id = R.id.short_video_duration;
      TextView shortVideoDuration = rootView.findViewById(id);
      if (shortVideoDuration == null) {
        break missingId;
      }

      id = R.id.short_video_left;
      RelativeLayout shortVideoLeft = rootView.findViewById(id);
      if (shortVideoLeft == null) {
        break missingId;
      }

      id = R.id.short_video_modifiy;
      Button shortVideoModifiy = rootView.findViewById(id);
      if (shortVideoModifiy == null) {
        break missingId;
      }

      id = R.id.short_video_reason;
      TextView shortVideoReason = rootView.findViewById(id);
      if (shortVideoReason == null) {
        break missingId;
      }

      id = R.id.short_video_reason_layout;
      RelativeLayout shortVideoReasonLayout = rootView.findViewById(id);
      if (shortVideoReasonLayout == null) {
        break missingId;
      }

      id = R.id.short_video_right_top;
      LinearLayout shortVideoRightTop = rootView.findViewById(id);
      if (shortVideoRightTop == null) {
        break missingId;
      }

      id = R.id.short_video_status;
      TextView shortVideoStatus = rootView.findViewById(id);
      if (shortVideoStatus == null) {
        break missingId;
      }

      id = R.id.short_video_tag;
      TextView shortVideoTag = rootView.findViewById(id);
      if (shortVideoTag == null) {
        break missingId;
      }

      id = R.id.short_video_title;
      TextView shortVideoTitle = rootView.findViewById(id);
      if (shortVideoTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the root is cast again for the
      // rootView field, giving the same object as shortVideoContainer.
      return new HolderShortVideoBinding((SwipeMenuLayout) rootView, itemLayout, shortVideoBack,
          shortVideoBuild, shortVideoContainer, shortVideoCover, shortVideoCreateTime,
          shortVideoDelete, shortVideoDuration, shortVideoLeft, shortVideoModifiy, shortVideoReason,
          shortVideoReasonLayout, shortVideoRightTop, shortVideoStatus, shortVideoTag,
          shortVideoTitle);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message ends in id/short_video_title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required child is caught when binding, not later when
    // a null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
