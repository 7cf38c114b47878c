/*
 * Inflates header_search for a RecyclerArrayAdapter list and sets its id_no_result text to the
 * search_no_result_change_condition string when the view is created.
 */
package com.sohu.focus.live.search.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * The list header a search screen shows when the keyword found nothing of the chosen type.
 */
public class SearchHeaderView implements RecyclerArrayAdapter.HeaderAdapterCallback {

    private final Context context;

    public SearchHeaderView(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.header_search, parent, false);
        ((TextView) view.findViewById(R.id.id_no_result)).setText(R.string.search_no_result_change_condition);
        return view;
    }

    /**
     * Nothing to rebind, since the text is set once in onCreateView.
     */
    @Override
    public void onBindView(View headerView) {
    }
}
