/*
 * Binds the new_second_house_filter_view layout under a LinearLayout root: four TextViews, each
 * paired with a RelativeLayout wrapper. inflate builds the tree and passes the root to bind. bind
 * looks up those eight children in a fixed order and throws a NullPointerException naming the
 * first missing id. newHouseFiltersView is not looked up as a child; bind assigns the root to it,
 * so it and getRoot return the same LinearLayout.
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

public final class NewSecondHouseFilterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView houseFilterArea;

  @NonNull
  public final RelativeLayout houseFilterAreaWrapper;

  @NonNull
  public final TextView houseFilterMore;

  @NonNull
  public final RelativeLayout houseFilterMoreWrapper;

  @NonNull
  public final TextView houseFilterPrice;

  @NonNull
  public final RelativeLayout houseFilterPriceWrapper;

  @NonNull
  public final TextView houseFilterRoomtype;

  @NonNull
  public final RelativeLayout houseFilterRoomtypeWrapper;

  /**
   * Same object as rootView; both are cast to LinearLayout, so changing the layout's root element
   * affects the two together.
   */
  @NonNull
  public final LinearLayout newHouseFiltersView;

  private NewSecondHouseFilterViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView houseFilterArea, @NonNull RelativeLayout houseFilterAreaWrapper,
      @NonNull TextView houseFilterMore, @NonNull RelativeLayout houseFilterMoreWrapper,
      @NonNull TextView houseFilterPrice, @NonNull RelativeLayout houseFilterPriceWrapper,
      @NonNull TextView houseFilterRoomtype,
      @NonNull RelativeLayout houseFilterRoomtypeWrapper,
      @NonNull LinearLayout newHouseFiltersView) {
    this.rootView = rootView;
    this.houseFilterArea = houseFilterArea;
    this.houseFilterAreaWrapper = houseFilterAreaWrapper;
    this.houseFilterMore = houseFilterMore;
    this.houseFilterMoreWrapper = houseFilterMoreWrapper;
    this.houseFilterPrice = houseFilterPrice;
    this.houseFilterPriceWrapper = houseFilterPriceWrapper;
    this.houseFilterRoomtype = houseFilterRoomtype;
    this.houseFilterRoomtypeWrapper = houseFilterRoomtypeWrapper;
    this.newHouseFiltersView = newHouseFiltersView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSecondHouseFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSecondHouseFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout root; the explicit addView below then
    // attaches it only on request.
    View root = inflater.inflate(R.layout.new_second_house_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSecondHouseFilterViewBinding bind(@NonNull View rootView) {
    // Holds the id being searched; at the throw, it names the view that was absent.
    int id;
    missingId: {
      id = R.id.house_filter_area;
      TextView houseFilterArea = rootView.findViewById(id);
      if (houseFilterArea == null) {
        break missingId;
      }

      // Each wrapper is looked up independently of its TextView, and only the presence of the id
      // is checked, not where the view sits in the tree.
      id = R.id.house_filter_area_wrapper;
      RelativeLayout houseFilterAreaWrapper = rootView.findViewById(id);
      if (houseFilterAreaWrapper == null) {
        break missingId;
      }

      id = R.id.house_filter_more;
      TextView houseFilterMore = rootView.findViewById(id);
      if (houseFilterMore == null) {
        break missingId;
      }

      id = R.id.house_filter_more_wrapper;
      RelativeLayout houseFilterMoreWrapper = rootView.findViewById(id);
      if (houseFilterMoreWrapper == null) {
        break missingId;
      }

      id = R.id.house_filter_price;
      TextView houseFilterPrice = rootView.findViewById(id);
      if (houseFilterPrice == null) {
        break missingId;
      }

      id = R.id.house_filter_price_wrapper;
      RelativeLayout houseFilterPriceWrapper = rootView.findViewById(id);
      if (houseFilterPriceWrapper == null) {
        break missingId;
      }

      id = R.id.house_filter_roomtype;
      TextView houseFilterRoomtype = rootView.findViewById(id);
      if (houseFilterRoomtype == null) {
        break missingId;
      }

      id = R.id.house_filter_roomtype_wrapper;
      RelativeLayout houseFilterRoomtypeWrapper = rootView.findViewById(id);
      if (houseFilterRoomtypeWrapper == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so this step never breaks out; a root of
      // another type fails here with ClassCastException.
      LinearLayout newHouseFiltersView = (LinearLayout) rootView;

      return new NewSecondHouseFilterViewBinding((LinearLayout) rootView, houseFilterArea,
          houseFilterAreaWrapper, houseFilterMore, houseFilterMoreWrapper, houseFilterPrice,
          houseFilterPriceWrapper, houseFilterRoomtype, houseFilterRoomtypeWrapper,
          newHouseFiltersView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
