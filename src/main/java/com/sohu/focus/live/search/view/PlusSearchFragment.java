/*
 * Searches buildings as the user types and returns the chosen one to the calling activity.
 * requestSuggest sends each query to SearchHelper for page 0. SearchHelper answers through the
 * SearchMoreView callbacks, which either replace the list or show a no-result header with the
 * query in red. Tapping a result sets it as the activity result under "search_result" with
 * RESULT_OK, then backs out. The header's views exist only after the adapter inflates it, and the
 * no-result callbacks write into those views.
 */
package com.sohu.focus.live.search.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.plus.adapter.PlusBuildViewHolder;
import com.sohu.focus.live.plus.model.PlusBuildSuggestModel;
import com.sohu.focus.live.search.contract.SearchMoreView;
import com.sohu.focus.live.search.tools.SearchHelper;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class PlusSearchFragment extends AbsSearchFragment implements SearchMoreView<PlusBuildSuggestModel.PlusBuilding> {

    private SearchHelper searchHelper;
    private RecyclerArrayAdapter<PlusBuildSuggestModel.PlusBuilding> adapter;
    /**
     * Holds the row holder created most recently. requestSuggest passes each new query into that
     * holder.
     */
    private PlusBuildViewHolder viewHolder;
    private LinearLayout noResultLayout;
    private TextView noResultText;
    private TextView noResultText2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchHelper = new SearchHelper();
        searchHelper.attachView(this);
    }


    @Override
    public void initData() {

    }

    @Override
    public void onClearSearchEdit() {

    }

    @Override
    public void initListView() {
        searchEditText.setHint("");
        adapter = new RecyclerArrayAdapter<PlusBuildSuggestModel.PlusBuilding>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each new holder starts with the query that is in the box when the holder is
                // created.
                viewHolder = new PlusBuildViewHolder(parent, searchEditText.getText().toString());
                return viewHolder;
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnTouchListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Negative positions are ignored. Other positions index directly into the
                // adapter's data list.
                if (position < 0) {
                    return;
                }
                Intent intent = new Intent();
                PlusBuildSuggestModel.PlusBuilding searchModel = adapter.getAllData().get(position);
                intent.putExtra("search_result", searchModel);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().onBackPressed();
            }
        });

        // Added once, before any results, so the no-result area stays above the rows and is shown
        // or hidden by visibility instead of being added again.
        adapter.addHeader(new NoResultHeader());

    }


    @Override
    public void requestSuggest(String content) {
        if (viewHolder != null) {
            viewHolder.setSearchStr(content);
        }
        // Every query starts again at page 0.
        searchHelper.search(0, content);
    }

    @Override
    public void onShowSearchResults(List<PlusBuildSuggestModel.PlusBuilding> searchResults) {
        // Results replace the whole previous list and hide the no-result area.
        noResultLayout.setVisibility(View.GONE);
        adapter.clear();
        adapter.addAll(searchResults);
    }

    @Override
    public void onNoSearchResult(int pageIndex) {
        noResultLayout.setVisibility(View.VISIBLE);
        String str = getResources().getString(R.string.plus_no_result_hint);
        String str2 = getResources().getString(R.string.plus_no_result_hint2);
        // The trimmed query is wrapped in a red font tag and put into both hint strings with
        // String.format. Html.fromHtml then renders it in that colour.
        String searchStr = "<font color='#ff4d4d'>" + searchEditText.getText().toString().trim() + "</font>";
        String s = String.format(str, searchStr);
        String s2 = String.format(str2, searchStr);
        noResultText.setText(Html.fromHtml(s));
        noResultText2.setText(Html.fromHtml(s2));
    }

    @Override
    public void onShowMoreResults(List<PlusBuildSuggestModel.PlusBuilding> searchResults) {

    }

    @Override
    public void onSearchError(int pageIndex) {
        // An error shows the same no-result hints as an empty result and leaves the list
        // unchanged.
        noResultLayout.setVisibility(View.VISIBLE);
        String str = getResources().getString(R.string.plus_no_result_hint);
        String str2 = getResources().getString(R.string.plus_no_result_hint2);
        String searchStr = "<font color='#ff4d4d'>" + searchEditText.getText().toString().trim() + "</font>";
        String s = String.format(str, searchStr);
        String s2 = String.format(str2, searchStr);
        noResultText.setText(Html.fromHtml(s));
        noResultText2.setText(Html.fromHtml(s2));
    }


    class NoResultHeader implements RecyclerArrayAdapter.HeaderAdapterCallback {
        private View headerView;

        @Override
        public View onCreateView(ViewGroup parent) {
            // Stores the hint views into the fragment's fields. Until this runs those fields are
            // null, so the no-result callbacks rely on the header having been inflated.
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.plus_search_no_result_head_layout, parent, false);
            noResultLayout = (LinearLayout) headerView.findViewById(R.id.plus_no_result_layout);
            noResultText = (TextView) headerView.findViewById(R.id.no_result_text);
            noResultText2 = (TextView) headerView.findViewById(R.id.no_result_text2);
            return headerView;
        }

        @Override
        public void onBindView(View headerView) {

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchHelper != null) {
            searchHelper.detachView();
        }
        if (adapter != null) {
            adapter.clear();
        }
    }
}
