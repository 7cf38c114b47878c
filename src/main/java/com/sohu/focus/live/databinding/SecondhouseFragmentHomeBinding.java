/*
 * Binds the secondhouse_fragment_home layout, with a RelativeLayout root, to typed fields. These
 * are a ClickableImageView, plain views and layouts, a list, and two nested bindings wrapping
 * included views. The inflate overloads inflate the layout detached, add it to the parent when
 * asked and pass the root to bind. bind looks up each id in a fixed order inside a labeled block.
 * The first absent id ends the block and is reported by name through a NullPointerException;
 * otherwise the private constructor stores every reference once.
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
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.tint.ClickableImageView;

public final class SecondhouseFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClickableImageView btnReturn;

  /**
   * Holds the binding that NewSecondHouseFilterViewBinding.bind built from the filter_layout view,
   * not the view itself.
   */
  @NonNull
  public final NewSecondHouseFilterViewBinding filterLayout;

  @NonNull
  public final View filterLine;

  @NonNull
  public final LinearLayout secondHouseHeader;

  @NonNull
  public final EasyRecyclerView secondHouseList;

  /**
   * Likewise a nested binding, built from the second_house_not_open_view view.
   */
  @NonNull
  public final LayoutSecondHouseNotOpenBinding secondHouseNotOpenView;

  @NonNull
  public final TextView secondHouseSearch;

  @NonNull
  public final LinearLayout secondHouseSearchWrapper;

  private SecondhouseFragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ClickableImageView btnReturn, @NonNull NewSecondHouseFilterViewBinding filterLayout,
      @NonNull View filterLine, @NonNull LinearLayout secondHouseHeader,
      @NonNull EasyRecyclerView secondHouseList,
      @NonNull LayoutSecondHouseNotOpenBinding secondHouseNotOpenView,
      @NonNull TextView secondHouseSearch, @NonNull LinearLayout secondHouseSearchWrapper) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.filterLayout = filterLayout;
    this.filterLine = filterLine;
    this.secondHouseHeader = secondHouseHeader;
    this.secondHouseList = secondHouseList;
    this.secondHouseNotOpenView = secondHouseNotOpenView;
    this.secondHouseSearch = secondHouseSearch;
    this.secondHouseSearchWrapper = secondHouseSearchWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondhouseFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondhouseFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root for bind. Attaching
    // happens by hand afterwards, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.secondhouse_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondhouseFragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order. For example, if filter_line is absent, id was last set to
    // R.id.filter_line, the break skips the remaining checks and the return, and the throw names
    // filter_line.
    missingId: {
      id = R.id.btn_return;
      ClickableImageView btnReturn = rootView.findViewById(id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      View filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above; if it throws, this method stops
      // before the later lookups.
      NewSecondHouseFilterViewBinding binding_filterLayout = NewSecondHouseFilterViewBinding.bind(filterLayout);

      id = R.id.filter_line;
      View filterLine = rootView.findViewById(id);
      if (filterLine == null) {
        break missingId;
      }

      id = R.id.second_house_header;
      LinearLayout secondHouseHeader = rootView.findViewById(id);
      if (secondHouseHeader == null) {
        break missingId;
      }

      id = R.id.second_house_list;
      // The assignment type makes a view of another class under this id fail with
      // ClassCastException rather than the missing-view error.
      EasyRecyclerView secondHouseList = rootView.findViewById(id);
      if (secondHouseList == null) {
        break missingId;
      }

      id = R.id.second_house_not_open_view;
      View secondHouseNotOpenView = rootView.findViewById(id);
      if (secondHouseNotOpenView == null) {
        break missingId;
      }
      LayoutSecondHouseNotOpenBinding binding_secondHouseNotOpenView = LayoutSecondHouseNotOpenBinding.bind(secondHouseNotOpenView);

      id = R.id.second_house_search;
      TextView secondHouseSearch = rootView.findViewById(id);
      if (secondHouseSearch == null) {
        break missingId;
      }

      id = R.id.second_house_search_wrapper;
      LinearLayout secondHouseSearchWrapper = rootView.findViewById(id);
      if (secondHouseSearchWrapper == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind was given a root that is not a RelativeLayout.
      return new SecondhouseFragmentHomeBinding((RelativeLayout) rootView, btnReturn,
          binding_filterLayout, filterLine, secondHouseHeader, secondHouseList,
          binding_secondHouseNotOpenView, secondHouseSearch, secondHouseSearchWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
