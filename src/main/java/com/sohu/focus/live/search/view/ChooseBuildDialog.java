/*
 * Presents a search dialog in which the user types a keyword and picks a building from the
 * suggestions. The pick is posted on RxBus under the tag "search_for_build_data", and the dialog
 * then closes. initView reads the show type and creates the history and search helpers, which call
 * back into this class through the SearchMoreView methods. Saved history and search results both
 * fill the same SearchBindAdapter, whose item clicks return through onClickItem into clickBuild.
 * For show type 102 and a user with a non-empty role type list, a tip strip is shown until the
 * user closes it, a choice saved per user in preferences.
 */
package com.sohu.focus.live.search.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.search.adapter.SearchBindAdapter;
import com.sohu.focus.live.search.contract.SearchMoreView;
import com.sohu.focus.live.search.model.BindSuggestDataWrapper;
import com.sohu.focus.live.search.tools.SearchHelper;
import com.sohu.focus.live.search.tools.SearchHistoryHelper;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.widget.autoloopscrollpager.AutoViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 带选择功能的搜房Dialog
 */
public class ChooseBuildDialog extends AbsSearchDialog implements SearchBindAdapter.SearchItemListener, SearchMoreView<BindSuggestDataWrapper> {

    @BindView(R.id.hot_top_line_text_view)
    AutoViewSwitcher mToplineTextView;
    @BindView(R.id.not_mp_tip_layout)
    RelativeLayout notMpTipLayout;
    @BindView(R.id.bottom_line)
    View bottomLine;

    /**
     * Holds both history rows and suggestion rows; each callback clears it before adding, so only
     * one kind of list is on screen at a time.
     */
    private SearchBindAdapter mAdapter;
    /**
     * Show type from the arguments, 0 when absent; it is passed to every search request and
     * compared with 102 to decide on the tip strip.
     */
    private int searchType = 0;
    protected SearchHistoryHelper historyHelper;
    protected SearchHelper searchHelper;
    /**
     * Always opens with show type 102, the value initView requires before it considers the tip
     * strip; the content and hint go into the arguments under search_content and search_hint.
     */
    public static void openChooseBuildDialog(FragmentManager manager, String content, String hint){
        ChooseBuildDialog buidDialog = new ChooseBuildDialog();
        Bundle args = new Bundle();
        args.putString("screen_type", "1");
        args.putString("search_content", content);
        args.putString("search_hint", hint);
        args.putInt("searchShowType", 102);
        buidDialog.setArguments(args);
        buidDialog.show(manager,"");
    }

    @Override
    protected void initView() {
        // Arguments can be null when the dialog is created without openChooseBuildDialog;
        // searchType then stays 0 and the tip strip is hidden.
        Bundle arg = getArguments();
        if (arg != null) {
            searchType = arg.getInt("searchShowType", 0);
        }
        showClearBtn(R.id.search_clear);
        // Both helpers are created and attached before super.initView(), and initData and
        // onClearSearchEdit call historyHelper without a null check.
        historyHelper = new SearchHistoryHelper();
        historyHelper.attachView(this);
        searchHelper = new SearchHelper();
        searchHelper.attachView(this);
        super.initView();
        // The tip needs all three conditions: show type 102, user data present, and a non-empty
        // role type list. getUserData() is read again each time, so it is checked for null first.
        if (searchType == 102 && AccountManager.INSTANCE.getUserData() != null && StringUtils.isNotEmpty(AccountManager.INSTANCE.getUserData().getAccreditRoleTypeList())) {
            // The key includes the user id, so closing the tip for one account leaves it showing
            // for another; an unset key reads as true, so the tip shows until closeTip writes
            // false.
            String mpTipKey = "mp_tip" + AccountManager.INSTANCE.getUserId();
            if (PreferenceHelper.getInstance().getBoolean(mpTipKey, true)) {
                setTipLayout();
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

    @Override
    public void initListView() {
        // listDatas is reset here, but the rows shown come from mAdapter, which receives a fresh
        // search header as its first entry.
        listDatas = new ArrayList<>();
        mAdapter = new SearchBindAdapter(getContext(), this);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnTouchListener(this);
        mAdapter.addHeader(new AbsSearchDialog.SearchHeaderHolder());
    }

    @OnClick(R.id.search_clear)
    void clear(){
        mEditSearch.setText("");
    }

    /**
     * Saves whatever is typed to history before acting on the item, so the keyword is kept even
     * when the pick closes the dialog. dataType -1 refills the box with a history entry, 5 posts
     * the overseas house data, and 0 posts the new house data, both under the same tag and key.
     * Any other value only hides the keyboard and saves history.
     */
    protected void clickBuild(BindSuggestDataWrapper data) {
        showSoftKeyboardOrNot(false);
        if (StringUtils.isNotEmpty(mEditSearch.getText().toString().trim())) {
            historyHelper.addHistory(mEditSearch.getText().toString().trim());
        }
        switch (data.dataType) {
            case -1:
                mEditSearch.setText(data.historyStr);
                // The cursor is moved to the end so the user can keep typing after the recalled
                // entry.
                mEditSearch.setSelection(mEditSearch.length());
                historyHelper.addHistory(data.historyStr);
                break;
            case 5:
                RxEvent overseaEvent = new RxEvent();
                overseaEvent.setTag("search_for_build_data");
                overseaEvent.addEvent("search_for_build_data", data.overSeaHouseData);
                RxBus.getInstance().post(overseaEvent);
                // Dismisses only while the dialog is still showing, so a repeated pick after it
                // closed does not dismiss again.
                if (getDialog() != null && getDialog().isShowing()) {
                    dismiss();
                }
                break;
            case 0:
                RxEvent event = new RxEvent();
                event.setTag("search_for_build_data");
                event.addEvent("search_for_build_data", data.newhouseData);
                RxBus.getInstance().post(event);
                if (getDialog() != null && getDialog().isShowing()) {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void initData() {
        // With preset content the box is filled; otherwise the saved history is loaded into the
        // list.
        if (StringUtils.isNotEmpty(searchContent)) {
            mEditSearch.setText(searchContent);
            mEditSearch.setSelection(mEditSearch.length());
        } else {
            historyHelper.loadHistory();
        }
        mRecyclerView.showRecycler();
    }


    @Override
    public void onShowSearchResults(List<BindSuggestDataWrapper> results) {
        // Results that arrive after the box was emptied are dropped, so they do not replace the
        // history list that onClearSearchEdit loaded.
        if (StringUtils.isNotEmpty(mEditSearch.getText().toString())) {
            mAdapter.clear();
            mAdapter.addAll(results);
        }
    }

    @Override
    public void onNoSearchResult(int error) {

    }

    @Override
    public void onSearchError(int error) {
        // On error the list is shown again with whatever rows it already holds.
        mRecyclerView.showRecycler();
    }

    @Override
    public void onShowHistory(List<String> historys) {
        // Each history string is wrapped so history rows share the adapter's item type with
        // suggestions.
        List<BindSuggestDataWrapper> items = new ArrayList<>();
        for (String str : historys) {
            items.add(new BindSuggestDataWrapper(str));
        }
        mAdapter.clear();
        mAdapter.addAll(items);
    }

    @Override
    public void requestSuggest(String keyword) {
        // The adapter receives the keyword before the request goes out; the search runs with the
        // dialog's show type.
        mAdapter.setSearchStr(keyword);
        searchHelper.search(searchType, keyword);
    }

    @Override
    public void onClearSearchEdit() {
        // When the box is cleared, the keyword is reset and the history list is shown again.
        mAdapter.setSearchStr("");
        historyHelper.loadHistory();
    }


    /**
     * Called only after initView has confirmed a non-empty role type list. When that list is
     * exactly one entry equal to "1000", two hint strings rotate every 3000 ms; any other list
     * shows the overseas hint once in the current view.
     */
    private void setTipLayout() {
        if (AccountManager.INSTANCE.getUserData().getAccreditRoleTypeList().size() == 1 && AccountManager.INSTANCE.getUserData().getAccreditRoleTypeList().get(0) != null && AccountManager.INSTANCE.getUserData().getAccreditRoleTypeList().get(0).equals("1000")) {
            mToplineTextView.setInterval(3000);
            mToplineTextView.setSwitchListener(new AutoViewSwitcher.SwitchListener() {
                @Override
                public void onSwitch(int index) {
                    // Index 0 or 1, matching setTotalCount(2) below, picks the text for the view
                    // about to appear, and showNext then swaps that view in.
                    if (index == 0) {
                        ((TextView) mToplineTextView.getNextView().findViewById(R.id.text_1)).setText(getString(R.string.search_hint_mp_login));
                    } else if (index == 1) {
                        ((TextView) mToplineTextView.getNextView().findViewById(R.id.text_1)).setText(getString(R.string.search_hint_oversea_mls));
                    }
                    mToplineTextView.showNext();
                }
            });
            mToplineTextView.setTotalCount(2);
            mToplineTextView.restart();
        } else {
            ((TextView) mToplineTextView.getCurrentView().findViewById(R.id.text_1)).setText(getString(R.string.search_hint_oversea_mls));
        }
    }

    @OnClick(R.id.close_tip)
    void closeTip() {
        // Hides the strip now and stores false under the same per-user key that initView reads, so
        // the strip stays hidden on later opens.
        notMpTipLayout.setVisibility(View.GONE);
        bottomLine.setVisibility(View.GONE);
        String mpTipKey = "mp_tip" + AccountManager.INSTANCE.getUserId();
        PreferenceHelper.getInstance().putBoolean(mpTipKey, false);
    }

    @Override
    public void onDestroyView() {
        // Detaching stops the helpers from calling back into views that are being torn down, and
        // the adapter's item listener is cleared too.
        super.onDestroyView();
        if (searchHelper != null){
            searchHelper.detachView();
        }

        if (historyHelper != null){
            historyHelper.detachView();
        }

        //取消轮播
        if (mToplineTextView != null){
            mToplineTextView.release();
        }
        mAdapter.setSearchItemListener(null);
    }

    @Override
    public void onClickClearHistory() {
        // Clears both the rows on screen and the stored history; notifyDataSetChanged redraws the
        // emptied list.
        mAdapter.clear();
        historyHelper.clearHistory();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickItem(BindSuggestDataWrapper d) {
        clickBuild(d);
    }

    @Override
    public void onNoHistory() {

    }

    @Override
    public void onShowMoreResults(List<BindSuggestDataWrapper> results) {

    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.choose_build_dialog;
    }
}
