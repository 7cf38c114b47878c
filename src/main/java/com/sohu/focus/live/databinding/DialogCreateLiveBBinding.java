/*
 * Gives typed access to fourteen views of the dialog_create_live_b layout, rooted at a
 * RelativeLayout. inflate builds the tree and delegates to bind, which finds each view by ID in a
 * fixed order and builds the instance only after all fourteen are found. Its IDs include all eight
 * that DialogCreateLiveBinding binds, plus buy_house, buy_house_layout, mask, rent_house_layout,
 * rent_out_house_layout and sell_house_layout. A layout shared with that class would therefore
 * also need those six extra views to bind here.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class DialogCreateLiveBBinding implements ViewBinding {
  /**
   * The bound root, exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final RelativeLayout blurLayout;

  @NonNull
  public final ImageView buyHouse;

  @NonNull
  public final LinearLayout buyHouseLayout;

  @NonNull
  public final ImageView close;

  /**
   * Typed as plain View, so any view with this ID satisfies the lookup and no cast is made.
   */
  @NonNull
  public final View content;

  @NonNull
  public final ImageView createLive;

  @NonNull
  public final LinearLayout createLiveLayout;

  /**
   * Also a plain View, so the layout may use any view type for it.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final ImageView publishVideo;

  @NonNull
  public final LinearLayout publishVideoLayout;

  @NonNull
  public final LinearLayout rentHouseLayout;

  @NonNull
  public final LinearLayout rentOutHouseLayout;

  @NonNull
  public final LinearLayout sellHouseLayout;

  /**
   * Private, so an instance exists only after bind has checked all fourteen views.
   */
  private DialogCreateLiveBBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bg,
      @NonNull RelativeLayout blurLayout, @NonNull ImageView buyHouse,
      @NonNull LinearLayout buyHouseLayout, @NonNull ImageView close, @NonNull View content,
      @NonNull ImageView createLive, @NonNull LinearLayout createLiveLayout, @NonNull View mask,
      @NonNull ImageView publishVideo, @NonNull LinearLayout publishVideoLayout,
      @NonNull LinearLayout rentHouseLayout, @NonNull LinearLayout rentOutHouseLayout,
      @NonNull LinearLayout sellHouseLayout) {
    this.rootView = rootView;
    this.bg = bg;
    this.blurLayout = blurLayout;
    this.buyHouse = buyHouse;
    this.buyHouseLayout = buyHouseLayout;
    this.close = close;
    this.content = content;
    this.createLive = createLive;
    this.createLiveLayout = createLiveLayout;
    this.mask = mask;
    this.publishVideo = publishVideo;
    this.publishVideoLayout = publishVideoLayout;
    this.rentHouseLayout = rentHouseLayout;
    this.rentOutHouseLayout = rentOutHouseLayout;
    this.sellHouseLayout = sellHouseLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateLiveBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateLiveBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done by addView below, so
    // attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.dialog_create_live_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateLiveBBinding bind(@NonNull View rootView) {
    // Tracks the ID of each required view so a missing one can be named in the exception.
    int id;
    // Each of the fourteen checks below breaks out of this block on a null lookup, skipping the
    // return and leaving id at the failing ID.
    missingId: {
      id = R.id.bg;
      FrameLayout bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.blur_layout;
      RelativeLayout blurLayout = rootView.findViewById(id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.buy_house;
      ImageView buyHouse = rootView.findViewById(id);
      if (buyHouse == null) {
        break missingId;
      }

      id = R.id.buy_house_layout;
      LinearLayout buyHouseLayout = rootView.findViewById(id);
      if (buyHouseLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      // findViewById with a View target accepts any view type, so only absence can fail this
      // check.
      View content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.create_live;
      ImageView createLive = rootView.findViewById(id);
      if (createLive == null) {
        break missingId;
      }

      id = R.id.create_live_layout;
      LinearLayout createLiveLayout = rootView.findViewById(id);
      if (createLiveLayout == null) {
        break missingId;
      }

      id = R.id.mask;
      // Like content, this check fails only when no view carries the ID.
      View mask = rootView.findViewById(id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.publish_video;
      ImageView publishVideo = rootView.findViewById(id);
      if (publishVideo == null) {
        break missingId;
      }

      id = R.id.publish_video_layout;
      LinearLayout publishVideoLayout = rootView.findViewById(id);
      if (publishVideoLayout == null) {
        break missingId;
      }

      id = R.id.rent_house_layout;
      LinearLayout rentHouseLayout = rootView.findViewById(id);
      if (rentHouseLayout == null) {
        break missingId;
      }

      id = R.id.rent_out_house_layout;
      LinearLayout rentOutHouseLayout = rootView.findViewById(id);
      if (rentOutHouseLayout == null) {
        break missingId;
      }

      id = R.id.sell_house_layout;
      LinearLayout sellHouseLayout = rootView.findViewById(id);
      if (sellHouseLayout == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogCreateLiveBBinding((RelativeLayout) rootView, bg, blurLayout, buyHouse,
          buyHouseLayout, close, content, createLive, createLiveLayout, mask, publishVideo,
          publishVideoLayout, rentHouseLayout, rentOutHouseLayout, sellHouseLayout);
    }
    // Example: if a layout has all of DialogCreateLiveBinding's views but no buy_house, the
    // lookups succeed through blur_layout and stop at buy_house. id then holds R.id.buy_house,
    // whose full resource name ends the message. Later missing views such as mask go unreported
    // until this one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
