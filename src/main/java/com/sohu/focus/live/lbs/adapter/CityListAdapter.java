/*
 * Feeds the pinned-header list with cities in sections. The cities of section i come from
 * citySection.get(i) and its header text from firstLetters.get(i). Both lists are set from outside
 * and must stay index-aligned, with at least as many letters as sections. SectionedBaseAdapter
 * asks for counts, items and views by section and position.
 */
package com.sohu.focus.live.lbs.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.widget.pinedheaderlistview.SectionedBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * All served cities in sections under their initial letter, for the pinned-header list.
 */
public class CityListAdapter extends SectionedBaseAdapter {

    /**
     * The setters keep the caller's list itself rather than a copy.
     */
    private List<ArrayList<CitiesModel.City>> citySection = new ArrayList<>();
    private List<String> firstLetters = new ArrayList<>();

    public void setCitySection(List<ArrayList<CitiesModel.City>> citySection) {
        this.citySection = citySection;
    }

    public void setFirstLetters(List<String> firstLetters) {
        this.firstLetters = firstLetters;
    }

    @Override
    public Object getItem(int section, int position) {
        return citySection.get(section).get(position);
    }

    @Override
    public long getItemId(int section, int position) {
        // The id is the position within its section, so ids repeat across sections.
        return position;
    }

    @Override
    public int getSectionCount() {
        return citySection.size();
    }

    @Override
    public int getCountForSection(int section) {
        return citySection.get(section).size();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused, and only its text is reset.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.city_item_text)).setText(citySection.get(section).get(position).getDesc());
        return convertView;
    }

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_list_section, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.section)).setText(firstLetters.get(section).toUpperCase());
        return convertView;
    }
}
