/*
 * Holds direct references to the views of the fragment_renthouse layout, each found once by id.
 * inflate builds the view tree and hands its root to bind. bind looks up each required view in
 * turn and builds the binding only if every one is present. The nested rent_house_not_open_view is
 * wrapped in its own LayoutRentHouseNotOpenBinding, so its children are reached through that
 * object. A missing view ends binding with a NullPointerException that names its id.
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

public final class FragmentRenthouseBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the view it receives to RelativeLayout, so a root of any
     * other type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ClickableImageView btnReturn;

    @NonNull
    public final TextView filterArea;

    @NonNull
    public final RelativeLayout filterAreaWrapper;

    @NonNull
    public final TextView filterMore;

    @NonNull
    public final RelativeLayout filterMoreWrapper;

    @NonNull
    public final TextView filterRentPrice;

    @NonNull
    public final RelativeLayout filterRentPriceWrapper;

    @NonNull
    public final TextView filterSortType;

    @NonNull
    public final RelativeLayout filterSortTypeWrapper;

    @NonNull
    public final View houseFilterLine;

    @NonNull
    public final LinearLayout houseHeader;

    @NonNull
    public final TextView houseSearch;

    @NonNull
    public final LinearLayout houseSearchWrapper;

    @NonNull
    public final LinearLayout newHouseFiltersView;

    @NonNull
    public final EasyRecyclerView rentHouseList;

    /**
     * Holds the included layout's binding rather than its root view; bind builds it from that
     * root.
     */
    @NonNull
    public final LayoutRentHouseNotOpenBinding rentHouseNotOpenView;

    /**
     * Private, so instances come only from bind, which passes each argument only after finding it
     * non-null.
     */
    private FragmentRenthouseBinding(@NonNull RelativeLayout rootView, @NonNull ClickableImageView btnReturn,
            @NonNull TextView filterArea, @NonNull RelativeLayout filterAreaWrapper,
            @NonNull TextView filterMore, @NonNull RelativeLayout filterMoreWrapper,
            @NonNull TextView filterRentPrice, @NonNull RelativeLayout filterRentPriceWrapper,
            @NonNull TextView filterSortType, @NonNull RelativeLayout filterSortTypeWrapper,
            @NonNull View houseFilterLine, @NonNull LinearLayout houseHeader, @NonNull TextView houseSearch,
            @NonNull LinearLayout houseSearchWrapper, @NonNull LinearLayout newHouseFiltersView,
            @NonNull EasyRecyclerView rentHouseList, @NonNull LayoutRentHouseNotOpenBinding rentHouseNotOpenView) {
        this.rootView = rootView;
        this.btnReturn = btnReturn;
        this.filterArea = filterArea;
        this.filterAreaWrapper = filterAreaWrapper;
        this.filterMore = filterMore;
        this.filterMoreWrapper = filterMoreWrapper;
        this.filterRentPrice = filterRentPrice;
        this.filterRentPriceWrapper = filterRentPriceWrapper;
        this.filterSortType = filterSortType;
        this.filterSortTypeWrapper = filterSortTypeWrapper;
        this.houseFilterLine = houseFilterLine;
        this.houseHeader = houseHeader;
        this.houseSearch = houseSearch;
        this.houseSearchWrapper = houseSearchWrapper;
        this.newHouseFiltersView = newHouseFiltersView;
        this.rentHouseList = rentHouseList;
        this.rentHouseNotOpenView = rentHouseNotOpenView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRenthouseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout params from the layout's root element are not resolved
        // against any container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRenthouseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, because with true, inflate would return the
        // parent instead of the layout root that bind needs. A given parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.fragment_renthouse, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRenthouseBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the error after a break can name the first
        // view that was not found.
        int id;
        // Any null lookup breaks out of this block. Only when every lookup succeeds does the
        // return inside it run, so the code after the block runs only on failure.
        missingId: {
            id = R.id.btn_return;
            ClickableImageView btnReturn = rootView.findViewById(id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.filter_area;
            TextView filterArea = rootView.findViewById(id);
            if (filterArea == null) {
                break missingId;
            }

            id = R.id.filter_area_wrapper;
            RelativeLayout filterAreaWrapper = rootView.findViewById(id);
            if (filterAreaWrapper == null) {
                break missingId;
            }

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

            id = R.id.filter_rentPrice;
            TextView filterRentPrice = rootView.findViewById(id);
            if (filterRentPrice == null) {
                break missingId;
            }

            id = R.id.filter_rentPrice_wrapper;
            RelativeLayout filterRentPriceWrapper = rootView.findViewById(id);
            if (filterRentPriceWrapper == null) {
                break missingId;
            }

            id = R.id.filter_sortType;
            TextView filterSortType = rootView.findViewById(id);
            if (filterSortType == null) {
                break missingId;
            }

            id = R.id.filter_sortType_wrapper;
            RelativeLayout filterSortTypeWrapper = rootView.findViewById(id);
            if (filterSortTypeWrapper == null) {
                break missingId;
            }

            id = R.id.house_filter_line;
            // Typed as plain View, so the field offers only View methods.
            View houseFilterLine = rootView.findViewById(id);
            if (houseFilterLine == null) {
                break missingId;
            }

            id = R.id.house_header;
            LinearLayout houseHeader = rootView.findViewById(id);
            if (houseHeader == null) {
                break missingId;
            }

            id = R.id.house_search;
            TextView houseSearch = rootView.findViewById(id);
            if (houseSearch == null) {
                break missingId;
            }

            id = R.id.house_search_wrapper;
            LinearLayout houseSearchWrapper = rootView.findViewById(id);
            if (houseSearchWrapper == null) {
                break missingId;
            }

            id = R.id.new_house_filters_view;
            LinearLayout newHouseFiltersView = rootView.findViewById(id);
            if (newHouseFiltersView == null) {
                break missingId;
            }

            id = R.id.rent_house_list;
            EasyRecyclerView rentHouseList = rootView.findViewById(id);
            if (rentHouseList == null) {
                break missingId;
            }

            id = R.id.rent_house_not_open_view;
            View rentHouseNotOpenView = rootView.findViewById(id);
            if (rentHouseNotOpenView == null) {
                break missingId;
            }
            // The included layout's root is found by id first and is then bound by its own binding
            // class.
            LayoutRentHouseNotOpenBinding binding_rentHouseNotOpenView = LayoutRentHouseNotOpenBinding.bind(rentHouseNotOpenView);

            // The two-entry example: if every lookup succeeds, all found views plus the child
            // binding go to the private constructor in field order.
            return new FragmentRenthouseBinding((RelativeLayout) rootView, btnReturn, filterArea,
                    filterAreaWrapper, filterMore, filterMoreWrapper, filterRentPrice,
                    filterRentPriceWrapper, filterSortType, filterSortTypeWrapper, houseFilterLine,
                    houseHeader, houseSearch, houseSearchWrapper, newHouseFiltersView, rentHouseList,
                    binding_rentHouseNotOpenView);
        }
        // Turns the numeric id into its full resource name, of the form package:id/entry, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, because the lookups stop at the first null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
