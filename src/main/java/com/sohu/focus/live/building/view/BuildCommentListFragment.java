/*
 * Shows a building's comment list under a header of average scores, and pages the list 20 comments
 * at a time through a load-more footer. Each refresh sets pageNo back to 1 and sends two separate
 * requests, one for the list page and one for the header summary. The header's total count
 * (countNum) decides whether more pages exist. The two responses can arrive in either order, so
 * the header callback can reopen paging after a page was already judged to be the last. initView
 * builds both requests and subscribes to bus events, and onDestroy cancels the tagged requests and
 * ends that subscription.
 */
package com.sohu.focus.live.building.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.api.CommentHeadApi;
import com.sohu.focus.live.building.api.CommentListApi;
import com.sohu.focus.live.building.adapter.BuildCommentListAdapter;
import com.sohu.focus.live.building.model.BuildCommentListHeadModel;
import com.sohu.focus.live.building.model.BuildCommentListModel;
import com.sohu.focus.live.building.view.ratingbar.FocusRatingBar;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.user.AccountManager;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class BuildCommentListFragment extends BaseLazyLoadFragment implements View.OnClickListener, OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {

    /**
     * Labels both requests so onDestroy can cancel them together; it is also passed to the host
     * activity when this fragment is popped.
     */
    public static final String TAG = "BuildCommentListFragment";

    @BindView(R.id.comment_list)
    EasyRecyclerView mRecyclerView;
    @BindView(R.id.front_write_comment_iv)
    MaterialButton commentBtn;
    BuildCommentListAdapter adapter;

    private String projectId;

    CommentListApi mApi;
    CommentHeadApi mHeadApi;

    /**
     * 1-based index of the next page to request; it moves forward only after a non-empty page
     * shows that more comments remain.
     */
    private int pageNo = 1;
    /**
     * Total comment count from the header request. It stays 0 until that response arrives, which
     * makes the list treat its first page as the last.
     */
    private int countNum = 0;

    private int pageSize = 20;

    /**
     * True while the next page should be fetched when the load-more footer appears.
     */
    private boolean hasNext = false;

    /**
     * Set to false when a list request starts and to true only after a non-empty page is added, so
     * the header callback reopens paging only over a page that is shown.
     */
    private boolean pageLoaded = false;

    @Override
    protected int setContentView() {
        return R.layout.fragment_house_comment;
    }

    @Override
    protected boolean getIsReUseLayout() {
        return false;
    }

    @Override
    protected void lazyLoadData() {
        // The views may not be bound yet when the lazy load fires; in that case nothing is
        // requested.
        if (mRecyclerView == null) return;
        onRefresh();
    }

    @Override
    protected void initView() {
        // Must run first: it reads the building id from the arguments and builds the two request
        // objects that onRefresh and loadData use.
        initCheck();
        commentBtn.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        mRecyclerView.setEmptyView(R.layout.layout_empty_view);
        adapter = new BuildCommentListAdapter(getMyActivity());
        DividerDecoration itemDecoration = new DividerDecoration(
                getResources().getColor(R.color.color_f1f1f1),
                getResources().getDimensionPixelOffset(R.dimen.line_little_x),
                getResources().getDimensionPixelOffset(R.dimen.margin_middle_xxxxx),
                getResources().getDimensionPixelOffset(R.dimen.margin_middle_xxxxx));
        itemDecoration.setDrawHeaderFooter(false);
        itemDecoration.setDrawLastItem(false);

        mRecyclerView.getRecyclerView().setHasFixedSize(true);
        mRecyclerView.addItemDecoration(itemDecoration);
        // The header is registered before any data exists; setHeadData later writes into the views
        // this holder finds in onBindView.
        headView = new HeadViewHolder();
        adapter.addHeader(headView);

        // The more view calls onMoreShow on this fragment, which fetches the next page only while
        // hasNext is true.
        adapter.setMore(R.layout.recycler_view_more, this);
        adapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {
            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more or error footer resumes the load-more footer, so the next
                // page can be tried again.
                adapter.resumeMore();
            }
        });
        adapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {
            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position < 0) {
                    return;
                }
                Intent intent = new Intent(getMyActivity(), BuildCommentDetailActivity.class);
                // The tapped comment is passed to the detail screen as a Serializable extra, under
                // the same key the bus handler uses.
                intent.putExtra("extra_build_commentdata", (Serializable) adapter.getAllData().get(position));
                startActivity(intent);
            }
        });
        // A fixed disclaimer layout is added as a footer and needs no binding.
        adapter.addFooter(new RecyclerArrayAdapter.HeaderAdapterCallback() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return View.inflate(getContext(), R.layout.layout_disclaimer, null);
            }

            @Override
            public void onBindView(View headerView) {
            }
        });
        mRecyclerView.setAdapterWithProgress(adapter);
        mRecyclerView.setRefreshListener(this);
    }

    private void initCheck() {
        // The arguments must carry "buildingId"; the same id goes to both requests and to the
        // write-comment and share actions.
        projectId = getArguments().getString("buildingId");
        mHeadApi = new CommentHeadApi();
        mHeadApi.setTag(TAG);
        mHeadApi.setProjectId(projectId);

        mApi = new CommentListApi();
        mApi.setTag(TAG);
        mApi.setPageSize(pageSize);
        mApi.setProjectId(projectId);
        // The user id is read once here and is not read again on later loads.
        mApi.setUserId(AccountManager.INSTANCE.getUserId());
        registRxbus();
    }

    private void loadData() {
        if (mRecyclerView == null) return;
        // The offset counts the comments on earlier pages: with pageSize 20, pageNo 3 requests
        // offset 40.
        mApi.setOffset((pageNo - 1) * pageSize);
        pageLoaded = false;
        RequestManager.getInstance().execute(mApi, new HttpCallback<BuildCommentListModel>() {

            @Override
            public void onSuccess(BuildCommentListModel buildCommentListModel, String s) {
                // A first-page response replaces the list; later pages are appended.
                if (pageNo == 1) adapter.clear();
                // A null model, null data or empty comment list ends paging, and the empty view is
                // shown if nothing has been loaded yet.
                if (buildCommentListModel == null || buildCommentListModel.getData() == null || buildCommentListModel.getData().getCommentContentViews().size() <= 0) {
                    hasNext = false;
                    adapter.stopMore();
                    loadFinish();
                    if (adapter.getAllData().size() == 0) {
                        mRecyclerView.showEmpty();
                    }
                } else {
                    // countNum comes from the head request; more pages remain while it exceeds what is loaded
                    if (countNum > pageNo * pageSize) {
                        // With countNum 45: page 1 sees 45 > 20 and moves pageNo to 2, page 2 sees
                        // 45 > 40 and moves to 3, and page 3 sees 45 > 60 fail and stops the
                        // footer.
                        hasNext = true;
                        pageNo = pageNo + 1;
                    } else {
                        hasNext = false;
                        adapter.stopMore();
                    }
                    pageLoaded = true;
                    loadFinish();
                    adapter.addAll(buildCommentListModel.getData().getCommentContentViews());
                    adapter.notifyDataSetChanged();
                    if (adapter.getAllData().size() == 0) {
                        mRecyclerView.showEmpty();
                    } else {
                        mRecyclerView.showRecycler();
                    }
                }
            }

            @Override
            public void onFailed(BuildCommentListModel buildCommentListModel, String s) {
                // A server-reported failure shows the server's message when a model came back;
                // both failure paths end the load through loadFailed.
                if (buildCommentListModel != null) {
                    ToastUtil.show(buildCommentListModel.getMsg());
                }
                loadFailed();
            }

            @Override
            public void onError(Throwable throwable) {
                mRecyclerView.showError();
                loadFailed();
            }
        });
    }

    private void loadHeadData() {
        // Runs alongside loadData from onRefresh, and neither response waits for the other.
        RequestManager.getInstance().execute(mHeadApi, new HttpCallback<BuildCommentListHeadModel>() {

            @Override
            public void onSuccess(BuildCommentListHeadModel buildCommentListHeadModel, String s) {
                if (buildCommentListHeadModel == null || buildCommentListHeadModel.getData() == null) {
                } else {

                    setHeadData(buildCommentListHeadModel.getData());
                    // Handles the header arriving after the list. Suppose page 1 was shown while
                    // countNum was still 0: paging stopped with pageNo 1. A count of 45 now gives
                    // 45 > 20, so pageNo moves to 2 and the footer resumes.
                    if (pageLoaded && !hasNext && countNum > pageNo * pageSize) {
                        hasNext = true;
                        pageNo = pageNo + 1;
                        adapter.resumeMore();
                    }
                }
            }

            @Override
            public void onFailed(BuildCommentListHeadModel buildCommentListHeadModel, String s) {
                if (buildCommentListHeadModel != null) {
                    ToastUtil.show(buildCommentListHeadModel.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Header callback that inflates the summary layout and keeps its score views for setHeadData.
     */
    class HeadViewHolder implements RecyclerArrayAdapter.HeaderAdapterCallback {

        TextView countNumText, priceText, environmentText, matingText, trafficText, districtText;
        FocusRatingBar ratingBar;

        View headerView;

        @Override
        public View onCreateView(ViewGroup parent) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.comment_list_head, parent, false);
            return headerView;
        }

        @Override
        public void onBindView(View view) {
            // The lookups use the view kept from onCreateView, not the argument, so onCreateView
            // must run before binding.
            countNumText = (TextView) headerView.findViewById(R.id.count_num);
            ratingBar = (FocusRatingBar) headerView.findViewById(R.id.rating_bar_type);
            priceText = (TextView) headerView.findViewById(R.id.price_text_count);
            environmentText = (TextView) headerView.findViewById(R.id.environment_text_count);
            matingText = (TextView) headerView.findViewById(R.id.mating_text_count);
            trafficText = (TextView) headerView.findViewById(R.id.traffic_text_count);
            districtText = (TextView) headerView.findViewById(R.id.district_text_count);
        }
    }

    private HeadViewHolder headView;

    private void setHeadData(BuildCommentListHeadModel.BuildCommentHeadData data) {
        // The count is stored even when it is 0, which keeps paging closed and leaves the header
        // texts unchanged; the early return also avoids dividing the sums by zero.
        countNum = data.getCount();
        if (data.getCount() == 0) {
            return;
        }

        // Overall score: mean of the five category averages
        float countNum = ((float) (data.getSumAddress() + data.getSumEnv() + data.getSumFacilities() + data.getSumPrice() + data.getSumTransport()) / data.getCount()) / 5f;
        // The local countNum shadows the field here. For example, sums of 40, 45, 35, 50 and 30
        // over 10 comments give 200 / 10 / 5 = 4.0 for both the text and the rating bar.
        headView.countNumText.setText(getScore(countNum) + "");
        headView.ratingBar.setRating(getScore(countNum));

        // Each category score is that category's sum divided by the comment count and rounded to
        // one decimal: 37 over 10 gives 3.7.
        headView.districtText.setText(getScore(((float) data.getSumAddress() / data.getCount())) + "");
        headView.environmentText.setText(getScore(((float) data.getSumEnv() / data.getCount())) + "");
        headView.matingText.setText(getScore(((float) data.getSumFacilities() / data.getCount())) + "");
        headView.priceText.setText(getScore(((float) data.getSumPrice() / data.getCount())) + "");
        headView.trafficText.setText(getScore(((float) data.getSumTransport() / data.getCount())) + "");

    }

    private float getScore(float origin) {
        // Rounds half up to one decimal, starting from the float's exact binary value, so 3.46
        // becomes 3.5 and 4.0 stays 4.0.
        return new BigDecimal(origin).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every pending request tagged TAG, list and header alike, then ends the bus
        // subscription made in initCheck.
        RequestManager.getInstance().cancel(TAG);
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the write-comment button is registered with this listener in initView.
        if (v.getId() != R.id.front_write_comment_iv) {
            return;
        }
        // Users who are not logged in are sent to login instead; logged-in users reach the write
        // screen, which receives the building id.
        if (!AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.startLogin(getMyActivity());
            return;
        }
        Intent intent = new Intent(getMyActivity(), BuildWriteCommentActivity.class);
        intent.putExtra("buildingId", projectId);
        startActivity(intent);
    }

    @OnClick(R.id.ivBack)
    public void back() {
        // The host must be FocusBuildDetailActivity, or the cast throws; back pops this fragment
        // by TAG, and share shares this building's id.
        FocusBuildDetailActivity activity = (FocusBuildDetailActivity) getMyActivity();
        activity.popFragment(TAG);
    }

    @OnClick(R.id.ivShare)
    public void share() {
        FocusBuildDetailActivity activity = (FocusBuildDetailActivity) getMyActivity();
        activity.shareBuilding(projectId);
    }

    @Override
    public void onMoreShow() {
        // The footer triggers a fetch only while hasNext is true.
        if (hasNext) {
            loadData();
        }
    }

    @Override
    public void onMoreClick() {
    }

    @OnClick(R.id.btnRefresh)
    void reconnect() {
        // Shows the progress view before reloading page 1 and the header.
        mRecyclerView.showProgress();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting pageNo makes loadData request offset 0 and clear the adapter when the response
        // succeeds.
        pageNo = 1;
        loadData();
        loadHeadData();
    }

    private Subscription mSubscription;

    private void registRxbus() {
        // The subscription lasts from initView until onDestroy.
        mSubscription = RxBus.getInstance().subscribe(RxEvent.class, new RxBus.RxEventListener<RxEvent>() {
            @Override
            public void onEvent(RxEvent rxEvent) {
                String tag = rxEvent.getTag();
                // A response event with a payload under the same key opens that comment's detail
                // screen; the payload must be a BuildCommentData.
                if (tag.equals("tag_event_response")) {
                    Map<String, Object> eventsMap = rxEvent.getEvents();
                    if (eventsMap.containsKey("tag_event_response")) {
                        Intent intent = new Intent(getMyActivity(), BuildCommentDetailActivity.class);
                        intent.putExtra("extra_build_commentdata", (BuildCommentListModel.BuildCommentData) eventsMap.get("tag_event_response"));
                        startActivity(intent);
                    }
                } else if (tag.equals("tag_event_new_comment_for_update") || tag.equals("tag_event_praise_for_update") || tag.equals("tag_event_reply_for_update")) {
                    // New comments, praises and replies reload page 1 and the header, so the list,
                    // count and scores match again.
                    pageNo = 1;
                    loadData();
                    loadHeadData();
                }
            }
        });
    }
}
