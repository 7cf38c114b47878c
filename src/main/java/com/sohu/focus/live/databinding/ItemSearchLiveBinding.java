/*
 * Binds item_search_live, whose LinearLayout root holds thirteen named descendants exposed as
 * public final fields: five text views, three image views, three nested layouts and two plain
 * views. Both inflate overloads inflate the layout and hand it to bind. bind checks every id in a
 * fixed order, so a successful return means all thirteen references are non-null. A missing view
 * stops the checks at that point and surfaces as a NullPointerException carrying its resource
 * name, instead of a null that calling code would dereference later.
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

public final class ItemSearchLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buildTitle;

  @NonNull
  public final ImageView icoPlayState;

  @NonNull
  public final ImageView liveImg;

  @NonNull
  public final RelativeLayout liveImgLayout;

  @NonNull
  public final TextView liveTitle;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RelativeLayout searchContentLayout;

  @NonNull
  public final TextView searchShowMore;

  /**
   * Typed as View, the two divider fields accept a view of any class found under their ids.
   */
  @NonNull
  public final View searchTopDivider;

  @NonNull
  public final View searchTopDividerWide;

  @NonNull
  public final LinearLayout searchTopLayout;

  @NonNull
  public final TextView viewer;

  @NonNull
  public final TextView viewerTxt;

  /**
   * Takes the root plus thirteen children in the same order that bind supplies them; swapping two
   * arguments of the same type would still compile but bind the wrong views, so the order here and
   * at the call in bind must stay aligned.
   */
  private ItemSearchLiveBinding(@NonNull LinearLayout rootView, @NonNull TextView buildTitle,
      @NonNull ImageView icoPlayState, @NonNull ImageView liveImg,
      @NonNull RelativeLayout liveImgLayout, @NonNull TextView liveTitle,
      @NonNull ImageView playIcon, @NonNull RelativeLayout searchContentLayout,
      @NonNull TextView searchShowMore, @NonNull View searchTopDivider,
      @NonNull View searchTopDividerWide, @NonNull LinearLayout searchTopLayout,
      @NonNull TextView viewer, @NonNull TextView viewerTxt) {
    this.rootView = rootView;
    this.buildTitle = buildTitle;
    this.icoPlayState = icoPlayState;
    this.liveImg = liveImg;
    this.liveImgLayout = liveImgLayout;
    this.liveTitle = liveTitle;
    this.playIcon = playIcon;
    this.searchContentLayout = searchContentLayout;
    this.searchShowMore = searchShowMore;
    this.searchTopDivider = searchTopDivider;
    this.searchTopDividerWide = searchTopDividerWide;
    this.searchTopLayout = searchTopLayout;
    this.viewer = viewer;
    this.viewerTxt = viewerTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_live, parent, false);
    // attachToParent true requires a non-null parent; the view is added only after inflation, so
    // the inflate call above always returns the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Thirteen checks run top to bottom. If live_img and viewer are both absent, the break at
    // live_img leaves id set to R.id.live_img, so only that name appears in the message.
    missingId: {
      id = R.id.build_title;
      TextView buildTitle = rootView.findViewById(id);
      if (buildTitle == null) {
        break missingId;
      }

      id = R.id.ico_play_state;
      ImageView icoPlayState = rootView.findViewById(id);
      if (icoPlayState == null) {
        break missingId;
      }

      id = R.id.live_img;
      ImageView liveImg = rootView.findViewById(id);
      if (liveImg == null) {
        break missingId;
      }

      id = R.id.live_img_layout;
      RelativeLayout liveImgLayout = rootView.findViewById(id);
      if (liveImgLayout == null) {
        break missingId;
      }

      id = R.id.live_title;
      TextView liveTitle = rootView.findViewById(id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.search_content_layout;
      RelativeLayout searchContentLayout = rootView.findViewById(id);
      if (searchContentLayout == null) {
        break missingId;
      }

      id = R.id.search_show_more;
      TextView searchShowMore = rootView.findViewById(id);
      if (searchShowMore == null) {
        break missingId;
      }

      id = R.id.search_top_divider;
      View searchTopDivider = rootView.findViewById(id);
      if (searchTopDivider == null) {
        break missingId;
      }

      id = R.id.search_top_divider_wide;
      View searchTopDividerWide = rootView.findViewById(id);
      if (searchTopDividerWide == null) {
        break missingId;
      }

      id = R.id.search_top_layout;
      LinearLayout searchTopLayout = rootView.findViewById(id);
      if (searchTopLayout == null) {
        break missingId;
      }

      id = R.id.viewer;
      TextView viewer = rootView.findViewById(id);
      if (viewer == null) {
        break missingId;
      }

      id = R.id.viewer_txt;
      TextView viewerTxt = rootView.findViewById(id);
      if (viewerTxt == null) {
        break missingId;
      }

      // Constructs the binding only after every lookup has succeeded; the cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemSearchLiveBinding((LinearLayout) rootView, buildTitle, icoPlayState, liveImg,
          liveImgLayout, liveTitle, playIcon, searchContentLayout, searchShowMore, searchTopDivider,
          searchTopDividerWide, searchTopLayout, viewer, viewerTxt);
    }
    // id holds the failing lookup's id at this point, and getResourceName turns it into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
