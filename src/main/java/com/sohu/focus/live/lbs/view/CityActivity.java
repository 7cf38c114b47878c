/*
 * Lets the user pick a city from a lettered, sectioned list, a hot-city grid, a history grid, the
 * stored current city or a located city. In full mode the header areas and locating are shown; in
 * only-city mode (EXTRA_ONLY_SHOW_CITY) only the list is used. The preference flag
 * preference_first_choose_city chooses between two exits: on a first entry a choice navigates to
 * the main route and back is blocked, otherwise the city is returned as a RESULT_OK result under
 * "extra_city". ChooseCityPresenter loads the cities, which arrive through onGetCities or onError,
 * while CityLocationPresenter drives locating and updates the location button through
 * onChangeLocationBtnStr. If the first load fails offline, a network listener and a dialog are set
 * up, and reconnecting retries the load.
 */
package com.sohu.focus.live.lbs.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernal.network.ConnectionStatus;
import com.sohu.focus.live.kernel.network.NetworkBus;
import com.sohu.focus.live.kernel.network.NetworkHelper;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.DeviceUtils;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.adapter.CityListAdapter;
import com.sohu.focus.live.lbs.adapter.HistoryCityAdapter;
import com.sohu.focus.live.lbs.adapter.HotCityAdapter;
import com.sohu.focus.live.lbs.presenter.ChooseCityPresenter;
import com.sohu.focus.live.lbs.presenter.CityLocationPresenter;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.uiframework.AutoHeightGridView;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.util.PermissionUtil;
import com.sohu.focus.live.widget.NavigationBar;
import com.sohu.focus.live.widget.pinedheaderlistview.PinnedHeaderListView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Set;

/**
 * 选择城市页面
 */
public class CityActivity extends FocusBaseFragmentActivity implements View.OnClickListener,
        NetworkBus.NetworkChangeListener, ChooseCityView, NavigationBar.TouchLetterListener {
    /**
     * Large letter shown while the letter bar is touched; setDisPlayHint shows it and CityHandler
     * hides it again.
     */
    @BindView(R.id.hint)
    TextView mHintView;

    @BindView(R.id.title)
    StandardTitle title;

    @BindView(R.id.listview_city)
    PinnedHeaderListView mListView;

    @BindView(R.id.city_choose_container)
    LinearLayout mContainer;

    /**
     * Inflated header holding the current, located, hot and history areas; it is added to the list
     * only in full mode.
     */
    private View mHeaderView;

    private Button mCurCityBT;

    private Button mLocationCityBT;

    private AutoHeightGridView mHotGridView;

    @BindView(R.id.choose_city_hot)
    TextView mHotCityTV;

    private AutoHeightGridView mHistoryGridView;

    /**
     * Section letters, filled from the same map's keySet as mCitySection is from its values, so
     * letter i names section i.
     */
    private ArrayList<String> firstLetterList;
    /**
     * City lists per section, in the same order as firstLetterList; the list adapter and
     * setDisPlayHint both depend on that alignment.
     */
    private ArrayList<ArrayList<CitiesModel.City>> mCitySection;
    private CityListAdapter mAdapter;
    private HistoryCityAdapter mHistoryAdapter;
    private HotCityAdapter mHotAdapter;

    /**
     * Carries the delayed message that hides the letter hint; any message it receives hides the
     * hint.
     */
    private CityHandler mHandler;
    /**
     * Boolean intent extra; when true the header and locating are skipped, and a chosen city is
     * returned without being stored as current.
     */
    public static final String EXTRA_ONLY_SHOW_CITY = "only_city";

    private CityLocationPresenter cityLocationPresenter;
    private ChooseCityPresenter chooseCityPresenter;

    private NetworkBus netBus;
    private NetworkHelper networkHelper;
    private CommonDialog netDialog;
    /**
     * 热门城市
     **/
    private ArrayList<CitiesModel.City> mSuggestCities;

    /**
     * Values for curCityStatus; with STATUS_NO_CUR_CITY the current-city button only shows a
     * toast.
     */
    public static final int STATUS_HAS_CUR_CITY = 10;
    public static final int STATUS_NO_CUR_CITY = 11;
    private int curCityStatus;
    /**
     * Location button state: it starts at 0, is set to 3 together with the locate-fail text, and
     * otherwise comes from onChangeLocationBtnStr. In onClick, 1 is treated as locating in
     * progress and 4 as a city that is not opened.
     */
    private int locatedCityStatus;

    private CitiesModel.HistoryCityList mHistoryCityList;

    /**
     * 是否是第一次进入app
     */
    private boolean isFirstEnterIn;

    /**
     * 是否只显示城市列表
     */
    private boolean isOnlyShowCity = false;


    /**
     * 跳转到城市选择Activity
     *
     * @param activity 发起跳转的上下文
     */
    public static void naviToChooseCity(Context activity) {
        ARouter.getInstance().build("/main/city").navigation(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        // Binding must come before initView and every other use of the @BindView fields, which are
        // null until then.
        ButterKnife.bind(this);

        firstLetterList = new ArrayList<>();
        mSuggestCities = new ArrayList<>();
        mCitySection = new ArrayList<>();
        mHandler = new CityHandler(this);
        // Defaults to true, so the page acts as the first-entry picker until a choice writes false
        // to the same key.
        isFirstEnterIn = PreferenceHelper.getInstance().getBoolean("preference_first_choose_city", true);
        isOnlyShowCity = getIntent().getBooleanExtra(EXTRA_ONLY_SHOW_CITY, false);

        chooseCityPresenter = new ChooseCityPresenter();
        chooseCityPresenter.attachView(this);
        cityLocationPresenter = new CityLocationPresenter();
        cityLocationPresenter.attachView(this);

        initView();
        // Loading only after initView means mAdapter and mHotAdapter already exist when
        // onGetCities reaches refreshList.
        chooseCityPresenter.loadCities();
        // Only-city mode hides the header that holds the location button, so locating is never
        // started there.
        if (!isOnlyShowCity) {
            checkLocationPermission();
        }
        MobclickAgent.onEvent(this, "05");
    }

    private void registerNetStatus() {
        // The bus gets this activity as its listener, which is how onNetChanged is reached;
        // onDestroy unregisters the bus and stops the helper.
        netBus = new NetworkBus(this);
        networkHelper = new NetworkHelper(getApplicationContext(), netBus);
        networkHelper.start();
        netBus.register();
    }

    private void checkLocationPermission() {
        // On grant, locating is started; on denial, the button is marked failed (3) and stays
        // clickable, so a tap asks again through onClick.
        PermissionUtil.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION,
                new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (cityLocationPresenter != null) {
                            cityLocationPresenter.startLocate();
                        }
                    }

                    @Override
                    public void onDenied() {
                        locatedCityStatus = 3;
                        mLocationCityBT.setText(getString(R.string.locate_fail));
                        mLocationCityBT.setOnClickListener(CityActivity.this);
                    }
                });

    }

    /**
     * 初始化标题栏、头部和城市列表.
     */
    private void initView() {
        title.resetToDefault();
        title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On a first entry there is no page to go back to, so leaving is refused until a
                // city is chosen.
                if (isFirstEnterIn)
                    ToastUtil.show(getString(R.string.select_city));
                else
                    finish();
            }
        });

        // Inflated with no parent because it is later added to the list through addHeaderView.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.choose_city_header, null);
        mCurCityBT = mHeaderView.findViewById(R.id.choose_current_city);
        mLocationCityBT = mHeaderView.findViewById(R.id.choose_location_city);
        mHotGridView = mHeaderView.findViewById(R.id.choose_hot_city_grid);
        mHistoryGridView = mHeaderView.findViewById(R.id.choose_history_city_grid);
        mLocationCityBT.setOnClickListener(this);
        mCurCityBT.setOnClickListener(this);
        if (isOnlyShowCity) {
            mHeaderView.setVisibility(View.GONE);
        } else
            initHeaderView();
        initPinnedListView();
    }

    private void initHeaderView() {
        initCurSelectedCity();
        initHotCity();
        initHistoryCity();
        mListView.addHeaderView(mHeaderView);
    }

    private void initCurSelectedCity() {
        // On a first entry any stored current city is ignored and the button says none is
        // selected.
        if (isFirstEnterIn) {
            curCityStatus = STATUS_NO_CUR_CITY;
            mCurCityBT.setText(getString(R.string.no_selected_city));
        } else {
            CitiesModel.City city = LocationManager.INSTANCE.getCurrentCity();
            if (city != null) {
                mCurCityBT.setText(city.getDesc());
                curCityStatus = STATUS_HAS_CUR_CITY;
                mCurCityBT.setEnabled(true);
            } else {
                curCityStatus = STATUS_NO_CUR_CITY;
                mCurCityBT.setText(getString(R.string.no_selected_city));
            }
        }
    }

    private void initHotCity() {
        // The null check makes the grid setup run only once, even if this method is called again.
        if (mHotAdapter == null) {
            mHotGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            mHotAdapter = new HotCityAdapter(this);
            mHotGridView.setAdapter(mHotAdapter);
            mHotGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int poi, long id) {
                    // The index poi is used directly on mSuggestCities, which is the same list
                    // handed to mHotAdapter in refreshList, so grid positions and list indices
                    // stay aligned.
                    if (isFirstEnterIn) { // 第一次激活
                        if (StringUtils.isNotEmpty(mSuggestCities) && mSuggestCities.get(poi).getId() > 0) {
                            jumpToMain(mSuggestCities.get(poi));
                            PreferenceHelper.getInstance().putBoolean("preference_first_choose_city", false);
                            chooseCityPresenter.saveChosenCity(mSuggestCities.get(poi));
                        }
                    } else {
                        // Outside the first entry this path always finishes with RESULT_OK. An
                        // empty list or a city with id 0 or less leaves the intent without
                        // extra_city.
                        Intent intent = new Intent();
                        if (StringUtils.isNotEmpty(mSuggestCities) && mSuggestCities.get(poi).getId() > 0) {
                            intent.putExtra("extra_city", (Serializable) mSuggestCities.get(poi));
                            LocationManager.INSTANCE.setCurrentCity(mSuggestCities.get(poi));
                            chooseCityPresenter.saveChosenCity(mSuggestCities.get(poi));
                        }
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }
    }

    private void initHistoryCity() {
        if (mHistoryAdapter == null) {
            mHistoryGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            mHistoryAdapter = new HistoryCityAdapter(this);
            mHistoryGridView.setAdapter(mHistoryAdapter);
            mHistoryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int poi, long id) {
                    // The item comes from the adapter, so a null or non-positive id is ignored and
                    // the page stays open.
                    CitiesModel.City city = (CitiesModel.City) adapterView.getItemAtPosition(poi);
                    if (city != null && city.getId() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("extra_city", city);
                        LocationManager.INSTANCE.setCurrentCity(city);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            });
            // Reads the saved history list; a missing entry becomes an empty list, so the check
            // below never sees null.
            mHistoryCityList = PreferenceHelper.getInstance().getObject("preference_history_city",
                    CitiesModel.HistoryCityList.class);
            if(null == mHistoryCityList){
                mHistoryCityList = new CitiesModel.HistoryCityList();
            }
            // With no history the grid stays empty and only its title is hidden.
            if (StringUtils.isNotEmpty(mHistoryCityList.getHistoryList())) {
                mHistoryAdapter.setHistoryCityList(mHistoryCityList);
                mHistoryAdapter.notifyDataSetChanged();
            } else {
                if (mHeaderView != null) {
                    mHeaderView.findViewById(R.id.choose_history_city_title).setVisibility(View.GONE);
                }
            }
        }
    }

    private void initNavigationBar() {
        mHotCityTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the first list row; in full mode that is the header with the
                // hot-city grid.
                mListView.setSelection(0);
            }
        });
        NavigationBar navigationBar = new NavigationBar(this);
        navigationBar.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        navigationBar.setGravity(Gravity.CENTER);
        // Reads firstLetterList as refreshList has just filled it, so the bar shows the loaded
        // section letters.
        navigationBar.setCityFirstLetter(firstLetterList);
        navigationBar.setonTouchLetterChangeListener(this);
        mContainer.addView(navigationBar);
    }

    private void initPinnedListView() {
        mListView.setFooterDividersEnabled(false);
        mAdapter = new CityListAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setDivider(null);
        mListView.setHeaderDividersEnabled(false);
        mListView.setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int section, int position, long id) {
                if (isFirstEnterIn) { // 第一次激活
                    // The first-entry path reads mCitySection directly without checking the city;
                    // jumpToMain attaches the city only if its name is non-blank and its id is
                    // positive.
                    ArrayList<CitiesModel.City> sectionCities = mCitySection.get(section);
                    CitiesModel.City city = sectionCities.get(position);
                    jumpToMain(city);
                    PreferenceHelper.getInstance().putBoolean("preference_first_choose_city", false);
                    chooseCityPresenter.saveChosenCity(city);
                } else {
                    Intent intent = new Intent();
                    // Outside the first entry the adapter supplies the item, and a missing or
                    // invalid city still finishes with RESULT_OK but without extra_city.
                    CitiesModel.City city = (CitiesModel.City) mAdapter.getItem(section, position);
                    if (city != null && StringUtils.isNotBlank(city.getDesc()) && city.getId() > 0) {
                        intent.putExtra("extra_city", city);
                        // In only-city mode the city goes back to the caller only; it is neither
                        // made current nor saved.
                        if (!isOnlyShowCity) {
                            LocationManager.INSTANCE.setCurrentCity(city);
                            chooseCityPresenter.saveChosenCity(city);
                        }
                    }
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onSectionClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    private void jumpToMain(CitiesModel.City city) {
        Postcard postcard = ARouter.getInstance().build("/main/main");
        // Only a valid city becomes current and is passed on; otherwise the main route opens
        // without extra_city.
        if (city != null && StringUtils.isNotBlank(city.getDesc()) && city.getId() > 0) {
            LocationManager.INSTANCE.setCurrentCity(city);
            postcard.withSerializable("extra_city", city);
        }
        // The page finishes in onArrival, so if navigation never arrives this picker stays open.
        postcard.navigation(this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                CityActivity.this.finish();
            }
        });
    }

    private void refreshList() {
        // This must run first, because it refills the letter and section lists that
        // initNavigationBar and the adapter read below.
        getCitySectionFromCities();
        // 热门城市
        if (citiesData != null && citiesData.getSuggestCities() != null
                && citiesData.getSuggestCities().size() > 0) {
            // Empty or missing suggestions keep the previous list, so an earlier hot-city grid is
            // not wiped.
            mSuggestCities = citiesData.getSuggestCities();
        }
        initNavigationBar();
        if (mAdapter != null) {
            mAdapter.setCitySection(mCitySection);
            mAdapter.setFirstLetters(firstLetterList);
            mAdapter.notifyDataSetChanged();
        }
        if (mHotAdapter != null) {
            mHotAdapter.setCities(mSuggestCities);
            mHotAdapter.notifyDataSetChanged();
        }
        // With no hot cities only the title is hidden; the grid is left with an empty list.
        if (StringUtils.isEmpty(mSuggestCities) && mHeaderView != null ) {
            mHeaderView.findViewById(R.id.choose_hot_city_title).setVisibility(View.GONE);
        }
    }

    /**
     * Stays null until the first load succeeds; onError and onNetChanged use null to mean that no
     * load has succeeded yet.
     */
    CitiesModel.CitiesData citiesData;

    private void getCitySectionFromCities() {
        // Null or empty data leaves both lists as they were, so the adapters keep their earlier
        // content.
        if (citiesData != null && citiesData.getCities() != null
                && citiesData.getCities().size() > 0) {
            Set<String> citiesKeys = citiesData.getCities().keySet();
            firstLetterList.clear();
            firstLetterList.addAll(citiesKeys);
            mCitySection.clear();
            mCitySection.addAll(citiesData.getCities().values());
        }
    }

    /**
     * 检查网络状态，离线时弹窗提示。
     */
    private void checkNetConnectionState() {
        // Only OFFLINE opens the dialog; any other status just repeats the prompt to pick a city.
        ConnectionStatus connectionStatus = NetworkHelper.getConnectionStatus(FocusApplication.getInstance());
        if (connectionStatus == ConnectionStatus.OFFLINE) {
            // The dialog cannot be cancelled. Its left button opens system settings and leaves the
            // dialog open, and its right button closes this page.
            netDialog = new CommonDialog.Builder(this).setCancelable2(false)
                    .setMessage(getString(R.string.city_list_network_not_connection))
                    .setShowOnce(true).setDismissOnLeftClick(false)
                    .setTag("check_net")
                    .setLeftText(getString(R.string.setting_str))
                    .setLeftTextColor(getResources().getColor(R.color.common_dialog_confirm_text_color))
                    .setLeftListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                        }
                    }).setRightText(getString(R.string.cancel))
                    .setRightListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).build();
            netDialog.show(getSupportFragmentManager(), "NoNetWorkDialog");
        } else {
            ToastUtil.show(getString(R.string.select_city));
        }
    }


    @Override
    public void onBackPressed() {
        // Same rule as the title back button: on a first entry the page cannot be left without a
        // choice.
        if (isFirstEnterIn)
            ToastUtil.show(getString(R.string.select_city));
        else
            super.onBackPressed();
    }

    @Override
    public void onGetCities(CitiesModel.CitiesData data) {
        // Saved before refreshList, which reads citiesData rather than a parameter.
        citiesData = data;
        LocationManager.INSTANCE.refreshLocateCityStatus();
        refreshList();
    }

    @Override
    public void onError() {
        // 第一次激活时，网络连接失败就直接弹窗
        if (isFirstEnterIn) {
            // Recovery is only attempted on a first entry, when no list has loaded yet; later
            // failures keep the list that is already shown.
            if (citiesData == null) {
                // The null check registers the network listener only once, however many errors
                // arrive.
                if (netBus == null) {
                    registerNetStatus();
                }
                checkNetConnectionState();
            }
        }
    }

    @Override
    public void onChangeLocationBtnStr(int state, String cityName) {
        // State 3 gets an extra permission toast only on Marshmallow or later with location
        // services on; in every case the state and text are stored.
        if (state == 3 &&
                DeviceUtils.isAboveMarshmallow() &&
                StringUtils.isLocationServiceEnabled(getApplicationContext())) {
            ToastUtil.show(getString(R.string.locate_permission_err));
        }
        locatedCityStatus = state;
        mLocationCityBT.setText(cityName);
    }

    @Override
    public void onTouchLetterChanged(String letter) {
        setDisPlayHint(letter);
    }

    @Override
    public void onTouchEventFinish() {

    }

    /**
     * 呈现弹窗的提示字母.
     *
     * @param letter 字母
     */
    private void setDisPlayHint(String letter) {
        if (mHintView.getVisibility() == View.GONE) {
            mHintView.setVisibility(View.VISIBLE);
        }
        // Removing before re-sending restarts the 800 ms timer on each letter, so the hint hides
        // 800 ms after the last touch.
        mHandler.removeMessages(100);
        // 延时800毫秒隐藏提示框
        mHandler.sendEmptyMessageDelayed(100, 800L);
        mHintView.setText(letter.toUpperCase());
        // list滑动

        int position = 0;
        // Adds the sizes of all earlier sections, plus i for their pinned header rows, plus 1 for
        // one leading row. Example: sizes [3,2,4] with letters A,B,C and "C" give 3+2, then +2+1,
        // so position is 8. With no match, position ends as the total of every section but the
        // last.
        for (int i = 0; i < mCitySection.size(); i++) {
            if (i > 0) {
                ArrayList<CitiesModel.City> list = mCitySection.get(i - 1);
                position = position + list.size();
            }
            if (firstLetterList.get(i).equalsIgnoreCase(letter)) {
                position = position + i + 1;
                break;
            }
        }
        mListView.setSelectionFromTop(position, 0);
    }

    /**
     * 隐藏弹窗的提示字母.
     */
    public void hideDisPlayHint() {
        mHintView.setText("");
        mHintView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_location_city:
                // State 0 (never located) and 3 (failed) both ask for permission again, which
                // starts locating if it is granted.
                if (locatedCityStatus == 3 || locatedCityStatus == 0) {
                    checkLocationPermission();
                } else if (locatedCityStatus == 4) { // 城市未开通
                    ToastUtil.show(getString(R.string.city_have_not_opened));
                } else if (locatedCityStatus != 1) { // 定位正在进行时，处理无事件点击
                    if (isFirstEnterIn) { // 第一次激活
                        CitiesModel.City city = LocationManager.INSTANCE.getLocatedCity();
                        if (city != null) {
                            jumpToMain(city);
                            PreferenceHelper.getInstance().putBoolean("preference_first_choose_city", false);
                            if (chooseCityPresenter != null) {
                                chooseCityPresenter.saveChosenCity(city);
                            }
                        }
                    }else {
                        CitiesModel.City city = LocationManager.INSTANCE.getLocatedCity();
                        if (null != city) {
                            Intent intent = new Intent();
                            intent.putExtra("extra_city", city);
                            LocationManager.INSTANCE.setCurrentCity(city);
                            if (chooseCityPresenter != null) {
                                chooseCityPresenter.saveChosenCity(city);
                            }
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            Logger.getInstance().error("focus_lbs", "error : location status is success, but city is null");
                            // Resetting to 3 makes the next tap request permission and locate
                            // again.
                            locatedCityStatus = 3;
                            mLocationCityBT.setText(getString(R.string.locate_fail));
                        }
                    }
                }
                break;

            case R.id.choose_current_city:
                // Set by initCurSelectedCity, or here after a missing city, so no current city
                // only ever shows a toast.
                if (curCityStatus == STATUS_NO_CUR_CITY) {
                    ToastUtil.show(getString(R.string.no_selected_city));
                } else { // 已经选择过城市。
                    if (isFirstEnterIn) {   // 第一次激活
                        CitiesModel.City city = LocationManager.INSTANCE.getCurrentCity();
                        if (city != null) {
                            jumpToMain(city);
                            PreferenceHelper.getInstance().putBoolean("preference_first_choose_city", false);
                            if (chooseCityPresenter != null) {
                                chooseCityPresenter.saveChosenCity(city);
                            }
                        }

                    } else {
                        // This city is already current, so it is only saved and returned, not set
                        // again.
                        CitiesModel.City city = LocationManager.INSTANCE.getCurrentCity();
                        if (city != null) {
                            Intent intent = new Intent();
                            intent.putExtra("extra_city", city);
                            if (chooseCityPresenter != null) {
                                chooseCityPresenter.saveChosenCity(city);
                            }
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            curCityStatus = STATUS_NO_CUR_CITY;
                            Logger.getInstance().error("focus_lbs", "error : cur status is success, but city is null");
                            ToastUtil.show(getString(R.string.no_selected_city));
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Because && binds tighter than ||, this returns early when results are null, or when they
        // are empty and no located city exists.
        if (grantResults == null || grantResults.length == 0 && LocationManager.INSTANCE.getLocatedCity() == null) {
            locatedCityStatus = 3;
            mLocationCityBT.setText(getString(R.string.locate_fail));
            ToastUtil.show(getString(R.string.locate_permission_err));
            return;
        }

        try {
            switch (requestCode) {
                // Request code 19 is the location request; results for any other code go to the
                // base class.
                case 19:// 选择城市页面定位
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (cityLocationPresenter != null) {
                            cityLocationPresenter.startLocate();
                        }
                    } else {
                        if (LocationManager.INSTANCE.getLocatedCity() == null) {
                            locatedCityStatus = 3;
                            mLocationCityBT.setText(getString(R.string.locate_fail));
                            ToastUtil.show(getString(R.string.locate_permission_err));
                        }
                    }
                    break;
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

            }
        } catch (Exception ex) {
            Logger.getInstance().error("focus_lbs", ex.toString());
            locatedCityStatus = 3;
            mLocationCityBT.setText(getString(R.string.locate_fail));
            ToastUtil.show(getString(R.string.locate_permission_err));
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the presenters keeps late results from reaching this destroyed page, and
        // removing message 100 stops a pending hint hide.
        super.onDestroy();
        if (cityLocationPresenter != null) {
            cityLocationPresenter.detachView();
        }
        if (chooseCityPresenter != null) {
            chooseCityPresenter.detachView();
        }
        if (mHandler != null)
            mHandler.removeMessages(100);

        if (netBus != null) {
            netBus.unregister();
        }

        if (networkHelper != null) {
            networkHelper.stop();
        }
    }

    @Override
    public void onNetChanged(ConnectionStatus connectionStatus) {
        // Acts only after the offline dialog has been shown and while no list has loaded, and only
        // on a Wi-Fi or mobile connection.
        if (netDialog != null && citiesData == null &&
                (connectionStatus == ConnectionStatus.WIFI_CONNECTED
                        || connectionStatus == ConnectionStatus.MOBILE_CONNECTED)) {
            netDialog.dismiss();
            if (chooseCityPresenter != null) {
                chooseCityPresenter.loadCities();
            }
            // Locating is restarted only from LocationManager states 3 or 4; other states are left
            // alone.
            if (LocationManager.INSTANCE.getStatus() == 3
                    || LocationManager.INSTANCE.getStatus() == 4) {
                LocationManager.INSTANCE.startLocate();
            }
        }
    }

    /**
     * Holds the activity through a WeakReference, so a delayed message does not keep a finished
     * page alive; once it is collected, messages are dropped.
     */
    public static class CityHandler extends Handler {
        private WeakReference<CityActivity> activityRef;

        public CityHandler(CityActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void dispatchMessage(Message msg) {
            if (activityRef != null && activityRef.get() != null) {
                activityRef.get().hideDisPlayHint();
            }
        }
    }
}
