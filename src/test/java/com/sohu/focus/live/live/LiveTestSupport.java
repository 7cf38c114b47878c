package com.sohu.focus.live.live;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sohu.focus.live.im.message.TextMessage;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.player.model.PlayerVideoState;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.im.ImTests;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * What the live tests share: running the main looper until an answer is in, sending a request and
 * waiting for it, a logged-in viewer in a playing room, a message of the room's group, a view by its text, a list's row.
 */
final class LiveTestSupport {

    /** How a request ended: the model and message on success or server error, else the exception. */
    static final class Answer<T> {
        T model;
        String msg;
        boolean success;
        Throwable error;
    }

    private LiveTestSupport() {
    }


    static <T> Answer<T> send(ApiConfig request) throws InterruptedException {
        AtomicReference<Answer<T>> result = new AtomicReference<>();
        RequestManager.getInstance().execute(request, new HttpCallback<T>() {
            @Override
            public void onSuccess(T data, String msg) {
                done(data, msg, true, null);
            }

            @Override
            public void onFailure(T data, String msg) {
                done(data, msg, false, null);
            }

            @Override
            public void onError(Throwable e) {
                done(null, null, false, e);
            }

            private void done(T data, String msg, boolean success, Throwable error) {
                Answer<T> answer = new Answer<>();
                answer.model = data;
                answer.msg = msg;
                answer.success = success;
                answer.error = error;
                result.set(answer);
            }
        });
        idleUntil(() -> result.get() != null);
        return result.get();
    }

    /** The seeded user logged in with his passport cookies and to IM, in the room opened by LiveRoomLauncher, once it plays. */
    static LivePlayerActivity viewerIn(String userId, String roomId) throws InterruptedException {
        ImTests.loginAs(userId);
        new LiveRoomLauncher(RuntimeEnvironment.getApplication()).launch(roomId, PlayerPresenter.PlayerParams.PLAYER_FROM_NORMAL);
        LivePlayerActivity activity = Robolectric.buildActivity(LivePlayerActivity.class, StartTestSupport.nextStarted()).setup().get();
        StartTestSupport.idleUntil(() -> activity.getPlayerParams().playerVideoState == PlayerVideoState.PLAYING);
        return activity;
    }

    /** The row of the list at the position, as the list binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(row, position);
        return row.itemView;
    }

    /** A room message (userAction, content) from sender, as the room's group gives it to the receiver. */
    static void groupMessage(String receiver, String group, String sender, int userAction, String content) {
        MessageInfo info = new MessageInfo();
        info.setUserAction(userAction);
        info.setSessionId(System.currentTimeMillis() + "-android");
        info.setMsgContent(content);
        TIMManager.getInstance().deliverMessage(receiver, TIMConversationType.Group, group, sender,
                new TextMessage(new Gson().toJson(info)).getTIMMessage());
    }
}
