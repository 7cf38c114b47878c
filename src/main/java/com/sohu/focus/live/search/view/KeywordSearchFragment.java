/*
 * Shows a dialog where the user types a keyword and sees search suggestions, search history and
 * recommended live rooms in one recycler list. Arguments set searchShowType, which picks the
 * result categories and what a tap does: open a detail screen, bind a building to a room, or post
 * the choice on RxBus. initView reads the arguments. loadData builds the requests and adapter,
 * then either fills in the starting text, which starts a search, or loads live rooms and history.
 * Each text change runs a new search, and empty text goes back to history through the handler.
 * onDestroyView cancels requests tagged TAG, drops handler messages, unsubscribes from the bus and
 * detaches the presenter.
 */
package com.sohu.focus.live.search.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.BuildDetailActivity;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;
import com.sohu.focus.live.live.publisher.request.BindBuildRequest;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.live.home.api.HotsListRequest;
import com.sohu.focus.live.search.api.SearchRequest;
import com.sohu.focus.live.search.adapter.KeywordSearchAdapter;
import com.sohu.focus.live.search.presenter.HistoryPresenter;
import com.sohu.focus.live.search.contract.SuggestView;
import com.sohu.focus.live.search.model.BuildingSuggestNewData;
import com.sohu.focus.live.search.model.HomeSearchBuildingData;
import com.sohu.focus.live.search.model.HomeSearchModel;
import com.sohu.focus.live.search.model.OverSeaHouseData;
import com.sohu.focus.live.uiframework.base.BaseDialogFragment;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.widget.autoloopscrollpager.AutoViewSwitcher;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * @describe 关键词搜索弹框fragment
 */

public class KeywordSearchFragment extends BaseDialogFragment implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener, TextView.OnEditorActionListener, SuggestView {

    /**
     * Only searchRequest carries this tag, so RequestManager.cancel(TAG) drops an in-flight
     * keyword search before each new one and on teardown. The live-room and bind requests are not
     * tagged with it.
     */
    private static final String TAG = KeywordSearchFragment.class.getSimpleName();

    /**
     * Shown and hidden together with notMpTipLayout in initView and closeTip.
     */
    @BindView(R.id.bottom_line)
    View bottomLine;

    /**
     * emptyLayout and noResultText are not bound by annotation. SearchHeadHolder.onBindView
     * assigns them, so both are null until the header has been bound. showHistory checks for that.
     */
    protected RelativeLayout emptyLayout;
    protected TextView noResultText;

    /**
     * Set in onAttach. It is used for the input method service and for one toast string, and
     * toggleKeyboard does nothing while it is null.
     */
    private Context context;

    @BindView(R.id.search_recyclerview)
    protected EasyRecyclerView mRecyclerView;
    @BindView(R.id.btn_key_cancel)
    protected TextView mBtnCancel;
    @BindView(R.id.btn_return)
    protected ImageView mBtnReturn;
    @BindView(R.id.edit_search)
    protected EditText mEditSearch;
    @BindView(R.id.click_connection)
    protected TextView mClickConnection;
    /**
     * Rotates the tip lines set up in setupTopLine, and is stopped in onDestroyView.
     */
    @BindView(R.id.hot_top_line_text_view)
    AutoViewSwitcher mToplineTextView;
    @BindView(R.id.not_mp_tip_layout)
    RelativeLayout notMpTipLayout;

    private KeywordSearchAdapter adapter;

    /**
     * Holds the items added by the latest successful search. requestSearch clears it and
     * buildSuggestions refills it. onEditorAction opens its first entry when the keyboard search
     * key is pressed.
     */
    private ArrayList<BuildingSuggestNewData> suggestions;

    /**
     * Recommended live rooms filled by requestLiveRooms. They are appended after history, after
     * cleared history, and after empty search results in modes 0 and 3.
     */
    private ArrayList<BuildingSuggestNewData> liveRoomSuggestions;

    private HotsListRequest liveRoomRequest;

    private SearchRequest searchRequest;

    private Subscription busSubscription;

    private HistoryPresenter presenter;

    private long lastSearchTime = 0;

    /**
     * Read from the "room_id" argument and used only by addBuildingFromSearch when the mode is
     * 101.
     */
    private String roomId;

    /**
     * True while the list shows history, as set by showHistory, and false after a search returns
     * data. The item click listener uses it to choose between onSuggestionSelected and
     * navigateToSuggestion.
     */
    private boolean isHistoryMode = false;

    /**
     * Per the file's own comments: 0 lists all categories, 1 lists buildings, 2 users, 3 live
     * rooms, 4 second-hand houses and 5 news. 101 also lists buildings but binds the chosen one to
     * roomId, and 102 lists overseas houses then buildings and posts the choice on RxBus.
     */
    private int searchShowType = 0;

    /**
     * Starting text. When non-empty, the return button is shown and loadData puts this text in the
     * edit box, which starts a search through afterTextChanged.
     */
    private String searchContent;

    private String searchHint;

    /**
     * Set in onDestroyView and reset in loadData. The handler checks it so that a live-room
     * callback arriving after the view is gone does not touch the adapter.
     */
    private boolean viewDestroyed = false;

    @Override
    protected void initDefaultData() {
        // Defaults to "1". initView compares the value with "2", and openMoreResults forwards it
        // to the nested dialog.
        if (getArguments() != null) {
            mScreenType=getArguments().getString("screen_type","1");
        }
        // Attaching the view lets presenter.loadHistory in showHistory report back through
        // onHistoryLoaded and onDataRefreshed.
        presenter = new HistoryPresenter();
        presenter.attachView(this);
    }

    @Override
    protected boolean getDialogFragmentCancelable() {
        return true;
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.search_view;
    }

    @Override
    protected void initView() {
        mBtnCancel.setOnClickListener(this);
        mBtnReturn.setOnClickListener(this);
        // Every argument has a default, so a bundle without these keys gives mode 0, an empty room
        // id and no starting text or hint.
        Bundle arguments = getArguments();

        if (arguments != null) {
            searchShowType = arguments.getInt("searchShowType", 0);
            roomId = arguments.getString("room_id", "");
            searchContent = arguments.getString("search_content", "");

            searchHint=arguments.getString("search_hint", "");

            if (StringUtils.isNotEmpty(searchContent)) {
                mBtnReturn.setVisibility(View.VISIBLE);
            } else {
                mBtnReturn.setVisibility(View.GONE);
            }
            // Only modes 101 and 102 change the hint. Without a "search_hint" argument they fall
            // back to a fixed building-name hint, and other modes keep the layout's hint.
            if (searchShowType == 101 || searchShowType == 102) {
                if (StringUtils.isNotEmpty(searchHint)) {
                    mEditSearch.setHint(searchHint);
                } else {
                    mEditSearch.setHint("搜索楼盘名称");
                }
            }
        }

        // With screen type "2", IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening its
        // full-screen extract editor over the dialog.
        if (mScreenType.equals("2")) {
            mEditSearch.setImeOptions(mEditSearch.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }
        mEditSearch.setOnFocusChangeListener(this);
        mEditSearch.setOnEditorActionListener(this);
        mEditSearch.addTextChangedListener(this);
        // The tip banner is only considered in mode 102 for a user whose role list is non-empty.
        // The preference key includes the user id, so closing the tip in closeTip hides it for
        // that user only. The default true keeps it shown until then.
        if (searchShowType == 102 && AccountManager.INSTANCE.getUserData() != null && StringUtils.isNotEmpty(AccountManager.INSTANCE.getUserData().getAccreditRoleTypeList())) {
            String hintKey = "mp_tip" + AccountManager.INSTANCE.getUserId();
            //关闭提示后不再显示
            if (PreferenceHelper.getInstance().getBoolean(hintKey, true)) {
                setupTopLine();
                notMpTipLayout.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                notMpTipLayout.setVisibility(View.GONE);
                bottomLine.setVisibility(View.GONE);
            }
        } else {
            notMpTipLayout.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        }
    }

    /**
     * 顶部跑马灯
     */
    private void setupTopLine() {
        // When the role list holds exactly one entry equal to "1000", two tips rotate every 3000
        // ms. Otherwise the current view shows the overseas tip as static text.
        if (AccountManager.INSTANCE.getUserData().getAccreditRoleTypeList().size() == 1 && AccountManager.INSTANCE.getUserData().getAccreditRoleTypeList().get(0) != null && AccountManager.INSTANCE.getUserData().getAccreditRoleTypeList().get(0).equals("1000")) {
            mToplineTextView.setInterval(3000L);
            mToplineTextView.setSwitchListener(new AutoViewSwitcher.SwitchListener() {
                @Override
                public void onSwitch(int position) {
                    // The text goes on the hidden next view before showNext, so the view that
                    // slides in already has its line. Positions 0 and 1 match the total count of 2
                    // set below.
                    if (position == 0) {
                        ((TextView) mToplineTextView.getNextView().findViewById(R.id.text_1)).setText(getString(R.string.search_hint_mp_login));
                    } else if (position == 1) {
                        ((TextView) mToplineTextView.getNextView().findViewById(R.id.text_1)).setText(getString(R.string.search_hint_oversea_mls));
                    }
                    mToplineTextView.showNext();
                }
            });
            mToplineTextView.setTotalCount(2);
            mToplineTextView.start();
        } else {
            ((TextView) mToplineTextView.getCurrentView().findViewById(R.id.text_1)).setText(getString(R.string.search_hint_oversea_mls));
        }
    }

    /**
     * Writes false under the same per-user key that initView reads, so the banner stays hidden on
     * later openings.
     */
    @OnClick(R.id.close)
    void closeTip() {
        notMpTipLayout.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);
        String hintKey = "mp_tip" + AccountManager.INSTANCE.getUserId();
        PreferenceHelper.getInstance().putBoolean(hintKey, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends an analytics event each time the dialog resumes.
        MobclickAgent.onEvent(getActivity(), "03");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context != null) {
            this.context = context;
        }
    }

    @Override
    protected void loadData() {
        // The lists, requests and adapter are created here rather than in fields, so a recreated
        // view starts with empty state.
        viewDestroyed = false;
        suggestions = new ArrayList<>();

        liveRoomSuggestions = new ArrayList<>();

        liveRoomRequest = new HotsListRequest();

        // The current city id is read once, at load time. Appending "" turns the number into the
        // String the constructor takes.
        searchRequest = new SearchRequest(FocusApplication.getInstance().getCurrentCityId() + "");
        searchRequest.setSearchShowType(searchShowType);

        searchRequest.setTag(TAG);

        adapter = new KeywordSearchAdapter(getContext(), searchShowType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        // Both views report touches to onTouch, which shows the keyboard for touches inside the
        // edit box and hides it for touches elsewhere.
        mEditSearch.setOnTouchListener(this);
        mRecyclerView.setOnTouchListener(this);

        adapter.setListener(new KeywordSearchAdapter.Listener() {

            @Override
            public void onItemClick(BuildingSuggestNewData data) {
                // In history mode, items are history entries or live rooms and are handled by
                // onSuggestionSelected. Search results go through navigateToSuggestion.
                if (isHistoryMode) {
                    onSuggestionSelected(data);
                } else {
                    navigateToSuggestion(data);
                }
            }

            @Override
            public void onMoreClick(int type) {
                openMoreResults(type);
            }

            @Override
            public void onHistoryClear() {
                clearHistory();
            }

        });

        // The header must be added here, because its onBindView is what assigns emptyLayout and
        // noResultText.
        adapter.addHeader(new SearchHeadHolder());

        if (StringUtils.isNotEmpty(searchContent)) {
            // setText triggers afterTextChanged, which runs the first search. The selection then
            // puts the cursor after the text.
            mEditSearch.setText(searchContent);
            mEditSearch.setSelection(mEditSearch.length());
        } else {
            //全部
            if (searchShowType == 0) {
                // In mode 0, history is shown from requestLiveRooms' callback through handler
                // message 2, so the recommended rooms can be appended after it.
                requestLiveRooms();
            } else {
                showHistory();
            }
            // The edit box takes focus after 400 ms, and onFocusChange then shows the keyboard.
            requestFocusDelayed();
        }
        subscribeCloseEvent();
    }

    /**
     * Opens another instance of this dialog as a child, limited to one category. It passes the
     * current trimmed text as search_content, so the new dialog starts with a search for that
     * category.
     */
    private void openMoreResults(int searchShowType) {
        KeywordSearchFragment fragment = new KeywordSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("screen_type", mScreenType);
        bundle.putInt("searchShowType", searchShowType);
        bundle.putString("search_content", mEditSearch.getText().toString().trim());
        fragment.setArguments(bundle);
        fragment.show(getChildFragmentManager(), "search_for_more_data");
    }

    /**
     * Used in mode 102. A building item (type 0) or an overseas house (type 5) is posted as the
     * payload under "search_for_build_data". Any other type posts the event with no payload. The
     * dialog then closes if it is showing.
     */
    private void sendBuildSearchResult(BuildingSuggestNewData item) {
        RxEvent rxEvent = new RxEvent();
        rxEvent.setTag("search_for_build_data");
        if (item.getType() == 0) {
            rxEvent.addEvent("search_for_build_data", item.getBuildData());
        } else if (item.getType() == 5) {
            rxEvent.addEvent("search_for_build_data", item.getOverSeaHouseData());
        }
        RxBus.getInstance().post(rxEvent);
        if (getDialog() != null && getDialog().isShowing()) {
            dismiss();
        }
    }

    /**
     * Used in mode 101 to bind the chosen project to roomId. Success posts an empty
     * "tag_host_search_build_model" event and closes the dialog. A failure shows the server
     * message when a result exists. A network error shows a fixed toast and leaves the dialog open
     * so the user can try again.
     */
    private void addBuildingFromSearch(HomeSearchBuildingData item) {
        BindBuildRequest request = new BindBuildRequest();
        request.setRoomId(roomId);
        request.setProjId(item.getProjId());
        RequestManager.getInstance().execute(request, new HttpCallback<HttpResult>() {
            @Override
            public void onFailure(HttpResult result, String msg) {
                if (result != null) {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            public void onSuccess(HttpResult result, String msg) {
                RxEvent rxEvent = new RxEvent();
                rxEvent.setTag("tag_host_search_build_model");
                RxBus.getInstance().post(rxEvent);
                if (getDialog() != null && getDialog().isShowing()) {
                    dismiss();
                }
            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.show("由于网络问题楼盘添加失败，请重新添加");
            }
        });
    }

    @Override
    protected boolean getDialogOverBound() {
        return true;
    }

    /**
     * 延迟获取焦点
     */
    private void requestFocusDelayed() {
        mEditSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                mEditSearch.requestFocus();
            }
        }, 400L);
    }

    /**
     * Reuses the single searchRequest with a new keyword. Cancelling by TAG first stops a slower
     * response for an older keyword from replacing newer results. The key is final because the
     * retry listener in onError captures it.
     */
    private void requestSearch(final String key) {

        searchRequest.setKeyword(key);
        RequestManager.getInstance().cancel(TAG);
        RequestManager.getInstance().execute(searchRequest, new HttpCallback<HomeSearchModel>() {

            @Override
            public void onFailure(HomeSearchModel result, String msg) {
                if (result != null) {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            public void onSuccess(HomeSearchModel result, String msg) {
                // A response with null data leaves the list and history mode unchanged.
                if (result.getData() != null) {
                    isHistoryMode = false;
                    adapter.clear();
                    adapter.setKeyword(key);

                    // The field is cleared before buildSuggestions appends to it, so it holds only
                    // this keyword's results.
                    suggestions.clear();
                    adapter.addAll(buildSuggestions(result.getData()));
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable t) {
                // On a network error the recycler shows its error view and the keyboard is hidden.
                // The retry text then reruns the same key, not whatever is typed later.
                mRecyclerView.showError();
                toggleKeyboard(false);
                mClickConnection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestSearch(key);
                    }
                });
            }
        });
    }

    /**
     * Wraps each result item in BuildingSuggestNewData. Mode 0 takes the top items of every
     * category in a fixed order: buildings, second-hand houses, live rooms, users, news. Other
     * modes take every item of their own category. Mode 102 puts all overseas houses first, then
     * the buildings, and marks the first building with setShowFirst.
     */
    private ArrayList<BuildingSuggestNewData> buildSuggestions(HomeSearchModel.HomeSearchUnit unit) {
        ArrayList<BuildingSuggestNewData> suggestions = new ArrayList<>();
        if (unit != null) {
            int listTypeNum = unit.getListTypeNum();
            ArrayList<HomeSearchBuildingData> builds = unit.getBuildings();
            ArrayList<HomeSearchModel.HomeSearchSecondHouseData> secondHouseDatas = unit.getSecondHouse();
            ArrayList<HomeSearchModel.HomeSearchNewsData> news = unit.getNews();
            ArrayList<HomeSearchModel.HomeSearchUserData> users = unit.getUsers();
            ArrayList<BuildingLiveroom.LiveroomItem> liverooms = unit.getLiverooms();
            ArrayList<OverSeaHouseData> overSeaDatas = unit.getOverseaHouse();

            //全部
            if (searchShowType == 0) {
                addTopItems(listTypeNum, builds, suggestions);
                addTopItems(listTypeNum, secondHouseDatas, suggestions);
                addTopItems(listTypeNum, liverooms, suggestions);
                addTopItems(listTypeNum, users, suggestions);
                addTopItems(listTypeNum, news, suggestions);
            } else if (searchShowType == 1 || searchShowType == 101) {//楼盘
                for (int i = 0; i < builds.size(); i++) {
                    BuildingSuggestNewData data = new BuildingSuggestNewData(builds.get(i));
                    suggestions.add(data);
                }
            } else if (searchShowType == 102) {
                for (int i = 0; i < overSeaDatas.size(); i++) {
                    BuildingSuggestNewData data = new BuildingSuggestNewData(overSeaDatas.get(i));
                    suggestions.add(data);
                }
                for (int i = 0; i < builds.size(); i++) {
                    BuildingSuggestNewData data = new BuildingSuggestNewData(builds.get(i));
                    if (i == 0) {
                        data.setShowFirst(true);
                        suggestions.add(data);
                    } else {
                        suggestions.add(data);
                    }
                }
            } else if (searchShowType == 4) {//二手房
                for (int i = 0; i < secondHouseDatas.size(); i++) {
                    BuildingSuggestNewData data = new BuildingSuggestNewData(secondHouseDatas.get(i));
                    suggestions.add(data);
                }
            } else if (searchShowType == 2) {//用户
                for (int i = 0; i < users.size(); i++) {
                    BuildingSuggestNewData data = new BuildingSuggestNewData(users.get(i));
                    suggestions.add(data);
                }
            } else if (searchShowType == 3) {//直播间
                for (int i = 0; i < liverooms.size(); i++) {
                    BuildingSuggestNewData data = new BuildingSuggestNewData(liverooms.get(i));
                    suggestions.add(data);
                }
            } else if (searchShowType == 5) {//新闻
                for (int i = 0; i < news.size(); i++) {
                    BuildingSuggestNewData data = new BuildingSuggestNewData(news.get(i));
                    suggestions.add(data);
                }
            }

            //全部的空
            if (builds.size() == 0 && users.size() == 0 && liverooms.size() == 0) {

                if (searchShowType == 0 || searchShowType == 3) {
                    showEmptyHint();
                    suggestions.addAll(liveRoomSuggestions);
                }
            } else {//楼盘、用户、直播间大于0的时候，隐藏空提示
                emptyLayout.setVisibility(View.GONE);
            }
        } else {//搜索无结果的时候
            if (searchShowType == 0 || searchShowType == 3) {
                showEmptyHint();
                suggestions.addAll(liveRoomSuggestions);
            }
        }

        // The same items are copied into the field for onEditorAction, and the local list is
        // returned to be added to the adapter.
        this.suggestions.addAll(suggestions);
        return suggestions;
    }

    /**
     * Fills the header's no-result text by putting the trimmed query, wrapped in a red font tag,
     * into no_result_hint_2 and rendering it with Html.fromHtml. The layout's click goes to
     * onClick, whose switch matches neither of its two ids.
     */
    private void showEmptyHint() {
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setOnClickListener(this);
        String str = String.format(getResources().getString(R.string.no_result_hint_2), "<font color='#ff4d4d'>" + mEditSearch.getText().toString().trim() + "</font>");
        noResultText.setText(Html.fromHtml(str));
    }

    /**
     * When listTypeNum is above 1, at most the first three items are kept, and the third gets
     * showMore only if more than three exist. For example, with listTypeNum 2 and five buildings,
     * items 0 to 2 are added, 0 is marked first, 2 is marked more, and the loop stops at i = 3.
     * With listTypeNum 1, all five are added and only the first is marked.
     */
    private void addTopItems(int listTypeNum, ArrayList array, ArrayList<BuildingSuggestNewData> suggestions) {
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                if (i > 2 && listTypeNum > 1) {
                    break;
                }
                BuildingSuggestNewData data = new BuildingSuggestNewData(array.get(i));
                if (i == 0) {
                    data.setShowFirst(true);
                }
                if (i == 2 && listTypeNum > 1 && array.size() > 3) {
                    data.setShowMore(true);
                }
                suggestions.add(data);
            }
        }
    }

    /**
     * Return closes only this dialog. Cancel posts "search_close_fragment", which every open
     * instance receives in subscribeCloseEvent, so parents opened through openMoreResults close
     * too.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                //退出搜索返回
                dismiss();
                MobclickAgent.onEvent(getContext(), "1201");
                break;
            case R.id.btn_key_cancel:
                //弹框退出
                RxEvent rxEvent = new RxEvent();
                rxEvent.setTag("search_close_fragment");
                RxBus.getInstance().post(rxEvent);
                dismiss();
                MobclickAgent.onEvent(getContext(), "1202");
                break;
        }
    }

    /**
     * Empties the stored history string, clears the adapter and the suggestion list, and asks the
     * presenter to clear its history. The live-room recommendations are then added back, so they
     * stay visible after history is cleared.
     */
    private void clearHistory() {
        PreferenceHelper.getInstance().putString("search_history_name", "");
        mRecyclerView.showEmpty();
        adapter.clear();
        suggestions.clear();

        if (presenter != null) {
            presenter.clearHistory();
        }
        adapter.addAll(liveRoomSuggestions);
        adapter.notifyDataSetChanged();
    }

    /**
     * Hides the keyboard first, while the edit box still has a window token. The underlying Dialog
     * is dismissed only when it exists and is showing.
     */
    @Override
    public void dismiss() {
        toggleKeyboard(false);
        if (getDialog() != null && getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }


    /*监听获取焦点*/
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus shows the keyboard and losing it hides it. For example, onEditorAction's
        // clearFocus hides the keyboard before navigating.
        toggleKeyboard(hasFocus);
    }

    /**
     * Showing uses SHOW_FORCED on the edit box. Hiding uses the edit box's window token.
     */
    private void toggleKeyboard(boolean show) {
        if (context != null) {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (show) {
                inputManager.showSoftInput(mEditSearch, InputMethodManager.SHOW_FORCED);
            } else {
                inputManager.hideSoftInputFromWindow(mEditSearch.getWindowToken(), 0);
            }
        }
    }

    /**
     * Type -1 is a history entry: its name goes into the edit box and the cursor moves to the end,
     * and afterTextChanged then runs the search. Type 2 opens the live room. Other types do
     * nothing.
     */
    private void onSuggestionSelected(BuildingSuggestNewData item) {
        if (item.getType() == -1) {
            mEditSearch.setText(item.getHistorySearchName());
            mEditSearch.setSelection(mEditSearch.length());
            MobclickAgent.onEvent(getActivity(), "1204");
        } else if (item.getType() == 2) {
            enterLiveRoom(item);
        }
    }


    /*定位到指定item*/
    private void navigateToSuggestion(BuildingSuggestNewData item) {
        // The current trimmed text is saved to history for every selection, including the bind and
        // post modes.
        if (presenter != null) {
            presenter.saveHistory(mEditSearch.getText().toString().trim());
        }
        // Modes 101 and 102 bypass the per-type navigation. Mode 101 reads getBuildData whatever
        // the item type is.
        if (searchShowType == 101) {
            addBuildingFromSearch(item.getBuildData());
        } else if (searchShowType == 102) {
            sendBuildSearchResult(item);
        } else {
            switch (item.getType()) {
                case 0:
                    NaviBuildData naviBuildData = new NaviBuildData();
                    naviBuildData.pid = item.getBuildData().getProjId();
                    naviBuildData.projName = item.getBuildData().getProjName();
                    BuildDetailActivity.naviToBuildDetail(getActivity(), naviBuildData);
                    dismiss();
                    break;
                case 1:
                    RoomModel.Account account = new RoomModel.Account();
                    account.setId(item.getBuildUserData().getId());
                    UserProfileActivity.naviToProfileActivity(getActivity(), account);
                    dismiss();
                    break;
                case 2:
                    BuildingLiveroom.LiveroomItem room = item.getLiveroom();
                    if (room == null) {
                        ToastUtil.show(getString(R.string.get_room_detail_error));
                    } else {
                        new LiveRoomLauncher(getActivity()).launch(room.transfer());
                        dismiss();
                    }
                    break;
                // Second-hand house items open FocusSearchActivity with 52 and the project name.
                // This case leaves the dialog open.
                case 3:
                    HomeSearchModel.HomeSearchSecondHouseData secondHouseData = item.getSecondHouseData();
                    FocusSearchActivity.start(getContext(), 52, null, secondHouseData.getProjName());
                    break;
                case 4:
                    HomeSearchModel.HomeSearchNewsData newsData = item.getNewsData();
                    WebViewParams webViewParams = new WebViewParams.Builder()
                            .url(newsData.getUrl())
                            .build();
                    FocusWebViewActivity.naviToWebView(getContext(), webViewParams);
                    dismiss();
                    break;
            }
        }
    }

    /*跳转直播间*/
    private void enterLiveRoom(BuildingSuggestNewData item) {
        // A missing item or room shows an error toast and keeps the dialog open.
        if (item == null || item.getLiveroom() == null) {
            ToastUtil.show(context.getString(R.string.get_room_detail_error));

        } else {
            BuildingLiveroom.LiveroomItem room = item.getLiveroom();
            new LiveRoomLauncher(getActivity()).launch(room.transfer());
            MobclickAgent.onEvent(getActivity(), "1007");
            dismiss();
        }
    }


    /*搜索按钮监听*/
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Acts only on the search action, and only when the text has at least one non-space
        // character. For example, "  " becomes "" after replaceAll, so it shows the toast. With
        // results listed and the empty header hidden, the first suggestion is opened as if it were
        // tapped. Returning false lets the default editor handling continue.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && v.getText() != null && v.getText().toString().replaceAll(" ", "").length() >= 1) {
            if (suggestions.size() > 0 && emptyLayout.getVisibility() != View.VISIBLE) {
                mEditSearch.clearFocus();
                navigateToSuggestion(suggestions.get(0));
                dismiss();
            }
        } else {
            ToastUtil.show(getString(R.string.search_no_result_change_condition));
        }

        return false;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Every edit starts a search at once; there is no delay between keystrokes. Text that trims to
     * empty instead posts message 1, which returns the list to history.
     */
    @Override
    public void afterTextChanged(Editable s) {

        if (TextUtils.isEmpty(mEditSearch.getText().toString().trim())) {
            handler.sendEmptyMessage(1);
        } else {

            String key = mEditSearch.getText().toString().trim();
            if (!StringUtils.isBlank(key)) {
                requestSearch(key);
            }
        }
    }


    /*判读触摸事件是否在view上*/
    private boolean isTouchInside(View v, MotionEvent event) {
        // Compares the event's raw screen coordinates with the view's on-screen bounds, edges
        // included. For example, a view at top 100 and height 80 counts y = 180 as inside and y =
        // 181 as outside.
        int[] vLocation = new int[2];
        v.getLocationOnScreen(vLocation);
        int vLeft = vLocation[0];
        int vTop = vLocation[1];
        if ((event.getRawX() < vLeft) || (event.getRawX() > vLeft + v.getWidth())
                || (event.getRawY() < vTop)
                || (event.getRawY() > vTop + v.getHeight())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Searches with the current trimmed text when it is not blank. Message 1 removes it from the
     * handler queue.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            String keyword = mEditSearch.getText().toString().trim();
            if (!StringUtils.isBlank(keyword)) {
                requestSearch(keyword);
            }
        }
    };

    /**
     * Clears the list, enters history mode, hides the empty header when it exists, and resets the
     * adapter keyword before asking the presenter for history. The results arrive later in
     * onHistoryLoaded.
     */
    public void showHistory() {
        adapter.clear();
        isHistoryMode = true;
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        adapter.setKeyword("");
        presenter.loadHistory();
    }

    /**
     * Message 1 means the text was cleared, and message 2 means the live-room request finished.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (viewDestroyed) {
                return;
            }

            switch (msg.what) {
                case 1:
                    // Pending and in-flight searches are stopped first, so a late response cannot
                    // replace the history list that follows.
                    handler.removeCallbacks(searchRunnable);
                    RequestManager.getInstance().cancel(TAG);

                    adapter.clear();

                    showHistory();
                    break;
                case 2:
                    showHistory();
                    break;
            }
        }
    };

    /**
     * 主动收起或者展开软键盘
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the edit box and the list still handle the touch normally.
        toggleKeyboard(isTouchInside(mEditSearch, event));
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flag is set before the handler is emptied, so a message already being dispatched
        // also returns early.
        viewDestroyed = true;
        RequestManager.getInstance().cancel(TAG);
        // A null token removes every pending message and runnable on this handler.
        handler.removeCallbacksAndMessages(null);

        if (mToplineTextView != null) {
            mToplineTextView.stop();
        }
        if (busSubscription != null && !busSubscription.isUnsubscribed()) {
            busSubscription.unsubscribe();
        }

        // Clearing the listener and the lists releases the callbacks that hold this fragment.
        adapter.setListener(null);
        adapter.clear();
        suggestions.clear();

        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * Fetches recommended live rooms. Only in modes 0 and 3, and only when the response has rooms,
     * the old list is replaced and the first room is marked with setShowFirst. Success, failure
     * and error all post message 2, so history is shown in every case.
     */
    private void requestLiveRooms() {
        RequestManager.getInstance().execute(liveRoomRequest, new HttpCallback<BuildingLiveroom>() {
            @Override
            public void onFailure(BuildingLiveroom result, String msg) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onSuccess(BuildingLiveroom result, String msg) {

                if (result.getData() != null) {
                    if (result.getData().getLiverooms().size() > 0) {
                        liveRoomSuggestions.clear();
                        //直播的
                        if (searchShowType == 0 || searchShowType == 3) {
                            for (int i = 0; i < result.getData().getLiverooms().size(); i++) {
                                BuildingSuggestNewData data = new BuildingSuggestNewData(result.getData().getLiverooms().get(i));
                                if (i == 0) {
                                    data.setShowFirst(true);
                                }
                                liveRoomSuggestions.add(data);
                            }
                        }
                    }
                }

                // Prints the current recommendation count to standard output.
                System.out.println("liveRoomList。。。1。" + liveRoomSuggestions.size());

                handler.sendEmptyMessage(2);
            }

            @Override
            public void onError(Throwable t) {
                handler.sendEmptyMessage(2);
            }
        });
    }

    /*弹框关闭监听*/
    private void subscribeCloseEvent() {
        // Listens to every RxEvent and dismisses only on the "search_close_fragment" tag. The
        // subscription is kept so onDestroyView can unsubscribe it.
        busSubscription = RxBus.getInstance().subscribe(RxEvent.class, new RxBus.RxEventListener<RxEvent>() {
            @Override
            public void onEvent(RxEvent event) {
                if (event.getTag().equals("search_close_fragment")) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Called after showHistory has cleared the adapter. It lists history first, then the live
     * rooms, and shows the empty view only when both are empty.
     */
    @Override
    public void onHistoryLoaded(List<BuildingSuggestNewData> data) {
        adapter.addAll(data);
        adapter.addAll(liveRoomSuggestions);

        if (adapter.getCount() == 0) {
            mRecyclerView.showEmpty();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends the live rooms to whatever the adapter already holds, without clearing it first.
     */
    @Override
    public void onDataRefreshed() {

        adapter.addAll(liveRoomSuggestions);

        if (adapter.getCount() == 0) {
            mRecyclerView.showEmpty();
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Inflates search_head_layout as the list header. onBindView looks up views in the stored
     * headerView rather than in the view passed in, and writes them to the fragment's emptyLayout
     * and noResultText fields.
     */
    class SearchHeadHolder implements RecyclerArrayAdapter.HeaderAdapterCallback {
        private View headerView;

        @Override
        public View onCreateView(ViewGroup parent) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.search_head_layout, parent, false);

            return headerView;
        }

        @Override
        public void onBindView(View view) {
            emptyLayout = (RelativeLayout) headerView.findViewById(R.id.id_search_empty_layout);
            noResultText = (TextView) headerView.findViewById(R.id.no_result_text);
        }
    }

}
