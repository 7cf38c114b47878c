/*
 * Builds a full-screen PopupWindow holding a four-column grid of the search types, with curType
 * marked, and drops it below the anchor view. The constructor wires everything. A tap on
 * search_pop_out or a pick dismisses the window, and each dismissal reaches onPopupDismissed
 * through the dismiss listener while a callback is set. A pick reselects the items, stores the
 * type when usePreference is true, reports it through onSelectedSearchType, then dismisses.
 * setCallback may come after construction, since the listeners read the field only when they fire.
 */
package com.sohu.focus.live.search.tools;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.search.adapter.SearchPopItemHolder;
import com.sohu.focus.live.search.listener.SearchSuggestView;
import com.sohu.focus.live.search.model.SearchPopItemModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * The popup under the search bar that lists the search types (SearchTypeUtils) with the current
 * one marked. A pick is told to the callback and, when the screen keeps its type in the
 * preferences, kept under {@link #KEY} for the next search.
 */
public class SearchPopupHelper {

    public static final String KEY = "preference_key_search_type";

    private final View anchor;
    private final PopupWindow popupWindow;
    private final RecyclerArrayAdapter<SearchPopItemModel> adapter;
    private SearchSuggestView callback;

    public SearchPopupHelper(Context context, View anchor, final boolean usePreference, int curType) {
        this.anchor = anchor;
        View content = LayoutInflater.from(context).inflate(R.layout.pop_select_search_type, null);
        // Focusable and as large as the screen, so the window takes the touches while shown;
        // search_pop_out is what turns a tap beside the list into a dismissal.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (callback != null) {
                    callback.onPopupDismissed();
                }
            }
        });
        content.findViewById(R.id.search_pop_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        adapter = new RecyclerArrayAdapter<SearchPopItemModel>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SearchPopItemHolder(parent);
            }
        };
        for (int type : SearchTypeUtils.TYPES) {
            // The item whose type equals curType starts selected; if no type matches, none is
            // marked.
            adapter.add(new SearchPopItemModel(type, SearchTypeUtils.getTypeName(type), type == curType));
        }
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SearchPopItemModel picked = adapter.getItem(position);
                for (SearchPopItemModel item : adapter.getAllData()) {
                    // Identity comparison: exactly the tapped item is selected and every other one
                    // cleared, so at most one item is marked at a time.
                    item.setSelected(item == picked);
                }
                adapter.notifyDataSetChanged();
                // Without usePreference the pick is only reported, and nothing is stored under
                // KEY.
                if (usePreference) {
                    PreferenceHelper.getInstance().putInt(KEY, picked.getType());
                }
                if (callback != null) {
                    callback.onSelectedSearchType(picked.getType(), picked.getName());
                }
                // Dismissing last means onPopupDismissed comes after onSelectedSearchType.
                popupWindow.dismiss();
            }
        });
        EasyRecyclerView list = content.findViewById(R.id.search_pop_list);
        list.setLayoutManager(new GridLayoutManager(context, 4));
        list.disableForceRefresh();
        list.setAdapter(adapter);
    }

    public void setCallback(SearchSuggestView callback) {
        this.callback = callback;
    }

    public void showPopup(boolean show) {
        // show(true) on an open popup does nothing, so it is never shown twice.
        if (show && !popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchor);
        } else if (!show) {
            popupWindow.dismiss();
        }
    }

    public void destroy() {
        callback = null;
        // The callback is cleared first, so this dismissal does not call onPopupDismissed.
        popupWindow.dismiss();
    }
}
