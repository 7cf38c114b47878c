/*
 * Lists a user's live rooms in a two-column grid, in pages, and opens the player or a preview page
 * when an item is tapped. `onCreate` reads `user_id` first, and then `onCreateView` builds the
 * grid and adapter and requests page 1. The page counter is advanced when a request is sent and
 * rolled back when that request fails. The server's `hasNext` flag decides whether the "more"
 * footer loads another page. Each reply is accepted only if no newer request or refresh has been
 * sent since.
 */
package com.sohu.focus.live.me.profile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.callback.ActionCallback;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback2;
import com.sohu.focus.live.live.player.model.PlayVideoScreenMode;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.ForeshowPorActivity;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.me.adapter.AnchorLiveHistoryHolder;
import com.sohu.focus.live.me.adapter.AnchorLiveHistoryLivingHolder;
import com.sohu.focus.live.me.profile.request.AnchorLivesRequest;
import com.sohu.focus.live.me.profile.model.AnchorLivesDTO;
import com.sohu.focus.live.me.profile.model.AnchorLivesVO;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.SpaceDecoration;
import com.sohu.focus.live.util.ActionGuard;

public class UserProfileLivesFragment extends FocusBaseFragment
        implements OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnMoreListener, RecyclerArrayAdapter.OnNoMoreListener {

    /**
     * The status values double as adapter view types. Status 1 gets the "living" holder, and every
     * other status gets the history holder.
     */
    private final int STATUS_LIVE = 1;
    private final int STATUS_VOD_INCOMING = 2;
    EasyRecyclerView livesHistoryList;

    RecyclerArrayAdapter<AnchorLivesVO.LiveListVO> mAdapter;

    private String mUserId;
    /**
     * This stays false until a page arrives, so the "more" footer stops rather than loading when
     * no page has been accepted.
     */
    private boolean hasNext = false;

    /**
     * The next page to request. It is post-incremented at send time, so while page `p` is in
     * flight it holds `p + 1`.
     */
    private int mCurrentPageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_profile_tab_lives, container, false);
        init(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `onCreate` runs before `onCreateView`, so `mUserId` is set before `init` sends the first
        // request. This also requires arguments carrying `user_id`.
        initDefaultData();
    }

    private void init(View view) {
        livesHistoryList = view.findViewById(R.id.profile_lives_list);
        livesHistoryList.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // Items are spaced by one dimension, with no spacing at the edges or the start and none
        // around the header and footer.
        SpaceDecoration itemDecoration = new SpaceDecoration(getResources().getDimensionPixelOffset(R.dimen.margin_medium_x));
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingStart(false);
        livesHistoryList.addItemDecoration(itemDecoration);
        initAdapter();
        loadLivesData();
    }

    private void initDefaultData() {
        mUserId = getArguments().getString("user_id");
    }

    private void initAdapter() {
        mAdapter = new RecyclerArrayAdapter<AnchorLivesVO.LiveListVO>(getContext()) {
            @Override
            public int getViewType(int position) {
                // The type is chosen from the item's status. A status of 1 returns 1, and any
                // other value, including 2, returns 2 and so uses the history holder.
                if (mAdapter.getAllData().get(position).getStatus() == STATUS_LIVE) {
                    return STATUS_LIVE;
                }
                return STATUS_VOD_INCOMING;
            }

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

                if (viewType == STATUS_LIVE) {
                    return new AnchorLiveHistoryLivingHolder(parent);

                } else {

                    return new AnchorLiveHistoryHolder(parent);
                }
            }
        };
        mAdapter.setMore(R.layout.recycler_view_more, this);
        mAdapter.setNoMore(R.layout.recycler_view_nomore, this);
        // The error footer's tap resumes the paused "more" footer, which makes the next footer
        // show retry the page.
        mAdapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                mAdapter.resumeMore();
            }
        });


        livesHistoryList.setRefreshListener(this);
        // The progress view stays up until a reply or a failure attaches the adapter.
        livesHistoryList.showProgress();
    }


    private void loadLivesData() {
        final AnchorLivesRequest request = new AnchorLivesRequest(mUserId);
        // Example: with the counter at 1, page 1 is sent and the counter becomes 2. The reply is
        // accepted only while the counter is still 2, meaning no later request or refresh has
        // happened.
        final int page = mCurrentPageNum++;
        request.setPage(page);
        RequestManager.getInstance().execute(request, new HttpCallback2<AnchorLivesDTO, AnchorLivesVO>() {

            @Override
            public void onSuccess(AnchorLivesVO object) {
                if (page + 1 != mCurrentPageNum) {
                    return;
                }
                if (object != null && object.getLiveList() != null) {
                    // When the total is zero or less, the adapter is attached and emptied and the
                    // method returns. `hasNext` keeps its old value in this case.
                    if (object.getTotalLiveroomCount() <= 0) {
                        if (livesHistoryList.getAdapter() == null) {
                            livesHistoryList.setAdapterWithProgress(mAdapter);
                        }
                        mAdapter.clear();
                        return;
                    }
                    // the first page replaces whatever the list showed before
                    if (mCurrentPageNum == 2) {
                        mAdapter.clear();
                    }
                    // This records whether the server has a further page, for use by `onMoreShow`.
                    hasNext = object.isHasNext();

                    mAdapter.addAll(object.getLiveList());

                    if (livesHistoryList.getAdapter() == null) {
                        livesHistoryList.setAdapterWithProgress(mAdapter);
                    }
                    // The adapter is refreshed, and the item-click listener is set again after
                    // each accepted page.
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setOnItemClickListener(UserProfileLivesFragment.this);
                }
            }

            @Override
            public void onError(Throwable t) {
                onLoadFailed(page);
            }

            @Override
            public void onFailure(AnchorLivesDTO dto, String msg) {
                if (dto != null) {
                    ToastUtil.show(dto.getMsg());
                }
                // A failed reply shows the server's message when there is a body and dismisses
                // progress. It then takes the same rollback path as a transport error.
                dismissProgress();
                onLoadFailed(page);
            }
        });
    }

    /**
     * Rolls the counter back so the retry asks for the same page. Example: page 3 fails while the
     * counter holds 4, so the counter returns to 3. A failure from a request that is no longer
     * current is ignored.
     */
    private void onLoadFailed(int page) {
        if (page + 1 != mCurrentPageNum) {
            return;
        }
        mCurrentPageNum = page;
        if (livesHistoryList.getAdapter() == null) {
            livesHistoryList.setAdapterWithProgress(mAdapter);
        }
        // The "more" footer pauses and shows the error footer, whose tap resumes it.
        mAdapter.pauseMore();
    }

    @Override
    public void onMoreShow() {
        if (hasNext) {
            loadLivesData();
        } else {
            mAdapter.stopMore();
        }
    }

    @Override
    public void onMoreClick() {

    }

    @Override
    public void onNoMoreShow() {

    }

    @Override
    public void onNoMoreClick() {

    }

    @Override
    public void onRefresh() {
        // The refresh sends page 1. Its reply, seen with the counter at 2, clears the old items
        // before adding the new ones.
        mCurrentPageNum = 1;
        loadLivesData();
    }


    @Override
    public void onItemClick(final int position) {
        // A negative position or a detached fragment does nothing. Otherwise the action runs
        // through `ActionGuard` with fixed arguments.
        if (position >= 0 && getActivity() != null) {
            ActionGuard.guard(21, 100, new ActionCallback() {
                @Override
                public void onAction() {
                    AnchorLivesVO.LiveListVO liveListVO = mAdapter.getAllData().get(position);
                    // an upcoming live opens its preview page instead of the player
                    if (liveListVO.getStatus() == STATUS_VOD_INCOMING) {
                        ForeshowPorActivity.naviToForeShow(getContext(), String.valueOf(liveListVO.getRoomId()));
                    } else {
                        PlayerPresenter.PlayerParams playerParams = new PlayerPresenter.PlayerParams();
                        // Items with status 2 take the preview branch above, so here `isLive` is
                        // true only for status 1.
                        playerParams.isLive = liveListVO.getStatus() == STATUS_LIVE || liveListVO.getStatus() == STATUS_VOD_INCOMING;
                        playerParams.from = 0;
                        playerParams.roomId = liveListVO.getRoomId();
                        playerParams.chatRoomId = liveListVO.getChatRoomId();
                        // Type "2" opens the player in landscape, and any other type opens it in
                        // full-screen portrait.
                        if (liveListVO.getType().equals("2")) {
                            playerParams.screenMode = PlayVideoScreenMode.ADJUST_MATCH_LANDSCAPE;
                        } else {
                            playerParams.screenMode = PlayVideoScreenMode.FULLSCREEN_PORTRAIT;
                        }
                        LivePlayerActivity.naviToLivePlayer(getActivity(), playerParams, 0);

                    }

                }
            });
        }

    }
}
