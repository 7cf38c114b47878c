/*
 * Wraps the on-sale houses screen layout, whose root is a LinearLayout, in an object that holds
 * direct references to its filter row, divider line, title bar and list. Callers either inflate
 * the layout through one of the two inflate overloads or hand an existing view tree to bind. Both
 * paths end in bind, which looks up each view by id in a fixed order and then builds the instance
 * through the private constructor. The first id that is not found stops the search, and bind
 * throws with that id's resource name, so a returned binding has every field filled.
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
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

/**
 * All view fields are final, so one instance stays tied to the view tree it was bound to; working
 * with a different tree means calling bind again.
 */
public final class FragmentOnsaleHousesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView filterMore;

    @NonNull
    public final RelativeLayout filterMoreWrapper;

    @NonNull
    public final TextView filterPrice;

    @NonNull
    public final RelativeLayout filterPriceWrapper;

    @NonNull
    public final TextView filterRoomtype;

    @NonNull
    public final RelativeLayout filterRoomtypeWrapper;

    @NonNull
    public final LinearLayout newHouseFiltersView;

    @NonNull
    public final View onsaleFilterLine;

    @NonNull
    public final StandardTitle secondOnsaleHouseTitle;

    @NonNull
    public final EasyRecyclerView secondOnsaleList;

    private FragmentOnsaleHousesBinding(@NonNull LinearLayout rootView, @NonNull TextView filterMore,
                                        @NonNull RelativeLayout filterMoreWrapper, @NonNull TextView filterPrice,
                                        @NonNull RelativeLayout filterPriceWrapper, @NonNull TextView filterRoomtype,
                                        @NonNull RelativeLayout filterRoomtypeWrapper, @NonNull
                                                LinearLayout newHouseFiltersView, @NonNull View onsaleFilterLine,
                                        @NonNull StandardTitle secondOnsaleHouseTitle, @NonNull
                                                EasyRecyclerView secondOnsaleList) {
        this.rootView = rootView;
        this.filterMore = filterMore;
        this.filterMoreWrapper = filterMoreWrapper;
        this.filterPrice = filterPrice;
        this.filterPriceWrapper = filterPriceWrapper;
        this.filterRoomtype = filterRoomtype;
        this.filterRoomtypeWrapper = filterRoomtypeWrapper;
        this.newHouseFiltersView = newHouseFiltersView;
        this.onsaleFilterLine = onsaleFilterLine;
        this.secondOnsaleHouseTitle = secondOnsaleHouseTitle;
        this.secondOnsaleList = secondOnsaleList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnsaleHousesBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so no parent layout params are applied and the view is not
      // attached; the caller must add getRoot() to a container itself.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnsaleHousesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
      // Passes false even when attaching, because with true the inflater returns the parent rather
      // than the layout root, and bind needs the root; attaching is done by hand below.
      View root = inflater.inflate(R.layout.fragment_onsale_houses, parent, false);
      if (attachToParent) {
        // Setting attachToParent with a null parent fails here with a NullPointerException, so
        // that flag needs a real parent.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static FragmentOnsaleHousesBinding bind(@NonNull View rootView) {
        // Any missing view leaves the block with its id still set in 'id'.
        int id;
        // Any lookup that comes back null breaks out of this labeled block to the throw below, so
        // the constructor is never reached with a missing view.
        missingId: {
            id = R.id.filter_more;
            TextView filterMore = rootView.findViewById(id);
            if (filterMore == null) {
                break missingId;
            }

            id = R.id.filter_more_wrapper;
            RelativeLayout filterMoreWrapper = rootView.findViewById(id);
            if (filterMoreWrapper == null) {
                break missingId;
            }

            id = R.id.filter_price;
            TextView filterPrice = rootView.findViewById(id);
            if (filterPrice == null) {
                break missingId;
            }

            id = R.id.filter_price_wrapper;
            RelativeLayout filterPriceWrapper = rootView.findViewById(id);
            if (filterPriceWrapper == null) {
                break missingId;
            }

            id = R.id.filter_roomtype;
            TextView filterRoomtype = rootView.findViewById(id);
            if (filterRoomtype == null) {
                break missingId;
            }

            id = R.id.filter_roomtype_wrapper;
            RelativeLayout filterRoomtypeWrapper = rootView.findViewById(id);
            if (filterRoomtypeWrapper == null) {
                break missingId;
            }

            id = R.id.new_house_filters_view;
            LinearLayout newHouseFiltersView = rootView.findViewById(id);
            if (newHouseFiltersView == null) {
                break missingId;
            }

            id = R.id.onsale_filter_line;
            View onsaleFilterLine = rootView.findViewById(id);
            if (onsaleFilterLine == null) {
                break missingId;
            }

            id = R.id.second_onsale_house_title;
            StandardTitle secondOnsaleHouseTitle = rootView.findViewById(id);
            if (secondOnsaleHouseTitle == null) {
                break missingId;
            }

            id = R.id.second_onsale_list;
            EasyRecyclerView secondOnsaleList = rootView.findViewById(id);
            if (secondOnsaleList == null) {
                break missingId;
            }

            // The cast assumes the passed view is the layout's LinearLayout root; binding a view
            // of another type throws ClassCastException even when all the children are found.
            return new FragmentOnsaleHousesBinding((LinearLayout) rootView, filterMore,
                    filterMoreWrapper, filterPrice, filterPriceWrapper, filterRoomtype,
                    filterRoomtypeWrapper, newHouseFiltersView, onsaleFilterLine,
                    secondOnsaleHouseTitle, secondOnsaleList);
        }
        // Reached only through a break; getResourceName turns the numeric id left in id into its
        // package:type/entry name, so the error message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
