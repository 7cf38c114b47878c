/*
 * Shows building projects on a map at two levels: district markers with building counts (level A)
 * and single building markers (level B), switching between them through zoom and taps.
 * MapDataEngine is built with the shared mBuildParams map and answers through the MapDataCallback
 * methods. Before buildings are requested, the fragment fills that map with viewport corners, a
 * tapped district or filter selections from SearchPopWindowUtil. mCurMotion holds the last user
 * intent and decides whether a settled camera reloads data and whether new results recenter the
 * view. mCurMapLevel and mSwitchZoomLevel together pick which marker set is drawn.
 */
package com.sohu.focus.live.map;

import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.map.model.BuildSearchModel;
import com.sohu.focus.live.map.model.MapDistrictModel;
import com.sohu.focus.live.map.search.util.SearchPopWindowUtil;
import com.sohu.focus.live.map.search.util.ZoomUtil;
import com.sohu.focus.live.map.search.util.model.SearchCondition;
import com.sohu.focus.live.map.search.util.model.SearchSelectModel;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class FocusMapFragment extends FocusBaseFragment implements MapDataCallback, MapCameraListener,
        SearchPopWindowUtil.SearchPopListener {

    @BindView(R.id.map_view)
    MapView mMapView;

    @BindView(R.id.filter_area)
    TextView filterAreaTV;
    @BindView(R.id.filter_type)
    TextView filterTypeTV;
    @BindView(R.id.filter_price)
    TextView filterPriceTV;
    @BindView(R.id.filter_more)
    TextView filterMoreTV;
    @BindView(R.id.filter_divider)
    View divider;

    /**
     * Banner that shows the active district or area, with a close icon. setConditionTextShowOrNot
     * shows it and hides it, and both a drag and closeCondition hide it.
     */
    @BindView(R.id.select_condition_text)
    TextView conditionTV;
    @BindView(R.id.map_condition_close)
    ImageView conditionCloseIV;

    private AMap mAMap;

    private View rootView;
    private MapDataEngine mMapDateEngine;
    /**
     * Last district response. It is reused to redraw level A markers without a new request and to
     * look up a tapped district by id.
     */
    private MapDistrictModel mMapDistrictData;

    private static final int LEVEL_A = 0;
    private static final int LEVEL_B = 1;
    private int mCurMapLevel = 0;        // 0表示a级，1表示b级

    /**
     * Starts at 0, which matches none of the MOTION_ constants, so onCameraChangeFinish reloads
     * nothing until the user has dragged.
     */
    private int mCurMotion;              // 记录意图
    private static final int MOTION_CLICK_A = 17;       // 点击a级marker
    private static final int MOTION_CLICK_B = 18;       // 点击b级marker
    private static final int MOTION_CLICK_FILTER = 19;        // 点击过筛选项
    private static final int MOTION_DRAGGING = 20;      // 用户手动拖拽地图


    private PopViewHelper mPopViewHelper;
    private SearchPopWindowUtil mSearchPopWindowUtil;
    /**
     * Query parameters for building searches. This map is only mutated in place and never
     * replaced, so the instance handed to MapDataEngine in init stays the one filled here.
     */
    private Map<String, String> mBuildParams = new HashMap<>();
    private PopupWindow mPopupWindow;

    /**
     * Building marker that currently shows the selected icon. The popup's dismiss listener uses it
     * to restore the unselected icon.
     */
    private Marker mLastClickMark;
    /**
     * Description of the last tapped district. It is shown in the banner once that district's
     * buildings arrive.
     */
    private String mCurrentConditionDesc;
    /**
     * Pid to building data for the latest building response. Marker taps and popup dismissal read
     * it, and markers carry the pid as their title.
     */
    private Map<String, BuildSearchModel.BuildSearchData> mBuildMapData = new HashMap<>();
    /**
     * Pids of the latest building response. The next load uses it to skip markers already on the
     * map.
     */
    private List<String> mBuildPidList = new ArrayList<>();
    /**
     * Markers currently drawn for buildings. A ConcurrentLinkedQueue lets loadLevelBMarkers remove
     * entries while iterating without a ConcurrentModificationException.
     */
    private ConcurrentLinkedQueue<Marker> mBuildMarkerList = new ConcurrentLinkedQueue<>();
    /**
     * Zoom of the last settled camera, updated on every settle whether or not data reloads.
     */
    private float mCurMapZoom;
    /**
     * Zoom that divides level A from level B. It stays 10 until centerALevelView derives it from
     * the city radius or the district bounds.
     */
    private float mSwitchZoomLevel = 10f;

    public static FocusMapFragment newInstance() {
        return new FocusMapFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound once and reused when the fragment view is recreated. The
        // map lifecycle call and init below still run every time.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.layout_home_map, container, false);
            ButterKnife.bind(this, rootView);
        }
        // The MapView must receive onCreate before setupMap calls getMap on it.
        mMapView.onCreate(savedInstanceState);

        init();
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        MobclickAgent.onEvent(getActivity(), "02");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The data engine is released before the map view is destroyed.
        mMapDateEngine.release();
        mMapView.onDestroy();
    }

    void init() {
        // init can run again when the view is recreated, so the old engine is released before a
        // new one takes over the callback.
        if (mMapDateEngine != null) {
            mMapDateEngine.release();
        }
        // The city id is read once here; the parameter map is shared by reference.
        mMapDateEngine = new MapDataEngine(FocusApplication.getInstance().getCurrentCityId(), mBuildParams);
        mMapDateEngine.setMapDataCallback(this);
        mSearchPopWindowUtil = new SearchPopWindowUtil(getContext());
        // Filter popups open beneath the divider under the filter row.
        mSearchPopWindowUtil.setAnchorView(rootView.findViewById(R.id.filter_divider));
        mSearchPopWindowUtil.setSearchPopListener(this);
        // The detail view built by PopViewHelper can close the building detail popup through this
        // callback.
        mPopViewHelper = new PopViewHelper(getContext(), new PopViewHelper.PopDismissCallback() {
            @Override
            public void onPopDismiss() {
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            }
        });
        setupMap();
    }

    void setupMap() {
        mAMap = mMapView.getMap();
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.getUiSettings().setRotateGesturesEnabled(false);
        mAMap.getUiSettings().setTiltGesturesEnabled(false);
        mAMap.getUiSettings().setLogoPosition(2);
        mAMap.getUiSettings().setScaleControlsEnabled(false);

        // The fragment itself handles marker clicks, map load and camera changes.
        mAMap.setOnMarkerClickListener(this);
        mAMap.setOnMapLoadedListener(this);
        mAMap.setOnCameraChangeListener(this);
        // Only ACTION_MOVE marks a drag. Taps and camera animations started in code leave
        // mCurMotion unchanged, so their camera settle does not trigger a reload.
        mAMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    mCurMotion = MOTION_DRAGGING;
                }
            }
        });
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_my_location));
        myLocationStyle.myLocationType(5);
        mAMap.setMyLocationStyle(myLocationStyle);
        myLocationStyle.interval(2000);
        mAMap.setMyLocationEnabled(true);
    }

    @Override
    public void onMapLoaded() {
        // District data arrives later through onGetDistrictData. Until then the camera is placed
        // from the current city alone; with no usable city position this call does nothing.
        mMapDateEngine.loadDistrictData();
        centerALevelView(null);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The same click handler serves both marker sets; the current level decides how the
        // marker's title is read.
        switch (mCurMapLevel) {
            case LEVEL_A:
                mCurMotion = MOTION_CLICK_A;
                onClickALevelMarker(marker);
                break;
            case LEVEL_B:
                mCurMotion = MOTION_CLICK_B;
                onClickBLevelMarker(marker);
                break;
        }
        // Returning true tells the map the click was handled.
        return true;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

        // The zoom is stored before the drag check so that later decisions always see the latest
        // zoom.
        mCurMapZoom = cameraPosition.zoom;
        if (mCurMotion != MOTION_DRAGGING)
            return;

        setConditionTextShowOrNot("", false);
        mSearchPopWindowUtil.dismissPop();
        // Example with mSwitchZoomLevel 11.6: a drag ending at zoom 11 on level B redraws the
        // districts; at 12 on level B buildings reload for the new viewport; at 12 on level A the
        // districts are cleared and buildings load. At exactly 11.6 on level A nothing reloads.
        if (mCurMapLevel == LEVEL_B && mCurMapZoom < mSwitchZoomLevel) {
            mAMap.clear();
            mBuildParams.clear();
            mBuildMarkerList.clear();
            loadLevelAMarkers(null);
        } else if (mCurMapLevel == LEVEL_B && mCurMapZoom >= mSwitchZoomLevel) {
            mBuildParams.clear();
            getMapBoundaryInfo();
            mMapDateEngine.loadBuildData();
        } else if (mCurMapLevel == LEVEL_A && mCurMapZoom > mSwitchZoomLevel) {
            mAMap.clear();
            mBuildParams.clear();
            getMapBoundaryInfo();
            mMapDateEngine.loadBuildData();
        }
    }

    @Override
    public void onGetDistrictData(MapDistrictModel data) {
        loadLevelAMarkers(data);
    }

    @Override
    public void onGetBuildData(BuildSearchModel data) {
        loadLevelBMarkers(data);
    }

    @Override
    public void onGetConditionData(int index) {
        initSearchPop(index);
    }

    @Override
    public void onGetDataFail(String msg) {
        // Empty or null failure messages are dropped silently.
        if (StringUtils.isNotEmpty(msg)) {
            ToastUtil.show(msg);
        }
    }

    @Override
    public void searchAction(int condition, SearchSelectModel selectModel) {
        // The condition index follows the filter buttons: 0 area, 1 type, 2 price, 3 more.
        switch (condition) {
            case 0:
                SearchCondition conditionAreaData = selectModel.getConditionAreaData();
                if (conditionAreaData != null) {
                    // With a child selected, the child's title is shown unless it is "不限", in
                    // which case the parent title is shown.
                    if (conditionAreaData.getChild() != null) {
                        if (!"不限".equals(conditionAreaData.getChild().getTitle())) {
                            filterAreaTV.setText(conditionAreaData.getChild().getTitle());
                        } else {
                            filterAreaTV.setText(conditionAreaData.getTitle());
                        }
                        // The banner is set 600 ms later and reads the label at that moment, so it
                        // shows whatever the area label holds then.
                        conditionTV.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setConditionTextShowOrNot(filterAreaTV.getText().toString(),true);
                            }
                        },600);
                    } else {
                        if (!"不限".equals(conditionAreaData.getTitle())) {
                            filterAreaTV.setText(conditionAreaData.getTitle());
                            conditionTV.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setConditionTextShowOrNot(filterAreaTV.getText().toString(),true);
                                }
                            },600);
                        } else {
                            // "不限" at the top level resets the label to "区域" or "地铁", depending on
                            // which tab is active in the selection.
                            if (selectModel.currentSelectArea()) {
                                filterAreaTV.setText("区域");
                            } else if (selectModel.currentSelectSubway()) {
                                filterAreaTV.setText("地铁");
                            }
                            setConditionTextShowOrNot("",false);
                        }
                    }
                } else {
                    filterAreaTV.setText("区域");
                    setConditionTextShowOrNot("",false);
                }
                // Removing the four corner keys makes setConditionMap below skip re-adding the
                // viewport bounds for an area change.
                clearMapBoundParam();
                break;
            case 1:
                SearchCondition conditionTypeData = selectModel.getConditionTypeData();
                if (conditionTypeData != null && !"不限".equals(conditionTypeData.getTitle())) {
                    filterTypeTV.setText(conditionTypeData.getTitle());
                } else {
                    filterTypeTV.setText("类型");
                }
                break;
            case 2:
                SearchCondition conditionPriceData = selectModel.getConditionPriceData();
                if (conditionPriceData != null && !"不限".equals(conditionPriceData.getTitle())) {
                    filterPriceTV.setText(conditionPriceData.getTitle());
                } else {
                    filterPriceTV.setText("价格");
                }
                break;

            case 3:
                // The "more" label is always reset whatever was chosen.
                filterMoreTV.setText("更多");
                MobclickAgent.onEvent(getActivity(), "1104");
                break;

            default:
                break;
        }


        // Parameters are rebuilt from the popup selections before any reload.
        setConditionMap();
        // With the default area label on level A, districts reload. Otherwise level A markers are
        // cleared and buildings are requested; on level B existing markers stay so that
        // loadLevelBMarkers can compare them with the new result.
        if (filterAreaTV.getText().toString().equals("区域") && mCurMapLevel == LEVEL_A) {
            mMapDateEngine.loadDistrictData();
        } else {
            if (mCurMapLevel == LEVEL_A)
                mAMap.clear();
            mMapDateEngine.loadBuildData();
        }
    }

    @Override
    public void receiveMessageForUpdateParamsMap(boolean needEvent) {
        if (needEvent) {
            setConditionMap();
        }
    }

    @Override
    public void sendMessageForUmengEvent(String keyStr) {
        if (keyStr != null && keyStr.equals("1105")) {
            MobclickAgent.onEvent(getActivity(), "1105");
        }
    }

    void onClickALevelMarker(Marker marker) {
        // All building state and parameters are cleared, so the district id alone scopes the next
        // building request and every marker is redrawn.
        mBuildPidList.clear();
        mBuildMapData.clear();
        mBuildMarkerList.clear();
        mBuildParams.clear();
        String markerID = marker.getTitle();
        MapDistrictModel.DistrictData districtData = null;
        // The marker title holds the district id set in loadALevelSingleMark. The last district
        // with that id wins, and an id that is not found ends the method with the state already
        // cleared.
        for (MapDistrictModel.DistrictData item : mMapDistrictData.getData().getDistricts()) {
            if (item.getId().equals(markerID)) {
                districtData = item;
            }
        }
        if (districtData == null) return;
        mCurrentConditionDesc = districtData.getDesc();
        // The district's own field name is the parameter key, with the id as its value.
        mBuildParams.put(districtData.getFieldName(), markerID);
        mMapDateEngine.loadBuildData();
        // The filter popup is told about this district so its selection matches the map.
        mSearchPopWindowUtil.selectCondition(markerID, districtData.getFieldName(),
                districtData.getDesc(), "district_key");
    }

    void onClickBLevelMarker(Marker marker) {
        mLastClickMark = marker;
        mCurMotion = MOTION_CLICK_B;
        View view = null;
        // Only buildings from the latest response get a selected icon; the title is the pid and
        // the snippet is the project name.
        if (mBuildMapData.keySet().contains(marker.getTitle())) {
            view = getLevelBMarkerView(mBuildMapData.get(marker.getTitle()).isHasLiveroom(), true);
        }
        if (view == null) return;
        ((TextView) view.findViewById(R.id.build_name)).setText(marker.getSnippet());
        marker.setIcon(BitmapDescriptorFactory.fromView(view));
        // A z-index of 1 is given to the tapped marker.
        marker.setZIndex(LEVEL_B);
        // The camera pans to the marker at the current zoom over 500 ms. Since this is not a drag,
        // the camera settle does not reload.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(marker.getPosition(), mCurMapZoom);
        mAMap.animateCamera(cameraUpdate, 500L, null);
        if (mBuildMapData.keySet().contains(marker.getTitle())) {
            showBuildDetailPopWindow(mPopViewHelper.createDetailView(mBuildMapData.get(marker.getTitle())));
        }

    }

    void loadLevelAMarkers(MapDistrictModel data) {
        // The map is cleared and the building lists are emptied, so no stale building markers
        // survive the switch.
        mCurMapLevel = LEVEL_A;
        mAMap.clear();
        mBuildPidList.clear();
        mBuildMarkerList.clear();
        // A null argument redraws from the cached districts without moving the camera. If nothing
        // is cached, nothing is drawn.
        if (data == null && mMapDistrictData != null) {
            for (MapDistrictModel.DistrictData districtData : mMapDistrictData.getData().getDistricts()) {
                if (districtData.getLng() != 0 && districtData.getLat() != 0) {
                    loadALevelSingleMark(districtData);
                }
            }
            return;
        }

        // New data replaces the cache and recenters the camera before the markers are added.
        if (data != null) {
            mMapDistrictData = data;
            centerALevelView(data);
            for (MapDistrictModel.DistrictData districtData : data.getData().getDistricts()) {
                // Districts with a zero latitude or longitude are skipped as having no position.
                if (districtData.getLng() != 0 && districtData.getLat() != 0) {
                    loadALevelSingleMark(districtData);
                }

            }
        }
    }

    void loadALevelSingleMark(MapDistrictModel.DistrictData districtData) {
        LatLng latLng = new LatLng(districtData.getLat(), districtData.getLng());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_map_district, null);
        ((TextView) view.findViewById(R.id.district_name)).setText(districtData.getDesc());
        ((TextView) view.findViewById(R.id.district_build_count)).setText("" + districtData.getBuildingCount());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.fromView(view));
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(latLng);
        // The title carries the district id that onClickALevelMarker looks up.
        markerOptions.title(districtData.getId());
        Marker marker = mAMap.addMarker(markerOptions);
        // Each marker fades in from fully transparent to opaque.
        Animation animation = new AlphaAnimation(0, 1);
        marker.setAnimation(animation);
        marker.startAnimation();

    }

    void loadLevelBMarkers(BuildSearchModel buildSearchModel) {
        // A response that arrives after the user dragged below the switch zoom is ignored, so
        // building markers do not reappear over the district view.
        if (mCurMapZoom < mSwitchZoomLevel
                && mCurMotion == MOTION_DRAGGING) {
            return;
        }

        // After a district tap, the district markers are cleared and the banner shows that
        // district's description.
        if (mCurMotion == MOTION_CLICK_A) {
            mAMap.clear();
            setConditionTextShowOrNot(mCurrentConditionDesc,true);
        }
        mCurMapLevel = LEVEL_B;
        mBuildMapData.clear();

        // The level is already B and the pid map is empty when a null response returns here.
        if (buildSearchModel == null || buildSearchModel.getData() == null)
            return;

        List<String> newPidList = new ArrayList<>();
        // Markers are compared by pid. Example: with p1 and p2 on the map and a response of p2 and
        // p3, only p3 gets a new marker, p2 is kept and p1 is removed after the loop.
        for (BuildSearchModel.BuildSearchData item : buildSearchModel.getData().getBuildings()) {
            mBuildMapData.put(item.getPid(), item);
            newPidList.add(item.getPid());
            if (!mBuildPidList.contains(item.getPid())
                    && item.getLon() != 0 && item.getLat() != 0) {
                LatLng latLng = new LatLng(item.getLat(), item.getLon());
                View view;
                if (item.isHasLiveroom()) {
                    view = getLevelBMarkerView(true, false);
                } else {
                    view = getLevelBMarkerView(false, false);
                }
                // Without a context no views can be inflated, so the rest of the response is
                // abandoned.
                if (view == null) return;
                ((TextView) view.findViewById(R.id.build_name)).setText(item.getProjName());
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon(BitmapDescriptorFactory.fromView(view));
                markerOptions.title(item.getPid());
                markerOptions.anchor(0.5f, 0.5f);
                markerOptions.snippet(item.getProjName());

                Marker marker = mAMap.addMarker(markerOptions);
                Animation animation = new AlphaAnimation(0, 1);
                marker.setAnimation(animation);
                marker.startAnimation();
                mBuildMarkerList.add(marker);
                mBuildPidList.add(item.getPid());

            }

        }

        // The list becomes every pid in the response, including those skipped for zero
        // coordinates, so they are not treated as removed.
        mBuildPidList = newPidList;
        for (Marker marker : mBuildMarkerList) {
            if (!mBuildPidList.contains(marker.getTitle())) {
                marker.remove();
                mBuildMarkerList.remove(marker);
            }
        }

        // The camera is fitted to the results only after a tap or a filter change, never after a
        // drag.
        if (mCurMotion == MOTION_CLICK_A || mCurMotion == MOTION_CLICK_FILTER)
            centerBLevelView();

    }

    /**
     * Picks one of four layouts by live room and selected state; returns null once the fragment
     * has no context.
     */
    View getLevelBMarkerView(boolean liveRoom, boolean isClick) {
        if (getContext() == null) return null;
        if (isClick) {
            if (liveRoom)
                return LayoutInflater.from(getContext()).inflate(R.layout.layout_bg_live_select, null);
            else
                return LayoutInflater.from(getContext()).inflate(R.layout.layout_bg_no_live_select, null);
        } else {
            if (liveRoom)
                return LayoutInflater.from(getContext()).inflate(R.layout.layout_bg_live_unselect, null);
            else
                return LayoutInflater.from(getContext()).inflate(R.layout.layout_bg_no_live_unselect, null);
        }
    }

    void centerBLevelView() {
        // Bounds are fitted only with at least two markers, with 100 pixels of padding.
        if (mBuildMarkerList.size() > 1) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : mBuildMarkerList) {
                builder.include(marker.getPosition());
            }
            LatLngBounds latLngBounds = builder.build();
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
        }
    }

    void centerALevelView(MapDistrictModel districtData) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        CitiesModel.City city = LocationManager.INSTANCE.getCurrentCity();
        // A known city position wins over the district bounds.
        if (city != null && city.getGeoLat() != 0 && city.getGeoLng() != 0){
            LatLng latLng = new LatLng(city.getGeoLat(), city.getGeoLng());
            // Example: if calcZoomLevel returns 9, the switch zoom becomes 10.6 and the camera
            // opens at 10.2, just inside level A.
            double cityRadius = city.getCityRadius() * 1000.0;
            mSwitchZoomLevel = ZoomUtil.calcZoomLevel(cityRadius) + 1.6f;
            CameraUpdate cameraUpdate;
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, mSwitchZoomLevel - 0.4f);
            mAMap.moveCamera(cameraUpdate);
            return;
        }
        // Fallback: fit all positioned districts with 100 pixels of padding, then take the
        // resulting zoom cut to an integer (11.7 gives 11) as the switch zoom.
        if (districtData != null && districtData.getData() != null) {
            for (MapDistrictModel.DistrictData item : districtData.getData().getDistricts()) {
                if (item.getLng() == 0 || item.getLat() == 0) {
                    continue;
                }
                LatLng latLng = new LatLng(item.getLat(), item.getLng());
                builder.include(latLng);
            }
            LatLngBounds latLngBounds = builder.build();
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
            mSwitchZoomLevel = (int) mAMap.getCameraPosition().zoom;
        }
    }

    @OnClick(R.id.map_condition_close)
    void closeCondition() {
        // Closing hides the banner, resets the area label and closes any filter popup.
        setConditionTextShowOrNot("", false);
        mSearchPopWindowUtil.dismissPop();
        // After a district tap or filter change the view returns to the district level. The post
        // runs this after the current event has been handled.
        if (mCurMotion == MOTION_CLICK_A || mCurMotion == MOTION_CLICK_FILTER) {
            conditionCloseIV.post(new Runnable() {
                @Override
                public void run() {
                    centerALevelView(mMapDistrictData);
                    loadLevelAMarkers(null);
                }
            });
        } else if (mCurMapLevel == LEVEL_B) {
            mMapDateEngine.loadBuildData();
        }
    }

    @OnClick(R.id.filter_area)
    void filterArea() {
        initSearchPop(0);
    }

    @OnClick(R.id.filter_type)
    void filterType() {
        //点击项目类型
        initSearchPop(1);
    }

    @OnClick(R.id.filter_price)
    void filterPrice() {
        initSearchPop(2);
    }

    @OnClick(R.id.filter_more)
    void filterMore() {
        initSearchPop(3);
    }

    /**
     * 弹出popwindow，如果救数据直接弹出，如果没数据先请求Condition接口
     *
     * @param index
     */
    private void initSearchPop(int index) {
        // Opening any filter counts as a filter action, so later results recenter the camera.
        mCurMotion = MOTION_CLICK_FILTER;
        switch (index) {
            case 0:
                // Without condition data the request is made first. When the engine reports back
                // through onGetConditionData this method runs again with the same index and shows
                // the popup.
                if (mMapDateEngine.getConditionModel() == null) {
                    mMapDateEngine.requestCondition(index);
                    return;
                }
                mSearchPopWindowUtil.showPop(filterAreaTV, mMapDateEngine.getAreaList(),
                        0);
                break;
            case 1:
                if (mMapDateEngine.getConditionModel() == null) {
                    mMapDateEngine.requestCondition(index);
                    return;
                }
                mSearchPopWindowUtil.showPop(filterTypeTV, mMapDateEngine.getConditionModel().getProjTypes(),
                        1);
                break;
            case 2:
                if (mMapDateEngine.getConditionModel() == null) {
                    mMapDateEngine.requestCondition(index);
                    return;
                }
                mSearchPopWindowUtil.showPop(filterPriceTV, mMapDateEngine.getPriceList(),
                        2);
                break;
            case 3:
                if (mMapDateEngine.getConditionModel() == null) {
                    mMapDateEngine.requestCondition(index);
                    return;
                }
                mSearchPopWindowUtil.showPop(filterMoreTV, mMapDateEngine.getMoreList(),
                        3, mMapDateEngine.moreSelectedData);
                break;
            default:
                break;
        }
    }


    private void showBuildDetailPopWindow(View view) {
        // Without a host activity there is nowhere to anchor the popup.
        if (getMyActivity() == null)
            return;
        // The popup spans the full width at a fixed height from resources and is focusable.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getContext().getResources().getDimension(R.dimen.map_detail_layout_height_150), true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.BuildDetailPopAnimation);
        mPopupWindow.setOutsideTouchable(true);
        // A transparent background drawable makes outside touches dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The popup is shown at the bottom centre of the activity's location_view.
        mPopupWindow.showAtLocation((View) getMyActivity().findViewById(R.id.location_view),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On dismiss the tapped marker gets the unselected layout again, with its snippet
                // as the name, if its pid is still in the latest response.
                if (mLastClickMark != null) {
                    String defaultTitle = mLastClickMark.getSnippet();
                    View view = null;
                    if (mBuildMapData.keySet().contains(mLastClickMark.getTitle())) {
                        view = getLevelBMarkerView(mBuildMapData.get(mLastClickMark.getTitle()).isHasLiveroom(), false);
                    }
                    if (view == null) return;
                    ((TextView) view.findViewById(R.id.build_name)).setText(defaultTitle);
                    mLastClickMark.setIcon(BitmapDescriptorFactory.fromView(view));
                }

            }
        });
    }

    private void setConditionTextShowOrNot(String text, boolean isShow) {
        if (isShow) {
            conditionCloseIV.setVisibility(View.VISIBLE);
            conditionTV.setVisibility(View.VISIBLE);
            // Texts longer than five characters are cut. Example: "ABCDEFG" shows "ABCDE..." in
            // the banner and "ABCDE.." on the area button. A null text throws here but is ignored
            // when hiding.
            if (text.length() > 5) {
                conditionTV.setText(text.substring(0, 5) + "...");
                filterAreaTV.setText(text.substring(0, 5) + "..");
            } else {
                conditionTV.setText(text);
                filterAreaTV.setText(text);
            }
        } else {
            conditionCloseIV.setVisibility(View.GONE);
            conditionTV.setVisibility(View.GONE);
            filterAreaTV.setText("区域");
        }
    }

    /**
     * 获取地图当前中心点以及左上和右下真实坐标
     */
    public void getMapBoundaryInfo() {
        // Without a camera target no bounds can be computed, and the map keeps whatever keys it
        // already has.
        if (mAMap.getCameraPosition() == null || mAMap.getCameraPosition().target == null)
            return;
        Point centerPoint = mAMap.getProjection().toScreenLocation(mAMap.getCameraPosition().target);
        // This assumes the target sits at the screen centre, so doubling it gives the lower right
        // corner. Example: centre (540, 960) gives (1080, 1920).
        Point pointRight = new Point(centerPoint.x * 2, centerPoint.y * 2);
        LatLng ulLatLng = mAMap.getProjection().fromScreenLocation(new Point(0, 0));
        LatLng lrLatLng = mAMap.getProjection().fromScreenLocation(pointRight);
        double ulLongitude = ulLatLng.longitude;
        double ulLatitude = ulLatLng.latitude;
        double lrLongitude = lrLatLng.longitude;
        double lrLatitude = lrLatLng.latitude;
        // Coordinates are stored as decimal strings under the four corner keys that
        // setConditionMap and clearMapBoundParam check.
        mBuildParams.put("ulLongitude", ulLongitude + "");
        mBuildParams.put("ulLatitude", ulLatitude + "");
        mBuildParams.put("lrLongitude", lrLongitude + "");
        mBuildParams.put("lrLatitude", lrLatitude + "");
    }

    private void clearMapBoundParam(){
        if (mBuildParams.containsKey("ulLongitude")) {
            mBuildParams.remove("ulLongitude");
        }
        if (mBuildParams.containsKey("ulLatitude")) {
            mBuildParams.remove("ulLatitude");
        }
        if (mBuildParams.containsKey("lrLongitude")) {
            mBuildParams.remove("lrLongitude");
        }
        if (mBuildParams.containsKey("lrLatitude")) {
            mBuildParams.remove("lrLatitude");
        }
    }

    /**
     * 从SearchPopWindowUtil map中获取数据设置给mBuildParams map
     */
    private void setConditionMap() {
        // Viewport bounds survive only if all four corner keys were present, and they are
        // recomputed from the current camera. Otherwise every old parameter is dropped.
        if (mBuildParams.containsKey("ulLongitude") && mBuildParams.containsKey("ulLatitude")
                && mBuildParams.containsKey("lrLongitude") && mBuildParams.containsKey("lrLatitude")) {
            mBuildParams.clear();
            getMapBoundaryInfo();
        } else {
            mBuildParams.clear();
        }

        // Every selected popup parameter is copied over, and each key fires its analytics event.
        HashMap<String, String> searchMap = mSearchPopWindowUtil.getSelectedParams();

        for (String key : searchMap.keySet()) {
            String value = searchMap.get(key);
            mBuildParams.put(key, value);
            addUmengEvent(key);
        }
    }

    /**
     * 添加Umeng统计信息
     */
    private void addUmengEvent(String keyStr) {
        // Each known selection key maps to one analytics event id; unknown keys send nothing.
        switch (keyStr) {
            case "type_key":
                MobclickAgent.onEvent(getActivity(), "1102");
                break;
            case "opendate_key":
                MobclickAgent.onEvent(getActivity(), "1109");
                break;
            case "price_key":
                MobclickAgent.onEvent(getActivity(), "1103");
                break;
            case "huxing_key":
                MobclickAgent.onEvent(getActivity(), "1108");
                break;
            case "special_type_key":
                MobclickAgent.onEvent(getActivity(), "1110");
                break;
            case "area_key":
                MobclickAgent.onEvent(getActivity(), "1107");
                break;
            case "subway_key":
                MobclickAgent.onEvent(getActivity(), "1106");
                break;
            case "district_key":
                MobclickAgent.onEvent(getActivity(), "1101");
                break;
        }
    }

}
