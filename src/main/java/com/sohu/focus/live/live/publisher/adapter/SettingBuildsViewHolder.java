/*
 * Shows a searched building's project name in the single text view of the item_setting_builds
 * layout; buildName is public, so code holding the holder can reach it directly.
 */
package com.sohu.focus.live.live.publisher.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.search.model.HomeSearchBuildingData;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class SettingBuildsViewHolder extends BaseViewHolder<HomeSearchBuildingData> {
    public TextView buildName;

    public SettingBuildsViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_setting_builds);
        buildName = $(R.id.item_build_name);
    }

    @Override
    public void setData(HomeSearchBuildingData data) {
        buildName.setText(data.getProjName());
    }
}
