/*
 * Shows a paged, pull-to-refresh list of the user's followers and writes the follower count into
 * the title bar. onRefresh resets curPage to 1 and calls loadList. Each successful response stores
 * the server's totalCount, clears the adapter when the page is 1, appends the users, and advances
 * curPage only while the adapter holds fewer rows than totalCount. When the list reaches its end,
 * onMoreShow requests curPage again, or passes an empty batch once every row is held. Tapping a
 * row opens that user's profile, and onDestroy cancels this screen's pending requests by TAG.
 */
package com.sohu.focus.live.me.view;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.me.api.FollowApi;
import com.sohu.focus.live.me.adapter.FollowerViewHolder;
import com.sohu.focus.live.me.model.DTO.FollowDTO;
import com.sohu.focus.live.me.model.VO.FollowVO;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MyFollowerActivity extends FocusBaseFragmentActivity implements OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {


    /**
     * loadList sets this tag on every request, and onDestroy uses the same tag to cancel them.
     */
    private static final String TAG = MyFollowerActivity.class.getSimpleName();

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tip_txt)
    TextView tip;

    @BindView(R.id.title)
    StandardTitle title;

    /**
     * This is the page the next loadList asks for. onRefresh resets it to 1, and onSuccess raises
     * it only while rows remain to fetch, so onMoreShow can use it unchanged.
     */
    protected int curPage = 1;
    /**
     * Holds the server total from the last non-null response. onMoreShow compares the adapter's
     * row count against it to decide whether another page exists.
     */
    private int totalCount = 0;

    private RecyclerArrayAdapter<FollowVO.FollowUserVO> mAdapter;
    /**
     * A single FollowApi is reused for every request, and loadList re-sets its tag and page each
     * time.
     */
    private FollowApi api = new FollowApi();

    /**
     * The title and recyclerView fields stay null until ButterKnife.bind runs, so binding must
     * come before they are used. The first page is then requested at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follower);
        ButterKnife.bind(this);
        title.resetToDefault();
        initRecyclerView();
        onRefresh();
    }

    /**
     * Called when the "more" footer shows. For example, with totalCount 45 and 20 rows held, it
     * loads curPage, which is 2 after the first page. With 45 of 45 held, it adds an empty list
     * instead of sending a request.
     */
    @Override
    public void onMoreShow() {
        if (mAdapter.getAllData().size() < totalCount) {
            loadList();
        } else {
            mAdapter.addAll(new ArrayList<FollowVO.FollowUserVO>());
        }
    }

    @Override
    public void onMoreClick() {

    }

    /**
     * The adapter must exist before setAdapterWithProgress, so initAdapter runs first. This
     * activity also receives pull-to-refresh callbacks through setRefreshListener(this).
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();

        // The divider's colour, thickness and two insets all come from app resources.
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.color_1F1F1F_4),
                getResources().getDimensionPixelOffset(R.dimen.line_little_x),
                getResources().getDimensionPixelOffset(R.dimen.floating_cover_size),
                getResources().getDimensionPixelOffset(R.dimen.play_control_right_margin_top));

        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.getRecyclerView().setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshListener(this);
    }

    private void initAdapter() {
        // Every row is a FollowerViewHolder with its arrow hidden.
        mAdapter = new RecyclerArrayAdapter<FollowVO.FollowUserVO>(this) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                FollowerViewHolder vh = new FollowerViewHolder(parent);
                vh.setShowArrowOrNot(false);
                return vh;
            }
        };
        // Showing the "more" footer triggers onMoreShow. Tapping the no-more or error footer calls
        // resumeMore so that paging can start again.
        mAdapter.setMore(R.layout.recycler_view_more, this);
        mAdapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                mAdapter.resumeMore();
            }
        });
        mAdapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {

            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                mAdapter.resumeMore();
            }
        });

        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });

        // Builds an Account from the tapped row's uid, title and name, then hands it to
        // UserProfileActivity.naviToProfileActivity.
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //点击跳转到个人主页
                RoomModel.Account account = new RoomModel.Account();
                account.setId(mAdapter.getItem(position).uid);
                account.setTitle(mAdapter.getItem(position).title);
                account.setNickName(mAdapter.getItem(position).name);
                UserProfileActivity.naviToProfileActivity(MyFollowerActivity.this, account);
            }
        });
    }

    /**
     * Pull-to-refresh and connect() also call this. Resetting curPage makes onSuccess clear the
     * old rows before it adds the first page.
     */
    @Override
    public void onRefresh() {
        curPage = 1;
        loadList();
    }

    /**
     * Sends one page request for curPage, and the result arrives in the HttpCallback2 methods
     * below.
     */
    private void loadList() {
        api.setTag(TAG);
        api.setPage(curPage);

        RequestManager.getInstance().execute(api, new HttpCallback2<FollowDTO, FollowVO>() {
            @Override
            public void onSuccess(FollowVO data) {

                // On a null payload the title shows the previous totalCount followed by ')', and
                // an empty batch goes to the adapter. totalCount and curPage keep their values.
                if (data == null) {
                    title.setTitleText(totalCount + ")");
                    mAdapter.addAll(new ArrayList<FollowVO.FollowUserVO>());
                    return;
                }

                totalCount = data.totalCount;

                setFollowersNum(totalCount);

                // Page 1 replaces every row held so far, while later pages append.
                if (curPage == 1) {
                    mAdapter.clear();
                }
                if (totalCount > 0 && StringUtils.isNotEmpty(data.users)) {

                    mAdapter.addAll(data.users);
                    // curPage advances only when rows are still missing. For example, 20 of 45
                    // held moves it from 1 to 2, while 45 of 45 leaves it unchanged.
                    if (mAdapter.getAllData().size() < totalCount) {
                        curPage++;
                    }
                } else {
                    // An explicit empty users list still reaches the adapter as an empty batch. A
                    // null list, or rows sent with a totalCount of zero or less, add nothing.
                    if (data.users != null && data.users.size() == 0) {
                        mAdapter.addAll(new ArrayList<FollowVO.FollowUserVO>());
                    }
                }
            }

            // A failed response shows the empty state, and toasts the server's message when a body
            // came back.
            @Override
            public void onFailed(FollowDTO followDTO, String msg) {
                recyclerView.showEmpty();
                if (followDTO != null)
                    ToastUtil.show(followDTO.getMsg());
            }

            // Transport or parsing errors switch the list to its error view.
            @Override
            public void onError(Throwable e) {
                recyclerView.showError();
            }
        });
    }

    /**
     * @param number 粉丝数，小于1万时直接显示，否则按1万、100万或1亿为单位保留一位小数显示
     */
    private void setFollowersNum(long number) {
        // Counts of zero or less leave the title text untouched.
        if (number <= 0)
            return;
        // Below 10000 the exact count is shown, followed by ')'.
        if (number < 10000) {
            title.setTitleText(number + ")");
        } else if (number < 1000000) {
            // Converts to units of 10000, rounded half-up to one decimal, with no unit text
            // appended. For example, 12345 becomes 1.2345, then 1.2, and is shown as "1.2".
            float v = number / 10000f;
            BigDecimal bg = new BigDecimal(v);
            float f1 = bg.setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().floatValue();
            title.setTitleText(f1 + "");
        } else if (number < 100000000) {
            // Converts to units of 1000000. For example, 2500000 gives 2.5 and is shown as "2.5".
            float v = number / 1000000f;
            BigDecimal bg = new BigDecimal(v);
            float f1 = bg.setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().floatValue();
            title.setTitleText(f1 + "");
        } else {
            // From 100000000 upward the unit is 100000000. For example, 100000000 gives 1, which
            // is shown as "1.0" because the value is printed as a float.
            float v = number / 100000000f;
            BigDecimal bg = new BigDecimal(v);
            float f1 = bg.setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().floatValue();
            title.setTitleText(f1 + "");
        }
    }

    /**
     * Reloads from page 1 while the progress view is showing. Clicks on click_connection reach
     * this method through the view binding.
     */
    @OnClick(R.id.click_connection)
    void connect() {
        recyclerView.showProgress();
        onRefresh();
    }

    /**
     * Cancels outstanding requests carrying TAG, the same tag that loadList sets.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancel(TAG);
    }

}
