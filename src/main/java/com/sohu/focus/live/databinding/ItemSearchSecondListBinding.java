/*
 * Provides typed, immutable access to the views of the item_search_second_list layout. Either
 * inflate overload creates the layout and passes its root to bind; bind also accepts a root
 * inflated elsewhere. bind resolves eight required children by id in a fixed order and builds the
 * instance only when every one is found. The build text, containers, dividers and show-more text
 * are then read from final fields. A missing child ends binding with an exception naming its id.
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

public final class ItemSearchSecondListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buildAddress;

  @NonNull
  public final TextView buildName;

  @NonNull
  public final TextView buildTitle;

  /**
   * Must be a LinearLayout or subclass in the XML; findViewById's result is assigned to this type,
   * so any other class throws ClassCastException.
   */
  @NonNull
  public final LinearLayout searchContentLayout;

  @NonNull
  public final TextView searchShowMore;

  @NonNull
  public final View searchTopDivider;

  /**
   * Plain View type, so this id may name any view class; its presence is all that bind checks.
   */
  @NonNull
  public final View searchTopDividerWide;

  @NonNull
  public final LinearLayout searchTopLayout;

  /**
   * Private, so each instance comes from a bind call in which no lookup returned null.
   */
  private ItemSearchSecondListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buildAddress, @NonNull TextView buildName, @NonNull TextView buildTitle,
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
  public static ItemSearchSecondListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller gets a detached view whose root layout_ attributes
    // were not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSecondListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; when attachToParent is
    // true, addView below performs the attach.
    View root = inflater.inflate(R.layout.item_search_second_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSecondListBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before searching, so after a break id still identifies the view that
    // was absent, and the exception below can report it.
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

      // The root must be a LinearLayout for this cast; otherwise ClassCastException is thrown
      // instead of the missing-view error.
      return new ItemSearchSecondListBinding((LinearLayout) rootView, buildAddress, buildName,
          buildTitle, searchContentLayout, searchShowMore, searchTopDivider, searchTopDividerWide,
          searchTopLayout);
    }
    // Example: if search_top_layout is the only view missing, all seven lookups before it pass,
    // and the message ends with a name in the form package:id/search_top_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
