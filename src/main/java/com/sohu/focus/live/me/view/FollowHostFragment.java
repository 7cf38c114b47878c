/*
 * Shows the hosts the user follows as a paged list, using the same paging scheme as the building
 * list. onRefresh sets page to 1 and loadFollows fetches it; the success handler clears on page 1,
 * appends, and advances page while the adapter holds fewer rows than totalCount. Responses arrive
 * through a typed callback that hands onSuccess a FollowVO and onFailure a FollowDTO. Tapping a
 * row opens that user's profile, and a long press confirms and sends an unfollow request,
 * reloading the list on success.
 */
package com.sohu.focus.live.me.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.me.api.FollowedUserApi;
import com.sohu.focus.live.me.profile.request.FollowUserRequest;
import com.sohu.focus.live.me.adapter.FollowerViewHolder;
import com.sohu.focus.live.me.model.DTO.FollowDTO;
import com.sohu.focus.live.me.model.VO.FollowVO;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;

import java.util.ArrayList;

public class FollowHostFragment extends FocusBaseFragment implements OnRefreshListener,
        RecyclerArrayAdapter.OnMoreListener {
    private static final String TAG = FollowHostFragment.class.getSimpleName();

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * Built in createAdapter, which setupRecyclerView calls before the adapter is attached.
     */
    private RecyclerArrayAdapter<FollowVO.FollowUserVO> adapter;

    private View rootView;

    /**
     * Next page to request; 1 is the first page, written as a literal in onRefresh and
     * loadFollows.
     */
    protected int page = 1;

    /**
     * Total follow count from the last successful response, compared with the adapter size in
     * onMoreShow and after each page.
     */
    private int totalCount = 0;

    /**
     * Single request object reused for every page, with tag and page rewritten before each
     * execute.
     */
    private FollowedUserApi followRequest = new FollowedUserApi();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached root view makes binding, setup and the first load happen once per fragment
        // instance; onRefresh comes after setupRecyclerView because the load writes into the
        // adapter it creates.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.layout_follow_hosts, container, false);
            ButterKnife.bind(this, rootView);
            setupRecyclerView();
            onRefresh();
        }
        return rootView;
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        createAdapter();
        DividerDecoration decoration = new DividerDecoration(getResources().getColor(R.color.standard_line), getResources().getDimensionPixelOffset(R.dimen.margin_little_x), getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx), getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));
        // Unlike the building list, this divider is drawn after the last row and takes three
        // dimension values.
        decoration.setDrawLastItem(true);
        recyclerView.getRecyclerView().setHasFixedSize(true);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapterWithProgress(adapter);
        recyclerView.setRefreshListener(this);
    }

    private void createAdapter() {
        adapter = new RecyclerArrayAdapter<FollowVO.FollowUserVO>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new FollowerViewHolder(parent);
            }
        };

        adapter.setMore(R.layout.recycler_view_more, this);
        adapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                // The no-more and error footers both call resumeMore on click and do nothing on
                // show.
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
                if (position >= 0) {
                    // Copies title, name, avatar, uid and gender of the tapped row into a
                    // RoomModel.Account, which UserProfileFragment.newInstance receives with the
                    // activity's fragment manager.
                    RoomModel.Account account = new RoomModel.Account();
                    account.setTitle(adapter.getItem(position).title);
                    account.setNickName(adapter.getItem(position).name);
                    account.setAvatar(adapter.getItem(position).avatarUrl);
                    account.setId(adapter.getItem(position).uid);
                    account.setGender(adapter.getItem(position).gender);
                    UserProfileFragment.newInstance(getActivity().getSupportFragmentManager(), account);
                }
            }
        });
        adapter.setOnItemLongClickListener(new RecyclerArrayAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(final int position) {
                // Negative positions are not handled; otherwise the dialog is shown and true
                // reports the long press as consumed.
                if (position < 0) {
                    return false;
                } else {
                    new CommonDialog.Builder(getContext())
                            .setMessage("是否取消关注")
                            .setLeftText("否")
                            .setRightText("是")
                            .setRightListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The uid is read from the row at this position when the
                                    // confirm button is pressed.
                                    FollowUserRequest cancelRequest = new FollowUserRequest(adapter.getItem(position).uid);
                                    RequestManager.getInstance().execute(cancelRequest, new HttpCallback() {
                                        @Override
                                        public void onFailure(Object o, String s) {
                                            handleMessage((HttpResult) o, s);
                                        }

                                        @Override
                                        public void onSuccess(Object o, String s) {
                                            handleSuccess((HttpResult) o, s);
                                        }

                                        public void handleSuccess(HttpResult result, String message) {
                                            ToastUtil.show("取消关注成功");
                                            // A successful unfollow reloads from page 1 so the
                                            // list reflects the server's current follows.
                                            onRefresh();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            ToastUtil.show("取消关注失败");
                                        }

                                        // shows the message the server sent back
                                        public void handleMessage(HttpResult result, String message) {
                                            // The failure toast appears only when the server
                                            // result is non-null; the list is left unchanged.
                                            if (result != null) {
                                                ToastUtil.show(result.getMsg());
                                            }
                                        }
                                    });

                                }
                            })
                            .setCancelable2(true)
                            .build()
                            .show(getChildFragmentManager(), "unwatch");

                    return true;
                }
            }

        });
    }

    @Override
    public void onRefresh() {
        // Reached from pull-to-refresh, the retry button, the first onCreateView and a successful
        // unfollow.
        page = 1;
        loadFollows();
    }

    @Override
    public void onMoreShow() {
        // Loads again while the adapter holds fewer than totalCount rows; otherwise passes an
        // empty list to addAll without a request.
        if (adapter.getAllData().size() < totalCount) {
            loadFollows();
        } else {
            adapter.addAll(new ArrayList<FollowVO.FollowUserVO>());
        }
    }

    @Override
    public void onMoreClick() {

    }

    private void loadFollows() {
        followRequest.setTag(TAG);
        followRequest.setPage(page);
        RequestManager.getInstance().execute(followRequest, new HttpCallback2<FollowDTO, FollowVO>() {

            @Override
            public void onSuccess(FollowVO data) {
                // A null payload is not treated as an error: an empty list goes to addAll and
                // totalCount and page are unchanged.
                if (data == null) {
                    adapter.addAll(new ArrayList<FollowVO.FollowUserVO>());
                } else {
                    totalCount = data.totalCount;

                    if (page == 1) {
                        adapter.clear();
                    }
                    // Rows are added only when totalCount is positive and StringUtils.isNotEmpty
                    // accepts the users list. Example: totalCount 12 and a first page of 10 users
                    // gives 10 < 12, so page becomes 2; when the next 2 arrive the size is 12 and
                    // page stays 2.
                    if (totalCount > 0 && StringUtils.isNotEmpty(data.users)) {
                        adapter.addAll(data.users);
                        if (adapter.getAllData().size() < totalCount) {
                            page++;
                        }
                    } else {
                        // A zero total or an empty list leads to an empty addAll only when users
                        // is a non-null empty list.
                        if (data.users != null && data.users.size() == 0) {
                            adapter.addAll(new ArrayList<FollowVO.FollowUserVO>());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error switches the list to its error view, as does a server
                // failure after its toast.
                recyclerView.showError();
            }

            @Override
            public void onFailure(FollowDTO model, String message) {
                // The server message is toasted only when the failure model is non-null; the error
                // view is shown either way.
                if (model != null) {
                    ToastUtil.show(model.getMsg());
                }
                recyclerView.showError();
            }
        });
    }

    @OnClick(R.id.click_connection)
    void connect() {
        // Shows the progress view before reloading from page 1.
        recyclerView.showProgress();
        onRefresh();
    }

    @OnClick(R.id.goto_living)
    void gotoLiving() {
        MainActivity.naviToMain(getActivity(), "home");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels by TAG, which loadFollows sets on the list request.
        RequestManager.getInstance().cancel(TAG);
    }
}
