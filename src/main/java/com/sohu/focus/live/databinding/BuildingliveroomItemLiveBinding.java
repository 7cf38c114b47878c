/*
 * Binds the buildingliveroom_item_live layout: a RelativeLayout root holding several images, a
 * circular avatar and text labels. inflate produces a detached root and hands it to bind, which
 * looks up each child ID in a fixed order and throws on the first one that is absent.
 * itemContainer is different from the other fields: it is not looked up but taken from the root
 * view itself. As a result itemContainer and getRoot refer to the same object, and no ID check
 * covers it.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BuildingliveroomItemLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buildImg;

  @NonNull
  public final RelativeLayout imgLayout;

  /**
   * Same object as rootView, because bind assigns it from the root rather than from a lookup; any
   * change made through one is seen through the other.
   */
  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final ImageView liveRoomItemPlayIv;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView roomStatus;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final TextView roomViewer;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final TextView vodTime;

  private BuildingliveroomItemLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buildImg, @NonNull RelativeLayout imgLayout,
      @NonNull RelativeLayout itemContainer, @NonNull ImageView liveRoomItemPlayIv,
      @NonNull ImageView mainImage, @NonNull TextView roomStatus, @NonNull TextView roomTitle,
      @NonNull TextView roomViewer, @NonNull CircleImageView userAvatar,
      @NonNull TextView userName, @NonNull TextView userTitle, @NonNull TextView vodTime) {
    this.rootView = rootView;
    this.buildImg = buildImg;
    this.imgLayout = imgLayout;
    this.itemContainer = itemContainer;
    this.liveRoomItemPlayIv = liveRoomItemPlayIv;
    this.mainImage = mainImage;
    this.roomStatus = roomStatus;
    this.roomTitle = roomTitle;
    this.roomViewer = roomViewer;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userTitle = userTitle;
    this.vodTime = vodTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuildingliveroomItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuildingliveroomItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.buildingliveroom_item_live, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuildingliveroomItemLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id first, so if build_img and vod_time were both absent, id would be
      // R.id.build_img at the break and only that name would appear in the exception.
      id = R.id.build_img;
      ImageView buildImg = (ImageView) rootView.findViewById(id);
      if (buildImg == null) {
        break missingId;
      }

      id = R.id.img_layout;
      RelativeLayout imgLayout = (RelativeLayout) rootView.findViewById(id);
      if (imgLayout == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly and id is left unchanged, so this
      // step can never cause a break, though a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout itemContainer = (RelativeLayout) rootView;

      id = R.id.live_room_item_play_iv;
      ImageView liveRoomItemPlayIv = (ImageView) rootView.findViewById(id);
      if (liveRoomItemPlayIv == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = (ImageView) rootView.findViewById(id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.room_status;
      TextView roomStatus = (TextView) rootView.findViewById(id);
      if (roomStatus == null) {
        break missingId;
      }

      id = R.id.room_title;
      TextView roomTitle = (TextView) rootView.findViewById(id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.room_viewer;
      TextView roomViewer = (TextView) rootView.findViewById(id);
      if (roomViewer == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      // The cast targets CircleImageView, so a plain ImageView carrying this ID would throw
      // ClassCastException instead of being reported as missing.
      CircleImageView userAvatar = (CircleImageView) rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_title;
      TextView userTitle = (TextView) rootView.findViewById(id);
      if (userTitle == null) {
        break missingId;
      }

      id = R.id.vod_time;
      TextView vodTime = (TextView) rootView.findViewById(id);
      if (vodTime == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the first and fourth arguments are the same
      // reference.
      return new BuildingliveroomItemLiveBinding((RelativeLayout) rootView, buildImg, imgLayout,
          itemContainer, liveRoomItemPlayIv, mainImage, roomStatus, roomTitle, roomViewer,
          userAvatar, userName, userTitle, vodTime);
    }
    // Reached only via break; the int ID is turned into its resource name so the
    // NullPointerException message identifies which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
