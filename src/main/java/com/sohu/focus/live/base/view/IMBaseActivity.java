/*
 * An abstract chat-screen activity that counts its live instances, loads the room's silenced user
 * ids into a static list, and ties a ChatPresenter to its lifecycle. onCreate reads "room_id" and
 * "play_type" from the intent, starts the silenced-user request only when play type is true, then
 * creates and attaches the presenter. onResume resumes the presenter and onPause detaches it.
 * onDestroy cancels this instance's tagged request, and clears the shared list once the instance
 * count falls to zero. The ChatView callbacks are empty here.
 */
package com.sohu.focus.live.base.view;

import android.os.Bundle;
import android.os.Handler;

import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.chat.model.SilenceUsersModel;
import com.sohu.focus.live.live.chat.presenter.ChatPresenter;
import com.sohu.focus.live.live.chat.request.SilenceUsersRequest;
import com.sohu.focus.live.network.RequestManager;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.List;

public abstract class IMBaseActivity extends FocusBaseFragmentActivity implements ChatPresenter.ChatView {
    public static final String TAG = IMBaseActivity.class.getSimpleName();

    /**
     * Static and shared by every instance. Each successful load replaces its contents, and the
     * onDestroy of the last live instance empties it.
     */
    public static List<String> silencedUserIds = new ArrayList<>();

    /**
     * Count of instances created but not yet destroyed. onCreate increments it and onDestroy
     * decrements it, and it decides when the shared silenced list may be cleared.
     */
    private static int liveInstances;

    /**
     * The tag is unique per instance through its identity hash, for example
     * "IMBaseActivity@12345". onDestroy cancels by this tag, so only this activity's request is
     * named.
     */
    private final String requestTag = TAG + "@" + System.identityHashCode(this);

    protected ChatPresenter chatPresenter;

    protected String extra;

    /**
     * Taken from the "play_type" extra, which defaults to true when absent. Only true triggers the
     * silenced-user load.
     */
    private boolean playType;

    private String roomId;
    private Handler handler = new Handler();

    public static void clearSilencedUsers() {
        silencedUserIds.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveInstances++;
        // The room id may be null when the extra is missing, and loadSilencedUsers then skips the
        // request.
        roomId = getIntent().getStringExtra("room_id");
        playType = getIntent().getBooleanExtra("play_type", true);
        if (playType) {
            loadSilencedUsers();
        }
        chatPresenter = new ChatPresenter();
        chatPresenter.attach(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (chatPresenter != null) {
            chatPresenter.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (chatPresenter != null) {
            chatPresenter.detach(this);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onReceiveMessageInfo(int id, MessageInfo msg) {

    }

    @Override
    public void onReceiveMessage(int id, TIMMessage msg) {

    }

    @Override
    public void onFailed(int id, String errMsg) {

    }

    /**
     * Sends nothing when StringUtils.isEmpty reports the room id empty. On success the list is
     * replaced only if the model, its data and its id list are all non-null, and otherwise the
     * previous contents stay. Errors and failures are only logged.
     */
    private void loadSilencedUsers() {
        if (!StringUtils.isEmpty(roomId)) {
            SilenceUsersRequest request = new SilenceUsersRequest(roomId);
            request.setTag(requestTag);
            RequestManager.getInstance().execute(request, new HttpCallback<SilenceUsersModel>() {
                @Override
                public void onSuccess(SilenceUsersModel BaseModel, String url) {
                    if (BaseModel != null && BaseModel.getData() != null && BaseModel.getData().getUserIdList() != null) {
                        // Clearing before addAll makes the list hold just the latest response, so
                        // ids from an earlier room do not pile up.
                        silencedUserIds.clear();
                        silencedUserIds.addAll(BaseModel.getData().getUserIdList());
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    Logger.getInstance().error(TAG, throwable.getMessage());
                }

                @Override
                public void onFailure(SilenceUsersModel BaseModel, String url) {
                    if (BaseModel != null) {
                        Logger.getInstance().warn(TAG, "get silence list failed : " +
                                BaseModel.getMsg() + "    roomId : " +
                                StringUtils.nullToEmpty(roomId));
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancel(requestTag);
        // The static list is shared, so it is cleared only when no instance remains.
        if (--liveInstances <= 0) {
            // Resets the count if it went below zero, for example from 0 to -1, so the next
            // onCreate counts from 1 again.
            liveInstances = 0;
            IMBaseActivity.clearSilencedUsers();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
