/*
 * Shows a room's list of interaction activities inside the shared list dialog. Each refresh
 * requests the list for the room id taken from the arguments and replaces the base class adapter's
 * contents with the result, and InteractionViewHolder builds each row with the more-click
 * listener. The listener is read only when view holders are created, so it must be set before rows
 * are built, or they get null. Requests carry the class name as their tag, so destroying the view
 * cancels any request still pending.
 */
package com.sohu.focus.live.live.player.view;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.player.listener.ILivePlayerMoreClickListener;
import com.sohu.focus.live.live.publisher.adapter.InteractionViewHolder;
import com.sohu.focus.live.live.publisher.request.LiveInteractionListRequest;
import com.sohu.focus.live.live.publisher.model.LiveInteractionListModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActiveListDialogFragment extends BaseRegularDataDialogFragment {

    private static final String TAG = ActiveListDialogFragment.class.getSimpleName();

    private ArrayList<LiveInteractionListModel.LiveInteractionData> data = new ArrayList<>();

    private String mRoomId;

    private ILivePlayerMoreClickListener mMoreListener;

    @Override
    protected BaseViewHolder getCustomViewHolder(ViewGroup parent) {
        return new InteractionViewHolder(parent, false, mMoreListener);
    }

    @Override
    protected void onCustomRefresh() {
        data.clear();

        Map<String, String> params = new HashMap<>();
        // The room id read from the "room_id" argument is sent under the key "id"; it is null if
        // initDefaultData has not stored one yet.
        params.put("id", mRoomId);

        LiveInteractionListRequest interactionListRequest = new LiveInteractionListRequest(0);
        // The tag is the handle that onDestroyView cancels by, so a late response cannot reach an
        // adapter whose view is gone.
        interactionListRequest.setTag(TAG);
        interactionListRequest.setParams(params);

        RequestManager.getInstance().execute(interactionListRequest, new HttpCallback() {
            @Override
            public void onSuccess(Object result, String msg) {
                onInteractionListLoaded((LiveInteractionListModel) result, msg);
            }

            @Override
            public void onError(Object result, String msg) {
                onInteractionError((LiveInteractionListModel) result, msg);
            }

            @Override
            public void onFailure(Throwable e) {

            }

            public void onInteractionListLoaded(LiveInteractionListModel model, String msg) {
                // The adapter is replaced only when the response has data and its activity list
                // passes the non-empty check.
                if (model != null && model.getData() != null && StringUtils.isNotEmpty(model.getData().getActivities())) {
                    mAdapter.clear();
                    mAdapter.addAll(model.getData().getActivities());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Without a usable list the adapter is still cleared, so rows from an earlier
                    // refresh do not stay on screen.
                    mAdapter.clear();
                    mAdapter.addAll(new ArrayList<LiveInteractionListModel.LiveInteractionData>());
                }


            }

            public void onInteractionError(LiveInteractionListModel model, String msg) {
                // A server error shows the model's own message; a null model shows nothing.
                if (model != null) {
                    ToastUtil.show(model.getMsg());
                }
            }
        });
    }

    @Override
    protected void onCustomLoadMore() {
    }

    @Override
    protected void onCustomItemClick(int position) {

    }
    @Override
    protected void initDefaultData() {
        Bundle bundle = getArguments();
        // getArguments() must be non-null here; the stored room id is what every later refresh
        // sends.
        mRoomId = bundle.getString("room_id");
        // mScreenType is inherited and is read from the same arguments.
        mScreenType = getArguments().getString("screen_type");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by TAG stops any interaction-list request still running once the views it
        // would fill are destroyed.
        RequestManager.getInstance().cancel(TAG);
    }

    @Override
    protected void initOtherView() {
        // The header title is set only when the header view was bound.
        if (mHeaderView != null) {
            TextView tipTV = (TextView) mHeaderView.findViewById(R.id.header_play_list_head_tv);
            tipTV.setText("活动报名");
        }
    }

    public void setOnLivePlayerMoreClickListener(ILivePlayerMoreClickListener mMoreClickListener) {
        mMoreListener = mMoreClickListener;
    }
}
