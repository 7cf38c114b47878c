/*
 * Builds the decoration search screen: a static header, then a four-column grid of seven category
 * buttons, then a search box that opens results in a web view. lastSelectPosition is the state
 * that links the grid and the search. A tap selects one category or deselects it and changes the
 * hint, and requestSuggest reads the same field to pick that category's URL or the all-categories
 * URL. initListView creates dataList and the adapter, so it must run before getInitItemListData
 * fills them. Once the items are built, dataList and the adapter hold the same items in the same
 * order.
 */
package com.sohu.focus.live.decoration.view;

import android.net.Uri;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.utils.TextUtils;
import com.sohu.focus.live.R;
import com.sohu.focus.live.decoration.adapter.DecorationSearchAdapter;
import com.sohu.focus.live.decoration.model.VO.DecorationSearchItemVO;
import com.sohu.focus.live.search.view.AbsSearchFragment;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;

import java.util.ArrayList;

/**
 * 家装搜索Fragment
 */
public class  DecorationSearchFragment extends AbsSearchFragment {

    /**
     * Keeps the seven category items so that requestSuggest can read the URL of the selected one
     * by position.
     */
    private ArrayList<DecorationSearchItemVO> dataList;

    DecorationSearchAdapter decorationSearchAdapter;

    /**
     * Ends in "keyWord=", so the encoded keyword is simply appended. The category URLs end the
     * same way.
     */
    private final String allUrl = "https://home.site.example/decoration/list/all.html?keyWord=";
    /**
     * -1 means no category is selected, and in that case searches go to allUrl. Any other value is
     * the position of the one selected item.
     */
    private int lastSelectPosition = -1;
    private String initHint = "请输入搜索内容";

    @Override
    protected void customCancel() {
        super.customCancel();
    }

    public static DecorationSearchFragment showFragment() {
        return new DecorationSearchFragment();
    }

    @Override
    public void initListView() {
        showClearBtn(R.id.search_clear);
        dataList = new ArrayList<>();
        searchEditText.setHint(initHint);
        cancel.setText("关闭");
        decorationSearchAdapter = new DecorationSearchAdapter(getContext());
        decorationSearchAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping a new position deselects the previous item, if any, so at most one item
                // stays selected. For example, tapping 2 and then 4 leaves only item 4 selected,
                // with item 4's hint.
                if (lastSelectPosition != position) {
                    if (lastSelectPosition != -1) {
                        decorationSearchAdapter.getItem(lastSelectPosition).setSelected(false);
                    }
                    lastSelectPosition = position;
                    searchEditText.setHint(decorationSearchAdapter.getItem(position).getSearchHintContent());
                    searchEditText.setSelection(searchEditText.getText().toString().length());
                } else {
                    // tapping the selected category again clears the selection
                    if (searchEditText.getText().toString().length() > 0) {
                        searchEditText.setText("");
                    }
                    searchEditText.setHint(initHint);
                    lastSelectPosition = -1;
                }
                // Flips the tapped item. On a new tap it was unselected, so it becomes selected.
                // On a repeat tap it was the selected one, so it becomes unselected, which matches
                // lastSelectPosition being reset to -1.
                if (decorationSearchAdapter.getItem(position).isSelected()) {
                    decorationSearchAdapter.getItem(position).setSelected(false);
                } else {
                    decorationSearchAdapter.getItem(position).setSelected(true);
                }
                // A full refresh is used because up to two items, the old and the new selection,
                // change their look at once.
                decorationSearchAdapter.notifyDataSetChanged();
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The header is added before the adapter is set, so it sits above the grid from the first
        // layout.
        mRecyclerView.disableForceRefresh();
        SearchHeader header = new SearchHeader();
        decorationSearchAdapter.addHeader(header);
        mRecyclerView.setAdapter(decorationSearchAdapter);
    }

    @Override
    public void initData() {
        getInitItemListData();
        searchEditText.setHint(getString(R.string.decoration_home_search_hint));
    }

    @Override
    public void requestSuggest(String keyWord) {
        String url = "";
        if (lastSelectPosition != -1) {
            // This assumes the click position equals the dataList index. That works because the
            // adapter got the same items in the same order.
            url = dataList.get(lastSelectPosition).getUrl();
        } else {
            url = allUrl;
        }
        System.out.println("。。。。。"+url+keyWord);
        WebViewParams viewParams = new WebViewParams.Builder()
                .title("搜索结果")
                .url(url+Uri.encode(keyWord))
                .build();
        FocusWebViewActivity.naviToWebView(getContext(),viewParams);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // When the box becomes empty or whitespace-only, the clear hook runs. In this class that
        // hook does nothing.
        if(TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
            onClearSearchEdit();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (v.getText() == null || v.getText().toString().replaceAll(" ", "").length()<1) {
                requestSuggest(v.getText().toString());
            } else {
                requestSuggest(v.getText().toString());
            }
        }
        // Returning false leaves the editor action unconsumed, so the default handling of the key
        // still runs after the search starts.
        return false;
    }

    @Override
    public void onClearSearchEdit() {}

    /**
     * Creates seven items with ids 0 to 6. Each has a normal and a selected image, a name, a hint
     * and a URL ending in "keyWord=". All start unselected, to match lastSelectPosition starting
     * at -1. It needs dataList and the adapter from initListView, and it needs the fragment
     * attached, because it reads strings through getContext().
     */
    private void getInitItemListData() {
        for (int i = 0; i < 7; i++) {
            DecorationSearchItemVO decorationSearchItemVO = new DecorationSearchItemVO();
            decorationSearchItemVO.setId(i);
            if (i == 0) {
                decorationSearchItemVO.setItemImg(R.drawable.btn_decoration_company);
                decorationSearchItemVO.setItemName(getContext().getResources().getString(R.string.decoration_company));
                decorationSearchItemVO.setItemSelectImg(R.drawable.btn_decoration_company_selected);
                decorationSearchItemVO.setSearchHintContent(getContext().getResources().getString(R.string.decoration_company_search_hint));
                decorationSearchItemVO.setUrl("http://test.home.site.example/decoration/list/company.html?keyWord=");
            } else if (i == 1) {
                decorationSearchItemVO.setItemImg(R.drawable.btn_decoration_stylist);
                decorationSearchItemVO.setItemName(getContext().getResources().getString(R.string.decoration_stylist));
                decorationSearchItemVO.setItemSelectImg(R.drawable.btn_decoration_stylist_selected);
                decorationSearchItemVO.setSearchHintContent(getContext().getResources().getString(R.string.decoration_stylist_search_hint));
                decorationSearchItemVO.setUrl("http://test.home.site.example/decoration/list/designer.html?keyWord=");
            } else if (i == 2) {
                decorationSearchItemVO.setItemImg(R.drawable.btn_decoration_foreman);
                decorationSearchItemVO.setItemName(getContext().getResources().getString(R.string.decoration_foreman));
                decorationSearchItemVO.setItemSelectImg(R.drawable.btn_decoration_foreman_selected);
                decorationSearchItemVO.setSearchHintContent(getContext().getResources().getString(R.string.decoration_foreman_search_hint));
                decorationSearchItemVO.setUrl("http://test.home.site.example/decoration/list/foreman.html?keyWord=");
            } else if (i == 3) {
                decorationSearchItemVO.setItemImg(R.drawable.btn_decoration_media);
                decorationSearchItemVO.setItemName(getContext().getResources().getString(R.string.decoration_media));
                decorationSearchItemVO.setItemSelectImg(R.drawable.btn_decoration_media_selected);
                decorationSearchItemVO.setSearchHintContent(getContext().getResources().getString(R.string.decoration_media_search_hint));
                decorationSearchItemVO.setUrl("http://test.home.site.example/decoration/list/selfmedia.html?keyWord=");
            } else if (i == 4) {
                decorationSearchItemVO.setItemImg(R.drawable.btn_decoration_example);
                decorationSearchItemVO.setItemName(getContext().getResources().getString(R.string.decoration_example));
                decorationSearchItemVO.setItemSelectImg(R.drawable.btn_decoration_example_selected);
                decorationSearchItemVO.setSearchHintContent(getContext().getResources().getString(R.string.decoration_example_search_hint));
                decorationSearchItemVO.setUrl("http://test.home.site.example/decoration/list/case.html?keyWord=");
            } else if (i == 5) {
                decorationSearchItemVO.setItemImg(R.drawable.btn_decoration_diary);
                decorationSearchItemVO.setItemName(getContext().getResources().getString(R.string.decoration_diary));
                decorationSearchItemVO.setItemSelectImg(R.drawable.btn_decoration_diary_selected);
                decorationSearchItemVO.setSearchHintContent(getContext().getResources().getString(R.string.decoration_diary_search_hint));
                decorationSearchItemVO.setUrl("http://test.home.site.example/decoration/list/diary.html?keyWord=");
            } else if (i == 6) {
                decorationSearchItemVO.setItemImg(R.drawable.btn_decoration_strategy);
                decorationSearchItemVO.setItemName(getContext().getResources().getString(R.string.decoration_strategy));
                decorationSearchItemVO.setItemSelectImg(R.drawable.btn_decoration_strategy_selected);
                decorationSearchItemVO.setSearchHintContent(getContext().getResources().getString(R.string.decoration_strategy_search_hint));
                decorationSearchItemVO.setUrl("http://test.home.site.example/decoration/list/works.html?keyWord=");
            }
            decorationSearchItemVO.setSelected(false);
            dataList.add(decorationSearchItemVO);
        }
        // Handing over the whole list after the loop fills the adapter in one step, in the same
        // order as dataList.
        decorationSearchAdapter.addAll(dataList);
    }

    /**
     * Header shown above the category grid. It only inflates a fixed layout and has nothing to
     * bind, so onBindView stays empty.
     */
    public class SearchHeader implements RecyclerArrayAdapter.HeaderAdapterCallback{

        @Override
        public View onCreateView(ViewGroup header) {
            return LayoutInflater.from(getContext()).inflate(R.layout.head_decoration_search,header,false);
        }

        @Override
        public void onBindView(View header) {

        }
    }
}
