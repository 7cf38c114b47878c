/*
 * Inflates a list card once and fills its adapter from a RecommendationListModel in bindData. Each
 * of the adapter's tap callbacks maps to one ListCardListener method, and the close button goes to
 * onClose. A pull-down calls the refresh listener, and the next bindData turns the spinner off and
 * replaces every row.
 */
package com.sohu.focus.live.live.player.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.lottery.model.LotteryData;
import com.sohu.focus.live.live.player.adapter.RecommendListArrayAdapter;
import com.sohu.focus.live.live.player.model.RecommendationBaseModel;
import com.sohu.focus.live.live.player.model.RecommendationListModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The card of what the anchor recommends in the room: its buildings, lotteries, activities and
 * news in one list (RecommendListArrayAdapter), pulled down to refresh.
 */
public class RecommendListCardView {

    private final View view;
    private final EasyRecyclerView listView;
    private final RecommendListArrayAdapter adapter;
    private ListCardListener listener;

    public RecommendListCardView(Context context) {
        // Inflated without a parent, so the card's size comes from whatever container adds
        // getView().
        view = LayoutInflater.from(context).inflate(R.layout.layout_live_host_recommend_houses_with_list, null);
        listView = view.findViewById(R.id.recommend_easy_list_view);
        listView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // the adapter inflates its rows without a parent: they take the card's width, as their roots say
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        // Starts empty: rows arrive only through bindData.
        adapter = new RecommendListArrayAdapter(context, new ArrayList<>());
        listView.setAdapter(adapter);
        // The close button is wired once here, apart from bindData.
        view.findViewById(R.id.close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
        });
        // Every forwarder checks listener first, so taps made before setListener do nothing
        // instead of failing.
        adapter.setListener(new RecommendListArrayAdapter.RecommendListener() {
            @Override
            public void onLotteryClick(LotteryData lottery) {
                if (listener != null) {
                    listener.onLottery(lottery);
                }
            }

            @Override
            public void onActivityClick(RecommendationListModel.ActivityData activity) {
                if (listener != null) {
                    listener.onActivity(activity);
                }
            }

            @Override
            public void onNewsClick(RecommendationListModel.NewsData news) {
                if (listener != null) {
                    listener.onNews(news);
                }
            }

            @Override
            public void onConcernClick(String pid) {
                if (listener != null) {
                    listener.onCollect(pid);
                }
            }

            @Override
            public void onBuildingClick(String pid, String name, String url, boolean isConcern, String bizKey) {
                if (listener != null) {
                    listener.onDetail(pid, name, url, isConcern, bizKey);
                }
            }

            @Override
            public void onSalesClick(String phone) {
                if (listener != null) {
                    listener.onCall(phone);
                }
            }
        });
    }

    /**
     * Stops refreshing and clears the list before the null check, so a null model or missing data
     * still ends the pull and leaves an empty list. Rows then go in a fixed order: buildings,
     * lotteries, activities, news. For example, 2 buildings, 1 lottery, no activities and 3 news
     * give buildings in rows 0-1, the lottery in row 2 and news in rows 3-5. Each of the four
     * lists must be non-null, because addAll of null throws.
     */
    public void bindData(RecommendationListModel model) {
        listView.setRefreshing(false);
        adapter.clear();
        if (model == null || model.getData() == null) {
            return;
        }
        List<RecommendationBaseModel> items = new ArrayList<>();
        items.addAll(model.getData().getBuildingBriefList());
        items.addAll(model.getData().getLotteryList());
        items.addAll(model.getData().getActivityList());
        items.addAll(model.getData().getNewsList());
        adapter.addAll(items);
    }

    /**
     * Passes the follow result to the adapter, keyed by pid.
     */
    public void updateCollectStatus(String pid, boolean isCollect) {
        adapter.refreshConcernStatus(pid, isCollect);
    }

    public View getView() {
        return view;
    }

    /**
     * Goes straight to the list view; a later bindData is what turns the spinner off.
     */
    public void setRefreshListener(OnRefreshListener listener) {
        listView.setRefreshListener(listener);
    }

    public void setListener(ListCardListener listener) {
        this.listener = listener;
    }

    public interface ListCardListener {
        void onClose();

        void onCollect(String pid);

        void onCall(String phone);

        void onDetail(String pid, String projName, String webUrl, boolean isConcern, String bbsUrl);

        void onLottery(LotteryData data);

        void onActivity(RecommendationListModel.ActivityData data);

        void onNews(RecommendationListModel.NewsData data);
    }
}
