/*
 * Caches the views of the item_search_news_list layout as typed final fields. Either inflate
 * overload builds the layout and passes its root to bind; bind also accepts a root built
 * elsewhere. bind searches for eight required children in a fixed order and builds the instance
 * only when all eight are present. The news title and time text, the container layouts, the two
 * dividers and the show-more text are afterwards reached through the fields, with no repeated
 * lookups. A missing child ends binding with an exception naming its id.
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

public final class ItemSearchNewsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buildTitle;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView newsTitle;

  /**
   * Must be a RelativeLayout in the XML, because findViewById's result is assigned to this type
   * and a different class fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout searchContentLayout;

  @NonNull
  public final TextView searchShowMore;

  /**
   * Plain View type: bind only needs the element to exist under this id, whatever its class.
   */
  @NonNull
  public final View searchTopDivider;

  @NonNull
  public final View searchTopDividerWide;

  @NonNull
  public final LinearLayout searchTopLayout;

  /**
   * Reachable only from bind, so no instance exists with a null child.
   */
  private ItemSearchNewsListBinding(@NonNull LinearLayout rootView, @NonNull TextView buildTitle,
      @NonNull TextView newsTime, @NonNull TextView newsTitle,
      @NonNull RelativeLayout searchContentLayout, @NonNull TextView searchShowMore,
      @NonNull View searchTopDivider, @NonNull View searchTopDividerWide,
      @NonNull LinearLayout searchTopLayout) {
    this.rootView = rootView;
    this.buildTitle = buildTitle;
    this.newsTime = newsTime;
    this.newsTitle = newsTitle;
    this.searchContentLayout = searchContentLayout;
    this.searchShowMore = searchShowMore;
    this.searchTopDivider = searchTopDivider;
    this.searchTopDividerWide = searchTopDividerWide;
    this.searchTopLayout = searchTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from a container and no attachment; the root keeps only
    // what the XML defines for itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives the layout root; attaching, when
    // asked, is done by addView afterwards.
    View root = inflater.inflate(R.layout.item_search_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchNewsListBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is reassigned, so when a break leaves this block id still holds the
    // id that was not found; that value feeds the exception below.
    missingId: {
      id = R.id.build_title;
      TextView buildTitle = rootView.findViewById(id);
      if (buildTitle == null) {
        break missingId;
      }

      id = R.id.news_time;
      TextView newsTime = rootView.findViewById(id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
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

      // Assumes the layout's root is a LinearLayout; the cast throws ClassCastException for any
      // other root class.
      return new ItemSearchNewsListBinding((LinearLayout) rootView, buildTitle, newsTime, newsTitle,
          searchContentLayout, searchShowMore, searchTopDivider, searchTopDividerWide,
          searchTopLayout);
    }
    // Example: if news_time is missing, build_title is found, id becomes R.id.news_time, the null
    // check breaks, and getResourceName yields a name of the form package:id/news_time for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
