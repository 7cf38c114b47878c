/*
 * Keeps typed references to the views of the item_search_rent_list layout so callers avoid
 * repeated lookups. The inflate overloads build the layout and forward its root to bind, which
 * also works on a root inflated elsewhere. bind looks up eight required children in a fixed order
 * and stores them in final fields of a new instance. The content container, the top container with
 * its dividers, the build text views and the show-more text are then used straight from those
 * fields. Binding fails with an exception naming the first id that is not found.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemSearchRentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buildAddress;

  @NonNull
  public final TextView buildName;

  @NonNull
  public final TextView buildTitle;

  /**
   * Declared LinearLayout, so the search_content_layout element must be a LinearLayout or
   * subclass; another class throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout searchContentLayout;

  @NonNull
  public final TextView searchShowMore;

  /**
   * A plain View is enough for this divider; bind accepts any class and checks only that the view
   * exists.
   */
  @NonNull
  public final View searchTopDivider;

  @NonNull
  public final View searchTopDividerWide;

  @NonNull
  public final LinearLayout searchTopLayout;

  /**
   * Only bind constructs this, after confirming that all eight children exist.
   */
  private ItemSearchRentListBinding(@NonNull LinearLayout rootView, @NonNull TextView buildAddress,
      @NonNull TextView buildName, @NonNull TextView buildTitle,
      @NonNull LinearLayout searchContentLayout, @NonNull TextView searchShowMore,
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
  public static ItemSearchRentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: nothing is attached, and the root's layout_ attributes are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so root is the layout root that bind expects; attaching, when
    // requested, happens below via addView.
    View root = inflater.inflate(R.layout.item_search_rent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRentListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and the first null one breaks out at once, leaving id
    // set to its id and skipping the rest.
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
      LinearLayout searchContentLayout = rootView.findViewById(id);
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

      // Narrows the root to LinearLayout; a root of another class throws ClassCastException here.
      return new ItemSearchRentListBinding((LinearLayout) rootView, buildAddress, buildName,
          buildTitle, searchContentLayout, searchShowMore, searchTopDivider, searchTopDividerWide,
          searchTopLayout);
    }
    // Example: if search_show_more is absent, the five lookups before it succeed, id holds
    // R.id.search_show_more, and the message names it in the form package:id/search_show_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
