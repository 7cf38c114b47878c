/*
 * Backs the hot-cities grid with a list of cities, one inflated cell per city showing its desc.
 * setCities replaces the list, and the BaseAdapter methods read it by position.
 */
package com.sohu.focus.live.lbs.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.main.model.CitiesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot cities' grid of the city screen's header.
 */
public class HotCityAdapter extends BaseAdapter {

    private final Context context;
    private List<CitiesModel.City> cities = new ArrayList<>();

    public HotCityAdapter(Context context) {
        this.context = context;
    }

    public void setCities(List<CitiesModel.City> cities) {
        // Null becomes an empty list, so getCount returns 0 instead of throwing; a non-null list
        // is kept by reference.
        this.cities = cities != null ? cities : new ArrayList<CitiesModel.City>();
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with no parent means the cell root's layout_ attributes are not applied.
            convertView = View.inflate(context, R.layout.item_choose_hotcity, null);
        }
        ((TextView) convertView.findViewById(R.id.item_hotcity_bt)).setText(((CitiesModel.City) getItem(position)).getDesc());
        return convertView;
    }
}
