/*
 * Binds a room recommendation item. inflate builds the layout tree, and bind resolves twelve views
 * by ID under a RelativeLayout root, then hands them all to the private constructor. The fields
 * cover a host avatar with its name and title, a cover image, a person count, a status, a room
 * label, two room titles, a title layout, a time view and a bottom view. Callers get the views
 * through the public final fields and the root through getRoot. No binding is built unless every
 * one of the twelve lookups succeeds.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHotsRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class may carry this ID without a cast failure.
   */
  @NonNull
  public final View bottom;

  /**
   * A CircleImageView from the de.hdodenhof library; the layout must use that class or a subclass
   * under host_avatar.
   */
  @NonNull
  public final CircleImageView hostAvatar;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final TextView hostTitle;

  @NonNull
  public final ImageView livingCoverImg;

  @NonNull
  public final TextView livingPersonNum;

  @NonNull
  public final TextView livingStatus;

  @NonNull
  public final TextView roomLabel;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final TextView roomTitle2;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView vodTime;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ItemHotsRecommendBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull CircleImageView hostAvatar, @NonNull TextView hostName, @NonNull TextView hostTitle,
      @NonNull ImageView livingCoverImg, @NonNull TextView livingPersonNum,
      @NonNull TextView livingStatus, @NonNull TextView roomLabel, @NonNull TextView roomTitle,
      @NonNull TextView roomTitle2, @NonNull LinearLayout titleLayout, @NonNull TextView vodTime) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.hostAvatar = hostAvatar;
    this.hostName = hostName;
    this.hostTitle = hostTitle;
    this.livingCoverImg = livingCoverImg;
    this.livingPersonNum = livingPersonNum;
    this.livingStatus = livingStatus;
    this.roomLabel = roomLabel;
    this.roomTitle = roomTitle;
    this.roomTitle2 = roomTitle2;
    this.titleLayout = titleLayout;
    this.vodTime = vodTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout params; adding the view to the parent is left
    // to the step below.
    View root = inflater.inflate(R.layout.item_hots_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotsRecommendBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID and ends in a NullPointerException.
    int id;
    // Each lookup searches the whole inflated tree and stops at the first null. With twelve views,
    // a missing vod_time is only found after the other eleven lookups succeed.
    missingId: {
      View bottom = rootView.findViewById(R.id.bottom);
      if (bottom == null) {
        id = R.id.bottom;
        break missingId;
      }

      CircleImageView hostAvatar = rootView.findViewById(R.id.host_avatar);
      if (hostAvatar == null) {
        id = R.id.host_avatar;
        break missingId;
      }

      TextView hostName = rootView.findViewById(R.id.host_name);
      if (hostName == null) {
        id = R.id.host_name;
        break missingId;
      }

      TextView hostTitle = rootView.findViewById(R.id.host_title);
      if (hostTitle == null) {
        id = R.id.host_title;
        break missingId;
      }

      ImageView livingCoverImg = rootView.findViewById(R.id.living_cover_img);
      if (livingCoverImg == null) {
        id = R.id.living_cover_img;
        break missingId;
      }

      TextView livingPersonNum = rootView.findViewById(R.id.living_person_num);
      if (livingPersonNum == null) {
        id = R.id.living_person_num;
        break missingId;
      }

      TextView livingStatus = rootView.findViewById(R.id.living_status);
      if (livingStatus == null) {
        id = R.id.living_status;
        break missingId;
      }

      TextView roomLabel = rootView.findViewById(R.id.room_label);
      if (roomLabel == null) {
        id = R.id.room_label;
        break missingId;
      }

      TextView roomTitle = rootView.findViewById(R.id.room_title);
      if (roomTitle == null) {
        id = R.id.room_title;
        break missingId;
      }

      TextView roomTitle2 = rootView.findViewById(R.id.room_title2);
      if (roomTitle2 == null) {
        id = R.id.room_title2;
        break missingId;
      }

      LinearLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        id = R.id.title_layout;
        break missingId;
      }

      TextView vodTime = rootView.findViewById(R.id.vod_time);
      if (vodTime == null) {
        id = R.id.vod_time;
        break missingId;
      }

      // The RelativeLayout cast assumes the layout's root element is one; the views passed in
      // follow the field declaration order.
      return new ItemHotsRecommendBinding((RelativeLayout) rootView, bottom, hostAvatar, hostName,
          hostTitle, livingCoverImg, livingPersonNum, livingStatus, roomLabel, roomTitle,
          roomTitle2, titleLayout, vodTime);
    }
    // Turns the integer ID into its resource name, so the exception text identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
