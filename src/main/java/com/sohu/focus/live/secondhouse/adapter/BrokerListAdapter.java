/*
 * Backs an AdapterView with ParkDetailVO realtors. setData swaps the list and notifies, and
 * getView fills one row per realtor, reusing convertView when one is given.
 */
package com.sohu.focus.live.secondhouse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.secondhouse.model.ParkDetailVO;

import java.util.ArrayList;
import java.util.List;

/**
 * The realtors of a community's detail: photo, name, shop and how many homes each has on sale
 * and for rent.
 */
public class BrokerListAdapter extends BaseAdapter {

    private final Context context;
    private List<ParkDetailVO.Realtor> realtors = new ArrayList<>();

    public BrokerListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ParkDetailVO.Realtor> realtors) {
        // A null list becomes an empty one, so getCount and getView never see null.
        this.realtors = realtors != null ? realtors : new ArrayList<ParkDetailVO.Realtor>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return realtors.size();
    }

    @Override
    public Object getItem(int position) {
        return realtors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a different realtor after setData changes the
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the layout params of the row's root are not applied.
            convertView = View.inflate(context, R.layout.holder_park_detail_broker, null);
        }
        ParkDetailVO.Realtor realtor = realtors.get(position);
        ((TextView) convertView.findViewById(R.id.park_detail_broker_name)).setText(realtor.name);
        ((TextView) convertView.findViewById(R.id.park_detail_broker_shop)).setText(realtor.shopName);
        ((TextView) convertView.findViewById(R.id.park_detail_broker_count)).setText(
                "在售" + realtor.saleCount + "套  在租" + realtor.rentCount + "套");
        // The avatar placeholder shows while the photo loads and stays if the load fails.
        Glide.with(context).load(realtor.photoUrl)
                .placeholder(R.drawable.icon_user_no_avatar)
                .error(R.drawable.icon_user_no_avatar)
                .into((ImageView) convertView.findViewById(R.id.park_detail_broker_cover));
        return convertView;
    }
}
