/*
 * Holds typed references to the views of the item_search_newhouse_list layout. The inflate
 * overloads create the view tree and pass its root to bind, which can also wrap a root inflated
 * elsewhere. bind resolves eight required children by id in a fixed order and stores them in final
 * fields. The text views, the content and top containers, and the two divider views are then read
 * directly from those fields, with no further lookups. If any child is absent, binding stops with
 * an exception that names the first missing id.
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

public final class ItemSearchNewhouseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buildAddress;

  @NonNull
  public final TextView buildName;

  @NonNull
  public final TextView buildTitle;

  /**
   * Declared as RelativeLayout, so the search_content_layout element must be a RelativeLayout or
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout searchContentLayout;

  @NonNull
  public final TextView searchShowMore;

  /**
   * Kept as a plain View, so any view class is accepted for this id; bind checks only that it
   * exists.
   */
  @NonNull
  public final View searchTopDivider;

  @NonNull
  public final View searchTopDividerWide;

  @NonNull
  public final LinearLayout searchTopLayout;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private ItemSearchNewhouseListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buildAddress, @NonNull TextView buildName, @NonNull TextView buildTitle,
      @NonNull RelativeLayout searchContentLayout, @NonNull TextView searchShowMore,
      @NonNull View searchTopDivider, @NonNull View searchTopDividerWide,
      @NonNull LinearLayout searchTopLayout) {
    this.rootView = rootView;
    this.buildAddress = buildAddress;
    this.buildName = buildName;
    this.buildTitle = buildTitle;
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
  public static ItemSearchNewhouseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved and nothing is attached; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchNewhouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root stays the layout's root view; when attachToParent is
    // true, the addView below attaches it instead.
    View root = inflater.inflate(R.layout.item_search_newhouse_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchNewhouseListBinding bind(@NonNull View rootView) {
    int id;
    // The order of the steps decides which id is reported when several views are absent: only the
    // first failure is seen, because the break leaves the block at once.
    missingId: {
      id = R.id.build_address;
      TextView buildAddress = rootView.findViewById(id);
      if (buildAddress == null) {
        break missingId;
      }

      id = R.id.build_name;
      TextView buildName = rootView.findViewById(id);
      if (buildName == null) {
        break missingId;
      }

      id = R.id.build_title;
      TextView buildTitle = rootView.findViewById(id);
      if (buildTitle == null) {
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

      // Narrows the caller's root to LinearLayout; a root of another class throws
      // ClassCastException instead of the missing-view exception.
      return new ItemSearchNewhouseListBinding((LinearLayout) rootView, buildAddress, buildName,
          buildTitle, searchContentLayout, searchShowMore, searchTopDivider, searchTopDividerWide,
          searchTopLayout);
    }
    // Example: with build_name absent, build_address is found first, then id is set to
    // R.id.build_name, the lookup returns null, and the message names the resource in the form
    // package:id/build_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
