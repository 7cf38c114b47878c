/*
 * Shows comments about a user in a paged list, with a header that holds the user's broker
 * information. `onCreateView` reads the `user_id` argument and builds the list. It then starts the
 * broker-info request and the page-1 comment request together. Later pages load when the adapter's
 * "more" footer appears, for as long as fewer items are held than the server's reported total.
 * Pull-to-refresh resets the page counter to 1. The page counter, the total and the adapter are
 * shared by the load, refresh and footer callbacks.
 */
package com.sohu.focus.live.me.profile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.me.adapter.BrokerInfoHeader;
import com.sohu.focus.live.me.adapter.ProfileCommentHolder;
import com.sohu.focus.live.me.profile.request.BrokerInfoRequest;
import com.sohu.focus.live.me.profile.request.UserCommentRequest;
import com.sohu.focus.live.me.profile.model.BrokerInfoModel;
import com.sohu.focus.live.me.profile.model.UserCommentModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;

import java.util.ArrayList;

public class UserProfileCommentFragment extends FocusBaseFragment
        implements OnRefreshListener, RecyclerArrayAdapter.OnErrorListener, RecyclerArrayAdapter.OnMoreListener, RecyclerArrayAdapter.OnNoMoreListener {

    /**
     * The list view. It gets an adapter only when the first non-empty page of comments arrives.
     */
    private EasyRecyclerView CommentRecylerView;

    /**
     * The empty-state layout, shown when the server reports zero comments.
     */
    private LinearLayout noComment;

    private RecyclerArrayAdapter<UserCommentModel.DataBean.BrokerEvaluatesBean> mAdapter;

    private String mUserId;

    /**
     * The next page number to request. It advances only after a matching reply is accepted.
     */
    private int mCurrentPageNum = 1;

    /**
     * The total comment count from the latest accepted reply. `onMoreShow` compares it with the
     * number of items held to decide whether another page exists.
     */
    private int totalCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_profile_comment, container, false);
        // This requires arguments carrying `user_id`. `getArguments()` returns null for a fragment
        // created without arguments, and this line would then throw.
        mUserId = getArguments().getString("user_id");
        init(view);
        return view;
    }

    private void init(View view) {
        CommentRecylerView = view.findViewById(R.id.profile_comment_list);
        noComment = view.findViewById(R.id.empty_layout_comment);
        CommentRecylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CommentRecylerView.setRefreshListener(this);
        // The divider uses a light-gray colour and a dimension for its size. It is also drawn
        // around the header and footer, so the broker header is set apart from the first comment.
        DividerDecoration dividerDecoration = new DividerDecoration(ContextCompat.getColor(getContext(), R.color.standard_text_light_gray),
                getResources().getDimensionPixelOffset(R.dimen.margin_new_line));
        dividerDecoration.setDrawHeaderFooter(true);
        CommentRecylerView.addItemDecoration(dividerDecoration);
        mAdapter = new RecyclerArrayAdapter<UserCommentModel.DataBean.BrokerEvaluatesBean>(getContext()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new ProfileCommentHolder(parent);
            }
        };
        // The more, no-more and error footers all report back to this fragment through the
        // listener methods below.
        mAdapter.setMore(R.layout.recycler_view_more, this);
        mAdapter.setNoMore(R.layout.recycler_view_nomore, this);
        mAdapter.setError(R.layout.recycler_view_error, this);

        // Both requests run at the same time. The header can therefore be added before or after
        // the comments arrive, and also before the adapter is attached to the list.
        loadBrokerInfo();

        loadCommentData();

    }

    private void loadBrokerInfo() {
        BrokerInfoRequest request = new BrokerInfoRequest(mUserId);
        RequestManager.getInstance().execute(request, new HttpCallback<BrokerInfoModel>() {
            @Override
            public void onFailure(BrokerInfoModel object, String message) {
                showBrokerInfoError(object, message);
            }

            @Override
            public void onSuccess(BrokerInfoModel object, String message) {
                onBrokerInfoSuccess(object, message);
            }

            // The header is added only when the reply carries data. The list then scrolls to
            // position 0 so the new header is visible.
            void onBrokerInfoSuccess(BrokerInfoModel object, String message) {
                if (object != null && object.getData() != null) {
                    mAdapter.addHeader(new BrokerInfoHeader(getContext(), object.getData()));
                    CommentRecylerView.scrollToPosition2(0);
                }
            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.show(t.getMessage());
            }

            // A failed reply with a null body shows nothing, so the user sees no message in that
            // case.
            void showBrokerInfoError(BrokerInfoModel o, String errorMsg) {
                if (o != null) {
                    ToastUtil.show(o.getMsg());
                }
            }
        });
    }

    private void loadCommentData() {
        // The request uses the current page. The field moves to the next one only when the page
        // loads, so after page 1 arrives it holds 2, which is why the response checks for 2. A
        // response for a page no longer current (a refresh came meanwhile) is dropped.
        final int page = mCurrentPageNum;
        // Comments are requested 10 per page.
        UserCommentRequest profileRequest = new UserCommentRequest(mUserId, page,10);
        RequestManager.getInstance().execute(profileRequest, new HttpCallback<UserCommentModel>() {

            @Override
            public void onFailure(UserCommentModel object, String errorMsg) {
                onCommentsFailure(object, errorMsg);
            }

            @Override
            public void onSuccess(UserCommentModel object, String successMsg) {
                onCommentsSuccess(object, successMsg);
            }

            @Override
            public void onError(Throwable t) {
                ToastUtil.show(t.getMessage());
                // On a transport error the "more" footer is paused and turns into the error
                // footer. Tapping it calls `onErrorClick`, which resumes loading.
                mAdapter.pauseMore();
            }

            void onCommentsSuccess(UserCommentModel object, String message) {
                if (object != null && object.getData() != null && page == mCurrentPageNum) {
                    mCurrentPageNum++;
                    totalCount = object.getData().getCount();
                    // With a total of 0 the empty layout appears, and the branch below skips
                    // adding items even if a list came back.
                    if (totalCount == 0) {
                        noComment.setVisibility(View.VISIBLE);
                    }
                    // the first page replaces whatever the list showed before
                    if (mCurrentPageNum == 2) {
                        mAdapter.clear();
                    }
                    // The adapter is attached, with its progress view, only on the first page that
                    // actually has items. Later pages just append.
                    if (totalCount>0 && StringUtils.isNotEmpty(object.getData().getBrokerEvaluates())) {
                        mAdapter.addAll(object.getData().getBrokerEvaluates());
                        if (CommentRecylerView.getAdapter() == null) {
                            CommentRecylerView.setAdapterWithProgress(mAdapter);
                        }
                    } else {
                        if(object.getData().getBrokerEvaluates() != null && object.getData().getBrokerEvaluates().size() == 0) {
                            mAdapter.addAll(new ArrayList<UserCommentModel.DataBean.BrokerEvaluatesBean>());
                        }
                    }
                }
            }

            // A failed reply shows the server's message when there is a body. In every case it
            // then dismisses the fragment's progress indicator.
            void onCommentsFailure(UserCommentModel object, String message) {
                if (object != null) {
                    ToastUtil.show(object.getMsg());
                }
                dismissProgress();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Worked case: with pages 1 and 2 shown, the counter is 3. The refresh asks for page 1,
        // and its reply sets the counter to 2 and clears the old items before adding.
        mCurrentPageNum = 1;
        loadCommentData();
    }

    @Override
    public void onErrorShow() {

    }

    @Override
    public void onErrorClick() {
        // Resumes the footer that `pauseMore` stopped, so the next time the footer shows it
        // retries the same page.
        mAdapter.resumeMore();
    }

    @Override
    public void onMoreShow() {
        // Example: 10 items held and a total of 25 loads the next page. At 30 held and a total of
        // 30, `stopMore` switches to the no-more footer.
        if (mAdapter.getAllData().size() < totalCount) {
            loadCommentData();
        } else {
            mAdapter.stopMore();
        }
    }

    /**
     * Loading is driven by `onMoreShow` alone, so this callback and the no-more callbacks below
     * have nothing to do.
     */
    @Override
    public void onMoreClick() {

    }

    @Override
    public void onNoMoreShow() {

    }

    @Override
    public void onNoMoreClick() {

    }


}
