/*
 * Shows the home page entry icons in pages of up to ten. setListData copies the incoming list and
 * cuts it into ten-item pages, and each outer row binds one page into an inner five-column grid. A
 * tap on an icon is routed by the bean's id to a screen or a web page, and then an analytics event
 * keyed by the same id is logged through MobclickAgent. listData and pagerData are shared state:
 * pagerData holds sublist views over listData, so setListData rebuilds both together and clear
 * empties both together.
 */
package com.sohu.focus.live.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.homepage.model.HomePageDirectoryBean;
import com.sohu.focus.live.homepage.view.HomeWrapperActivity;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.map.MapActivity;
import com.sohu.focus.live.news.view.NewsActivity;
import com.sohu.focus.live.share.ShareInfoModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HomeEntranceAdapter extends RecyclerView.Adapter<HomeEntranceAdapter.HomeEntranceHolder> {

    private Context mContext;
    /**
     * Fixed share title and description, attached only to the VR entry's web page in going2VR.
     */
    private final String mVRShareTitle = "[VR全景看房]";
    private final String mVRShareDesc = "快来看看我分享给你的[VR全景看房]";
    /**
     * One element per outer row; each inner list is a subList view of listData, not a copy.
     */
    private List<List<HomePageDirectoryBean>> pagerData = new ArrayList<>();
    private List<HomePageDirectoryBean> listData = new CopyOnWriteArrayList<>();

    public HomeEntranceAdapter(Context context) {
        this.mContext = context;
    }

    public List<HomePageDirectoryBean> getListData() {
        return listData;
    }

    /**
     * Replaces the data only when the new list passes StringUtils.isNotEmpty; otherwise the
     * previous pages stay as they were. It sends no change notification itself.
     */
    public void setListData(List<HomePageDirectoryBean> listData) {
        if (StringUtils.isNotEmpty(listData)) {
            this.listData.clear();
            this.listData.addAll(listData);
            //对最新数据进行分页
            pagerData.clear();
            // Worked example: 23 items give pageCount 2 and left 3, so the pages cover [0,10),
            // [10,20) and [20,23); 20 items give two full pages and no remainder page.
            int pageCount = this.listData.size() / 10;
            int left = this.listData.size() % 10;
            for (int index = 0; index < pageCount; index++) {
                pagerData.add(this.listData.subList(index * 10, index * 10 + 10));
            }
            if (left > 0) {
                pagerData.add(this.listData.subList(pageCount * 10, pageCount * 10 + left));
            }

        }
    }

    public boolean hasData() {
        return StringUtils.isNotEmpty(listData);
    }

    /**
     * Empties both lists at once, which drops getItemCount to zero.
     */
    public void clear() {
        listData.clear();
        pagerData.clear();
    }

    @Override
    public HomeEntranceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeEntranceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_entrance_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeEntranceHolder holder, final int position) {
        // A fresh inner adapter is built on every bind, filled with this row's page, and given its
        // own click handler; its cells are HomeFunctionHolder.
        final RecyclerArrayAdapter<HomePageDirectoryBean> adapter = new RecyclerArrayAdapter<HomePageDirectoryBean>(mContext) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeFunctionHolder(parent);
            }
        };
        final List<HomePageDirectoryBean> list = pagerData.get(position);
        adapter.addAll(list);
        adapter.setOnItemClickListener(pos -> {
            // Negative positions are ignored, and the bean is read from the inner adapter's data,
            // so pos indexes within this page and not the whole list.
            if (pos < 0) return;
            HomePageDirectoryBean bean = adapter.getAllData().get(pos);
            if (bean == null) return;

            // Ids 1 to 3 have dedicated handlers, 9 to 11 open the wrapper screen with indexes 1
            // to 3, 12 builds a city-specific web address, 26 opens the map, and any other id
            // opens the bean's own URL.
            switch (bean.getId()) {
                case 1:
                    going2LiveHome();
                    break;
                case 2:
                    going2VR(bean);
                    break;
                case 3:
                    going2News();
                    break;
                case 9:
                    HomeWrapperActivity.naviToHomeFragment(mContext, 1);
                    break;
                case 10:
                    HomeWrapperActivity.naviToHomeFragment(mContext, 2);
                    break;
                case 11:
                    HomeWrapperActivity.naviToHomeFragment(mContext, 3);
                    break;
                case 12:
                    // With no current city, or an empty suffix, the suffix becomes empty and the
                    // base address is used on its own.
                    CitiesModel.City currentCity = LocationManager.INSTANCE.getCurrentCity();
                    String cityName = currentCity == null ? "" : currentCity.getCitySuffix();
                    cityName = TextUtils.isEmpty(cityName) ? "" : cityName;
                    String url = "https://m.home.focus.cn/" + cityName;
                    WebViewParams params = new WebViewParams.Builder()
                            .title(bean.getTitle())
                            .url(url)
                            .build();
                    FocusWebViewActivity.naviToWebView(mContext, params);
                    break;
                case 26:
                    Intent intent = new Intent(mContext, MapActivity.class);
                    mContext.startActivity(intent);
                    break;
                default:
                    // Fallback: the bean's title and URL go straight into the web view.
                    WebViewParams params2 = new WebViewParams.Builder()
                            .title(bean.getTitle())
                            .url(bean.getUrl())
                            .build();
                    FocusWebViewActivity.naviToWebView(mContext, params2);
                    break;

            }

            //埋点
            bindUMEvent(bean.getId());
        });

        // Setting the new inner adapter replaces whatever grid a recycled holder showed before.
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // One outer item per page, not per entry.
        return pagerData.size();
    }

    /**
     * Maps an entry id to an analytics event name and runs after every routed tap. Ids with no
     * case here, such as 14 or anything above 26, log nothing.
     */
    private void bindUMEvent(int id) {
        switch (id) {
            case 1: //直播
                MobclickAgent.onEvent(mContext, "tuijian_zhibo");
                break;
            case 2: //VR
                MobclickAgent.onEvent(mContext, "tuijian_VR");
                break;
            case 3:
                MobclickAgent.onEvent(mContext, "tuijian_zixun");
                break;
            case 4: //论坛
                MobclickAgent.onEvent(mContext, "tuijian_luntan");
                break;
            case 5: //看房团
                MobclickAgent.onEvent(mContext, "tuijian_kanfangtuan");
                break;
            case 6: //房贷计算器
                MobclickAgent.onEvent(mContext, "tuijian_fangdaijisuanqi");
                break;
            case 7: //海外房源
                MobclickAgent.onEvent(mContext, "tuijian_haiwaifangyuan");
                break;
            case 8: //直播南瓜
                MobclickAgent.onEvent(mContext, "tuijian_nangua");
                break;
            case 9: //新房
                MobclickAgent.onEvent(mContext, "tuijian_xinfang");
                break;
            case 10: //二手房
                MobclickAgent.onEvent(mContext, "tuijian_ershoufang");
                break;
            case 11: //租房
                MobclickAgent.onEvent(mContext, "tuijian_zufang");
                break;
            case 12: //家居装修
                MobclickAgent.onEvent(mContext, "tuijian_jiajuzhuangxiu");
                break;
            case 13: //在线选房
                MobclickAgent.onEvent(mContext, "tuijian_zaixianxuanfang");
                break;
            case 15: //问答
                MobclickAgent.onEvent(mContext, "shouye_wenda");
                break;
            case 16: //房价排行
                MobclickAgent.onEvent(mContext, "shouye_fangjiapaihang");
                break;
            case 24: //财经
                MobclickAgent.onEvent(mContext, "shouye_caijing");
                break;
            case 25: //市场
                MobclickAgent.onEvent(mContext, "shouye_shichang");
                break;
            case 26: //地图
                MobclickAgent.onEvent(mContext, "shouye_caijing");
                break;
        }
    }


    public class HomeEntranceHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        public HomeEntranceHolder(View view) {
            super(view);
            recyclerView = view.findViewById(R.id.entrance_grid);
            // Five columns against ten-item pages give at most two rows per page; a short last
            // page fills fewer cells.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
    }

    /**
     * Opens the main screen with the extra "back" set to "live" for that screen to read.
     */
    private void going2LiveHome() {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("back", "live");
        mContext.startActivity(intent);
    }

    /**
     * Opens the web view with a fixed VR title and share text, but with the bean's own URL.
     */
    private void going2VR(HomePageDirectoryBean bean) {
        ShareInfoModel.ShareInfoData shareInfoData = new ShareInfoModel.ShareInfoData();
        shareInfoData.setTitle(mVRShareTitle);
        shareInfoData.setDesc(mVRShareDesc);
        WebViewParams params = new WebViewParams.Builder()
                .title("VR全景看房")
                .url(bean.getUrl())
                .shareInfo(shareInfoData)
                .build();
        FocusWebViewActivity.naviToWebView(mContext, params);
    }

    private void going2News() {
        NewsActivity.naviToNewsActivity(mContext);
    }
}
