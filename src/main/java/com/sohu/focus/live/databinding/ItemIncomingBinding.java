/*
 * Binds an item layout with a host avatar, host title, remind text, right-side layout, room host,
 * room title and upcoming time. inflate builds the tree, and bind finds these seven views under a
 * RelativeLayout root. Several IDs, such as host_avatar, host_title and room_title, are also used
 * by ItemHotsRecommendBinding, but each bind searches only its own root, so the lookups do not
 * interfere. The binding is built only when every view is found.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemIncomingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView hostAvatar;

  @NonNull
  public final TextView hostTitle;

  /**
   * Held as a TextView; the layout may use any TextView subclass under the remind ID.
   */
  @NonNull
  public final TextView remind;

  /**
   * A RelativeLayout found by ID. findViewById also matches the root itself, so the root would be
   * returned here only if it carried the right_layout ID.
   */
  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView roomHost;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final TextView upcomingTime;

  private ItemIncomingBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView hostAvatar,
      @NonNull TextView hostTitle, @NonNull TextView remind, @NonNull RelativeLayout rightLayout,
      @NonNull TextView roomHost, @NonNull TextView roomTitle, @NonNull TextView upcomingTime) {
    this.rootView = rootView;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root then has no layout params from a container until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_incoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID and ends in a NullPointerException.
    int id;
    // Checks stop at the first null, so a layout missing both remind and upcoming_time reports
    // remind.
    missingId: {
      CircleImageView hostAvatar = rootView.findViewById(R.id.host_avatar);
      if (hostAvatar == null) {
        id = R.id.host_avatar;
        break missingId;
      }

      TextView hostTitle = rootView.findViewById(R.id.host_title);
      if (hostTitle == null) {
        id = R.id.host_title;
        break missingId;
      }

      TextView remind = rootView.findViewById(R.id.remind);
      if (remind == null) {
        id = R.id.remind;
        break missingId;
      }

      RelativeLayout rightLayout = rootView.findViewById(R.id.right_layout);
      if (rightLayout == null) {
        id = R.id.right_layout;
        break missingId;
      }

      TextView roomHost = rootView.findViewById(R.id.room_host);
      if (roomHost == null) {
        id = R.id.room_host;
        break missingId;
      }

      TextView roomTitle = rootView.findViewById(R.id.room_title);
      if (roomTitle == null) {
        id = R.id.room_title;
        break missingId;
      }

      TextView upcomingTime = rootView.findViewById(R.id.upcoming_time);
      if (upcomingTime == null) {
        id = R.id.upcoming_time;
        break missingId;
      }

      // Only reached when all seven lookups have succeeded; the root must be a RelativeLayout for
      // the cast.
      return new ItemIncomingBinding((RelativeLayout) rootView, hostAvatar, hostTitle, remind,
          rightLayout, roomHost, roomTitle, upcomingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
