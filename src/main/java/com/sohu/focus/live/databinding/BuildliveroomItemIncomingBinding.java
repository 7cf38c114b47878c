/*
 * Binds the buildliveroom_item_incoming layout: a LinearLayout root holding two RelativeLayouts, a
 * circular avatar, a divider view and several text labels. inflate inflates the layout detached,
 * optionally adds it to a parent, and passes the root to bind. bind looks up the nine children in
 * a fixed order and stops at the first one absent, throwing with that ID's name. Otherwise it
 * returns a binding whose fields are all non-null and point into the tree under getRoot.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BuildliveroomItemIncomingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Typed as plain View, so bind accepts any widget with this ID and no cast can fail for it.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final CircleImageView hostAvatar;

  @NonNull
  public final TextView hostTitle;

  @NonNull
  public final TextView remind;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView roomHost;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final TextView upcomingTime;

  private BuildliveroomItemIncomingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull View divide,
      @NonNull CircleImageView hostAvatar, @NonNull TextView hostTitle, @NonNull TextView remind,
      @NonNull RelativeLayout rightLayout, @NonNull TextView roomHost,
      @NonNull TextView roomTitle, @NonNull TextView upcomingTime) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divide = divide;
    this.hostAvatar = hostAvatar;
    this.hostTitle = hostTitle;
    this.remind = remind;
    this.rightLayout = rightLayout;
    this.roomHost = roomHost;
    this.roomTitle = roomTitle;
    this.upcomingTime = upcomingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuildliveroomItemIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuildliveroomItemIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back; the addView below attaches it
    // only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.buildliveroom_item_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuildliveroomItemIncomingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at the child that was not
    // found; for instance, with remind absent, contentLayout through hostTitle pass and id is
    // R.id.remind.
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divide;
      // No cast is needed because the field is a View, so a null result is the only way this step
      // can stop the binding.
      View divide = rootView.findViewById(id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.host_avatar;
      // A view with this ID that is not a CircleImageView throws ClassCastException here instead
      // of being reported as missing.
      CircleImageView hostAvatar = (CircleImageView) rootView.findViewById(id);
      if (hostAvatar == null) {
        break missingId;
      }

      id = R.id.host_title;
      TextView hostTitle = (TextView) rootView.findViewById(id);
      if (hostTitle == null) {
        break missingId;
      }

      id = R.id.remind;
      TextView remind = (TextView) rootView.findViewById(id);
      if (remind == null) {
        break missingId;
      }

      id = R.id.right_layout;
      RelativeLayout rightLayout = (RelativeLayout) rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.room_host;
      TextView roomHost = (TextView) rootView.findViewById(id);
      if (roomHost == null) {
        break missingId;
      }

      id = R.id.room_title;
      TextView roomTitle = (TextView) rootView.findViewById(id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.upcoming_time;
      TextView upcomingTime = (TextView) rootView.findViewById(id);
      if (upcomingTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top-level view is another type fails
      // here even after every child lookup succeeded.
      return new BuildliveroomItemIncomingBinding((LinearLayout) rootView, contentLayout, divide,
          hostAvatar, hostTitle, remind, rightLayout, roomHost, roomTitle, upcomingTime);
    }
    // Only reached by break; getResourceName converts the remembered int ID into its
    // package:id/entry name so the exception tells which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
