/*
 * Holds typed references to the views of the item_search_user layout so callers can reach them
 * without looking each one up again. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds ten child views by ID and fails fast on the first one that is missing.
 * The root LinearLayout and every child are kept in final fields, so each instance stays tied to
 * the one tree it was bound from.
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

public final class ItemSearchUserBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a root of any other
   * type throws ClassCastException once all ten lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView archImg;

  @NonNull
  public final TextView buildTitle;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RelativeLayout searchContentLayout;

  @NonNull
  public final TextView searchShowMore;

  @NonNull
  public final View searchTopDivider;

  @NonNull
  public final View searchTopDividerWide;

  @NonNull
  public final LinearLayout searchTopLayout;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userTitle;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ItemSearchUserBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView archImg,
      @NonNull TextView buildTitle, @NonNull TextView nickName,
      @NonNull RelativeLayout searchContentLayout, @NonNull TextView searchShowMore,
      @NonNull View searchTopDivider, @NonNull View searchTopDividerWide,
      @NonNull LinearLayout searchTopLayout, @NonNull TextView userId, @NonNull TextView userTitle) {
    this.rootView = rootView;
    this.archImg = archImg;
    this.buildTitle = buildTitle;
    this.nickName = nickName;
    this.searchContentLayout = searchContentLayout;
    this.searchShowMore = searchShowMore;
    this.searchTopDivider = searchTopDivider;
    this.searchTopDividerWide = searchTopDividerWide;
    this.searchTopLayout = searchTopLayout;
    this.userId = userId;
    this.userTitle = userTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and no container supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root,
    // while the step below decides whether to attach. With attachToParent true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A missing view breaks out of this labeled block with id still holding the ID that failed, so
    // the code after the block can name it. Reaching the return means all ten lookups succeeded.
    missingId: {
      id = R.id.arch_img;
      CircleImageView archImg = rootView.findViewById(id);
      if (archImg == null) {
        break missingId;
      }

      id = R.id.build_title;
      TextView buildTitle = rootView.findViewById(id);
      if (buildTitle == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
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

      id = R.id.user_id;
      TextView userId = rootView.findViewById(id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_title;
      TextView userTitle = rootView.findViewById(id);
      if (userTitle == null) {
        break missingId;
      }

      return new ItemSearchUserBinding((LinearLayout) rootView, archImg, buildTitle, nickName,
          searchContentLayout, searchShowMore, searchTopDivider, searchTopDividerWide,
          searchTopLayout, userId, userTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view. For example, if the last lookup fails, the name ends in id/user_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
