/*
 * Drives a house list's filter tabs. showFilter builds a drop-down from the options cached by
 * whichever filter presenter was given. A tapped option is written into the shared
 * SecondHouseFilterBuilder, the tab is relabelled, and the attached house or rent presenter
 * reloads its first page. The builder goes to the list presenter at construction and again before
 * each reload, so a builder swapped in by setFilter reaches it on the next choice. tabNames keeps
 * each tab's first label so a "不限" choice can restore it; only one popup is held at a time.
 */
package com.sohu.focus.live.secondhouse.filter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sohu.focus.live.filter.FilterItem;
import com.sohu.focus.live.filter.FilterOption;
import com.sohu.focus.live.renthouse.presenter.RentHousePresenter;
import com.sohu.focus.live.secondhouse.filter.model.OnRentHouseFiltersVO;
import com.sohu.focus.live.secondhouse.filter.model.SecondHouseFiltersVO;
import com.sohu.focus.live.secondhouse.presenter.FilterPresenter;
import com.sohu.focus.live.secondhouse.presenter.HousePresenter;
import com.sohu.focus.live.secondhouse.presenter.SecondHouseFilterPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The filter bar of a house list: showFilter opens the options of one kind under the bar (1
 * location, 2 price, 3 room type, 4 rent, 5 sort, 20 the rest); a choice goes into the filter,
 * names the tab, and reloads the list. The options are those the filter presenter loaded, second-hand
 * or rent by the presenter.
 */
public class FilterHelper {

    public static final int LOCATION = 1;
    public static final int PRICE = 2;
    public static final int ROOM_TYPE = 3;
    public static final int RENT_PRICE = 4;
    public static final int SORT = 5;
    public static final int MORE = 20;

    /**
     * Label of the catch-all entry that options puts first; its empty value makes the builder
     * clear the field instead of setting it.
     */
    private static final String ANY = "不限";

    private Activity activity;
    private final View anchor;
    private final FilterPresenter filterPresenter;
    private HousePresenter housePresenter;
    private RentHousePresenter rentHousePresenter;
    /**
     * The same instance the list presenter reads its request parameters from; setFilter replaces
     * it.
     */
    private SecondHouseFilterBuilder filter = new SecondHouseFilterBuilder();
    /**
     * Keyed by the tab view itself; the label is captured on the first showFilter for that tab,
     * before any choice has renamed it.
     */
    private final Map<View, CharSequence> tabNames = new HashMap<>();
    private PopupWindow popup;

    public FilterHelper(Activity activity, View anchor, FilterPresenter filterPresenter, HousePresenter housePresenter) {
        this.activity = activity;
        this.anchor = anchor;
        this.filterPresenter = filterPresenter;
        this.housePresenter = housePresenter;
        housePresenter.setFilter(filter);
    }

    public FilterHelper(Activity activity, View anchor, FilterPresenter filterPresenter, RentHousePresenter rentHousePresenter) {
        this.activity = activity;
        this.anchor = anchor;
        this.filterPresenter = filterPresenter;
        this.rentHousePresenter = rentHousePresenter;
        rentHousePresenter.setFilterBuilder(filter);
    }

    /** Takes the filter a search preset, so that the tabs' choices add to it. */
    public void setFilter(SecondHouseFilterBuilder filter) {
        this.filter = filter;
    }

    public void showFilter(int type, final View tab) {
        // Any open popup is closed first, so repeated taps on tabs never stack windows.
        dismiss();
        final List<FilterOption> options = options(type);
        // options is also empty when the cache holds no options of this kind, so that case reloads
        // and shows nothing too.
        if (options.isEmpty()) {
            // Not loaded yet (or failed): ask again; the next tap shows them.
            filterPresenter.loadFilters();
            return;
        }
        if (!tabNames.containsKey(tab) && tab instanceof TextView) {
            tabNames.put(tab, ((TextView) tab).getText());
        }
        List<String> titles = new ArrayList<>();
        for (FilterOption option : options) {
            titles.add(option.title);
        }
        ListView list = new ListView(activity);
        list.setBackgroundColor(0xffffffff);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 is "不限": every field among this kind's options is removed, for example
            // area, orientation, tag, floor, decoration and age at once for the second-hand MORE
            // tab. Then choose adds the empty-valued entry, which only removes its own field
            // again.
            if (position == 0) {
                for (FilterOption option : options) {
                    filter.remove(option.fieldName);
                }
            }
            choose(options.get(position), tab);
            dismiss();
        });
        // Created focusable, spanning the width under anchor and as tall as its rows.
        popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0x80000000));
        popup.showAsDropDown(anchor);
    }

    /** Sets the option's field (a tap on the "不限" first entry has cleared every field of its kind), names the tab and reloads. */
    void choose(FilterOption option, View tab) {
        // An empty fieldValue makes add remove the field; for a location field add also removes
        // the other three location fields.
        filter.add(new FilterItem(option.fieldName, option.fieldValue, option.title));
        if (tab instanceof TextView) {
            ((TextView) tab).setText(option.fieldValue.isEmpty() ? tabNames.get(tab) : option.title);
        }
        // Reloads through whichever presenter the constructor received, handing the filter over
        // again because setFilter may have replaced the instance that presenter holds.
        if (housePresenter != null) {
            housePresenter.setFilter(filter);
            housePresenter.loadHouses();
        } else if (rentHousePresenter != null) {
            rentHousePresenter.setFilterBuilder(filter);
            rentHousePresenter.loadHouses();
        }
    }

    /** The options of one kind, flattened (groups' children, then their sub-options), after "不限". */
    List<FilterOption> options(int type) {
        List<List<FilterOption>> groups = new ArrayList<>();
        String anyField;
        // The presenter's class picks the cache: a SecondHouseFilterPresenter reads
        // OnRentHouseFiltersVO, and any other presenter reads SecondHouseFiltersVO. A null cache
        // yields no options.
        if (filterPresenter instanceof SecondHouseFilterPresenter) {
            OnRentHouseFiltersVO vo = OnRentHouseFiltersVO.getInstance();
            if (vo == null) {
                return new ArrayList<>();
            }
            switch (type) {
                case LOCATION: groups.add(vo.locationTypes); break;
                // Both price kinds map to the rent price list here; MORE and any type without a
                // case collect the six remaining groups.
                case RENT_PRICE: case PRICE: groups.add(vo.rentPrice); break;
                case ROOM_TYPE: groups.add(vo.roomType); break;
                case SORT: groups.add(vo.sortType); break;
                default:
                    groups.add(vo.rentType); groups.add(vo.area); groups.add(vo.orientation);
                    groups.add(vo.floor); groups.add(vo.decoration); groups.add(vo.houseType);
            }
        } else {
            SecondHouseFiltersVO vo = SecondHouseFiltersVO.getInstance();
            if (vo == null) {
                return new ArrayList<>();
            }
            // This cache has no rent price or sort case, so RENT_PRICE and SORT show the same six
            // groups as MORE.
            switch (type) {
                case LOCATION: groups.add(vo.getLocationTypes()); break;
                case PRICE: groups.add(vo.getPrice()); break;
                case ROOM_TYPE: groups.add(vo.getType()); break;
                default:
                    groups.add(vo.getArea()); groups.add(vo.getOrientation()); groups.add(vo.getTag());
                    groups.add(vo.getFloor()); groups.add(vo.getDecoration()); groups.add(vo.getAge());
            }
        }
        List<FilterOption> options = new ArrayList<>();
        for (List<FilterOption> group : groups) {
            flatten(group, options);
        }
        if (options.isEmpty()) {
            return options;
        }
        // The "不限" entry takes the first option's field, except for location, where it is pinned
        // to district. Because clearing a location field clears all four, this also clears region,
        // metro and station.
        anyField = type == LOCATION ? "district" : options.get(0).fieldName;
        options.add(0, new FilterOption(ANY, anyField, ""));
        return options;
    }

    /**
     * Depth-first. An option with children acts as a heading and only its children are kept. A
     * leaf is kept and followed by its subOptions, for example a district and then its regions.
     * Null groups and null subOptions add nothing.
     */
    private static void flatten(List<FilterOption> group, List<FilterOption> into) {
        if (group == null) {
            return;
        }
        for (FilterOption option : group) {
            if (option.children != null) {
                flatten(option.children, into);
                continue;
            }
            into.add(option);
            flatten(option.subOptions, into);
        }
    }

    private void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        // Dropped even when the popup was already closed by the user.
        popup = null;
    }

    public void release() {
        dismiss();
        // showFilter builds views with the activity, so nothing should be shown after release.
        activity = null;
    }
}
