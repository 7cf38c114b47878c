/*
 * Binds the views of the holder_search_mini_result layout to typed fields so a caller can use them
 * without repeated lookups. Both inflate overloads build the view tree from that layout and pass
 * its root to bind, which also accepts a view inflated elsewhere. bind resolves eleven child views
 * by ID and builds the binding only when all of them are found. Every field is final and set once
 * by the private constructor, so an instance never changes after creation.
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

public final class HolderSearchMiniResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buildTitle;

  @NonNull
  public final RelativeLayout searchContentLayout;

  @NonNull
  public final TextView searchResultMiniBuild;

  @NonNull
  public final ImageView searchResultMiniCover;

  @NonNull
  public final TextView searchResultMiniLabel;

  @NonNull
  public final RelativeLayout searchResultMiniLeft;

  @NonNull
  public final TextView searchResultMiniTitle;

  @NonNull
  public final TextView searchShowMore;

  @NonNull
  public final View searchTopDivider;

  @NonNull
  public final View searchTopDividerWide;

  @NonNull
  public final LinearLayout searchTopLayout;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after each
   * argument has been checked for null.
   */
  private HolderSearchMiniResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buildTitle, @NonNull RelativeLayout searchContentLayout,
      @NonNull TextView searchResultMiniBuild, @NonNull ImageView searchResultMiniCover,
      @NonNull TextView searchResultMiniLabel, @NonNull RelativeLayout searchResultMiniLeft,
      @NonNull TextView searchResultMiniTitle, @NonNull TextView searchShowMore,
      @NonNull View searchTopDivider, @NonNull View searchTopDividerWide,
      @NonNull LinearLayout searchTopLayout) {
    this.rootView = rootView;
    this.buildTitle = buildTitle;
    this.searchContentLayout = searchContentLayout;
    this.searchResultMiniBuild = searchResultMiniBuild;
    this.searchResultMiniCover = searchResultMiniCover;
    this.searchResultMiniLabel = searchResultMiniLabel;
    this.searchResultMiniLeft = searchResultMiniLeft;
    this.searchResultMiniTitle = searchResultMiniTitle;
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
  public static HolderSearchMiniResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element get no parent layout parameters, and
    // the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchMiniResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for it; attaching is
    // done by the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_search_mini_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchMiniResultBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one not found is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID being
    // searched for; the return inside the block runs only after all eleven lookups succeed.
    missingId: {
      // Lookups run in a fixed order, so only the first missing view is named: with both
      // build_title and search_top_layout absent, the error names build_title.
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

      id = R.id.search_result_mini_build;
      TextView searchResultMiniBuild = rootView.findViewById(id);
      if (searchResultMiniBuild == null) {
        break missingId;
      }

      id = R.id.search_result_mini_cover;
      ImageView searchResultMiniCover = rootView.findViewById(id);
      if (searchResultMiniCover == null) {
        break missingId;
      }

      id = R.id.search_result_mini_label;
      TextView searchResultMiniLabel = rootView.findViewById(id);
      if (searchResultMiniLabel == null) {
        break missingId;
      }

      id = R.id.search_result_mini_left;
      RelativeLayout searchResultMiniLeft = rootView.findViewById(id);
      if (searchResultMiniLeft == null) {
        break missingId;
      }

      id = R.id.search_result_mini_title;
      TextView searchResultMiniTitle = rootView.findViewById(id);
      if (searchResultMiniTitle == null) {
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

      // Throws ClassCastException if rootView is not a LinearLayout, even when every child view
      // was found.
      return new HolderSearchMiniResultBinding((LinearLayout) rootView, buildTitle,
          searchContentLayout, searchResultMiniBuild, searchResultMiniCover, searchResultMiniLabel,
          searchResultMiniLeft, searchResultMiniTitle, searchShowMore, searchTopDivider,
          searchTopDividerWide, searchTopLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
