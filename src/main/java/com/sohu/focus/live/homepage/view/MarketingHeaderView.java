/*
 * Homepage header section showing a titled, horizontally scrolling list of marketing houses.
 * Houses and the title can be supplied before the view exists. onCreateView loads them into a
 * RecyclerArrayAdapter, and later updates go straight to the adapter. A tap opens a web page for
 * type 2 items inside an ActionGuard callback and logs an analytics event for types 1 and 2.
 */
package com.sohu.focus.live.homepage.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.callback.ActionCallback;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.homepage.adapter.HomeMarketingHolder;
import com.sohu.focus.live.homepage.model.HomePageHouseBean;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.util.ActionGuard;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MarketingHeaderView extends BaseHeaderView{

    /**
     * Buffer used until onCreateView creates the adapter. After that, updateHouses writes to the
     * adapter instead.
     */
    private List<HomePageHouseBean> houses = new ArrayList<>();

    @BindView(R.id.marketing_list)
    RecyclerView recyclerView;

    @BindView(R.id.marketing_title)
    TextView titleTxt;

    RecyclerArrayAdapter<HomePageHouseBean> adapter;

    private String title;
    private boolean enabled = true;
    private FocusBaseFragment parentFragment;

    private boolean expanded;

    public MarketingHeaderView(FocusBaseFragment parentFragment, List<HomePageHouseBean> houses) {
        this.parentFragment = parentFragment;
        // Only adds the houses when StringUtils.isNotEmpty accepts the list. Otherwise the buffer
        // stays empty.
        if(StringUtils.isNotEmpty(houses)) {
            this.houses.addAll(houses);
        }
        setType(5);
    }


    /**
     * Ignores lists that fail the isNotEmpty check, so existing items remain. Once the view
     * exists, it replaces the adapter contents and scrolls back to the first item.
     */
    public void updateHouses(List<HomePageHouseBean> houses) {
        if (StringUtils.isNotEmpty(houses)) {
            if (adapter != null){
                adapter.clear();
                adapter.addAll(houses);
                adapter.notifyDataSetChanged();
            } else {
                this.houses.clear();
                this.houses.addAll(houses);
            }
            if (recyclerView != null){
                recyclerView.smoothScrollToPosition(0);
            }
        }
    }


    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Safe to call before inflation because onCreateView applies the stored title.
     */
    public void setTitle(String title) {
        this.title = title;
        if (titleTxt != null) {
            titleTxt.setText(title);
        }
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // Depends on parentFragment being attached to an activity, since its activity is used as
        // the inflation and adapter context.
        View rootView = LayoutInflater.from(parentFragment.getActivity()).inflate(R.layout.layout_marketing_header, parent, false);
        ButterKnife.bind(this, rootView);
        titleTxt.setText(StringUtils.nullToEmpty(title));
        LinearLayoutManager layoutManager = new LinearLayoutManager(parentFragment.getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new RecyclerArrayAdapter<HomePageHouseBean>(parentFragment.getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeMarketingHolder(parent);
            }
        };
        // Moves any houses buffered before view creation into the new adapter.
        adapter.addAll(houses);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> MarketingHeaderView.this.onItemClick(position));
        return rootView;
    }

    @Override
    public void onViewCreated(View view) {

    }

    /**
     * Negative positions, such as a tap during a data change, are ignored. The item is read from
     * the adapter's current data, not from the buffer.
     */
    private void onItemClick(int position) {
        if (position < 0) {
            return;
        }
        HomePageHouseBean homePageHouseBean = adapter.getAllData().get(position);
        if (homePageHouseBean == null) {
            return;
        }
        ActionGuard.guard(21, 100, new ActionCallback() {
            @Override
            public void onAction() {
                // Only type 2 items navigate, to their URL in FocusWebViewActivity. Other types
                // only report the event.
                if (homePageHouseBean.getType() == 2) {
                    FocusWebViewActivity.naviToWebView(parentFragment.getContext(), new WebViewParams.Builder().url(homePageHouseBean.getUrl()).build());
                }
            }
        });
        // Runs outside the guard callback, so the event is logged whenever the item lookup
        // succeeds.
        reportItemEvent(homePageHouseBean.getType(), position);
    }

    /**
     * Logs a MobclickAgent event for type 1 or type 2. Any other type logs nothing.
     */
    private void reportItemEvent(int type, int position) {
        switch (type) {
            case 1:
                MobclickAgent.onEvent(parentFragment.getContext(), "shouye_xinfangyouxuan");
                // 新房
                break;
            case 2:
                MobclickAgent.onEvent(parentFragment.getContext(), "shouye_ershoujingxuan");
                // 二手房
                break;
        }
    }


    @Override
    protected void onClear() {
        // Before onCreateView runs the adapter is null, so clearing is skipped.
        if(adapter != null) adapter.clear();
    }
}
