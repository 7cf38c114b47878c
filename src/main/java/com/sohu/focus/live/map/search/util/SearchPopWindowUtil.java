/*
 * For the area, type and price tabs, up to three ListViews work in a cascade: each click rebinds
 * the next list, and a final pick goes through choose, which writes into the shared selectModel,
 * closes the pop and calls searchAction. The "more" pop edits a copy of its selection map and
 * writes it back only on confirm, so closing it any other way drops those edits. show closes any
 * earlier pop first, so at most one pop from this helper is open. The anchor must be set before a
 * pop is shown, and the listener before a choice is made, or the call fails.
 */
package com.sohu.focus.live.map.search.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.map.search.util.model.CitySearchConditionModel;
import com.sohu.focus.live.map.search.util.model.SearchCondition;
import com.sohu.focus.live.map.search.util.model.SearchSelectModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The house map's filter pops under its tabs: area (groups, their options, the options' circles or
 * stations), type and price (one list each) and "more" (several groups, confirmed together). What
 * is chosen is kept in a SearchSelectModel and handed to the listener; "不限" chooses nothing. An
 * area choice replaces the area chosen before, circle or station included, so its "不限" clears it.
 */
public class SearchPopWindowUtil {

    public interface SearchPopListener {
        /** A choice was made in tab condition (0 area, 1 type, 2 price, 3 more). */
        void searchAction(int condition, SearchSelectModel selectModel);

        /** The choices changed outside the pops; the map should take them into its params. */
        void receiveMessageForUpdateParamsMap(boolean needEvent);

        void sendMessageForUmengEvent(String keyStr);
    }

    /**
     * The synthetic option carries this label and a field name but no id, so the condition built
     * from it has a null value.
     */
    private static final String UNLIMITED = "不限";
    /**
     * Indexed by tab number for tabs 0 to 2; slot 0 is null because the area key comes from the
     * tapped group's id instead.
     */
    private static final String[] SINGLE_KEYS = {null, SearchSelectModel.TYPE_KEY, SearchSelectModel.PRICE_KEY};
    /**
     * The three arrays run in parallel, one position per group slot, so the "more" pop shows at
     * most five groups and ignores any beyond that.
     */
    private static final int[] MORE_LAYOUTS = {R.id.layout_one, R.id.layout_two, R.id.layout_three, R.id.layout_four, R.id.layout_five};
    private static final int[] MORE_TITLES = {R.id.title_one, R.id.title_two, R.id.title_three, R.id.title_four, R.id.title_five};
    private static final int[] MORE_ROWS = {R.id.layout_data_one, R.id.layout_data_two, R.id.layout_data_three, R.id.layout_data_four, R.id.layout_data_five};

    private final Context context;
    /**
     * Holds every choice from all pops for the helper's lifetime; getSelectedParams reads it and
     * reset empties it.
     */
    private final SearchSelectModel selectModel;
    private View anchorView;
    private SearchPopListener listener;
    private PopupWindow popupWindow;
    /**
     * Group key to chosen option id for the pop opened through showWithKeys; kept between openings
     * so the pop reopens with its marks.
     */
    private final HashMap<String, String> moreSelected = new HashMap<>();

    public SearchPopWindowUtil(Context context) {
        this.context = context;
        selectModel = new SearchSelectModel(context);
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setSearchPopListener(SearchPopListener listener) {
        this.listener = listener;
    }

    /**
     * The area (0), type (1) or price (2) tab's pop; for the area, conditions are its groups.
     */
    public void showPop(TextView tab, final List<CitySearchConditionModel.SearchCondition> conditions, final int index) {
        // Inflated anew on each call, so no list state carries over from an earlier pop.
        View content = LayoutInflater.from(context).inflate(R.layout.layout_search_pop_window, null);
        final ListView groupList = content.findViewById(R.id.search_condition);
        final ListView optionList = content.findViewById(R.id.search_sub_condition);
        final ListView subList = content.findViewById(R.id.search_low_sub_condition);
        // Tapping the area below the lists closes the pop without choosing.
        content.findViewById(R.id.pop_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });
        // Tabs 1 and 2 show one list with "不限" at position 0, followed by the server's options.
        if (index != 0) {
            final List<CitySearchConditionModel.SearchCondition> options = withUnlimited(conditions);
            bind(groupList, options, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    choose(index, SINGLE_KEYS[index], options.get(position), null);
                }
            });
        } else {
            // Area groups get no "不限"; tapping a group rebinds the option list and replaces that
            // list's earlier adapter.
            bind(groupList, conditions, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The group's id doubles as the select key and is compared with the district
                    // and subway keys below.
                    final String key = conditions.get(position).getId();
                    final List<CitySearchConditionModel.SearchCondition> options = withUnlimited(conditions.get(position).getSubConditions());
                    bind(optionList, options, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            final CitySearchConditionModel.SearchCondition option = options.get(position);
                            // Circles for the district group, stations for the subway group,
                            // nothing for any other group.
                            List<CitySearchConditionModel.SearchCondition> subs = SearchSelectModel.DISTRICT_KEY.equals(key)
                                    ? option.getCircles() : SearchSelectModel.SUBWAY_KEY.equals(key) ? option.getStations() : null;
                            // "不限", an option of another group, or an option with no circles or
                            // stations is chosen at once; otherwise a third list opens.
                            if (UNLIMITED.equals(option.getDesc()) || subs == null || subs.isEmpty()) {
                                choose(0, key, option, null);
                                return;
                            }
                            final List<CitySearchConditionModel.SearchCondition> subOptions = withUnlimited(subs);
                            bind(subList, subOptions, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Position 0 is "不限", so picking it keeps the option with a
                                    // sub-condition whose value is null.
                                    choose(0, key, option, subOptions.get(position));
                                }
                            });
                        }
                    });
                }
            });
        }
        show(content);
    }

    /**
     * The "more" tab's pop: each group's options in a row, at most one chosen per group; confirm
     * takes the choices (into selected, too), reset clears them.
     */
    public void showPop(TextView tab, final List<CitySearchConditionModel.SearchCondition> groups, final int index,
                        final HashMap<String, String> selected) {
        View content = LayoutInflater.from(context).inflate(R.layout.layout_search_pop_more_window, null);
        // Taps edit this copy only; the caller's map changes on confirm.
        final HashMap<String, String> chosen = new HashMap<>(selected);
        final List<TextView> optionViews = new ArrayList<>();
        for (int i = 0; i < MORE_LAYOUTS.length; i++) {
            // With three groups, for example, slots 3 and 4 are hidden.
            if (i >= groups.size()) {
                content.findViewById(MORE_LAYOUTS[i]).setVisibility(View.GONE);
                continue;
            }
            final String key = groups.get(i).getId();
            ((TextView) content.findViewById(MORE_TITLES[i])).setText(groups.get(i).getDesc());
            LinearLayout row = content.findViewById(MORE_ROWS[i]);
            for (final CitySearchConditionModel.SearchCondition option : groups.get(i).getSubConditions()) {
                TextView optionView = new TextView(context);
                optionView.setText(option.getDesc());
                // The key and id travel on the view so markChosen can recompute every highlight
                // from chosen alone.
                optionView.setTag(new String[]{key, option.getId()});
                optionView.setSelected(option.getId().equals(chosen.get(key)));
                optionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the chosen option unchooses it; tapping another replaces it, so
                        // each group keeps at most one id.
                        if (option.getId().equals(chosen.get(key))) {
                            chosen.remove(key);
                        } else {
                            chosen.put(key, option.getId());
                        }
                        // Every view is repainted because the option that lost its place in the
                        // group must lose its highlight.
                        markChosen(optionViews, chosen);
                    }
                });
                optionViews.add(optionView);
                row.addView(optionView);
            }
        }
        content.findViewById(R.id.search_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the local copy is cleared; nothing applies until confirm.
                chosen.clear();
                markChosen(optionViews, chosen);
            }
        });
        content.findViewById(R.id.search_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written back in place, so with showWithKeys the choices land in moreSelected and
                // show again on the next opening.
                selected.clear();
                selected.putAll(chosen);
                for (CitySearchConditionModel.SearchCondition group : groups) {
                    // Each group's old condition is cleared first, so a group left with no choice
                    // drops its filter.
                    selectModel.clearOneSelectSearchCondition(group.getId());
                    for (CitySearchConditionModel.SearchCondition option : group.getSubConditions()) {
                        if (option.getId().equals(chosen.get(group.getId()))) {
                            selectModel.addMoreCondition(group.getId(), toCondition(option));
                        }
                    }
                }
                dismissPop();
                // Reported after closing, with the model already updated.
                listener.searchAction(index, selectModel);
            }
        });
        show(content);
    }

    /**
     * The "more" pop for groups whose select keys are given apart from them, in the groups' order;
     * its choices are kept here until reset.
     */
    public void showWithKeys(TextView tab, List<CitySearchConditionModel.SearchCondition> groups, int index, List<String> keys) {
        // The groups' ids are overwritten in the caller's objects; keys must have at least as many
        // entries as groups.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setId(keys.get(i));
        }
        showPop(tab, groups, index, moreSelected);
    }

    /**
     * Drops every choice made.
     */
    public void reset() {
        // Neither tells the listener nor closes an open pop.
        selectModel.clearAllSelectSearchCondition();
        moreSelected.clear();
    }

    /**
     * Marks an option chosen from outside the pops (a district tapped on the map).
     */
    public void selectCondition(String id, String fieldName, String desc, String key) {
        // No pop is involved; the listener hears of it through receiveMessageForUpdateParamsMap,
        // not searchAction.
        selectModel.addExclusionSelectSearchCondition(key, new SearchCondition(desc, fieldName, id));
        listener.receiveMessageForUpdateParamsMap(true);
    }

    /**
     * The chosen conditions as request parameters.
     */
    public HashMap<String, String> getSelectedParams() {
        return selectModel.getMapParam();
    }

    public void dismissPop() {
        // Does nothing when no pop has been shown or it is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void choose(int index, String key, CitySearchConditionModel.SearchCondition option,
                        CitySearchConditionModel.SearchCondition sub) {
        SearchCondition condition = toCondition(option);
        if (sub != null) {
            condition.setSubCondition(toCondition(sub));
        }
        // Area picks take the exclusive path under the group's key; type and price are added under
        // their fixed keys.
        if (index == 0) {
            selectModel.clearAreas();
            selectModel.addExclusionSelectSearchCondition(key, condition);
        } else {
            selectModel.addSelectSearchCondition(key, condition);
        }
        dismissPop();
        listener.searchAction(index, selectModel);
    }

    /**
     * The option's desc becomes the label, its field name the parameter and its id the value.
     */
    private static SearchCondition toCondition(CitySearchConditionModel.SearchCondition option) {
        return new SearchCondition(option.getDesc(), option.getFieldName(), option.getId());
    }

    /**
     * Returns a new list and leaves the caller's untouched. "不限" takes the first option's field
     * name, so it names the same parameter: for price options with field "price", its condition is
     * price with a null value. For null or empty input the list holds only "不限", with no field
     * name.
     */
    private static List<CitySearchConditionModel.SearchCondition> withUnlimited(List<CitySearchConditionModel.SearchCondition> options) {
        List<CitySearchConditionModel.SearchCondition> list = new ArrayList<>();
        CitySearchConditionModel.SearchCondition unlimited = new CitySearchConditionModel.SearchCondition();
        unlimited.setDesc(UNLIMITED);
        list.add(unlimited);
        if (options != null && !options.isEmpty()) {
            unlimited.setFieldName(options.get(0).getFieldName());
            list.addAll(options);
        }
        return list;
    }

    private static void markChosen(List<TextView> optionViews, HashMap<String, String> chosen) {
        for (TextView optionView : optionViews) {
            String[] keyAndId = (String[]) optionView.getTag();
            optionView.setSelected(keyAndId[1].equals(chosen.get(keyAndId[0])));
        }
    }

    /**
     * The adapter lists the descs in the options' order, so a click's position indexes the same
     * options list.
     */
    private void bind(ListView list, List<CitySearchConditionModel.SearchCondition> options, AdapterView.OnItemClickListener onClick) {
        List<String> names = new ArrayList<>();
        for (CitySearchConditionModel.SearchCondition option : options) {
            names.add(option.getDesc());
        }
        list.setAdapter(new ArrayAdapter<>(context, R.layout.holder_search_pop, R.id.search_item_name, names));
        list.setOnItemClickListener(onClick);
        list.setVisibility(View.VISIBLE);
    }

    /**
     * The pop is focusable, spans the full width and fits its content in height; it is given a
     * background so touches outside it can close it.
     */
    private void show(View content) {
        dismissPop();
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAsDropDown(anchorView);
    }
}
