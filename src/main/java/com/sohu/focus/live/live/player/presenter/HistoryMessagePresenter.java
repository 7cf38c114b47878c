package com.sohu.focus.live.live.player.presenter;

import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.player.callback.PlayerViewCallback;
import com.sohu.focus.live.live.player.request.HistoryMessageRequest;
import com.sohu.focus.live.network.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat of a replay: the comments made while the room was live come back as the replay
 * reaches the moment they were made. The replay's second 0 is the live's start, its end time less
 * its duration.
 */
public class HistoryMessagePresenter {

    private final PlayerPresenter.PlayerParams params;
    private final List<MessageInfo> messages = new ArrayList<>();
    private PlayerViewCallback view;
    private long startTime;
    private boolean loaded;
    /** The replay's time (ms since epoch) up to which the comments are shown. */
    private long shownUntil = -1;

    public HistoryMessagePresenter(PlayerPresenter.PlayerParams params) {
        this.params = params;
    }

    public void attach(PlayerViewCallback view) {
        this.view = view;
        if (!loaded && !params.isLive) {
            loaded = true;
            HistoryMessageRequest request = new HistoryMessageRequest(params.roomId);
            request.setTag(this);
            RequestManager.getInstance().execute(request, new HttpCallback<HistoryMessageRequest.HistoryMessageModel>() {
                @Override
                public void onSuccess(HistoryMessageRequest.HistoryMessageModel model, String msg) {
                    messages.addAll(model.getData());
                }

                @Override
                public void onFailure(HistoryMessageRequest.HistoryMessageModel model, String msg) {
                    loaded = false;
                }

                @Override
                public void onError(Throwable e) {
                    loaded = false;
                }
            });
        }
    }

    public void detach() {
        view = null;
    }

    /** duration in seconds, liveEndTime in ms. */
    public void setDuration(long duration, long liveEndTime) {
        startTime = liveEndTime - duration * 1000;
    }

    /** The replay is at position (seconds): the comments up to it that were not shown yet show. */
    public void seekTo(int position) {
        long time = startTime + position * 1000L;
        long from = time < shownUntil ? -1 : shownUntil;
        for (MessageInfo message : messages) {
            if (message.getTime() > from && message.getTime() <= time && from >= 0 && view != null) {
                view.onReceiveChatMessage(message);
            }
        }
        shownUntil = time;
    }

    public void release() {
        view = null;
        messages.clear();
        RequestManager.getInstance().cancel(this);
    }
}
