/*
 * Shows a building's position on an AMap map and searches for nearby points of interest in one of
 * six categories chosen by tabs: subway, bus, school, bank, shopping and hospital. The caller
 * passes the coordinates as strings, the building name and an optional starting category. When the
 * map has loaded, setUpMap sets the camera and listeners and posts two messages to a handler,
 * which marks the map ready and then draws the building marker; the starting category, if any, is
 * selected next. Picking a tab swaps the highlighted icon and text and runs an asynchronous search
 * within 2000 m; each result clears the map, redraws the POI markers from poiItemsList, and
 * re-adds the building marker.
 */
package com.sohu.focus.live.building.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.uiframework.StandardTitle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 楼盘周边POI搜索地图Activity
 */
public class BuildPoiSearchMapActivity extends FocusBaseFragmentActivity implements View.OnClickListener, AMap.InfoWindowAdapter, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener {

    /**
     * Obtained from the map view in init and set back to null in gc when the activity is
     * destroyed.
     */
    AMap aMap;
    MapView mMapView;

    /**
     * The selected tab's text and icon; the icon's tag holds the tab key ("near_bus" and so on),
     * used to skip re-selecting the same tab and to restore its unselected icon.
     */
    private TextView lastClickTextView;
    private ImageView lastClickImage;
    /**
     * Set by handler message 2; message 1 keeps reposting itself until this flag is true.
     */
    private boolean loadFinishMap;
    private MapMessageHandler handler;

    private Marker currentMarker;
    private LatLng point;

    private StandardTitle title;

    /**
     * 楼盘名字/经度/纬度
     */
    private String mBuildName;
    private String mBuildPrice;
    /**
     * Parsed from the string extras in initView; they also centre the POI search.
     */
    private double longitude, latitude;
    /**
     * -1 means no starting tab; onMapLoaded maps the POI_ constants to tabs.
     */
    private int mCurrentPoiType = -1;
    /**
     * Results of the latest successful search; each one clears the list and refills it before the
     * markers are redrawn.
     */
    private ArrayList<PoiItem> poiItemsList = new ArrayList<>();

    /**
     * Possible starting categories; POI_TRAFFIC opens the bus tab, and no constant selects subway
     * or bank, which can be reached only by tapping.
     */
    public static final int POI_HOSPITAL = 101;
    public static final int POI_TRAFFIC = 102;
    public static final int POI_SCHOOL = 103;
    public static final int POI_SHOPPING = 104;

    /**
     * The coordinates travel as strings built by concatenation (116.4 becomes "116.4") and are
     * parsed back with Double.valueOf in initView, so these keys must match the ones read there.
     * The building name becomes the title of the building marker.
     */
    public static void naviToMapPoiWithName(Context context, double longitude, double latitude, int poiType, String buildingName) {
        Intent intent = new Intent(context, BuildPoiSearchMapActivity.class);
        intent.putExtra("extra_longitude", longitude + "");
        intent.putExtra("extra_latitude", latitude + "");
        intent.putExtra("buildingName", buildingName);
        intent.putExtra("poi_type", poiType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.build_poisearch_map);
        handler = new MapMessageHandler(this);
        mMapView = (MapView) findViewById(R.id.map);
        // The map view must receive the activity lifecycle calls, starting with onCreate and the
        // saved state.
        mMapView.onCreate(savedInstanceState);
        initView();
    }

    protected void initView() {

        title = (StandardTitle) findViewById(R.id.title);
        title.applyDefaultStyle();

        // Both coordinate extras are required; launch this activity through naviToMapPoiWithName.
        longitude = Double.valueOf(getIntent().getStringExtra("extra_longitude"));
        latitude = Double.valueOf(getIntent().getStringExtra("extra_latitude"));
        mBuildName = getIntent().getStringExtra("buildingName");
        mCurrentPoiType = getIntent().getIntExtra("poi_type", -1);
        // LatLng takes latitude first, while the intent and the helper take longitude first.
        point = new LatLng(latitude, longitude);
        initNearLayout();
        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null)
            mMapView.onSaveInstanceState(outState);
    }

    private void init() {
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // The map-loaded callback is the entry point for everything that draws on the map, so no
        // marker or search starts before then.
        aMap.setOnMapLoadedListener(this);
    }

    private void initNearLayout() {
        findViewById(R.id.layout_near_subway).setOnClickListener(this);
        findViewById(R.id.layout_near_bus).setOnClickListener(this);
        findViewById(R.id.layout_near_school).setOnClickListener(this);
        findViewById(R.id.layout_near_shopping).setOnClickListener(this);
        findViewById(R.id.layout_near_bank).setOnClickListener(this);
        findViewById(R.id.layout_near_hospital).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null)
            mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null)
            mMapView.onDestroy();
        // Runs after the map view's own onDestroy; it clears the overlays, drops the map
        // references and hides any progress indicator.
        gc();

    }


    private void addCurrentMarker() {
        // An anchor of (0.5, 0.5) centres the icon on the building, and the title supplies the
        // text of the custom info window.
        currentMarker = aMap.addMarker(new MarkerOptions().position(point)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_location))
                .title(mBuildName).anchor(0.5f, 0.5f));

        // Opens the bubble at once; its view comes from getInfoWindow below.
        currentMarker.showInfoWindow();

    }

    private void setUpMap() {
        // Centres the map on the building at zoom level 14.
        CameraUpdate mCameraUpdate = CameraUpdateFactory.newLatLngZoom(point, 14.0F);
        aMap.moveCamera(mCameraUpdate);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMarkerClickListener(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
            }
        });
        // Order matters: message 2 is queued first, so the flag is already set when message 1 is
        // handled and the marker is drawn without reposting.
        handler.sendEmptyMessage(2);
        handler.sendEmptyMessage(1);
    }

    protected void gc() {
        aMap.clear();
        aMap = null;
        mMapView = null;
        super.dismissProgress();
    }

    @Override
    public void onClick(View view) {
        // Maps each of the six tab views to its key string; the key drives the highlight, the
        // search keyword, the marker icon and the empty-result toast.
        switch (view.getId()) {
            case R.id.layout_near_subway:
                resetAndClickAction("near_subway");
                break;
            case R.id.layout_near_bus:
                resetAndClickAction("near_bus");
                break;
            case R.id.layout_near_school:
                resetAndClickAction("near_school");
                break;
            case R.id.layout_near_bank:
                resetAndClickAction("near_bank");
                break;
            case R.id.layout_near_shopping:
                resetAndClickAction("near_shopping");
                break;
            case R.id.layout_near_hospital:
                resetAndClickAction("near_hospital");
                break;
            default:
                break;
        }
    }

    /**
     * Each branch fires only when the tapped tab differs from the current one. It un-highlights
     * the previous tab, highlights the new one, stores the key in the icon's tag, and searches for
     * up to 20 results with that category's Chinese keyword. Tapping the current tab matches no
     * branch, so no new search runs.
     */
    private void resetAndClickAction(String tag) {
        String lastMarker = "";
        // Starting with an empty key means the first selection never matches the current tab.
        if (lastClickImage != null) {
            lastMarker = (String) lastClickImage.getTag();
        }

        if (tag.equals("near_subway") && !lastMarker.equals("near_subway")) {
            resetLastImgText();
            ImageView imageView = (ImageView) findViewById(R.id.img_near_subway);
            imageView.setImageResource(R.drawable.near_subway_select);
            lastClickImage = imageView;
            lastClickImage.setTag("near_subway");
            lastClickTextView = (TextView) findViewById(R.id.text_near_subway);

            initSeachAmap("地铁", 20, tag);
        } else if (tag.equals("near_bus") && !lastMarker.equals("near_bus")) {
            resetLastImgText();
            ImageView imageView = (ImageView) findViewById(R.id.img_near_bus);
            imageView.setImageResource(R.drawable.near_bus_select);
            // Only the bus and school icons switch to FIT_XY; the others keep the scale type set
            // by the layout.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            lastClickImage = imageView;
            lastClickImage.setTag("near_bus");
            lastClickTextView = (TextView) findViewById(R.id.text_near_bus);
            initSeachAmap("公交", 20, tag);
        } else if (tag.equals("near_school") && !lastMarker.equals("near_school")) {
            resetLastImgText();
            ImageView imageView = (ImageView) findViewById(R.id.img_near_school);
            imageView.setImageResource(R.drawable.near_school_select);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            lastClickImage = imageView;
            lastClickImage.setTag("near_school");
            lastClickTextView = (TextView) findViewById(R.id.text_near_school);
            initSeachAmap("学校", 20, tag);
        } else if (tag.equals("near_bank") && !lastMarker.equals("near_bank")) {
            resetLastImgText();
            ImageView imageView = (ImageView) findViewById(R.id.img_near_bank);
            imageView.setImageResource(R.drawable.near_bank_select);
            lastClickImage = imageView;
            lastClickImage.setTag("near_bank");
            lastClickTextView = (TextView) findViewById(R.id.text_near_bank);
            initSeachAmap("银行", 20, tag);
        } else if (tag.equals("near_shopping") && !lastMarker.equals("near_shopping")) {
            resetLastImgText();
            ImageView imageView = (ImageView) findViewById(R.id.img_near_shopping);
            imageView.setImageResource(R.drawable.near_shopping_select);
            lastClickImage = imageView;
            lastClickImage.setTag("near_shopping");
            lastClickTextView = (TextView) findViewById(R.id.text_near_shopping);
            initSeachAmap("购物", 20, tag);
        } else if (tag.equals("near_hospital") && !lastMarker.equals("near_hospital")) {
            resetLastImgText();
            ImageView imageView = (ImageView) findViewById(R.id.img_near_hospital);
            imageView.setImageResource(R.drawable.near_hospital_select);
            lastClickImage = imageView;
            lastClickImage.setTag("near_hospital");
            lastClickTextView = (TextView) findViewById(R.id.text_near_hospital);
            initSeachAmap("医院", 20, tag);
        }
        // Runs on every call, including a repeat tap, and relies on a tab having been selected by
        // this point.
        lastClickTextView.setTextColor(getResources().getColor(R.color.living_color));
    }

    /**
     * Restores the previous tab's unselected icon, looked up by its stored key, and turns its text
     * white.
     */
    private void resetLastImgText() {
        if (lastClickImage != null) {
            String lastMarker = (String) lastClickImage.getTag();
            if (lastMarker.equals("near_subway")) {
                lastClickImage.setImageResource(R.drawable.near_subway_unselect);
            } else if (lastMarker.equals("near_bus")) {
                lastClickImage.setImageResource(R.drawable.near_bus_unselect);
            } else if (lastMarker.equals("near_school")) {
                lastClickImage.setImageResource(R.drawable.near_school_unselect);
            } else if (lastMarker.equals("near_bank")) {
                lastClickImage.setImageResource(R.drawable.near_bank_unselect);
            } else if (lastMarker.equals("near_shopping")) {
                lastClickImage.setImageResource(R.drawable.near_shopping_unselect);
            } else if (lastMarker.equals("near_hospital")) {
                lastClickImage.setImageResource(R.drawable.near_hospital_unselect);
            }
            lastClickTextView.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here lets getInfoWindow supply the whole bubble view.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The title is the building name or the POI title, set when the marker was added.
        String name = marker.getTitle();
        LinearLayout windowLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_map_near_info_window, null);
        TextView tv = (TextView) windowLayout.findViewById(R.id.info_window_build_name);
        tv.setText(name);
        return windowLayout;
    }

    @Override
    public void onMapLoaded() {
        // setUpMap runs before the starting tab is applied, so the map is configured before any
        // search can redraw it.
        setUpMap();
        switch (mCurrentPoiType) {
            case POI_HOSPITAL: resetAndClickAction("near_hospital"); break;
            case POI_TRAFFIC: resetAndClickAction("near_bus"); break;
            case POI_SCHOOL: resetAndClickAction("near_school"); break;
            case POI_SHOPPING: resetAndClickAction("near_shopping"); break;
            default:
                break;
        }
    }

    /**
     * Holds the activity only through a weak reference, so queued messages do not keep a finished
     * activity reachable.
     */
    private static class MapMessageHandler extends Handler {

        private WeakReference<BuildPoiSearchMapActivity> activityRef;

        public MapMessageHandler(BuildPoiSearchMapActivity activity) {
            this.activityRef = new WeakReference<BuildPoiSearchMapActivity>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            // Messages arriving after the activity has been collected are dropped.
            if (activityRef == null || activityRef.get() == null)
                return;
            switch (message.what) {
                // Message 1 clears the map and draws the building marker once the map is marked
                // ready; until then it requeues itself.
                case 1:
                    if (activityRef.get().loadFinishMap) {
                        activityRef.get().aMap.clear();
                        activityRef.get().addCurrentMarker();
                    } else {
                        sendEmptyMessage(1);
                    }
                    break;
                case 2:
                    activityRef.get().loadFinishMap = true;
                    break;
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks the click as handled, so the info window is shown here instead of
        // by AMap's default handling.
        marker.showInfoWindow();
        return true;
    }

    private void initSeachAmap(String query, int pageSize, final String tag) {
        // The keyword alone picks the category, with empty type and city strings; the area limit
        // comes from the bound set below.
        PoiSearch.Query query1 = new PoiSearch.Query(query, "", "");
        query1.setPageSize(pageSize);
        query1.setPageNum(0);
        BuildPoiSearchMapActivity.super.showProgress();
        final PoiSearch poiSearch = new PoiSearch(FocusApplication.getInstance(), query1);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int resCode) {
                // 1000 is AMap's success code; both branches hide the progress indicator.
                if (resCode == 1000) {
                    dismissProgress();
                    if (poiResult != null && poiResult.getQuery() != null) {
                        // The result is used only when it carries the query issued here; otherwise
                        // the empty-result toast shows and the map is left unchanged.
                        if (poiResult.getQuery().equals(query1)) {
                            poiItemsList.clear();
                            // With no POIs the toast is shown, but the markers are still redrawn,
                            // which leaves only the building marker from the previous tab.
                            if (poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                                poiItemsList.addAll(poiResult.getPois());
                            } else {
                                showErrorMessage(tag);
                            }
                            addMarkForMap(tag);
                        } else {
                            showErrorMessage(tag);
                        }
                    } else {
                        showErrorMessage(tag);
                    }
                } else {
                    dismissProgress();
                    showErrorMessage(tag);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        // A circle of 2000 m around the building, with results sorted by distance.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 2000, true));
        poiSearch.searchPOIAsyn();
    }

    private void addMarkForMap(String tag) {
        // The map is null after onDestroy, so a search that finishes late draws nothing.
        if (aMap == null) {
            return;
        }
        //先清理
        aMap.clear();
        // Draws POI markers only for a tab key that has an icon; getImgFromTag returns 0 for any
        // other key, and the "near_build" key is excluded explicitly.
        if (getImgFromTag(tag) != 0 && !tag.equals("near_build")) {
            for (int i = 0; i < poiItemsList.size(); i++) {
                PoiItem item = poiItemsList.get(i);
                LatLng point = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(point);
                markerOptions.icon(BitmapDescriptorFactory
                        .fromResource(getImgFromTag(tag)));
                markerOptions.title(item.getTitle());
                aMap.addMarker(markerOptions);
            }
        }

        // The building marker is added after the clear and the POI markers, so it is always
        // present and shows its info window.
        addCurrentMarker();
    }

    /**
     * Marker icon for each tab key, or 0 when the key is not one of the six tabs.
     */
    private int getImgFromTag(String tag) {
        if (tag.equals("near_subway")) {
            return R.drawable.near_subway_mark;
        } else if (tag.equals("near_bus")) {
            return R.drawable.near_bus_mark;
        } else if (tag.equals("near_school")) {
            return R.drawable.near_school_mark;
        } else if (tag.equals("near_bank")) {
            return R.drawable.near_bank_mark;
        } else if (tag.equals("near_shopping")) {
            return R.drawable.near_shopping_mark;
        } else if (tag.equals("near_hospital")) {
            return R.drawable.near_hospital_mark;
        }
        return 0;
    }

    /**
     * Shows the category's no-result message; an unknown key shows nothing.
     */
    private void showErrorMessage(String tag) {
        if (tag.equals("near_subway")) {
            ToastUtil.show(getString(R.string.near_no_subway));
        } else if (tag.equals("near_bus")) {
            ToastUtil.show(getString(R.string.near_no_bus));
        } else if (tag.equals("near_school")) {
            ToastUtil.show(getString(R.string.near_no_school));
        } else if (tag.equals("near_bank")) {
            ToastUtil.show(getString(R.string.near_no_bank));
        } else if (tag.equals("near_shopping")) {
            ToastUtil.show(getString(R.string.near_no_shopping));
        } else if (tag.equals("near_hospital")) {
            ToastUtil.show(getString(R.string.near_no_hospital));
        }
    }
}
