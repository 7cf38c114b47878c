/*
 * Screen for a building's house-type list. In onCreate it binds views, reads the layout list, mark
 * name and building title from the launching Intent, shows the mark name in the title bar, and
 * then adds a BDHouseTypeListFragment that receives the list and title as arguments.
 */
package com.sohu.focus.live.building.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.building.model.DTO.BlockDiagramModelVO;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.StandardTitle;

import java.util.ArrayList;

/**
 * 户型列表页
 */

public class BDHouseTypeListActivity extends FocusBaseFragmentActivity {


    @BindView(R.id.title)
    StandardTitle title;
    private ArrayList<BlockDiagramModelVO.BDLayoutModelVO> mLayoutList;
    private String mMarkName;
    private String mBuildingTItle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bd_house_type_list);
        // Must run before initView, because initView uses the title field that this call injects.
        ButterKnife.bind(this);
        // Unchecked cast; if the extra is missing the list stays null and null is passed on to the
        // fragment as is.
        mLayoutList = (ArrayList<BlockDiagramModelVO.BDLayoutModelVO>)getIntent().getSerializableExtra("extra_block_diagram_layout_list");
        mMarkName = getIntent().getStringExtra("extra_block_diagram_mark_name");
        mBuildingTItle = getIntent().getStringExtra("extra_build_title");
        initView();
        initFragment();
    }

    private void initView() {
        // A null or empty mark name shows a blank title instead of the text null.
        title.setTitleText(StringUtils.isNotEmpty(mMarkName) ? mMarkName : "");
        title.applyDefaultStyle();
    }

    private void initFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        BDHouseTypeListFragment fragment = new BDHouseTypeListFragment();
        Bundle args = new Bundle();
        // These keys must match the ones BDHouseTypeListFragment.initData reads; the title is
        // stored with putSerializable but read there with getString.
        args.putSerializable("extra_block_diagram_layout_list", mLayoutList);
        args.putSerializable("extra_build_title",mBuildingTItle);
        fragment.setArguments(args);
        ft.replace(R.id.bd_house_type_list_area, fragment).commitAllowingStateLoss();
    }
}
