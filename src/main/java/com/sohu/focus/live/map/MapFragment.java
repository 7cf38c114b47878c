/*
 * Shows new-home projects on an AMap map at two levels: district bubbles that carry a building
 * count, and individual building markers that open a detail popup when tapped. The district and
 * building requests are both handed the shared requestParams map. Filter selections from
 * SearchPopWindowUtil, the visible viewport corners and a tapped district's field are written into
 * that map before a load. Camera moves are debounced through MapHandler: a settled move first arms
 * refreshNeeded after 800 ms, and a later settled move then switches between district and building
 * mode by comparing the zoom with districtZoomThreshold. The flags skipNextCameraChange and
 * markerFocused let camera moves made by the fragment itself, and moves made while a popup is
 * open, bypass that refresh logic.
 */
package com.sohu.focus.live.map;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.AbsBaseFragment;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.live.upcoming.view.UpcomingLiveRoomActivity;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.map.request.BuildSearchRequest;
import com.sohu.focus.live.map.request.CitySearchConditionRequest;
import com.sohu.focus.live.map.request.DistrictRequest;
import com.sohu.focus.live.map.model.BuildSearchModel;
import com.sohu.focus.live.map.model.MapDistrictModel;
import com.sohu.focus.live.map.search.util.ZoomUtil;
import com.sohu.focus.live.map.search.util.SearchPopWindowUtil;
import com.sohu.focus.live.map.search.util.model.CitySearchConditionModel;
import com.sohu.focus.live.map.search.util.model.SearchCondition;
import com.sohu.focus.live.map.search.util.model.SearchSelectModel;
import com.sohu.focus.live.util.PermissionUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 地图模式
 */
public class MapFragment extends AbsBaseFragment implements View.OnClickListener, AMap.CancelableCallback, AMap.OnMarkerClickListener, SearchPopWindowUtil.SearchPopListener {

    /**
     * Tag set on the condition, district and building requests, so onDestroy can cancel all of
     * them together through RequestManager.
     */
    private static final String TAG = MapFragment.class.getSimpleName();
    /**
     * Handler message codes that MapHandler turns into fragment calls or flag changes.
     * MSG_NEED_REFRESH only arms refreshNeeded, while the two refresh codes start loads.
     */
    private static final int MSG_NEED_REFRESH = 2;
    private static final int MSG_REFRESH_BUILDINGS = 3;
    private static final int MSG_REFRESH_DISTRICTS = 4;
    private static final int MSG_RESET_SKIP_PARAM = 7;
    /**
     * Display level stored in mapMode. onMarkerClick uses it to decide whether a marker's title is
     * a building id or a district id.
     */
    private static final int MODE_DISTRICT = 256;
    private static final int MODE_BUILDINGS = 257;
    private MapView mapView;
    private AMap aMap;
    private TextView areaFilterText;
    private TextView typeFilterText;
    private TextView priceFilterText;
    private TextView moreFilterText;
    private TextView conditionText;
    private ImageView conditionCloseView;

    private SearchPopWindowUtil filterPanel;
    /**
     * Query parameters shared by the district and building requests: viewport corners, filter
     * selections and a tapped district's field. applyFilterParams clears this map and rebuilds it.
     */
    private Map<String, String> requestParams = new HashMap<String, String>();
    private BuildSearchRequest buildSearchRequest;
    private DistrictRequest districtRequest;
    /**
     * Filter options fetched for the city. It stays null until loadSearchConditions succeeds, and
     * showFilter fetches it on demand while it is still null.
     */
    private CitySearchConditionModel.CitySearchCondition searchCondition;
    /**
     * Keys handed to the "more" tab. The list is emptied whenever conditions reload, and
     * buildMoreConditions appends one key for each non-empty group.
     */
    private ArrayList<String> selectedKeys;
    private int mapMode;

    /**
     * Markers currently on the map, in the order they were added. It is cleared together with
     * aMap.clear() so it never lists removed markers, and fitMarkersInView reads it.
     */
    private ArrayList<Marker> markers = new ArrayList<Marker>();
    /**
     * Building marker currently drawn with the selected icon, so the next selection or a popup
     * dismissal can swap it back to the normal icon.
     */
    private Marker selectedMarker;
    private PopupWindow detailPopup;
    /**
     * True while a building popup is open. While it is set, the camera listener returns early and
     * a tap on the map closes the popup.
     */
    private boolean markerFocused = false;
    //跳过下次Camera的改变处理
    private boolean skipNextCameraChange = false;
    /**
     * Set by MSG_NEED_REFRESH 800 ms after a camera move settles. The next settled move changes
     * mode or reloads only if this is already true.
     */
    private boolean refreshNeeded = false;
    private int cityId;
    /**
     * Zoom level that separates the two modes: below it districts are shown, at or above it
     * buildings are shown.
     */
    private float districtZoomThreshold = 11.5F;
    /**
     * Last zoom reported by the camera listener. focusBuilding keeps this zoom, and the condition
     * close button compares it with the threshold.
     */
    private float currentZoom = 11F;
    /**
     * Building data keyed by the project id as a string. The same string is each building marker's
     * title.
     */
    private HashMap<String, BuildSearchModel.BuildSearchData> buildingsById = new HashMap<String, BuildSearchModel.BuildSearchData>();
    /**
     * District data keyed by district id, which matches the district marker titles. When this map
     * is empty, onResume requests districts again.
     */
    private HashMap<String, MapDistrictModel.DistrictData> districtsById = new HashMap<String, MapDistrictModel.DistrictData>();

    private LatLng cityLatLng;
    /**
     * Zero means no usable city zoom is known yet, so showDistrictMarkers fits the markers
     * instead.
     */
    private int cityZoomLevel = 0;
    /**
     * Raised while the condition request runs and lowered again by each of its three callbacks.
     */
    private volatile boolean isLoadingConditions = false;
    /**
     * MapHandler holds this fragment only through a WeakReference, so pending delayed messages do
     * not keep the fragment reachable.
     */
    private Handler handler = new MapHandler(this);

    @Override
    public int getContentViewId() {
        return R.layout.layout_home_map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Storage permission is requested only while mRootView is still null, so a fragment whose
        // root view already exists does not ask again.
        if (mRootView == null && getActivity() != null) {
            PermissionUtil.requestPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE", null);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The city id has to be read before initMap, because initMap builds the district and
        // building requests with it.
        cityId = FocusApplication.getApp().getCurrentCityId();
        initViews(savedInstanceState);
        initMap();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // MapView keeps its own state, so the bundle is forwarded to it as part of the lifecycle
        // calls AMap requires.
        super.onSaveInstanceState(outState);
        if (mapView != null)
            mapView.onSaveInstanceState(outState);
    }

    private void initViews(Bundle savedInstanceState) {
        areaFilterText = (TextView) findViewById(R.id.filter_area);
        typeFilterText = (TextView) findViewById(R.id.filter_type);
        priceFilterText = (TextView) findViewById(R.id.filter_price);
        moreFilterText = (TextView) findViewById(R.id.filter_more);

        areaFilterText.setOnClickListener(this);
        typeFilterText.setOnClickListener(this);
        priceFilterText.setOnClickListener(this);
        moreFilterText.setOnClickListener(this);

        findViewById(R.id.filter_areas_layout).setOnClickListener(this);
        findViewById(R.id.filter_type_layout).setOnClickListener(this);
        findViewById(R.id.filter_price_layout).setOnClickListener(this);
        findViewById(R.id.filter_more_layout).setOnClickListener(this);

        mapView = (MapView) findViewById(R.id.map_view);
        // MapView must receive onCreate with the saved bundle before initMap calls getMap.
        mapView.onCreate(savedInstanceState);


        conditionText = (TextView) findViewById(R.id.select_condition_text);
        conditionText.setVisibility(View.GONE);

        // The filter panel is created only once and survives view recreation, so its selections
        // are kept.
        if (filterPanel == null) {
            filterPanel = new SearchPopWindowUtil(context);
            filterPanel.setAnchorView(findViewById(R.id.filter_divider));
            filterPanel.setSearchPopListener(this);
        }

        findViewById(R.id.map_forecast).setOnClickListener(this);
        conditionCloseView = (ImageView) findViewById(R.id.map_condition_close);
        conditionCloseView.setOnClickListener(this);
    }

    private void initMap() {

        // The existing AMap is reused if one is already held.
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        // Both requests receive the same requestParams instance, which later steps change before
        // each execute.
        districtRequest = new DistrictRequest(cityId);
        districtRequest.setParams(requestParams);
        districtRequest.setTag(TAG);

        buildSearchRequest = new BuildSearchRequest(cityId);
        buildSearchRequest.setParams(requestParams);
        buildSearchRequest.setTag(TAG);

        // The map starts at district level. The first district load comes from the map-loaded
        // callback below.
        mapMode = MODE_DISTRICT;

        // Preloads the filter options. An index of -1 means no tab is opened when they arrive.
        loadSearchConditions(-1);

        //配置地图
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Rotation and tilt gestures are turned off, so the user can only pan and zoom.
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map closes an open building popup.
                if (markerFocused)
                    hideBuildingPopup();
            }
        });

        aMap.setOnMarkerClickListener(this);

        // 添加地图加载完成事件回调
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            public void onMapLoaded() {
                // The first district load waits until the map reports that it has loaded.
                handler.sendEmptyMessage(MSG_REFRESH_DISTRICTS);
            }
        });

        aMap.getUiSettings().setLogoPosition(2);
        aMap.getUiSettings().setScaleControlsEnabled(false);//影藏比例尺


        // 当地图中心改变的时候，显示不同的数据
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                System.out.println("cameraPosition.zoom。。。" + cameraPosition.zoom);
                // The zoom is recorded before the skip check, so currentZoom follows every settled
                // move, including moves the fragment makes itself.
                currentZoom = cameraPosition.zoom;

                // A move the fragment caused itself, for example after a district tap, is consumed
                // here once and starts no reload.
                if (skipNextCameraChange) {
                    skipNextCameraChange = false;
                } else {
                    // While a popup is open, camera moves (such as the one from focusBuilding)
                    // start nothing.
                    if (markerFocused) return;
                    System.out.println("。。。向下执行" + refreshNeeded);
                    // Zooming out below the threshold in building mode returns to districts, but
                    // only once refreshNeeded is armed and the area label matches the text
                    // resetFilters sets. Example: buildings are shown at zoom 13, the user zooms
                    // out to 10 with refreshNeeded armed, and districts reload 800 ms later.
                    if (mapMode == MODE_BUILDINGS && cameraPosition.zoom < districtZoomThreshold && refreshNeeded && areaFilterText.getText().toString().equals("")) {
                        mapMode = MODE_DISTRICT;
                        refreshNeeded = false;
                        // Pending refreshes of both kinds are dropped, so only this one runs, 800
                        // ms after the last settled move.
                        handler.removeMessages(MSG_REFRESH_DISTRICTS);
                        handler.removeMessages(MSG_REFRESH_BUILDINGS);
                        handler.sendEmptyMessageDelayed(MSG_REFRESH_DISTRICTS, 800);
                    } else if (mapMode == MODE_BUILDINGS || (mapMode == MODE_DISTRICT && cameraPosition.zoom >= districtZoomThreshold)) {
                        if (!refreshNeeded) {
                            // Restarting the delay means refreshNeeded is armed only 800 ms after
                            // the latest settled move.
                            handler.removeMessages(MSG_NEED_REFRESH);
                            handler.sendEmptyMessageDelayed(MSG_NEED_REFRESH, 800);
                        } else {
                            if (!skipNextCameraChange && refreshNeeded) {
                                // A viewport load clears the filter panel and the condition label,
                                // then re-arms refreshNeeded, which resetFilters had just cleared.
                                resetFilters();
                                refreshNeeded = true;
                            }
                            // The mode is set here before the response arrives; requestBuildings
                            // sets it again on success.
                            mapMode = MODE_BUILDINGS;
                            handler.removeMessages(MSG_REFRESH_DISTRICTS);
                            handler.removeMessages(MSG_REFRESH_BUILDINGS);
                            // MSG_REFRESH_BUILDINGS recomputes the viewport corners right before
                            // requesting, so the request uses the final camera position.
                            handler.sendEmptyMessageDelayed(MSG_REFRESH_BUILDINGS, 800);
                        }
                    }
                }
            }
        });
    }


    /**
     * Writes the top-left and bottom-right coordinates of the visible area into requestParams. The
     * bottom-right pixel is found by doubling the screen position of the camera target, which
     * takes the target as the view center: a target at (540, 960) gives (1080, 1920). Nothing is
     * written when there is no camera position or target.
     */
    public void updateMapBounds() {
        // 取屏幕左上角与右下角的经纬度
        if (aMap.getCameraPosition() != null && aMap.getCameraPosition().target != null) {
            Point pointAll = aMap.getProjection().toScreenLocation(aMap.getCameraPosition().target);
            Point point4All = new Point(pointAll.x * 2, pointAll.y * 2);
            LatLng latLng = aMap.getProjection().fromScreenLocation(new Point(0, 0));
            LatLng latLng4All = aMap.getProjection().fromScreenLocation(point4All);

            // The top-left reading fills the ul keys and the bottom-right reading fills the lr
            // keys, each stored as a string.
            double minLng = latLng.longitude;
            double minLat = latLng.latitude;
            double maxLng = latLng4All.longitude;
            double maxLat = latLng4All.latitude;

            requestParams.put("ulLongitude", minLng + "");
            requestParams.put("ulLatitude", minLat + "");
            requestParams.put("lrLongitude", maxLng + "");
            requestParams.put("lrLatitude", maxLat + "");
        }
    }

    /**
     * True only when all four corner keys are present. applyFilterParams uses it to decide whether
     * to recompute the corners.
     */
    private boolean hasMapBounds() {
        return requestParams.containsKey("ulLongitude") &&
                requestParams.containsKey("ulLatitude") &&
                requestParams.containsKey("lrLongitude") &&
                requestParams.containsKey("lrLatitude");
    }

    /**
     * Removes the corner keys so the next request is not limited to a viewport. The district load
     * and area selections depend on this.
     */
    private void clearMapBounds() {
        if (requestParams.containsKey("ulLongitude")) {
            requestParams.remove("ulLongitude");
        }
        if (requestParams.containsKey("ulLatitude")) {
            requestParams.remove("ulLatitude");
        }
        if (requestParams.containsKey("lrLongitude")) {
            requestParams.remove("lrLongitude");
        }
        if (requestParams.containsKey("lrLatitude")) {
            requestParams.remove("lrLatitude");
        }
    }

    /**
     * Fetches the filter options for cityId while a progress indicator is shown. On success it
     * drops entries without ids, resets selectedKeys and opens the requested tab if tabIndex is
     * not -1 and data arrived. That way a tab tapped before the options loaded still opens. Every
     * outcome hides the progress indicator and lowers isLoadingConditions.
     */
    private void loadSearchConditions(final int tabIndex) {
        isLoadingConditions = true;
        showProgress();

        CitySearchConditionRequest request = new CitySearchConditionRequest(cityId);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<CitySearchConditionModel>() {
            @Override
            public void onSuccess(CitySearchConditionModel data, String msg) {
                isLoadingConditions = false;
                // A null payload leaves searchCondition null, so the next tab tap fetches the
                // options again.
                searchCondition = data.getData();
                if (searchCondition != null) {
                    removeInvalidConditions();
                }
                // selectedKeys is created on the first success, so buildMoreConditions always has
                // a list to append to.
                if (selectedKeys == null) {
                    selectedKeys = new ArrayList<String>();
                } else {
                    selectedKeys.clear();
                }
                if (tabIndex != -1 && searchCondition != null) {
                    showFilter(tabIndex);
                }
                dismissProgress();
            }

            @Override
            public void onError(Throwable error) {
                isLoadingConditions = false;
                dismissProgress();
            }

            @Override
            public void onFailure(CitySearchConditionModel data, String msg) {
                isLoadingConditions = false;
                // A failure body may be null; the toast is shown only when the body exists.
                if (data != null) {
                    ToastUtil.show(data.getMsg());
                }
                dismissProgress();
            }
        });
    }

    /**
     * Drops district and subway options whose id is empty, editing the fetched lists in place.
     * Removing through the iterator avoids a ConcurrentModificationException. Inside each loop the
     * loop variable shadows the searchCondition field.
     */
    private void removeInvalidConditions() {
        //移除ID为空的区域
        ArrayList<CitySearchConditionModel.SearchCondition> districts = searchCondition.getDistricts();
        if (StringUtils.isNotEmpty(districts)) {
            Iterator<CitySearchConditionModel.SearchCondition> iterator = districts.iterator();
            while (iterator.hasNext()) {
                CitySearchConditionModel.SearchCondition searchCondition = iterator.next();
                if (StringUtils.isEmpty(searchCondition.getId())) {
                    iterator.remove();
                }
            }
        }

        //移除ID为空的地铁站
        ArrayList<CitySearchConditionModel.SearchCondition> subways = searchCondition.getSubways();
        if (StringUtils.isNotEmpty(subways)) {
            Iterator<CitySearchConditionModel.SearchCondition> iterator = subways.iterator();
            while (iterator.hasNext()) {
                CitySearchConditionModel.SearchCondition searchCondition = iterator.next();
                if (StringUtils.isEmpty(searchCondition.getId())) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Reads the city center and radius from LocationManager. A missing city or a zero coordinate
     * leaves the earlier values in place. The radius is multiplied by 1000 before ZoomUtil and the
     * result is truncated to an int: a radius of 30 passes 30000.0.
     */
    private void updateCityLocation() {
        CitiesModel.City currentCity = LocationManager.INSTANCE.getCurrentCity();
        if (currentCity != null && currentCity.getGeoLat() != 0 && currentCity.getGeoLng() != 0) {
            cityLatLng = new LatLng(currentCity.getGeoLat(), currentCity.getGeoLng());
            cityZoomLevel = (int) ZoomUtil.calcZoomLevel(currentCity.getCityRadius() * 1000.0);
        }
    }

    /**
     * Loads district bubbles for the whole city. The corner keys are removed first so the district
     * request has no viewport limit. The city location is refreshed so showDistrictMarkers can
     * center on it. Errors and failures leave the map unchanged.
     */
    private void loadDistrictMarkers() {
        updateCityLocation();
        clearMapBounds();
        RequestManager.getInstance().execute(districtRequest, new HttpCallback<MapDistrictModel>() {
            @Override
            public void onSuccess(MapDistrictModel data, String msg) {
                showDistrictMarkers(data);
            }

            @Override
            public void onError(Throwable error) {
                //do nothing
            }

            @Override
            public void onFailure(MapDistrictModel data, String msg) {
                //do nothing
            }
        });
    }

    private void showDistrictMarkers(MapDistrictModel data) {
        // Responses that arrive after the fragment has left its activity are dropped, because
        // inflating marker views needs the activity.
        if (data == null || data.getData() == null || getActivity() == null) {
            return;
        }

        // aMap.clear removes every marker, so the selection, the registry and the marker list are
        // reset along with it.
        selectedMarker = null;
        districtsById.clear();
        aMap.clear();
        markers.clear();

        for (MapDistrictModel.DistrictData districtData : data.getData().getDistricts()) {
            // Every district is registered, but only districts with non-zero coordinates get a
            // marker.
            districtsById.put(districtData.getId(), districtData);
            if (districtData.getLng() != 0 && districtData.getLat() != 0) {
                LatLng latLng = new LatLng(districtData.getLat(), districtData.getLng());
                View districtView = getActivity().getLayoutInflater().inflate(R.layout.layout_map_district, null);
                TextView districtNameText = (TextView) districtView.findViewById(R.id.district_name);
                districtNameText.setText(districtData.getDesc());
                TextView districtBuildCountText = (TextView) districtView.findViewById(R.id.district_build_count);
                districtBuildCountText.setText(districtData.getBuildingCount() + "");

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon(BitmapDescriptorFactory.fromView(districtView));
                // The title carries the district id, which onDistrictMarkerClick uses to look up
                // the district.
                markerOptions.title(districtData.getId());
                // An anchor of 0.5, 0.5 centers the bubble on its coordinate.
                markerOptions.anchor(0.5F, 0.5F);
                Marker marker = aMap.addMarker(markerOptions);
                markers.add(marker);
            }
        }

        // A known city center and zoom take priority; otherwise the camera fits all district
        // markers.
        if (cityLatLng != null && cityZoomLevel != 0) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(cityLatLng, cityZoomLevel);
            aMap.moveCamera(cameraUpdate);
        } else {
            fitMarkersInView(true, false);
        }
    }

    /**
     * Called after a district tap or an area selection. Setting skipNextCameraChange makes the
     * camera listener ignore the move caused by fitting the buildings. Clearing refreshNeeded lets
     * showBuildingMarkers fit the camera.
     */
    private void loadBuildingsForDistrict(String left, String right) {
        skipNextCameraChange = true;
        refreshNeeded = false;
        requestBuildings();
    }

    /**
     * Runs the building search with whatever requestParams currently holds. Success switches to
     * building mode and draws the markers; errors and failures keep the current markers.
     */
    private void requestBuildings() {
        RequestManager.getInstance().execute(buildSearchRequest, new HttpCallback<BuildSearchModel>() {
            @Override
            public void onSuccess(BuildSearchModel data, String msg) {
                mapMode = MODE_BUILDINGS;
                showBuildingMarkers(data);
                // The single-point keys are removed after each success, so they apply to one
                // request only.
                if (requestParams.containsKey("singleLongitude")) {
                    requestParams.remove("singleLongitude");
                }
                if (requestParams.containsKey("singleLatitude")) {
                    requestParams.remove("singleLatitude");
                }
                if (requestParams.containsKey("")) {
                    requestParams.remove("");
                }
            }


            @Override
            public void onError(Throwable error) {
                //do nothing
            }

            @Override
            public void onFailure(BuildSearchModel data, String msg) {
                //do nothing
            }
        });
    }

    /**
     * Replaces all markers with building markers, choosing a live or non-live layout for each
     * project. The early return keeps the current markers when there is no data or no activity.
     */
    private void showBuildingMarkers(BuildSearchModel data) {
        if (data == null || data.getData() == null || getActivity() == null) {
            return;
        }

        selectedMarker = null;
        aMap.clear();
        markers.clear();
        buildingsById.clear();

        for (BuildSearchModel.BuildSearchData buildData : data.getData().getBuildings()) {
            // Every building is registered, even one without coordinates, so a lookup by id still
            // finds it.
            buildingsById.put(buildData.getPid() + "", buildData);
            if (buildData.getLon() != 0 && buildData.getLat() != 0) {
                LatLng latLng = new LatLng(buildData.getLat(), buildData.getLon());
                View markerView;
                if (buildData.isHasLiveroom()) {
                    markerView = getActivity().getLayoutInflater().inflate(R.layout.layout_bg_live_unselect, null);
                } else {
                    markerView = getActivity().getLayoutInflater().inflate(R.layout.layout_bg_no_live_unselect, null);
                }
                TextView tvName = (TextView) markerView.findViewById(R.id.build_name);
                tvName.setText(buildData.getProjName());

                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                markerOptions.icon(BitmapDescriptorFactory.fromView(markerView));
                // The title is the project id, used as the lookup key, and the snippet is the
                // name. Together they let icons be rebuilt on selection changes without the
                // original data.
                markerOptions.title(buildData.getPid() + "");
                markerOptions.anchor(0.5F, 0.5F);
                markerOptions.snippet(buildData.getProjName());
                Marker buildingMarker = aMap.addMarker(markerOptions);
                markers.add(buildingMarker);
                //如果当前marker需要高亮（即刷新前点击过此marker且刷新后存在此marker）
                if (markerFocused && requestParams.containsKey("") && requestParams.get("").equals(buildData.getPid() + "")) {
                    // The refocused building is shown at zoom 14, because focusBuilding animates
                    // to currentZoom.
                    currentZoom = 14;
                    onBuildingMarkerClick(buildingMarker);
                }
            }
        }
        // The camera is fitted only for loads that did not come from a user pan (refreshNeeded
        // false) and while no popup is open, so panning does not jump the view.
        if (!refreshNeeded && !markerFocused) {
            fitMarkersInView(true, false);
        }
    }

    /**
     * Moves the camera over the current markers. More than one marker uses their bounds with 100
     * pixels of padding, exactly one centers the camera on it at zoom 14, and none leaves the
     * camera where it is. With tiltBack set, this fragment receives the animation callbacks, whose
     * methods are empty.
     */
    private void fitMarkersInView(boolean animate, boolean tiltBack) {
        if (markers.size() > 1) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Marker marker : markers) {
                builder.include(marker.getPosition());
            }
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
            animateCamera(cameraUpdate, tiltBack ? this : null, animate);
        } else if (markers.size() == 1) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(markers.get(0).getPosition(), 14F);
            animateCamera(cameraUpdate, tiltBack ? this : null, animate);
        }
    }

    /**
     * Animates over 500 ms and hands the given callback to AMap.
     */
    private void animateCamera(CameraUpdate cameraUpdate, AMap.CancelableCallback cancelableCallback, boolean animate) {
        aMap.animateCamera(cameraUpdate, 500L, cancelableCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView must receive onResume and onPause together with the fragment.
        mapView.onResume();
        MobclickAgent.onEvent(getActivity(), "02");
        // If no districts are registered yet, they are requested again. Removing any queued
        // refresh first prevents a double load.
        if (districtsById.size() == 0) {
            handler.removeMessages(MSG_REFRESH_DISTRICTS);
            handler.sendEmptyMessage(MSG_REFRESH_DISTRICTS);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
        // Cancels the pending requests tagged with TAG when the fragment is destroyed.
        RequestManager.getInstance().cancel(TAG);
    }

    @Override
    public void onClick(View v) {
        // Each filter tab can be reached from both its label and its surrounding layout.
        // hide_build_detail is the close control inside the building popup.
        switch (v.getId()) {
            case R.id.hide_build_detail:
                hideBuildingPopup();
                break;
            case R.id.filter_areas_layout:
            case R.id.filter_area:
                showFilter(0);
                break;
            case R.id.filter_type_layout:
            case R.id.filter_type:
                showFilter(1);
                break;
            case R.id.filter_price_layout:
            case R.id.filter_price:
                showFilter(2);
                break;
            case R.id.filter_more_layout:
            case R.id.filter_more:
                showFilter(3);
                break;
            case R.id.map_forecast:
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), UpcomingLiveRoomActivity.class);
                    intent.putExtra("cityId", FocusApplication.getApp().getCurrentCityId());
                    startActivity(intent);
                }
                break;
            case R.id.map_condition_close:
                resetFilters();
                // After the filters are cleared, the current zoom decides which level is reloaded.
                if (currentZoom < districtZoomThreshold) {
                    mapMode = MODE_DISTRICT;
                    handler.sendEmptyMessage(MSG_REFRESH_DISTRICTS);
                } else {
                    mapMode = MODE_BUILDINGS;
                    handler.sendEmptyMessage(MSG_REFRESH_BUILDINGS);
                }
                break;
        }
    }

    /**
     * Clears the filter panel, the area label and the condition label, and disarms both camera
     * flags. It does not rebuild requestParams.
     */
    private void resetFilters() {
        hideConditionLabel();
        filterPanel.reset();
        areaFilterText.setText("");
        skipNextCameraChange = false;
        refreshNeeded = false;
    }

    /**
     * Opens a filter tab, first fetching the options if none are loaded; loadSearchConditions then
     * opens the same tab on success. Tab 0 belongs to the area label, 1 to type, 2 to price and 3
     * to more.
     */
    private void showFilter(int tabIndex) {
        switch (tabIndex) {
            case 0:
                if (searchCondition == null) {
                    loadSearchConditions(tabIndex);
                } else {
                    filterPanel.showPop(areaFilterText, buildDistrictConditions(), 0);
                }
                break;
            case 1:
                if (searchCondition == null) {
                    loadSearchConditions(tabIndex);
                } else {
                    filterPanel.showPop(typeFilterText, searchCondition.getProjTypes(), 1);
                }
                break;
            case 2:
                if (searchCondition == null) {
                    loadSearchConditions(tabIndex);
                } else {
                    filterPanel.showPop(priceFilterText, useIntervalAsId(searchCondition.getPriceIntervals()), 2);
                }
                break;
            case 3:
                if (searchCondition == null) {
                    loadSearchConditions(tabIndex);
                } else {
                    filterPanel.showWithKeys(moreFilterText, buildMoreConditions(), 3, selectedKeys);
                }
                break;
        }

    }

    /**
     * Wraps districts and subways as two groups with ids 0 and 1. An empty source list is left
     * out, so a city without subways yields a single group.
     */
    private ArrayList<CitySearchConditionModel.SearchCondition> buildDistrictConditions() {
        ArrayList<CitySearchConditionModel.SearchCondition> results = new ArrayList<CitySearchConditionModel.SearchCondition>();

        if (searchCondition.getDistricts() != null && searchCondition.getDistricts().size() > 0) {
            CitySearchConditionModel.SearchCondition condition = new CitySearchConditionModel.SearchCondition();
            condition.setId("0");
            condition.setDesc("");
            condition.setSubConditions(searchCondition.getDistricts());
            results.add(condition);
        }

        if (searchCondition.getSubways() != null && searchCondition.getSubways().size() > 0) {
            CitySearchConditionModel.SearchCondition condition = new CitySearchConditionModel.SearchCondition();
            condition.setId("1");
            condition.setDesc("");
            condition.setSubConditions(searchCondition.getSubways());
            results.add(condition);
        }

        return results;
    }

    /**
     * Builds up to four groups for the "more" tab and appends the matching key to selectedKeys for
     * each group it includes. Area intervals get their interval string as their id first.
     */
    private ArrayList<CitySearchConditionModel.SearchCondition> buildMoreConditions() {
        ArrayList<CitySearchConditionModel.SearchCondition> results = new ArrayList<CitySearchConditionModel.SearchCondition>();
        if (searchCondition.getAreaIntervals() != null && searchCondition.getAreaIntervals().size() > 0) {
            CitySearchConditionModel.SearchCondition condition = new CitySearchConditionModel.SearchCondition();
            condition.setId("0");
            condition.setDesc("");
            condition.setSubConditions(useIntervalAsId(searchCondition.getAreaIntervals()));
            results.add(condition);
            selectedKeys.add("area_key");
        }

        if (searchCondition.getBedrooms() != null && searchCondition.getBedrooms().size() > 0) {
            CitySearchConditionModel.SearchCondition condition = new CitySearchConditionModel.SearchCondition();
            condition.setId("1");
            condition.setDesc("");
            condition.setSubConditions(searchCondition.getBedrooms());
            results.add(condition);
            selectedKeys.add("huxing_key");
        }

        if (searchCondition.getSaleDateTypes() != null && searchCondition.getSaleDateTypes().size() > 0) {
            CitySearchConditionModel.SearchCondition condition = new CitySearchConditionModel.SearchCondition();
            condition.setId("2");
            condition.setDesc("");
            condition.setSubConditions(searchCondition.getSaleDateTypes());
            results.add(condition);
            selectedKeys.add("opendate_key");
        }

        if (searchCondition.getProjSpecialTypes() != null && searchCondition.getProjSpecialTypes().size() > 0) {
            CitySearchConditionModel.SearchCondition condition = new CitySearchConditionModel.SearchCondition();
            condition.setId("3");
            condition.setDesc("");
            condition.setSubConditions(searchCondition.getProjSpecialTypes());
            results.add(condition);
            selectedKeys.add("special_type_key");
        }

        return results;
    }


    /**
     * Replaces each item's id with its interval string in place and returns the same list; a null
     * or empty list is returned unchanged.
     */
    private ArrayList<CitySearchConditionModel.SearchCondition> useIntervalAsId(ArrayList<CitySearchConditionModel.SearchCondition> priceItems) {
        if (priceItems != null && priceItems.size() > 0) {
            for (CitySearchConditionModel.SearchCondition item : priceItems) {
                item.setId(item.getIntervalStr());
            }
        }
        return priceItems;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (mapMode == MODE_BUILDINGS) {
            onBuildingMarkerClick(marker);
        } else {
            onDistrictMarkerClick(marker);
        }
        return true;
    }

    /**
     * Turns a district tap into a building load. The district's field name gets its id in
     * requestParams, and the filter panel and area label show the district. Buildings are then
     * requested while the camera listener is told to skip the next move.
     */
    private void onDistrictMarkerClick(Marker marker) {
        MapDistrictModel.DistrictData districtData = null;
        String districtId = marker.getTitle();
        if (districtsById.containsKey(districtId)) {
            districtData = districtsById.get(districtId);
        }
        if (districtData == null) {
            // a building's marker, tapped before the districts replace the buildings
            return;
        }
        String fieldName = districtData.getFieldName();
        String districtDesc = districtData.getDesc();
        showConditionLabel(districtDesc);
        // The field name comes from the district data, so the request key can differ from one
        // district to another.
        requestParams.put(fieldName, districtId);
        filterPanel.selectCondition(districtId, fieldName, districtDesc, "district_key");
        areaFilterText.setText(districtDesc);
        loadBuildingsForDistrict(districtData.getLng() + "", districtData.getLat() + "");
    }

    /**
     * Restores the previously selected marker's normal icon, then gives the tapped marker the
     * selected icon, raises it with z-index 1 and opens its popup. A marker whose title is not a
     * known building id produces no view, so nothing changes for it.
     */
    private void onBuildingMarkerClick(Marker marker) {

        if (selectedMarker != null) {
            String buildName = selectedMarker.getSnippet();
            View unselectView = createMarkerView(selectedMarker.getTitle(), false);
            if (unselectView != null) {
                TextView nameText = (TextView) unselectView.findViewById(R.id.build_name);
                nameText.setText(buildName);
                selectedMarker.setIcon(BitmapDescriptorFactory.fromView(unselectView));
            }
        }

        View selectView = createMarkerView(marker.getTitle(), true);
        if (selectView != null) {
            TextView nameText = (TextView) selectView.findViewById(R.id.build_name);
            nameText.setText(marker.getSnippet());
            marker.setIcon(BitmapDescriptorFactory.fromView(selectView));
            selectedMarker = marker;
            marker.setZIndex(1);
            focusBuilding(marker.getTitle(), marker.getPosition());
        }
    }

    /**
     * Inflates one of four marker layouts, chosen by the building's live-room flag and the focus
     * state. It returns null when there is no activity or the id is unknown.
     */
    private View createMarkerView(String markerId, boolean focused) {
        if (getActivity() != null && buildingsById.containsKey(markerId)) {
            BuildSearchModel.BuildSearchData building = buildingsById.get(markerId);
            if (building.isHasLiveroom()) {
                if (focused) {
                    return getActivity().getLayoutInflater().inflate(R.layout.layout_bg_live_select, null);
                } else {
                    return getActivity().getLayoutInflater().inflate(R.layout.layout_bg_live_unselect, null);
                }
            } else {
                if (focused) {
                    return getActivity().getLayoutInflater().inflate(R.layout.layout_bg_no_live_select, null);
                } else {
                    return getActivity().getLayoutInflater().inflate(R.layout.layout_bg_no_live_unselect, null);
                }
            }
        }
        return null;
    }

    /**
     * markerFocused is set before the animation starts, so the listener ignores the camera move
     * that follows. The zoom stays at currentZoom and the animation lasts 300 ms.
     */
    private void focusBuilding(String buildingId, LatLng position) {
        markerFocused = true;
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(position, currentZoom);
        aMap.animateCamera(cameraUpdate, 300, null);
        showBuildingPopup(buildingId);
    }

    /**
     * Fills the detail popup for a building id looked up in buildingsById, then opens it. Tapping
     * the popup opens the building detail page with the project id and name.
     */
    private void showBuildingPopup(String id) {
        final BuildSearchModel.BuildSearchData building = buildingsById.get(id);

        View layout = LayoutInflater.from(context).inflate(R.layout.map_pop_building, null, false);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NaviBuildData naviBuildData = new NaviBuildData();
                naviBuildData.pid = building.getPid();
                naviBuildData.projName = building.getProjName();
                //启动楼盘详情页面
                FocusBuildDetailActivity.Companion.naviToBuildDetail(getContext(), naviBuildData);
            }
        });

        RelativeLayout rl = (RelativeLayout) layout.findViewById(R.id.build_detail_layout);
        rl.setBackgroundResource(R.color.white);
        ImageView photoImage = (ImageView) layout.findViewById(R.id.main_image);
        TextView titleText = (TextView) layout.findViewById(R.id.title);
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        TextView priceText = (TextView) layout.findViewById(R.id.price);
        TextView liveroomText = (TextView) layout.findViewById(R.id.building_liveroom);
        TextView building_address = (TextView) layout.findViewById(R.id.address);
        ImageView saleStatusIcon = (ImageView) layout.findViewById(R.id.salestatus);
        layout.findViewById(R.id.hide_build_detail).setVisibility(View.VISIBLE);
        layout.findViewById(R.id.hide_build_detail).setOnClickListener(this);
        LinearLayout tupeContanier = (LinearLayout) layout.findViewById(R.id.status_contain);

        if (StringUtils.isNotEmpty(building.getProjPhotoUrl())) {
            ImageLoader.with(context).load(building.getProjPhotoUrl()).placeholder(R.drawable.icon_placeholder_220_165).error(R.drawable.icon_placeholder_220_165).into(photoImage).display();
        } else {
            photoImage.setImageResource(R.drawable.icon_placeholder_220_165);
        }

        titleText.setText(building.getProjName());
        priceText.setText(building.getPriceDesc());
        building_address.setText(building.getProjAddress());
        // The live-room line prefers current rooms, then upcoming, then closed, and is hidden when
        // all three counts are zero. Example: 0 current and 2 upcoming shows 2 followed by the
        // upcoming text.
        if (building.getCurrentLiveroomCount() > 0) {
            liveroomText.setText(building.getCurrentLiveroomCount() + context.getResources().getString(R.string.building_liveroom_ing_count_txt));
        } else if (building.getUpcomingLiveroomCount() > 0) {
            liveroomText.setText(building.getUpcomingLiveroomCount() + context.getResources().getString(R.string.building_liveroom_upcoming_count_txt));
        } else if (building.getClosedLiveroomCount() > 0) {
            liveroomText.setText(building.getClosedLiveroomCount() + context.getResources().getString(R.string.building_liveroom_playback_count_txt));
        } else {
            liveroomText.setVisibility(View.GONE);
        }

        // Sale statuses 0, 1 and 2 each map to their own icon; any other value hides the icon.
        if (building.getSaleStatus() == 0) {
            saleStatusIcon.setImageResource(R.drawable.sale_status_will);
        } else if (building.getSaleStatus() == 1) {
            saleStatusIcon.setImageResource(R.drawable.sale_status_ing);
        } else if (building.getSaleStatus() == 2) {
            saleStatusIcon.setImageResource(R.drawable.sale_status_ed);
        } else {
            saleStatusIcon.setVisibility(View.GONE);
        }

        //房产类型描述
        tupeContanier.removeAllViews();
        // At most the first two property type descriptions become tags, styled by their position.
        if (StringUtils.isNotEmpty(building.getPropertyTypeDesc()) && building.getPropertyTypeDesc().size() >= 1) {
            View tv = createTagView(building.getPropertyTypeDesc().get(0), 0);
            tupeContanier.addView(tv);
        }

        if (StringUtils.isNotEmpty(building.getPropertyTypeDesc()) && building.getPropertyTypeDesc().size() >= 2) {
            View tv = createTagView(building.getPropertyTypeDesc().get(1), 1);
            tupeContanier.addView(tv);
        }
        showPopupWindow(layout);
    }

    /**
     * Creates a focusable popup across the full width with a fixed height, shown at the bottom
     * center of the activity's location_view. The transparent background together with outside
     * touch lets a tap outside close it. Its dismiss listener clears markerFocused and restores
     * the selected marker's normal icon.
     */
    private void showPopupWindow(View layout) {
        if (getActivity() == null)
            return;
        detailPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.map_detail_layout_height_150), true);
        detailPopup.setTouchable(true);
        detailPopup.setAnimationStyle(R.style.BuildDetailPopAnimation);
        detailPopup.setOutsideTouchable(true);
        detailPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        detailPopup.showAtLocation((View) getActivity().findViewById(R.id.location_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        detailPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                markerFocused = false;
                if (selectedMarker != null) {
                    String text = selectedMarker.getSnippet();
                    View markerView = createMarkerView(selectedMarker.getTitle(), false);
                    TextView tvName = (TextView) markerView.findViewById(R.id.build_name);
                    tvName.setText(text);
                    selectedMarker.setIcon(BitmapDescriptorFactory.fromView(markerView));
                }
            }
        });
    }


    /**
     * Dismissing the popup runs its dismiss listener, which restores the marker icon;
     * markerFocused is also cleared here.
     */
    private void hideBuildingPopup() {
        if (detailPopup != null) {
            detailPopup.dismiss();
            markerFocused = false;
        }
    }

    /**
     * Builds a tag view with pixel margins and padding. Indexes 0 to 3 pick the blue, orange,
     * green or red styles; any other index keeps the TextView defaults.
     */
    private View createTagView(String content, int index) {
        TextView tv = new TextView(context);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(15, 0, 0, 0);
        tv.setLayoutParams(lp);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(12);
        tv.setPadding(10, 0, 10, 0);
        if (index == 0) {
            tv.setBackground(context.getResources().getDrawable(R.drawable.bg_building_list_item_tag_blue));
            tv.setTextColor(context.getResources().getColor(R.color.building_list_item_tag_blue_txt));
        } else if (index == 1) {
            tv.setBackground(context.getResources().getDrawable(R.drawable.bg_building_list_item_tag_orange));
            tv.setTextColor(context.getResources().getColor(R.color.building_list_item_tag_orange_txt));
        } else if (index == 2) {
            tv.setBackground(context.getResources().getDrawable(R.drawable.bg_building_list_item_tag_green));
            tv.setTextColor(context.getResources().getColor(R.color.building_list_item_tag_green_txt));
        } else if (index == 3) {
            tv.setBackground(context.getResources().getDrawable(R.drawable.bg_building_list_item_tag_red));
            tv.setTextColor(context.getResources().getColor(R.color.building_list_item_tag_red_txt));
        }
        tv.setText(content);
        return tv;
    }


    /**
     * Animation callbacks, used only when fitMarkersInView is asked to tilt back; nothing happens
     * when the animation ends or is cancelled.
     */
    @Override
    public void onFinish() {
    }

    @Override
    public void onCancel() {
    }

    /**
     * Applies a selection from the filter panel: it updates the tab label, rebuilds requestParams
     * and starts a reload. clickType stays 1 outside the area tab, becomes 2 for a top-level area
     * or subway choice and 3 for a sub-choice. That value decides how the reload happens.
     */
    @Override
    public void searchAction(int tabIndex, SearchSelectModel search) {
        int clickType = 1;
        SearchCondition searchCondition = null;
        switch (tabIndex) {
            case 0:
                searchCondition = search.getConditionAreaData();
                if (searchCondition != null) {
                    if (searchCondition.getSubCondition() != null) {
                        // A sub-choice title takes priority over its parent's title.
                        if (!"".equals(searchCondition.getSubCondition().getTitle())) {
                            areaFilterText.setText(searchCondition.getSubCondition().getTitle());
                            clickType = 3;
                        } else {
                            areaFilterText.setText(searchCondition.getTitle());
                            clickType = 2;
                        }
                        showConditionLabel(areaFilterText.getText().toString());
                    } else {
                        if (!"".equals(searchCondition.getTitle())) {
                            areaFilterText.setText(searchCondition.getTitle());
                            showConditionLabel(areaFilterText.getText().toString());
                            clickType = 2;
                        } else {
                            if (search.currentSelectArea()) {
                                areaFilterText.setText("");
                            } else if (search.currentSelectSubway()) {
                                areaFilterText.setText("");
                            }
                            hideConditionLabel();
                        }
                    }
                } else {
                    areaFilterText.setText("");
                    hideConditionLabel();
                }
                // An area choice replaces the viewport. The corners are removed and the pending
                // pan refresh is disarmed, so applyFilterParams below does not recompute the
                // corners.
                refreshNeeded = false;
                clearMapBounds();
                break;
            case 1:
                searchCondition = search.getConditionTypeData();
                if (searchCondition != null && !"".equals(searchCondition.getTitle())) {
                    typeFilterText.setText(searchCondition.getTitle());
                } else {
                    typeFilterText.setText("");
                }
                break;
            case 2:
                searchCondition = search.getConditionPriceData();
                if (searchCondition != null && !"".equals(searchCondition.getTitle())) {
                    priceFilterText.setText(searchCondition.getTitle());
                } else {
                    priceFilterText.setText("");
                }
                break;
            case 3:
                moreFilterText.setText("");
                MobclickAgent.onEvent(getActivity(), "1104");
                break;
        }

        // The filters are applied before the reload is chosen, so the reload sees the new
        // selections.
        applyFilterParams();
        // When the area label holds the reset text in district mode, the districts reload. A
        // top-level choice whose value is a registered district goes through
        // loadBuildingsForDistrict, and every other choice searches buildings directly.
        if (areaFilterText.getText().toString().equals("") && mapMode == MODE_DISTRICT) {
            loadDistrictMarkers();
        } else if (clickType == 2) {
            String districtId = searchCondition.getValue();
            //当前选择为区域选择
            if (districtsById.containsKey(districtId)) {
                MapDistrictModel.DistrictData districtData = districtsById.get(districtId);
                loadBuildingsForDistrict(districtData.getLng() + "", districtData.getLat() + "");
            } else {
                requestBuildings();
            }
        } else {
            requestBuildings();
        }
    }

    @Override
    public void receiveMessageForUpdateParamsMap(boolean isReset) {
        if (isReset) {
            applyFilterParams();
        }
    }

    @Override
    public void sendMessageForUmengEvent(String optinId) {
        // Only one option id is forwarded to analytics; any other id is ignored.
        if (optinId != null && optinId.equals("1105")) {
            MobclickAgent.onEvent(getActivity(), "1105");
        }

    }

    /**
     * Shows the condition label and its close button. Text longer than five characters is cut to
     * its first five characters plus an ellipsis, so a seven-character name shows five characters
     * and then "...".
     */
    private void showConditionLabel(String descText) {
        conditionCloseView.setVisibility(View.VISIBLE);
        conditionText.setVisibility(View.VISIBLE);
        if (descText.length() > 5) {
            conditionText.setText(descText.substring(0, 5) + "...");
        } else {
            conditionText.setText(descText);
        }
    }

    /**
     * The null checks allow this to be called before the views exist.
     */
    private void hideConditionLabel() {
        if (conditionCloseView != null)
            conditionCloseView.setVisibility(View.GONE);
        if (conditionText != null) {
            conditionText.setVisibility(View.GONE);
            conditionText.setText("");
        }
    }

    /**
     * Rebuilds requestParams from scratch. The map is cleared, and the viewport corners are
     * recomputed only if they were present before. Then every selection from the filter panel is
     * copied in, with one analytics event per key. Anything written earlier, such as a tapped
     * district's field, is dropped.
     */
    private void applyFilterParams() {
        if (hasMapBounds()) {
            requestParams.clear();
            updateMapBounds();
        } else {
            requestParams.clear();
        }
        HashMap<String, String> filterParams = filterPanel.getSelectedParams();
        for (String subfix : filterParams.keySet()) {
            String value = filterParams.get(subfix);
            requestParams.put(subfix, value);
            trackFilterEvent(subfix);
        }
    }

    /**
     * Sends a fixed analytics event for each known filter key; unknown keys send nothing.
     */
    private void trackFilterEvent(String subfix) {
        switch (subfix) {
            case "district_key":
                MobclickAgent.onEvent(getActivity(), "1101");
                break;
            case "subway_key":
                MobclickAgent.onEvent(getActivity(), "1106");
                break;
            case "type_key":
                MobclickAgent.onEvent(getActivity(), "1102");
                break;
            case "price_key":
                MobclickAgent.onEvent(getActivity(), "1103");
                break;
            case "huxing_key":
                MobclickAgent.onEvent(getActivity(), "1108");
                break;
            case "opendate_key":
                MobclickAgent.onEvent(getActivity(), "1109");
                break;
            case "area_key":
                MobclickAgent.onEvent(getActivity(), "1107");
                break;
            case "special_type_key":
                MobclickAgent.onEvent(getActivity(), "1110");
                break;
        }
    }

    /**
     * Runs the deferred camera and load work on the looper of the thread that created it. Messages
     * that arrive after the fragment has been collected are dropped.
     */
    private static class MapHandler extends Handler {
        WeakReference<MapFragment> fragmentRef;

        MapHandler(MapFragment fragment) {
            fragmentRef = new WeakReference<MapFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (fragmentRef.get() != null) {
                switch (msg.what) {
                    case MSG_REFRESH_DISTRICTS:
                        fragmentRef.get().loadDistrictMarkers();
                        break;
                    case MSG_RESET_SKIP_PARAM:
                        fragmentRef.get().skipNextCameraChange = false;
                        break;
                    case MSG_REFRESH_BUILDINGS:
                        // The corners are refreshed just before the request, so it covers the
                        // current view.
                        fragmentRef.get().updateMapBounds();
                        fragmentRef.get().requestBuildings();
                        break;
                    case MSG_NEED_REFRESH:
                        // Arms the next settled camera move to start a reload.
                        fragmentRef.get().refreshNeeded = true;
                        break;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result only shows a toast and stops.
        if (null == grantResults || grantResults.length == 0) {
            ToastUtil.show("");
            return;
        }
        switch (requestCode) {
            case 9:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show("");
                } else {
                    ToastUtil.show("");
                }
                break;
            // Request codes not handled here go to the base class.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
