/*
 * Holds the home screen's LinearLayout root with its return button, feed list, search area and
 * search text view. inflate creates the layout detached and optionally adds it to a parent, and
 * bind finds the four views by id in order, stopping at the first missing one and throwing with
 * its resource name.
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
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.tint.ClickableImageView;

public final class DecorationFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClickableImageView btnReturn;

  @NonNull
  public final EasyRecyclerView decorationHomeFeedList;

  @NonNull
  public final LinearLayout decorationHomeSearchArea;

  @NonNull
  public final TextView decorationHomeSearchView;

  private DecorationFragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ClickableImageView btnReturn, @NonNull EasyRecyclerView decorationHomeFeedList,
      @NonNull LinearLayout decorationHomeSearchArea, @NonNull TextView decorationHomeSearchView) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.decorationHomeFeedList = decorationHomeFeedList;
    this.decorationHomeSearchArea = decorationHomeSearchArea;
    this.decorationHomeSearchView = decorationHomeSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecorationFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecorationFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.decoration_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecorationFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block with id still set to its id; later lookups
    // are skipped.
    missingId: {
      id = R.id.btn_return;
      ClickableImageView btnReturn = rootView.findViewById(id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.decoration_home_feed_list;
      EasyRecyclerView decorationHomeFeedList = rootView.findViewById(id);
      if (decorationHomeFeedList == null) {
        break missingId;
      }

      id = R.id.decoration_home_search_area;
      LinearLayout decorationHomeSearchArea = rootView.findViewById(id);
      if (decorationHomeSearchArea == null) {
        break missingId;
      }

      id = R.id.decoration_home_search_view;
      TextView decorationHomeSearchView = rootView.findViewById(id);
      if (decorationHomeSearchView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and each found view is stored once, so callers reuse
      // these fields instead of repeating lookups.
      return new DecorationFragmentHomeBinding((LinearLayout) rootView, btnReturn,
          decorationHomeFeedList, decorationHomeSearchArea, decorationHomeSearchView);
    }
    // getResourceName turns the failing id into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
