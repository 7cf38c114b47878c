/*
 * Shows the users the current user follows as a paged list, and sends taps to profiles, live rooms
 * or chat. onCreateView runs init, which binds views and sets up the adapter, and then onRefresh
 * loads page 1. getData sends FollowedUserApi requests through RequestManager, tagged with TAG. On
 * success it updates totalCount and the host activity's title, then replaces the list for page 1
 * or appends the users for later pages. currentPage and totalCount are shared by onRefresh,
 * onMoreShow and the request callback to drive paging, and onDestroyView cancels the tagged
 * requests.
 */
package com.sohu.focus.live.me.followed.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.ViewPagerRefreshFragment;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.me.api.FollowedUserApi;
import com.sohu.focus.live.me.followed.adapter.MyFollowedUserAdapter;
import com.sohu.focus.live.me.followed.listener.FollowUserListener;
import com.sohu.focus.live.me.followed.model.MyFollowedNewHouseModel;
import com.sohu.focus.live.me.model.DTO.FollowDTO;
import com.sohu.focus.live.me.model.VO.FollowVO;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 我关注的用户
 */
public class MyFollowedUserFragment extends ViewPagerRefreshFragment implements FollowUserListener, OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {
    private View contentView;

    @BindView(R.id.interest_home_list)
    EasyRecyclerView mRecyclerView;

    private MyFollowedUserAdapter mFollowedUserAdapter;
    private FollowedUserApi mFollowedUserApi;

    /**
     * Last requested page, counted from 1; onRefresh resets it, and onMoreShow increments it
     * before requesting.
     */
    private int currentPage = 1;
    /**
     * Total follows reported by the server; it drives both paging and the count in the title.
     */
    private int totalCount = 0;

    private static final String TAG = MyFollowedUserFragment.class.getSimpleName();

    public static MyFollowedUserFragment newInstance() {
        return new MyFollowedUserFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_my_followed_user_list,
                    container, false);
        }
        init();
        // onRefresh needs the mFollowedUserApi created in init, otherwise getData returns early.
        onRefresh();
        return contentView;
    }

    private void init() {
        ButterKnife.bind(this, contentView);
        mFollowedUserApi = new FollowedUserApi();
        mFollowedUserAdapter = new MyFollowedUserAdapter(getContext());
        // The adapter reports per-row actions back through onClickMessageAction.
        mFollowedUserAdapter.setMyOnClick(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mFollowedUserAdapter);
        mFollowedUserAdapter.setMore(R.layout.recycler_view_more, this);
        mFollowedUserAdapter.setNoMore(R.layout.recycler_view_nomore, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                mFollowedUserAdapter.resumeMore();
            }
        });
        mFollowedUserAdapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                mFollowedUserAdapter.resumeMore();
            }
        });
        mFollowedUserAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position < 0) {
                    return;
                }
                // An item tap logs the analytics event and opens the profile for the user's uid.
                FollowVO.FollowUserVO item = mFollowedUserAdapter.getItem(position);
                MobclickAgent.onEvent(getMyActivity(),"guanzhuderen_zuixindongtai");
                RoomModel.Account account = new RoomModel.Account();
                account.setId(item.uid);
                UserProfileActivity.naviToProfileActivity(getContext(), account);
            }
        });
        // Attaches the adapter with the progress state, after the footers and listeners are
        // configured.
        mRecyclerView.setAdapterWithProgress(mFollowedUserAdapter);
        mRecyclerView.setRefreshListener(this);
    }

    private void getData(final int page) {
        // Returns when init has not run yet.
        if (mFollowedUserApi == null) {
            return;
        }

        // The tag lets onDestroyView cancel this request. The same api object is reused, so each
        // call overwrites its page.
        mFollowedUserApi.setTag(TAG);
        mFollowedUserApi.setPage(page);
        RequestManager.getInstance().execute(mFollowedUserApi, new HttpCallback2<FollowDTO, FollowVO>() {

            @Override
            public void onSuccess(FollowVO data) {
                // A null body is handled as an error, which shows the error view.
                if (data == null) {
                    onError(new Throwable());
                    return;
                }
                totalCount = data.totalCount;
                updateTitle();

                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    mFollowedUserAdapter.removeAllHeader();
                    mFollowedUserAdapter.clear();
                }

                // Users are added only when the total is positive and the list is non-empty. A
                // non-null empty list is still passed to addAll as an empty list, and a null list
                // adds nothing.
                if (totalCount > 0 && StringUtils.isNotEmpty(data.users)) {
                    mFollowedUserAdapter.addAll(data.users);
                } else if (data.users != null && data.users.size() == 0) {
                    mFollowedUserAdapter.addAll(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(FollowDTO followDTO, String msg) {
                // A response with a body shows its message as a toast and keeps the list; without
                // a body the error view is shown instead.
                if (followDTO != null) {
                    ToastUtil.show(followDTO.getMsg());
                } else {
                    onError(new Throwable());
                }
            }

            @Override
            public void onError(Throwable t) {
                mRecyclerView.showError();
            }
        });

    }

    private void updateTitle() {
        // The title is set only when the host is MyFollowedActivity, e.g. total 7 gives 我关注的用户(7)
        // and 0 gives the plain title.
        if (getMyActivity() == null) {
            return;
        }
        if (getMyActivity() instanceof MyFollowedActivity) {
            if (totalCount == 0) {
                ((MyFollowedActivity) getMyActivity()).updateTitle("我关注的用户");
            } else {
                ((MyFollowedActivity) getMyActivity()).updateTitle("我关注的用户(" + totalCount + ")");
            }
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getData(currentPage);
    }

    @Override
    public void onMoreShow() {
        int adapterCnt = mFollowedUserAdapter.getAllData().size();
        // Example: totalCount 30 with 20 rows after page 2 moves currentPage to 3 and requests it;
        // at 30 rows stopMore ends paging.
        if (adapterCnt < totalCount) {
            currentPage = currentPage + 1;
            getData(currentPage);
        } else {
            mFollowedUserAdapter.stopMore();
        }
    }

    @OnClick(R.id.click_connection)
    void connect() {
        mRecyclerView.showProgress();
        onRefresh();
    }

    @Override
    public void onClickMessageAction(FollowVO.FollowUserVO user, int action) {
        if (action == 1) {//最新是直播的跳入直播间
            MobclickAgent.onEvent(getMyActivity(),"guanzhuderen_zuixindongtai");
            if (user.followLatestMoment.type == 3) {//直播
                PlayerPresenter.PlayerParams params = new PlayerPresenter.PlayerParams();
                params.roomId = user.followLatestMoment.sourceId;
                params.from = 0;
                jumpLive(params);
            }
        } else if (action == 0) {//非直播的跳入他的主页
            MobclickAgent.onEvent(getMyActivity(),"guanzhuderen_zuixindongtai");
            RoomModel.Account account = new RoomModel.Account();
            account.setId(user.uid);
            UserProfileActivity.naviToProfileActivity(getContext(), account);
        } else if (action == 2) {//咨询ta
            MobclickAgent.onEvent(getMyActivity(),"guanzhuderen_zixunta");
            // Opens a chat with the followed user's uid as the peer.
            IMChatActivity.navToChat(getContext(), new IMChatParams.Builder()
                    .peer(user.uid)
                    .build());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending FollowedUserApi requests tagged TAG when the view goes away.
        RequestManager.getInstance().cancel(TAG);
    }

    private void jumpLive(PlayerPresenter.PlayerParams params) {
        LivePlayerActivity.naviToLivePlayer(getContext(), params, 0);
    }

    @OnClick(R.id.submit)
    public void gotoLive(){
        // Opens MainActivity with the extra back set to live.
        Intent intent = new Intent(requireContext(), MainActivity.class);
        intent.putExtra("back","live");
        requireContext().startActivity(intent);

    }

    @Override
    protected void refreshDataDelay() {
        // A delayed refresh from the base class reloads from page 1.
        onRefresh();
    }

    @Override
    public void onClickMessageAction(MyFollowedNewHouseModel.InterestHomeData data, int action) {

    }

    @Override
    public void onMoreClick() {

    }
}
