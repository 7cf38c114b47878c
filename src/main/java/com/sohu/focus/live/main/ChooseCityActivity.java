/*
 * Lets the user pick a city, either from a header of quick choices (current city, located city,
 * hot cities, recent cities) or from a lettered, sectioned list loaded from the server. onCreate
 * reads the first-enter and anchor flags, builds the header and list, and starts the city request;
 * unless opened from an anchor, it also asks for location permission. A successful request fills
 * the parallel sectionTitles and cityGroups lists, which the sectioned adapter, the letter bar and
 * the letter jump all index by the same section number. A pick either opens the main route through
 * openMainWithCity while the first-enter flag is set, or hands the city back with setResult and
 * finishes. Location updates arrive by bus event, location callbacks and the permission result,
 * and each rewrites the located-city button's text and click listener.
 */
package com.sohu.focus.live.main;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.main.request.CitiesRequest;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.uiframework.AutoHeightGridView;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.util.LocationHelper;
import com.sohu.focus.live.util.PermissionUtil;
import com.sohu.focus.live.widget.NavigationBar;
import com.sohu.focus.live.widget.pinedheaderlistview.PinnedHeaderListView;
import com.sohu.focus.live.widget.pinedheaderlistview.SectionedBaseAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen for picking the current city. When the "preference_first_enter_in" flag is set, back is
 * refused and a pick opens "/main/main"; otherwise a pick is returned to the caller as
 * "extra_city" with RESULT_OK.
 */
public class ChooseCityActivity extends FocusBaseFragmentActivity implements View.OnClickListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener,LocationHelper.LocationCallback, NavigationBar.TouchLetterListener {

    private static final int[] CITY_CODES = {1, 2, 9, 7, 5, 6, 11, 8, 10};
    private static final String[] CITY_NAMES = {"北京", "上海", "天津", "重庆", "广州", "深圳", "成都", "西安", "南京"};

    private static final String TAG = ChooseCityActivity.class.getSimpleName();
    @BindView(R.id.listview_city)
    PinnedHeaderListView mListView;

    @BindView(R.id.city_choose_container)
    LinearLayout mContainer;

    @BindView(R.id.hint)
    TextView mHintView;

    @BindView(R.id.title)
    StandardTitle title;
    private Button currentCityButton;
    private Button locationCityButton;
    private CitiesModel citiesModel;
    private ProgressBar progressBar;
    private AutoHeightGridView hotCityGrid;
    private AutoHeightGridView historyCityGrid;

    @BindView(R.id.choose_city_hot)
    TextView mHotCityTV;

    private HistoryCityAdapter historyCityAdapter;
    private CitiesModel.HistoryCityList historyCityList;
    private HotCityAdapter hotCityAdapter;
    private PinnedSectionAdapter pinnedAdapter;
    /**
     * Shared across instances; it only schedules and cancels hideHintRunnable, so the letter hint
     * disappears 800 ms after the last letter touch or after scrolling stops.
     */
    private static Handler mainHandler = new Handler();
    private boolean isTouchingLetter;
    /**
     * Taken from the application once, at construction; restoreLocatedCity may overwrite its city
     * name and id, and the button logic treats a getCityId() above zero as a located city that can
     * be picked.
     */
    private LocationHelper locator = FocusApplication.getInstance().getLocationHelper();
    /**
     * Starts empty and is replaced only by a non-empty server list, so the hot-city adapter and
     * onItemClick can index it without a null check.
     */
    private ArrayList<CitiesModel.City> suggestCities = new ArrayList<CitiesModel.City>();
    /**
     * sectionTitles.get(i) is the heading for cityGroups.get(i); collectCityGroups fills both
     * together, and the adapter, letter bar and showLetterHint read them by the same index.
     */
    private ArrayList<String> sectionTitles = new ArrayList<String>();
    private ArrayList<ArrayList<CitiesModel.City>> cityGroups = new ArrayList<ArrayList<CitiesModel.City>>();
    /**
     * Read from preferences in onCreate; while true, picks open the main route instead of
     * returning a result, and each such pick clears the stored flag.
     */
    private boolean firstEnter;
    /**
     * Cached by refreshLocationView; onLocationSuccess and the location-button click test this
     * cached name rather than asking the locator again.
     */
    private String locatedCityName;
    private View headerView;

    private Runnable hideHintRunnable = new Runnable() {
        @Override
        public void run() {
            hideHint();
        }
    };

    /**
     * Set from the "anchor_from" extra; when true, the header is hidden, no location permission is
     * requested, and list picks neither change the app's current city nor enter history.
     */
    private boolean fromAnchor = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_city);
        ButterKnife.bind(this);
        title.showBackButton();
        title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a toast instead of closing while the first-enter flag is set; the field is
                // read at click time, after onCreate has loaded it.
                if(firstEnter) {
                    ToastUtil.show(getString(R.string.select_city));
                } else {
                    finish();
                }
            }
        });

        // Both flags must be read before initHeaderViews, which hides or builds the header
        // depending on fromAnchor and whose click handlers branch on firstEnter.
        firstEnter = PreferenceHelper.getInstance().getBoolean("preference_first_enter_in", false);
        fromAnchor = getIntent().getBooleanExtra("anchor_from", false);
        initHeaderViews();
        loadCities();
        // The header buttons exist by this point, so the permission callbacks can write to
        // locationCityButton.
        if (!fromAnchor) requestLocationPermission();

        MobclickAgent.onEvent(this, "05");
    }

    @Override
    protected void dispatchRxEvent(RxEvent event) {
        // An event tagged with the same status string the locator reports on success triggers a
        // redraw of both header buttons.
        if (event.getTag().equals("定位成功")) {
            refreshLocationView();
        }
    }

    private void requestLocationPermission() {
        PermissionUtil.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, new PermissionUtil.PermissionCallback() {
            @Override
            public void onGranted() {
                // Location starts only when the locator holds no city name yet; when a name is
                // already known, the header already drawn stays as it is.
                if (StringUtils.isEmpty(LocationHelper.getInstance(ChooseCityActivity.this).getCityName())) {
                    FocusApplication.getInstance().getLocationHelper().startLocation();
                    ToastUtil.show(getString(R.string.locationing_current_city));
                    // Redraws right after starting, so the button shows the in-progress state
                    // rather than a stale one.
                    refreshLocationView();
                }
            }

            @Override
            public void onDenied() {
                // Keeping a listener on the failure label lets a tap reach onClick, which asks for
                // the permission again when no city name is cached.
                locationCityButton.setText(getString(R.string.locate_fail));
                locationCityButton.setOnClickListener(ChooseCityActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any city-list request still pending under TAG, the tag that loadCities sets on
        // it.
        RequestManager.getInstance().cancel(TAG);
    }

    private void initHeaderViews() {
        // Inflated without a parent; setupHeader adds it as a list header, or it stays detached
        // and hidden when the screen is opened from an anchor.
        headerView = LayoutInflater.from(this).inflate(R.layout.choose_city_header, null);
        progressBar = (ProgressBar) headerView.findViewById(R.id.choose_city_progressbar);
        currentCityButton = (Button) headerView.findViewById(R.id.choose_current_city);
        locationCityButton = (Button) headerView.findViewById(R.id.choose_location_city);
        hotCityGrid = (AutoHeightGridView) headerView.findViewById(R.id.choose_hot_city_grid);
        historyCityGrid = (AutoHeightGridView) headerView.findViewById(R.id.choose_history_city_grid);

        if (fromAnchor) {
            headerView.setVisibility(View.GONE);
        } else {
            // Normalizes the located city before setupHeader draws the location button from it.
            restoreLocatedCity();
            setupHeader();
        }
        // Runs after setupHeader, so the header view is already in the list when the adapter is
        // set.
        initListView();
    }

    private void loadCities() {
        HashMap<String, String> paramsMap = new HashMap<>();
        CitiesRequest request = new CitiesRequest();
        request.setParams(paramsMap);
        request.setTag(TAG);
        // Any outcome other than a successful, non-null response with data leaves cityGroups empty
        // and adds no letter bar.
        RequestManager.getInstance().execute(request, new HttpCallback<CitiesModel>() {
            @Override
            public void onSuccess(CitiesModel response, String message) {
                if (response != null) {
                    if (response != null && response.getCode() == BaseModel.CODE_SUCCESS && response.getData() != null) {
                        // Stored before refreshCityList, which reads the data from this field.
                        citiesModel = response;
                        refreshCityList();
                        // Only a non-empty city map is cached under "preference_local_city_list";
                        // an empty map leaves any earlier cache in place.
                        if (response.getData() != null && response.getData().getCities() != null && response.getData().getCities().size() > 0) {
                            PreferenceHelper.getInstance().putObject("preference_local_city_list", response.getData());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show("抱歉由于网络问题获取城市列表失败");
            }

            @Override
            public void onFailure(CitiesModel response, String message) {
                if (response != null) {
                    // A failure with a null body shows nothing.
                    ToastUtil.show(response.getMsg());
                }
            }
        });
    }

    private void initListView() {
        mListView.setFooterDividersEnabled(false);
        pinnedAdapter = new PinnedSectionAdapter();
        mListView.setAdapter(pinnedAdapter);
        mListView.setDivider(null);
        mListView.setHeaderDividersEnabled(false);
        // Row clicks arrive as a section index and a row index inside that section, both matching
        // cityGroups.
        mListView.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int groupPosition, int childPosition, long id) {

                if (firstEnter) {
                    // Taken straight from cityGroups without the description and id checks used in
                    // the other branch.
                    CitiesModel.City city = cityGroups.get(groupPosition).get(childPosition);
                    openMainWithCity(city);
                    PreferenceHelper.getInstance().putBoolean("preference_first_enter_in", false);
                    saveHistoryCity(city);
                } else {
                    Intent intent = new Intent();
                    // Only a city with a description and a positive id is attached; otherwise the
                    // caller still gets RESULT_OK, but without "extra_city".
                    CitiesModel.City city = (CitiesModel.City)pinnedAdapter.getItem(groupPosition, childPosition);
                    if (city != null && StringUtils.isNotEmpty(city.getDesc()) && city.getId() > 0){
                        intent.putExtra("extra_city", city);
                        // Anchor callers receive the city, but the app's current city and the
                        // history stay unchanged.
                        if (!fromAnchor) {
                            FocusApplication.getInstance().setCurrentCity(city);
                            saveHistoryCity(city);
                        }
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            // Taps on section headers do nothing.
            @Override public void onSectionClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        mListView.setOnScrollListener(this);

    }

    private void setupHeader() {
        refreshLocationView();
        initHotCityGrid();
        initHistoryCityGrid();
        // Added here, before initListView sets the adapter, so the header sits at list position 0.
        mListView.addHeaderView(headerView);
    }

    /**
     * Redraws both header buttons from the app's current city and from the locator's status and
     * id. Example: a success status with id 0 and an empty name shows the failure label but keeps
     * the click listener, so a tap can retry; a success status with a positive id shows the name
     * and makes it pickable. A status matching none of these strings leaves the location button as
     * it was.
     */
    private void refreshLocationView() {
        String status = locator.getStatus();
        locatedCityName = locator.getCityName();
        // The current-city button gets a listener only when a name exists; otherwise it shows a
        // prompt and no listener is added here.
        if (!TextUtils.isEmpty(FocusApplication.getInstance().getCurrentCityName())) {
            currentCityButton.setText(FocusApplication.getInstance().getCurrentCityName());
            currentCityButton.setOnClickListener(this);
        } else {
            currentCityButton.setText("您还未选择城市");
        }

        // The success case with a non-zero id is tested first; a success with id zero or below
        // falls through to the last branch.
        if (status.equals("定位成功") && (locator.getCityId() != 0)) {
            locationCityButton.setText(locatedCityName);
            locationCityButton.setOnClickListener(this);
        } else if (status.equals("定位失败")) {
            locationCityButton.setText("定位失败");
            // With its listener cleared, the failure label cannot be tapped; the same holds for
            // the in-progress label below.
            locationCityButton.setOnClickListener(null);
        } else if (status.equals("正在定位")) {
            locationCityButton.setText(getString(R.string.locationing_current_city));
            locationCityButton.setOnClickListener(null);
        } else if(status.equals("定位成功") && (locator.getCityId() <=0)) {
            //定位成功，但是没有当前城市
            if (StringUtils.isNotEmpty(locatedCityName)) {
                locationCityButton.setText(locatedCityName);
                locationCityButton.setOnClickListener(this);
            } else {
                locationCityButton.setText(getString(R.string.locate_fail));
                locationCityButton.setOnClickListener(this);
            }
        }

    }

    private void initHotCityGrid() {
        // The null check makes every call after the first do nothing.
        if (hotCityAdapter == null) {
            hotCityGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
            hotCityAdapter = new HotCityAdapter(this);
            hotCityGrid.setAdapter(hotCityAdapter);
            // The activity itself handles hot-city taps in onItemClick, indexing suggestCities by
            // position because this adapter's getItem returns null.
            hotCityGrid.setOnItemClickListener(this);
        }
    }

    private void initHistoryCityGrid() {
        if (historyCityAdapter == null) {
            historyCityGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
            historyCityAdapter = new HistoryCityAdapter(this);
            historyCityGrid.setAdapter(historyCityAdapter);
            historyCityGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // getItemAtPosition goes through HistoryCityAdapter.getItem, which returns the
                    // stored city.
                    CitiesModel.City city = (CitiesModel.City)parent.getItemAtPosition(position);
                    // This path returns the city as a result whether or not the first-enter flag
                    // is set, and it does not call saveHistoryCity.
                    if (city != null && city.getId() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("extra_city", city);
                        FocusApplication.getInstance().setCurrentCity(city);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
            // History is read once here; saveHistoryCity later reloads it and replaces this same
            // field.
            historyCityList = PreferenceHelper.getInstance().getObject("preference_history_city", CitiesModel.HistoryCityList.class);
            if (historyCityList == null) {
                historyCityList = new CitiesModel.HistoryCityList();
            }
            // With no stored history, the section title is hidden and the grid shows zero items.
            if (StringUtils.isNotEmpty(historyCityList.getHistoryList())) {
                historyCityAdapter.notifyDataSetChanged();
            } else {
                View view = headerView;
                if (view != null) {
                    view.findViewById(R.id.choose_history_city_title).setVisibility(View.GONE);
                }
            }
        }
    }

    private void setupLetterBar() {
        mHotCityTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the top of the list (the header, when one was added), so tapping
                // the hot label jumps to the top.
                mListView.setSelection(0);
            }
        });
        NavigationBar navigationBar = new NavigationBar(this);
        navigationBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        navigationBar.setGravity(Gravity.CENTER);
        // The bar shows the same titles the list uses, so a touched letter can be matched against
        // them in showLetterHint.
        navigationBar.setCityFirstLetter(sectionTitles);
        navigationBar.setonTouchLetterChangeListener(this);
        // Each call adds another bar to the container; refreshCityList calls this once per
        // successful load.
        mContainer.addView(navigationBar);
    }

    private void refreshCityList() {
        // Must run first, because setupLetterBar and the adapters read the groups it fills.
        collectCityGroups();

        // A missing or empty suggestion list keeps the previous one, which is empty unless an
        // earlier load filled it.
        if (citiesModel.getData().getSuggestCities() != null && citiesModel.getData().getSuggestCities().size() > 0) {
            suggestCities = citiesModel.getData().getSuggestCities();
        }

        setupLetterBar();
        if (pinnedAdapter != null) {
            pinnedAdapter.notifyDataSetChanged();
        }

        if (hotCityAdapter != null) {
            hotCityAdapter.notifyDataSetChanged();
        }

        // With no hot cities, the hot title is hidden; the grid itself shows nothing because its
        // count is zero.
        if (StringUtils.isEmpty(suggestCities) && headerView != null) {
            headerView.findViewById(R.id.choose_hot_city_title).setVisibility(View.GONE);
        }
    }

    // Keeps at most six recent cities, dropping the oldest when full.
    private void saveHistoryCity(CitiesModel.City city) {
        // Cities without a description are never stored, because duplicates are detected by
        // description.
        if (city != null && !StringUtils.isEmpty(city.getDesc())) {
            // Reloaded from preferences on every call, so the stored list, not the in-memory copy,
            // is the base that gets written back.
            historyCityList = PreferenceHelper.getInstance().getObject("preference_history_city", CitiesModel.HistoryCityList.class);
            if (historyCityList == null) {
                historyCityList = new CitiesModel.HistoryCityList();
            }
            // A stored object whose inner list is null is left alone, and nothing is saved.
            if (historyCityList.getHistoryList() != null) {
                boolean existed = false;
                if (historyCityList.getHistoryList().size() > 0) {
                    for (CitiesModel.City entity : historyCityList.getHistoryList()) {
                        // Example: with history [A, B], picking B matches at index 1 and returns
                        // without saving, so B is not moved to the end.
                        if (entity.getDesc().equals(city.getDesc())) {
                            existed = true;
                            break;
                        }
                    }
                }
                if (existed) return;
                // Example: with six entries A to F, picking G removes A and appends G, giving B to
                // G; a list already longer than six matches neither branch and is saved unchanged.
                if (historyCityList.getHistoryList().size() < 6) {
                    historyCityList.getHistoryList().add(city);
                } else if (historyCityList.getHistoryList().size() == 6) {
                    historyCityList.getHistoryList().remove(0);
                    historyCityList.getHistoryList().add(city);
                }
                if (StringUtils.isNotEmpty(historyCityList.getHistoryList())) {
                    PreferenceHelper.getInstance().putObject("preference_history_city", historyCityList);
                }
            }
        }
    }

    @Override
    public void onLocationSuccess(String status, String cityId, String cityName) {
        // Rows are refreshed first; then the location button is set from the locator's id rather
        // than from the status argument.
        if (pinnedAdapter != null) {
            pinnedAdapter.notifyDataSetChanged();
        }

        if (locator.getCityId() != 0 ) {
            locationCityButton.setText(cityName);
            locationCityButton.setOnClickListener(this);
        } else if(locator.getCityId() == 0) {
            // The fallback uses locatedCityName, cached by the last refreshLocationView, not the
            // cityName argument; both labels keep a listener, so a tap can show a toast or retry.
            if (StringUtils.isNotEmpty(locatedCityName)) {
                locationCityButton.setText(locatedCityName);
                locationCityButton.setOnClickListener(this);
            } else {
                locationCityButton.setText(getString(R.string.locate_fail));
                locationCityButton.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onLocationFailed() {
        locationCityButton.setText(getString(R.string.locate_fail));
        // Without a listener, the failure label cannot be tapped to retry from here.
        locationCityButton.setOnClickListener(null);
    }

    private class HotCityAdapter extends BaseAdapter {

        private Context context;

        HotCityAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Works out to suggestCities.size(); the list is never null, so a count of zero hides
            // every hot cell.
            return suggestCities.size() > 0 ? suggestCities.size() : 0;
        }

        @Override
        public Object getItem(int position) {
      	// Returns null, so clicks cannot use getItemAtPosition, and onItemClick reads
      	// suggestCities directly.
      	return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null){
                // Recycled cells are reused, and only their text changes.
                convertView = View.inflate(context, R.layout.item_choose_hotcity, null);
            }
            TextView tv = (TextView)convertView.findViewById(R.id.item_hotcity_bt);
            // The position is within suggestCities because getCount returns its size.
            tv.setText(suggestCities.get(position).getDesc());
            return convertView;
        }
    }

    private class HistoryCityAdapter extends BaseAdapter {

        private Context context;

        HistoryCityAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // getCount and getItem both guard against missing or empty history; getView does not,
            // and relies on being called only for positions below getCount.
            if (historyCityList != null && StringUtils.isNotEmpty(historyCityList.getHistoryList())) {
                return historyCityList.getHistoryList().size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (historyCityList != null && StringUtils.isNotEmpty(historyCityList.getHistoryList())) {
                return historyCityList.getHistoryList().get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null){
                convertView = View.inflate(context, R.layout.item_choose_hotcity, null);
            }
            TextView tv = (TextView)convertView.findViewById(R.id.item_hotcity_bt);
            tv.setText(historyCityList.getHistoryList().get(position).getDesc());
            return convertView;
        }
    }

    private void restoreLocatedCity() {
        // Matches the locator's raw name against the app's city table; on a match, the locator
        // takes the table's description and id, so a positive getCityId() later means the city is
        // offered. With no match, the locator is left untouched.
        CitiesModel.City city = FocusApplication.getInstance().findCityByName(locator.getCityName());
        if (city != null) {
            FocusApplication.getInstance().setLocatedCity(city);
            locator.setCityName(city.getDesc());
            locator.setCityId(city.getId());
        }
    }

    private void hideHint() {
        // Clearing the text before hiding means the view shows nothing if it becomes visible again
        // before the next letter is set.
        mHintView.setText("");
        mHintView.setVisibility(View.GONE);
    }

    private void openMainWithCity(CitiesModel.City city) {
        Postcard postcard = ARouter.getInstance().build("/main/main");
        // An invalid city still navigates, just without "extra_city" and without changing the
        // current city.
        if (city != null && StringUtils.isNotEmpty(city.getDesc()) && city.getId() > 0){
            FocusApplication.getInstance().setCurrentCity(city);
            postcard.withSerializable("extra_city", city);
        }
        // Because finishing happens only on arrival, this screen stays if navigation never
        // arrives.
        postcard.navigation(ChooseCityActivity.this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both branches use the app's current city as it is; first-enter picks also clear the
            // stored flag once navigation has started.
            case R.id.choose_current_city:
                if (firstEnter) {
                    CitiesModel.City city = FocusApplication.getInstance().getCurrentCity();
                    if (city != null) {
                        openMainWithCity(city);
                        PreferenceHelper.getInstance().putBoolean("preference_first_enter_in", false);
                        saveHistoryCity(city);
                    }
                } else {
                    CitiesModel.City city = FocusApplication.getInstance().getCurrentCity();
                    if (city != null) {
                        Intent intent = new Intent();
                        intent.putExtra("extra_city", city);
                        FocusApplication.getInstance().setCurrentCity(city);
                        saveHistoryCity(city);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // Without a current city, the screen stays open and shows a toast, with no
                        // result set.
                        ToastUtil.show(getString(R.string.city_have_not_opened));
                    }
                }

                break;
            case R.id.choose_location_city:
                // An id of zero or below means the located name is not in the city table. Example:
                // with no cached name and the failure label showing, a tap starts a new permission
                // request; with a cached name and any other label, it only shows a toast; other
                // combinations do nothing.
                if (locator.getCityId() <=0) {
                    if (StringUtils.isEmpty(locatedCityName) && locationCityButton.getText().toString().equals(getString(R.string.locate_fail))) {
                        requestLocationPermission();
                    } else {
                        if (StringUtils.isNotEmpty(locatedCityName) && !locationCityButton.getText().toString().equals(getString(R.string.locate_fail))) {
                            ToastUtil.show(getString(R.string.city_have_not_opened));
                        }
                    }
                } else {
                    if (firstEnter) {
                        CitiesModel.City city = locator.getCity();
                        if (city != null) {
                            openMainWithCity(city);
                            PreferenceHelper.getInstance().putBoolean("preference_first_enter_in", false);
                            saveHistoryCity(city);
                        }
                    } else {
                        Intent intent = new Intent();
                        // Follows the same order as the other picks: result extra, current city,
                        // history, then finish.
                        intent.putExtra("extra_city", locator.getCity());
                        FocusApplication.getInstance().setCurrentCity(locator.getCity());
                        saveHistoryCity(locator.getCity());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // While the list scrolls, the letter hint stays; it hides 800 ms after the list settles.
        if (scrollState == SCROLL_STATE_IDLE) {
            mainHandler.postDelayed(hideHintRunnable, 800);
        } else {
            mainHandler.removeCallbacks(hideHintRunnable);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (firstEnter) {
            // Only hot cities with a positive id are taken; while first-enter is set, a tap on any
            // other cell does nothing.
            if (StringUtils.isNotEmpty(suggestCities) && suggestCities.get(position).getId() > 0) {
                openMainWithCity(suggestCities.get(position));
                PreferenceHelper.getInstance().putBoolean("preference_first_enter_in", false);
                saveHistoryCity(suggestCities.get(position));
            }
        } else {
            Intent intent = new Intent();
            if (StringUtils.isNotEmpty(suggestCities) && suggestCities.get(position).getId() > 0) {
                intent.putExtra("extra_city", suggestCities.get(position));
                FocusApplication.getInstance().setCurrentCity(suggestCities.get(position));
                saveHistoryCity(suggestCities.get(position));
            }
            // Outside first enter, the screen always closes, returning RESULT_OK without
            // "extra_city" when the city has no positive id.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onTouchLetterChanged(String mSelectedLetter) {
        isTouchingLetter = true;
        showLetterHint(mSelectedLetter);
    }

    @Override
    public void onTouchEventFinish() {
        isTouchingLetter = false;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private void showLetterHint(String letter) {
        // Each touch shows the hint again and restarts the 800 ms hide timer, so it stays up while
        // the finger moves across letters.
        if (mHintView.getVisibility() == View.GONE) mHintView.setVisibility(View.VISIBLE);
        mainHandler.removeCallbacks(hideHintRunnable);
        mainHandler.postDelayed(hideHintRunnable, 800);
        mHintView.setText(letter.toUpperCase());
        // Flat list position: items of earlier sections plus one header per section.
        int position = 0;
        // Example: groups of sizes 3, 5 and 2 titled a, b and c, with letter c: i=1 adds 3, then
        // i=2 adds 5 and then i+1=3, giving 11. A letter that matches nothing leaves the sum of
        // all groups but the last, here 8.
        for (int i = 0; i < cityGroups.size(); i++) {
            if (i > 0) {
                position += cityGroups.get(i - 1).size();
            }

            // Matching ignores case, so bar letters and stored titles may differ in case.
            if (sectionTitles.get(i).equalsIgnoreCase(letter)) {
                position += i + 1;
                break;
            }
        }
        mListView.setSelectionFromTop(position, 0);
    }

    private class PinnedSectionAdapter extends SectionedBaseAdapter {

        @Override
        public Object getItem(int groupPosition, int childPosition) {
            // Section and row indexes map straight onto cityGroups; an index out of range throws.
            return cityGroups.get(groupPosition).get(childPosition);
        }

        @Override
        public long getItemId(int groupPosition, int childPosition) {
            return 0;
        }


        @Override
        public int getSectionCount() {
            // Zero before the city list loads, so the list shows only its header.
            return cityGroups.size();
        }

        @Override
        public int getCountForSection(int section) {
            return cityGroups.get(section).size();
        }

        @Override
        public View getItemView(int section,
                      int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater layoutInflator = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflator.inflate(R.layout.city_item, null);
            }
            TextView cityItem = (TextView) convertView.findViewById(R.id.city_item_text);
            cityItem.setText(cityGroups.get(section).get(position).getDesc());
            return convertView;
        }


        @Override
        public View getSectionHeaderView(int section,
                      View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater layoutInflator = (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflator.inflate(R.layout.city_list_section, null);
            }

            TextView title = (TextView) convertView.findViewById(R.id.section);
            // Headings are upper-cased for display only; the stored titles keep their case.
            title.setText(sectionTitles.get(section).toUpperCase());
            return convertView;
        }

    }

    private void collectCityGroups() {
        // Titles and groups are appended in the key order and value order of one unmodified map,
        // which line up, so sectionTitles.get(i) stays paired with cityGroups.get(i). Nothing is
        // cleared first.
        if (citiesModel != null && citiesModel.getData() != null && citiesModel.getData().getCities() != null && citiesModel.getData().getCities().size() > 0) {
            for (String key : citiesModel.getData().getCities().keySet()) {
                sectionTitles.add(key);
            }
            for (ArrayList<CitiesModel.City> values : citiesModel.getData().getCities().values()) {
                cityGroups.add(values);
            }
        }
    }

	@Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // An empty result, as when the permission request is interrupted, only shows a toast.
        if (grantResults == null || grantResults.length == 0) {
            ToastUtil.show("获取定位权限失败");
            return;
        }
        switch (requestCode) {
            // location permission request
            case 19: {
                // Only the first result is checked, which matches a single-permission request.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LocationHelper.getInstance(ChooseCityActivity.this).startLocation();
                } else {
                    locationCityButton.setText(getString(R.string.locate_fail));
                    // The listener stays set, so a tap on the failure label can ask again through
                    // onClick.
                    locationCityButton.setOnClickListener(this);
                }
                break;
            }
            default:
                // Other request codes go to the base activity.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
