package com.sohu.focus.live.main.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.im.manager.ImManager;
import com.sohu.focus.live.im.listener.ImListener;
import com.sohu.focus.live.im.model.UnreadCountModel;
import com.sohu.focus.live.im.view.ConversationActivity;
import com.sohu.focus.live.im.request.Conversation;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.main.ChooseCityActivity;
import com.sohu.focus.live.live.home.HomeInitializer;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.map.MapActivity;
import com.sohu.focus.live.search.view.KeywordSearchFragment;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;
import com.sohu.focus.live.user.AccountManager;
import com.tencent.imsdk.TIMMessage;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * 首页
 */
public class HomeFragment extends FocusBaseFragment implements ImListener {
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    public MyPagerAdapter pagerAdapter;
    @BindView(R.id.pager)
    public ViewPager viewPager;
    @BindView(R.id.current_city)
    TextView cityTxt;
    @BindView(R.id.icon_unread)
    ImageView unreadImg;
    //缓存fragment
    private Map<Integer, RecyclerPoolFragment> fragmentCache = new HashMap<>();
    private Subscription busSubscription;
    private View rootView;
    //当前城市ID
    private int currentCityId;
    private ImManager imManager;
    private RefreshHandler refreshHandler;
    private Conversation conversation = new Conversation("0");

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            ButterKnife.bind(this, rootView);
            setupViewPager();

            subscribeTopEvent();
            setCityName(FocusApplication.getInstance().getCurrentCityName());
            imManager = new ImManager();
            imManager.init();
            refreshHandler = new RefreshHandler(this);
            refreshHandler.sendEmptyMessageDelayed(0, 10 * 1000);
        }
        return rootView;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        conversation.setForceRefresh(true);
        RequestManager.getInstance().execute(conversation, new HttpCallback<UnreadCountModel>() {
            @Override
            public void onSuccess(UnreadCountModel data, String msg) {
                if (data != null
                        && data.getData() != null
                        && NumberUtils.parseLong(data.getData().getUnreadCount(), 0L) != 0) {
                    unreadImg.setVisibility(View.VISIBLE);
                } else {
                    unreadImg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable error) {
                unreadImg.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(UnreadCountModel model, String error) {
                unreadImg.setVisibility(View.GONE);
            }
        });
    }

    //订阅顶部事件
    private void subscribeTopEvent() {
        if (busSubscription == null || busSubscription.isUnsubscribed()) {
            busSubscription = RxBus.getInstance().subscribe(String.class, new RxBus.RxEventListener<String>() {
                @Override
                public void onEvent(String event) {
                    if (event.equals("top")) {
                        int position = viewPager.getCurrentItem();
                        Fragment fragment = pagerAdapter.getItem(position);
                        if (fragment instanceof HotsFragment) {
                            ((HotsFragment) fragment).scrollToTop();
                        } else if (fragment instanceof HomeLabelFragment) {
                            ((HomeLabelFragment) fragment).scrollToTop();
                        }
                    }
                }
            });
        }
    }

    private void setCityName(String cityName) {
        if (StringUtils.isNotEmpty(cityName)) {
            if (cityName.length() > 4) {
                cityTxt.setText(cityName.substring(0, 3) + "...");
            } else {
                cityTxt.setText(cityName);
            }
        }
    }

    private void setupViewPager() {
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabs.setViewPager(viewPager);
        tabs.setDividerColorResource(R.color.transparent);
        tabs.setDividerPadding(20);
        tabs.setIndicatorHeight(0);
        tabs.setUnderlineColorResource(R.color.transparent);
        tabs.setIndicatorColor(getResources().getColor(R.color.white));
        tabs.setTabPaddingLeftRight(0);
        tabs.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_middle_x));
        tabs.setSelectedBold(true);
        tabs.setSelectedTabTextColor(getResources().getColor(R.color.standard_red));
        tabs.setUnselectedTabTextColorResource(R.color.standard_text_light_black);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (getActivity() != null) {
                    if (i == 0) {
                        MobclickAgent.onEvent(getActivity(), "1001");
                    } else if (i == 1) {
                        MobclickAgent.onEvent(getActivity(), "1002");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setOffscreenPageLimit(10);
    }

    @Override
    public void dealRxEvent(RxEvent event) {
        for (Map.Entry<Integer, RecyclerPoolFragment> entry : fragmentCache.entrySet()) {
            entry.getValue().dealRxEvent(event);
        }
    }

    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private final String titles[] = HomeInitializer.getPageTitles();
        RecyclerView.RecycledViewPool recycledPool = new RecyclerView.RecycledViewPool();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            recycledPool.setMaxRecycledViews(0, 5);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            RecyclerPoolFragment fragment;
            if (fragmentCache.get(position) != null) {
                fragment = fragmentCache.get(position);
            } else if (position == 0) {
                fragment = new HotsFragment();
                fragment.setRecycledViewPool(recycledPool);
                fragmentCache.put(position, fragment);
            } else {
                Bundle args = new Bundle();
                args.putString("name", HomeInitializer.getLabels().get(position - 1).getName());
                args.putSerializable("home_label", HomeInitializer.getLabels().get(position - 1));
                fragment = HomeLabelFragment.newInstance(args);
                fragment.setRecycledViewPool(recycledPool);
                fragmentCache.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (position == 0) {
                return;
            }
            super.destroyItem(container, position, object);
            if (fragmentCache.containsKey(position)) {
                fragmentCache.remove(position);
            }
        }
    }

    @OnClick(R.id.city_holder)
    void chooseCity() {
        startActivityForResult(new Intent(getActivity(), ChooseCityActivity.class), 1001);
        MobclickAgent.onEvent(getActivity(), "1003");
    }

    @OnClick(R.id.search_holder)
    void map() {
        if (!ClickThrottle.isFastClick()) {
            startActivity(new Intent(getActivity(), MapActivity.class));
        }
    }

    @OnClick(R.id.icon_msg)
    void msg() {
        if (AccountManager.INSTANCE.isLogin()) {
            unreadImg.setVisibility(View.GONE);
            ConversationActivity.jumpToConversation(getActivity());
        } else {
            AccountManager.INSTANCE.startLogin(getActivity());
        }
    }

    @OnClick(R.id.icon_search)
    void search() {
        if (!ClickThrottle.isFastClick()) {
            KeywordSearchFragment keywordSearchFragment = new KeywordSearchFragment();
            Bundle bundle = new Bundle();
            keywordSearchFragment.setArguments(bundle);
            keywordSearchFragment.show(getChildFragmentManager(), "keyword_search_fragment");
            MobclickAgent.onEvent(getActivity(), "1004");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                if (data != null) {
                    CitiesModel.City city = (CitiesModel.City) data.getSerializableExtra("extra_city");
                    if (city != null && StringUtils.isNotEmpty(city.getDesc()) && city.getId() > 0 && currentCityId != city.getId()) {
                        currentCityId = city.getId();
                        setCityName(city.getDesc());
                        for (Map.Entry<Integer, RecyclerPoolFragment> entry : fragmentCache.entrySet()) {
                            entry.getValue().reload();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (busSubscription != null && !busSubscription.isUnsubscribed()) {
            busSubscription.unsubscribe();
        }
        if (imManager != null) {
            imManager.release();
        }
        if (refreshHandler != null) {
            refreshHandler.clearFragmentRef();
            refreshHandler.removeMessages(0);
        }
    }

    @Override
    public void onNewMessage(TIMMessage msg) {
        unreadImg.setVisibility(View.VISIBLE);
    }

    public class RefreshHandler extends Handler {
        WeakReference<HomeFragment> fragmentRef;

        public RefreshHandler(HomeFragment homeFragment) {
            fragmentRef = new WeakReference<>(homeFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (fragmentRef != null && fragmentRef.get() != null) {
                if (fragmentRef.get().imManager != null) {
                    fragmentRef.get().imManager.setListener(fragmentRef.get());
                }
            }
        }

        public void clearFragmentRef() {
            if (fragmentRef != null) {
                fragmentRef.clear();
            }
        }
    }
}
