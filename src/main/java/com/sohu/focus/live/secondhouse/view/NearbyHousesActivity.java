/*
 * Shows a refreshable list of houses fetched for one second-hand house id in the current city. A
 * caller starts it through showNearbyHouses, which puts the id and the title into the Intent.
 * onCreate reads them back, builds the title bar and list in initView, then calls loadData.
 * loadData is also the pull-to-refresh handler, so each refresh sends a new request tagged with
 * TAG, and onDestroy cancels everything under that tag. A non-null successful result replaces the
 * adapter's rows.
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
import com.sohu.focus.live.secondhouse.request.NearbyHousesRequest;
import com.sohu.focus.live.secondhouse.adapter.NearbyHousesHolder;
import com.sohu.focus.live.secondhouse.model.NearbyHousesDTO;
import com.sohu.focus.live.secondhouse.model.NearbyHousesListVO;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;

import java.util.ArrayList;

public class NearbyHousesActivity extends FocusBaseFragmentActivity {

    /**
     * Every request from loadData carries this tag, and onDestroy cancels by the same value, so
     * both places depend on it staying identical.
     */
    public static final String TAG = "NearbyHousesActivity";

    /**
     * onCreate reads both extras back under these same keys; renaming a key here alone would leave
     * the matching field null.
     */
    public static void showNearbyHouses(Context context, String second_house_id, String title) {
        Intent intent = new Intent(context, NearbyHousesActivity.class);
        intent.putExtra("second_house_id", second_house_id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Set from the Intent in onCreate before initView and loadData run: initView shows mTitle and
     * loadData sends mHouseId.
     */
    private String mHouseId;
    private String mTitle;
    StandardTitle title;
    EasyRecyclerView recyclerView;
    /**
     * Created in initView and written by the loadData callbacks, so initView must run before the
     * first request.
     */
    private RecyclerArrayAdapter<SecondHouseVO> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_houses);
        mHouseId = getIntent().getStringExtra("second_house_id");
        mTitle = getIntent().getStringExtra("title");

        // initView has to come first because the request callbacks write into mAdapter, which
        // initView creates.
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any outstanding request tagged TAG when the screen is destroyed.
        RequestManager.getInstance().cancel(TAG);
    }

    void initView() {
        title = (StandardTitle) findViewById(R.id.sh_more_houses_top);
        title.setTitleText(mTitle);
        title.applyDefaultStyle();
        title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NearbyHousesActivity.this.finish();
            }
        });

        recyclerView = (EasyRecyclerView) findViewById(R.id.sh_more_houses_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The gap between rows uses the standard background colour and is 10 dp, converted to
        // pixels for this display.
        recyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getColor(this, R.color.standard_background), ScreenUtil.dpToPx(this, 10.0F)));
        recyclerView.setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh sends the same request again; the success path clears the list
                // first, so rows are not doubled.
                loadData();
            }
        });
        mAdapter = new RecyclerArrayAdapter<SecondHouseVO>(NearbyHousesActivity.this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NearbyHousesHolder(parent);
            }
        };
        recyclerView.setAdapterWithProgress(mAdapter);

    }

    void loadData() {
        // The city id is read from LocationManager on every call, so a refresh after the city
        // changes queries the new city.
        NearbyHousesRequest request = new NearbyHousesRequest(LocationManager.INSTANCE.getCurrentCityId(), mHouseId);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback2<NearbyHousesDTO, NearbyHousesListVO>() {
            @Override
            public void onSuccess(NearbyHousesListVO result) {
                // A null result leaves the current rows in place; otherwise the list is replaced
                // rather than appended to.
                if (result != null) {
                    mAdapter.clear();
                    mAdapter.addAll(result.getListBean());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // The list passed is empty, so no rows are added and any rows already shown stay.
                mAdapter.addAll(new ArrayList<SecondHouseVO>());
            }

            @Override
            public void onError(NearbyHousesDTO dto, String msg) {
                // The server message is shown only when a DTO came back; with a null DTO nothing
                // is shown and the list is left unchanged.
                if (dto != null) {
                    ToastUtil.show(dto.getMsg());
                }
            }
        });
    }
}
