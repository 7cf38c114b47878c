/*
 * Shows a two-column picker: districts on the left and, once one is tapped, the regions of that
 * district on the right. Both lists come from an ActivityDictModel.DataBean passed in the starting
 * intent. initDefaultData reads it before initView builds the adapters. Tapping a region, or the
 * first district row, ends the activity with RESULT_OK and an intent that carries district and
 * region id and name under the public key constants.
 */
package com.sohu.focus.live.plus.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.plus.model.ActivityDictModel;
import com.sohu.focus.live.uiframework.StandardTitle;

import java.util.ArrayList;
import java.util.List;

public class SelectDistrictActivity extends FocusBaseFragmentActivity {

    @BindView(R.id.select_district_title) StandardTitle title;
    @BindView(R.id.select_dist_list) ListView distListView;
    @BindView(R.id.select_reg_list) ListView regListView;

    public static final int REQUEST_SELECT_DISTRICT = 1;

    /**
     * Extra keys of the result intent. The ids are put as ints and the names as strings.
     */
    public static final String DIST_ID = "dist_id";
    public static final String DIST_NAME = "dist_name";
    public static final String REGION_ID = "region_id";
    public static final String REGION_NAME = "region_name";

    private List<ActivityDictModel.DataBean.DistrictBean> mDistList;
    private List<ActivityDictModel.DataBean.RegionBean> mRegionList;
    /**
     * Backing list of the region adapter, refilled on every district tap. It starts empty, so the
     * region column shows nothing until a district is tapped.
     */
    private List<ActivityDictModel.DataBean.RegionBean> mSelectedRegList = new ArrayList<>();

    private BaseAdapter mDistAdapter, mRegAdapter;
    /**
     * Set by the most recent district tap and region tap; the region tap sends them back together.
     */
    private int mDistId, mRegionId;
    private String mDistName, mRegionName;

    private ActivityDictModel.DataBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_district);
        ButterKnife.bind(this);
        title.applyDefaultStyle();
        // The data must be loaded before initView, since the district adapter reads mDistList for
        // its count.
        initDefaultData();
        initView();
    }

    public void initView() {
        mDistAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mDistList.size();
            }

            @Override
            public Object getItem(int position) {
                return mDistList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                ViewHolder holder;
                // Reuses a recycled row and its cached TextView. A new row is inflated and tagged
                // with its holder only when none is passed in.
                if (view == null) {
                    holder = new ViewHolder();
                    view = LayoutInflater.from(SelectDistrictActivity.this).inflate(R.layout.single_text, viewGroup, false);
                    holder.itemText = view.findViewById(R.id.select_price_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                // The selected district is drawn red on white and the others black on the light
                // background. Because rows are recycled, both colours must be set on every bind.
                if (mDistList.get(position).isSelected()) {
                    holder.itemText.setTextColor(ContextCompat.getColor(SelectDistrictActivity.this, R.color.standard_red));
                    holder.itemText.setBackgroundColor(ContextCompat.getColor(SelectDistrictActivity.this, R.color.white));
                } else {
                    holder.itemText.setTextColor(ContextCompat.getColor(SelectDistrictActivity.this, R.color.standard_text_black));
                    holder.itemText.setBackgroundColor(ContextCompat.getColor(SelectDistrictActivity.this, R.color.standard_background_f5));
                }
                holder.itemText.setText(mDistList.get(position).getName());
                return view;
            }
        };
        distListView.setAdapter(mDistAdapter);
        distListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Row 0 returns at once with region id 0 and an empty region name. finish() does
                // not leave this method, so the selection and region filtering below still run
                // before the activity closes.
                if (position == 0) {
                    Intent intent = new Intent();
                    intent.putExtra(DIST_ID, ((ActivityDictModel.DataBean.DistrictBean) mDistAdapter.getItem(position)).getDist_id());
                    intent.putExtra(DIST_NAME, ((ActivityDictModel.DataBean.DistrictBean) mDistAdapter.getItem(position)).getName());
                    intent.putExtra(REGION_ID, 0);
                    intent.putExtra(REGION_NAME, "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
                // Only one district is selected at a time: every flag is cleared before the tapped
                // one is set, and then the list redraws.
                for (ActivityDictModel.DataBean.DistrictBean districtBean : mDistList) {
                    districtBean.setSelected(false);
                }
                mDistList.get(position).setSelected(true);
                mDistAdapter.notifyDataSetChanged();

                mSelectedRegList.clear();

                mDistId = ((ActivityDictModel.DataBean.DistrictBean) mDistAdapter.getItem(position)).getDist_id();
                mDistName = ((ActivityDictModel.DataBean.DistrictBean) mDistAdapter.getItem(position)).getName();

                // Regions are matched by int dist_id. For example, tapping a district with id 3
                // keeps only regions whose dist_id is 3, in their original order.
                for (ActivityDictModel.DataBean.RegionBean regionBean : mRegionList) {
                    if (regionBean.getDist_id() == mDistId) {
                        mSelectedRegList.add(regionBean);
                    }
                }
                mRegAdapter.notifyDataSetChanged();
            }
        });

        mRegAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mSelectedRegList.size();
            }

            @Override
            public Object getItem(int position) {
                return mSelectedRegList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                ViewHolder holder;
                if (view == null) {
                    holder = new ViewHolder();
                    view = LayoutInflater.from(SelectDistrictActivity.this).inflate(R.layout.single_text, viewGroup, false);
                    holder.itemText = view.findViewById(R.id.select_price_item);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }
                // Every region row uses the same colour; no selection state is shown here.
                holder.itemText.setText(mSelectedRegList.get(position).getName());
                holder.itemText.setTextColor(ContextCompat.getColor(SelectDistrictActivity.this, R.color.standard_text_light_black));
                return view;
            }
        };
        regListView.setAdapter(mRegAdapter);
        regListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The district values come from the earlier district tap, and that tap is the only
                // thing that gives the region list any rows.
                mRegionId = ((ActivityDictModel.DataBean.RegionBean) mRegAdapter.getItem(position)).getReg_id();
                mRegionName = ((ActivityDictModel.DataBean.RegionBean) mRegAdapter.getItem(position)).getName();
                Intent intent = new Intent();
                intent.putExtra(DIST_ID, mDistId);
                intent.putExtra(DIST_NAME, mDistName);
                intent.putExtra(REGION_ID, mRegionId);
                intent.putExtra(REGION_NAME, mRegionName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Caches the row's TextView in the view tag, so rebinding a recycled row skips findViewById.
     */
    private static class ViewHolder {
        TextView itemText;
    }

    public void initDefaultData() {
        Intent intent = getIntent();
        // Expects a bundle under plus_dict_data that holds a DataBean under select_distict_list.
        // If the DataBean is null, both lists stay unset.
        Bundle bundle = intent.getBundleExtra("plus_dict_data");
        mData = (ActivityDictModel.DataBean) bundle.getSerializable("select_distict_list");
        if (mData != null) {
            mDistList = mData.getDistrict();
            mRegionList = mData.getRegion();
        }
    }
}
