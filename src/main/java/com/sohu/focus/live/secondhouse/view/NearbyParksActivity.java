/*
 * Shows a refreshable list of parks near one second-hand house in the current city, and opens a
 * park's detail screen when a row is tapped. showNearbyParks passes the house id through the
 * Intent. onCreate reads it, builds the title bar and list in initView, then calls loadData, which
 * pull-to-refresh also calls. Requests are tagged with TAG and cancelled in onDestroy. Unlike the
 * nearby-houses screen, the title is a fixed string, not an Intent extra.
 */
package com.sohu.focus.live.secondhouse.view;

import android.content.Context;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.secondhouse.request.NearbyParksRequest;
import com.sohu.focus.live.secondhouse.adapter.NearbyParksHolder;
import com.sohu.focus.live.secondhouse.model.NearbyParksDTO;
import com.sohu.focus.live.secondhouse.model.NearbyParksListVO;
import com.sohu.focus.live.secondhouse.model.ParkVO;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;

import java.util.ArrayList;

public class NearbyParksActivity extends FocusBaseFragmentActivity {

    /**
     * Attached to each request in loadData and used again in onDestroy to cancel those requests.
     */
    private static final String TAG = "NearbyParksActivity";
    /**
     * Read from the Intent in onCreate; it is null if the caller did not use the second_house_id
     * key.
     */
    private String mHouseId;
    StandardTitle title;
    EasyRecyclerView recyclerView;
    private RecyclerArrayAdapter<ParkVO> mAdapter;

    /**
     * The key must match the one onCreate reads, or mHouseId ends up null.
     */
    public static void showNearbyParks(Context context, String second_house_id) {
        Intent intent = new Intent(context, NearbyParksActivity.class);
        intent.putExtra("second_house_id", second_house_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_parks);

        mHouseId = getIntent().getStringExtra("second_house_id");

        // initView must run first, because the callbacks in loadData write into mAdapter and the
        // click handler reads from it.
        initView();
        loadData();
    }

    void initView() {
        title = (StandardTitle) findViewById(R.id.sh_more_parks_top);
        // The title is fixed here instead of being passed in by the caller.
        title.setTitleText("周边小区");
        title.applyDefaultStyle();
        title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NearbyParksActivity.this.finish();
            }
        });


        recyclerView = (EasyRecyclerView) findViewById(R.id.sh_more_parks_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getColor(this, R.color.standard_background), ScreenUtil.dpToPx(this, 10.0F)));
        mAdapter = new RecyclerArrayAdapter<ParkVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NearbyParksHolder(parent);
            }
        };

        recyclerView.setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        recyclerView.setAdapterWithProgress(mAdapter);
        // Registered after mAdapter exists because the handler reads from it. The position indexes
        // the adapter's current items, which each successful load replaces.
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ParkVO vo = mAdapter.getItem(position);
                // Only the parkId field of the tapped item is passed on.
                SecondParkDetailActivity.showSecondParkDetail(NearbyParksActivity.this, vo.parkId);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any outstanding request tagged TAG when the screen is destroyed.
        RequestManager.getInstance().cancel(TAG);
    }

    void loadData() {
        // The city id is read at call time, so each refresh uses the city that is current then.
        NearbyParksRequest request = new NearbyParksRequest(LocationManager.INSTANCE.getCurrentCityId(), mHouseId);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback2<NearbyParksDTO, NearbyParksListVO>() {
            @Override
            public void onSuccess(NearbyParksListVO result) {
                // A null result keeps the existing rows; otherwise the list is cleared and
                // refilled.
                if (result != null) {
                    mAdapter.clear();
                    mAdapter.addAll(result.getListParks());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Nothing is added here, so any rows already shown stay.
                mAdapter.addAll(new ArrayList<ParkVO>());
            }

            @Override
            public void onError(NearbyParksDTO dto, String msg) {
                // Shows the server's message only when a DTO is present; otherwise the failure is
                // silent.
                if (dto != null) {
                    ToastUtil.show(dto.getMsg());
                }
            }
        });
    }

}
