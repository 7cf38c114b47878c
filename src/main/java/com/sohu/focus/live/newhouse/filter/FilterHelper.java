package com.sohu.focus.live.newhouse.filter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sohu.focus.live.filter.FilterItem;
import com.sohu.focus.live.filter.FilterOption;
import com.sohu.focus.live.newhouse.presenter.NewHouseFilterPresenter;
import com.sohu.focus.live.newhouse.presenter.NewHousePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The filter bar of a new-house list: openFilter shows the options of one kind under the bar (1
 * location, 2 price, 3 bedrooms, 20 the rest); a choice goes into the selection, names the tab
 * and reloads the list. Before the options have loaded, a tap asks for them.
 */
public class FilterHelper {

    public static final int LOCATION = 1;
    public static final int PRICE = 2;
    public static final int BEDROOM = 3;
    public static final int MORE = 20;

    private Activity activity;
    private final android.view.View anchor;
    private final NewHouseFilterPresenter filterPresenter;
    private final NewHousePresenter housePresenter;
    private FilterSelection selection = new FilterSelection();
    private PopupWindow popup;
    private final Map<TextView, CharSequence> tabNames = new HashMap<>();

    public FilterHelper(Activity activity, android.view.View anchor, NewHouseFilterPresenter filterPresenter,
                        NewHousePresenter housePresenter) {
        this.activity = activity;
        this.anchor = anchor;
        this.filterPresenter = filterPresenter;
        this.housePresenter = housePresenter;
    }

    /** Takes the filters a search preset, so that the tabs' choices add to them. */
    public void restoreFilter(FilterSelection selection) {
        this.selection = selection;
    }

    public void openFilter(int type, final TextView tab) {
        dismiss();
        FilterGroup group = FilterGroup.getInstance();
        if (group == null) {
            filterPresenter.loadFilters();
            return;
        }
        if (!tabNames.containsKey(tab)) {
            tabNames.put(tab, tab.getText());
        }
        final List<FilterOption> options = new ArrayList<>();
        switch (type) {
            case LOCATION:
                flatten(group.locationOptions, options);
                break;
            case PRICE:
                flatten(group.priceOptions, options);
                break;
            case BEDROOM:
                flatten(group.bedroomOptions, options);
                break;
            default:
                flatten(group.areaOptions, options);
                flatten(group.projTypeOptions, options);
                flatten(group.saleDateTypeOptions, options);
                flatten(group.projSpecialTypeOptions, options);
                flatten(group.saleStatusOptions, options);
        }
        List<String> titles = new ArrayList<>();
        for (FilterOption option : options) {
            titles.add(option.desc);
        }
        ListView list = new ListView(activity);
        list.setBackgroundColor(0xffffffff);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> {
            choose(options.get(position), tab);
            dismiss();
        });
        popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0x80000000));
        popup.showAsDropDown(anchor);
    }

    /** Sets the option's field (a "不限" option, without a value, clears it and gives the tab its own name back), names the tab and reloads. */
    void choose(FilterOption option, TextView tab) {
        selection.add(new FilterItem(option.fieldName, option.fieldValue, option.desc));
        tab.setText(option.fieldValue != null && !option.fieldValue.isEmpty() ? option.desc : tabNames.get(tab));
        housePresenter.applyFilter(selection);
        housePresenter.loadHouses();
    }

    /** Groups (location, price) give their options; options come with their own sub-options after them. */
    private static void flatten(List<FilterOption> options, List<FilterOption> into) {
        if (options == null) {
            return;
        }
        for (FilterOption option : options) {
            if ("locationType".equals(option.fieldName) || "priceType".equals(option.fieldName)) {
                flatten(option.subOptions, into);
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
        popup = null;
    }

    public void release() {
        dismiss();
        activity = null;
    }
}
