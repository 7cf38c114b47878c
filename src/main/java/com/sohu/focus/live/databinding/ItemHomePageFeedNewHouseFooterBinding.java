/*
 * Binds the load-more footer of a feed list. inflate builds the view tree from its layout resource
 * and hands the root to bind, which looks up the single progress bar and wraps it together with
 * the root. Both inflate overloads end in bind, so a binding exists only once its required view
 * has been found.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemHomePageFeedNewHouseFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The progress bar found under the root by its ID; bind returns a binding only when this lookup
   * is non-null.
   */
  @NonNull
  public final ProgressBar progressLoadMore;

  private ItemHomePageFeedNewHouseFooterBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressLoadMore) {
    this.rootView = rootView;
    this.progressLoadMore = progressLoadMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageFeedNewHouseFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageFeedNewHouseFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from it. Attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_page_feed_new_house_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageFeedNewHouseFooterBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID and ends in a NullPointerException.
    int id;
    missingId: {
      ProgressBar progressLoadMore = rootView.findViewById(R.id.progressLoadMore);
      if (progressLoadMore == null) {
        id = R.id.progressLoadMore;
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ItemHomePageFeedNewHouseFooterBinding((FrameLayout) rootView, progressLoadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
