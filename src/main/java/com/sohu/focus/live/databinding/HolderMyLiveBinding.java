/*
 * Binds layout holder_my_live, whose root is a SwipeMenuLayout from the app's widget package, to
 * typed fields for its cover, text views, two buttons and inner relative layouts. inflate builds
 * the tree and passes it to bind, which looks up twelve children by id and takes myLiveContainer
 * from the root itself. The first missing id ends binding with a NullPointerException that names
 * it. rootView and myLiveContainer hold the same object, so either can be used to reach the swipe
 * layout.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;
import com.sohu.focus.live.widget.SwipeMenuLayout;

public final class HolderMyLiveBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * Typed only as View, so any view class under blur_view is accepted by bind.
   */
  @NonNull
  public final View blurView;

  @NonNull
  public final TextView myLiveBuild;

  /**
   * Same instance as rootView; bind assigns it from the root, not through an id lookup.
   */
  @NonNull
  public final SwipeMenuLayout myLiveContainer;

  @NonNull
  public final RoundedImageView myLiveCover;

  @NonNull
  public final TextView myLiveCreateTime;

  @NonNull
  public final Button myLiveDelete;

  @NonNull
  public final TextView myLiveDuration;

  @NonNull
  public final RelativeLayout myLiveLayout;

  @NonNull
  public final RelativeLayout myLiveLeft;

  @NonNull
  public final Button myLiveModifiy;

  @NonNull
  public final TextView myLiveStatus;

  @NonNull
  public final TextView myLiveTag;

  @NonNull
  public final TextView myLiveTitle;

  /**
   * Private, so instances come only from bind, after every lookup has produced a non-null view.
   */
  private HolderMyLiveBinding(@NonNull SwipeMenuLayout rootView, @NonNull View blurView,
      @NonNull TextView myLiveBuild, @NonNull SwipeMenuLayout myLiveContainer,
      @NonNull RoundedImageView myLiveCover, @NonNull TextView myLiveCreateTime,
      @NonNull Button myLiveDelete, @NonNull TextView myLiveDuration,
      @NonNull RelativeLayout myLiveLayout, @NonNull RelativeLayout myLiveLeft,
      @NonNull Button myLiveModifiy, @NonNull TextView myLiveStatus, @NonNull TextView myLiveTag,
      @NonNull TextView myLiveTitle) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.myLiveBuild = myLiveBuild;
    this.myLiveContainer = myLiveContainer;
    this.myLiveCover = myLiveCover;
    this.myLiveCreateTime = myLiveCreateTime;
    this.myLiveDelete = myLiveDelete;
    this.myLiveDuration = myLiveDuration;
    this.myLiveLayout = myLiveLayout;
    this.myLiveLeft = myLiveLeft;
    this.myLiveModifiy = myLiveModifiy;
    this.myLiveStatus = myLiveStatus;
    this.myLiveTag = myLiveTag;
    this.myLiveTitle = myLiveTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderMyLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderMyLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still provides layout params; addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_my_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderMyLiveBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in field order; when several are absent, the first one reached is the
    // one reported, e.g. if blur_view and my_live_title are both gone, the message names
    // blur_view.
    missingId: {
      id = R.id.blur_view;
      View blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.my_live_build;
      TextView myLiveBuild = rootView.findViewById(id);
      if (myLiveBuild == null) {
        break missingId;
      }

      // The cast runs only after blur_view and my_live_build resolve, so a root that is not a
      // SwipeMenuLayout throws ClassCastException here, but only when those two lookups succeed.
      SwipeMenuLayout myLiveContainer = (SwipeMenuLayout) rootView;

      id = R.id.my_live_cover;
      RoundedImageView myLiveCover = rootView.findViewById(id);
      if (myLiveCover == null) {
        break missingId;
      }

      id = R.id.my_live_create_time;
      TextView myLiveCreateTime = rootView.findViewById(id);
      if (myLiveCreateTime == null) {
        break missingId;
      }

      id = R.id.my_live_delete;
      Button myLiveDelete = rootView.findViewById(id);
      if (myLiveDelete == null) {
        break missingId;
      }

      id = R.id.my_live_duration;
      TextView myLiveDuration = rootView.findViewById(id);
      if (myLiveDuration == null) {
        break missingId;
      }

      id = R.id.my_live_layout;
      RelativeLayout myLiveLayout = rootView.findViewById(id);
      if (myLiveLayout == null) {
        break missingId;
      }

      id = R.id.my_live_left;
      RelativeLayout myLiveLeft = rootView.findViewById(id);
      if (myLiveLeft == null) {
        break missingId;
      }

      // The id is my_live_modifiy as declared in resources; the field and the lookup must keep
      // this exact spelling to match.
      id = R.id.my_live_modifiy;
      Button myLiveModifiy = rootView.findViewById(id);
      if (myLiveModifiy == null) {
        break missingId;
      }

      id = R.id.my_live_status;
      TextView myLiveStatus = rootView.findViewById(id);
      if (myLiveStatus == null) {
        break missingId;
      }

      id = R.id.my_live_tag;
      TextView myLiveTag = rootView.findViewById(id);
      if (myLiveTag == null) {
        break missingId;
      }

      id = R.id.my_live_title;
      TextView myLiveTitle = rootView.findViewById(id);
      if (myLiveTitle == null) {
        break missingId;
      }

      // The root cast here always succeeds, because the same cast already passed at the
      // myLiveContainer step.
      return new HolderMyLiveBinding((SwipeMenuLayout) rootView, blurView, myLiveBuild,
          myLiveContainer, myLiveCover, myLiveCreateTime, myLiveDelete, myLiveDuration, myLiveLayout,
          myLiveLeft, myLiveModifiy, myLiveStatus, myLiveTag, myLiveTitle);
    }
    // getResourceName turns the failing id into a package:id/entry string, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
