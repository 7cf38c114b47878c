/*
 * Shows one user's live rooms in a two-column grid, with rows whose status is 1 drawn by a
 * separate holder. The user id is read from arguments in onCreate. onCreateView builds the grid
 * and adapter, shows progress and sends the first request. loadLives asks for page and then
 * advances it; its callback clears old items when page is 2, stores isHasNext in hasMore and
 * attaches the adapter on the first page. onMoreShow loads again only while hasMore is true,
 * pull-to-refresh resets page to firstPage, and tapping an item opens either the foreshow screen
 * or the player, depending on its status.
 */
package com.sohu.focus.live.me.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.callback.ActionCallback;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernal.http.callback.ModelResponseCallback;
import com.sohu.focus.live.live.player.model.PlayVideoScreenMode;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.ForeshowPorActivity;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.me.request.AnchorLivesRequest;
import com.sohu.focus.live.me.adapter.AnchorLiveHistoryHolder;
import com.sohu.focus.live.me.adapter.AnchorLiveHistoryLivingHolder;
import com.sohu.focus.live.me.model.DTO.AnchorLivesDTO;
import com.sohu.focus.live.me.model.VO.AnchorLivesVO;
import com.sohu.focus.live.util.ActionGuard;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.SpaceDecoration;

import java.util.ArrayList;

public class UserProfileLivesFragment extends FocusBaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnMoreListener, RecyclerArrayAdapter.OnNoMoreListener {

    EasyRecyclerView livesList;

    RecyclerArrayAdapter<AnchorLivesVO.LiveListVO> adapter;
    private final int firstPage = 1;
    private final int secondPage = 2;
    /**
     * Set from isHasNext of the latest non-empty response. It stays false until then, so onMoreShow() sends
     * no request before the first page arrives.
     */
    private boolean hasMore = false;
    /**
     * Next page to request; loadLives sends it and then increments it.
     */
    private int page = firstPage;
    private String userId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_profile_tab_lives, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        livesList = (EasyRecyclerView) view.findViewById(R.id.profile_lives_list);
        livesList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        SpaceDecoration spaceDecoration = new SpaceDecoration(getResources().getDimensionPixelOffset(R.dimen.margin_medium_x));
        spaceDecoration.setPaddingHeaderFooter(false);
        spaceDecoration.setPaddingEdgeSide(false);
        spaceDecoration.setPaddingStart(false);
        livesList.addItemDecoration(spaceDecoration);
        setupAdapter();
        loadLives();
    }

    private void readArguments() {
        // Needs an arguments bundle holding "user_id"; without one this call throws a
        // NullPointerException.
        userId = getArguments().getString("user_id");
    }

    private void setupAdapter() {
        /*
        * 此处维护2种item，一种是正在直播的item，另一种是其他状态的item
        * */
        adapter = new RecyclerArrayAdapter<AnchorLivesVO.LiveListVO>(getContext()) {
            @Override
            public int getViewType(int position) {
                // position indexes the data items; status 1 gives view type 1 and any other status
                // gives 2.
                return adapter.getAllData().get(position).getStatus() == 1
                        ? 1
                        : 2;

            }

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Only view type 1 gets the living holder; type 2, or any other value, gets the
                // history holder.
                if (viewType == 1) {
                    return new AnchorLiveHistoryLivingHolder(parent);
                }
                return new AnchorLiveHistoryHolder(parent);
            }
        };
        adapter.setMore(R.layout.recycler_view_more, this);
        adapter.setNoMore(R.layout.recycler_view_nomore, this);
        adapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {

            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                // Tapping the error footer resumes loading more; no request is sent from here.
                adapter.resumeMore();
            }
        });
        livesList.setRefreshListener(this);

        // Progress is requested before the first request is sent, while no adapter is attached
        // yet.
        livesList.showProgress();
    }

    /*
    * 加载直播
    * */
    private void loadLives() {
        AnchorLivesRequest request = new AnchorLivesRequest(userId);
        // The first call sends page 1 and leaves page at 2, which the callback uses to spot a
        // first page.
        request.setPage(page++);

        RequestManager.getInstance().execute(request, new ModelResponseCallback<AnchorLivesDTO, AnchorLivesVO>() {
            @Override
            public void onSuccess(AnchorLivesVO model) {
                // A null model or null list changes nothing, including hasMore.
                if (model != null && model.getLiveList() != null) {
                    // With a room count of zero or less, the adapter is still attached and
                    // adapter.clear() runs. The returned list is ignored and hasMore keeps its old
                    // value.
                    if (model.getTotalLiveroomCount() <= 0) {
                        if (livesList.getAdapter() == null) {
                            livesList.setAdapterWithProgress(adapter);
                        }
                        adapter.clear();
                        return;
                    }

                    // page == 2 means the request was for page 1, from the first load or a
                    // refresh, so the old items are replaced.
                    if (page == 2) {
                        adapter.clear();
                    }
                    hasMore = model.isHasNext();
                    adapter.addAll(model.getLiveList());
                    if (livesList.getAdapter() == null)
                        livesList.setAdapterWithProgress(adapter);
                    adapter.notifyDataSetChanged();
                    // This fragment is registered again after every loaded page. Its onItemClick(int) opens
                    // the tapped item.
                    adapter.setOnItemClickListener(UserProfileLivesFragment.this);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A network error adds an empty list and leaves hasMore and page as they are, so
                // page keeps its advanced value.
                adapter.addAll(new ArrayList<AnchorLivesVO.LiveListVO>());
            }

            @Override
            public void onFailure(AnchorLivesDTO response, String msg) {
                if (response != null)
                    ToastUtil.show(response.getMsg());

                // page is not restored on failure, so the next request asks for the page after the
                // failed one.
                onRequestFailed();
            }
        });
    }


    @Override
    public void onMoreShow() {
        // stopMore() runs whenever the last stored isHasNext was false.
        if (hasMore)
            loadLives();
        else
            adapter.stopMore();
    }

    @Override
    public void onNoMoreShow() {
    }

    @Override
    public void onNoMoreClick() {
    }

    @Override
    public void onMoreClick() {
    }


    @Override
    public void onRefresh() {
        // Resetting to firstPage makes the next response clear the old items before adding the new
        // ones.
        page = firstPage;
        loadLives();
    }

    @Override
    public void onItemClick(final int position) {
        // A negative position or a fragment with no activity ends the tap without navigating.
        if (position < 0 || getActivity() == null) {
            return;
        }

        ActionGuard.guard(21, 100, new ActionCallback() {
            @Override
            public void onAction() {
                // The item is read when the guarded callback runs, using the position captured
                // from the tap.
                AnchorLivesVO.LiveListVO vo = adapter.getAllData().get(position);

                // Status 2 opens the foreshow screen with the room id as a string; every other
                // status goes to the player.
                if (vo.getStatus() == 2) {
                    ForeshowPorActivity.start(getContext(), String.valueOf(vo.getRoomId()));
                } else {
                    PlayerPresenter.PlayerParams playerParams = new PlayerPresenter.PlayerParams();
                    // Status 2 never reaches this branch, so isLive is true only for status 1; for
                    // example, status 3 gives false.
                    playerParams.isLive = vo.getStatus() == 1 || vo.getStatus() == 2;
                    playerParams.from = 0;
                    playerParams.roomId = vo.getRoomId();
                    playerParams.chatRoomId = vo.getChatRoomId();
                    // getType() must not be null here; "2" picks the landscape mode and any other
                    // value the portrait full-screen mode.
                    if (vo.getType().equals("2")) {
                        playerParams.screenMode = PlayVideoScreenMode.ADJUST_MATCH_LANDSCAPE;
                    } else {
                        playerParams.screenMode = PlayVideoScreenMode.FULLSCREEN_PORTRAIT;
                    }

                    LivePlayerActivity.start(getActivity(), playerParams, 0);
                }

            }
        });
    }
}
