/*
 * Supplies a footer view for a RecyclerArrayAdapter list. onCreateView inflates it, wires the
 * refresh button and starts the first hot-word request for the current city. A List payload in a
 * successful result replaces the FlowLayout's labels with one TextView per word, and a tap on a
 * label passes its text to the listener.
 */
package com.sohu.focus.live.search.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.search.api.SearchHotWordRequest;
import com.sohu.focus.live.uiframework.FlowLayout;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * The list footer of the search-all screen: the city's hot words as labels; the refresh button
 * brings the next page of them, a label is handed to the listener.
 */
public class SearchFooterView implements RecyclerArrayAdapter.HeaderAdapterCallback {

    public interface OnFooterClickListener {
        void onClickHotLabel(String label);
    }

    private static final String TAG = "SearchFooterView";

    private final Context context;
    private final OnFooterClickListener listener;
    private FlowLayout labels;
    /**
     * The page of hot words to ask for. It only grows, and it is raised before the refresh
     * request, so the first refresh asks for page 2.
     */
    private int page = 1;

    public SearchFooterView(Context context, OnFooterClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.footer_search, parent, false);
        labels = view.findViewById(R.id.search_label_hot);
        view.findViewById(R.id.search_hot_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page++;
                loadHotWords();
            }
        });
        // Fetched when the view is created rather than in onBindView, which does nothing, so a
        // bind alone brings no new words.
        loadHotWords();
        return view;
    }

    @Override
    public void onBindView(View headerView) {
    }

    private void loadHotWords() {
        SearchHotWordRequest request = new SearchHotWordRequest(FocusApplication.getInstance().getCurrentCityId(), page);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result, String msg) {
                // Only a List payload is shown; any other payload leaves the current labels.
                if (result.getData() instanceof List) {
                    showLabels((List<?>) result.getData());
                }
            }
        });
    }

    private void showLabels(List<?> words) {
        // Cleared first, so a refresh replaces the labels instead of adding to them; an empty list
        // leaves no labels.
        labels.removeAllViews();
        for (Object word : words) {
            // String.valueOf turns each element, whatever its type, into both the label and the
            // text reported on tap; a null element becomes "null".
            final String text = String.valueOf(word);
            TextView label = new TextView(context);
            label.setText(text);
            label.setTextColor(ContextCompat.getColor(context, R.color.standard_text_light_black));
            label.setBackground(ContextCompat.getDrawable(context, R.drawable.btn_grey_round));
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickHotLabel(text);
                }
            });
            labels.addView(label);
        }
    }
}
