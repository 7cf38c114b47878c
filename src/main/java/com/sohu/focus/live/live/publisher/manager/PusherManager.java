/*
 * A process-wide singleton. The publisher screen registers itself as the listener, then a caller
 * such as LiveRoomController asks for a status change, and the outcome arrives later on that
 * listener. Only one listener is held, and a later setListener replaces the earlier one.
 */
package com.sohu.focus.live.live.publisher.manager;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.live.publisher.request.RoomStatusRequest;
import com.sohu.focus.live.network.RequestManager;

/**
 * Changes the status of the anchor's room on the server (RoomStatusRequest) and tells the
 * publisher screen the outcome: the status asked for when the server took it, -1 otherwise.
 */
public class PusherManager {

    public interface PusherListener {
        void onChangeLiveStatus(int status);
    }

    private static final PusherManager INSTANCE = new PusherManager();

    /**
     * This is read when the response arrives, not when the request is made, so whichever listener
     * is set at that moment gets the result. If it is null, the result is dropped.
     */
    private PusherListener listener;

    public static PusherManager getInstance() {
        return INSTANCE;
    }

    public void setListener(PusherListener listener) {
        this.listener = listener;
    }

    /**
     * status is final so the callback can hand back the exact value that was asked for.
     */
    public void changeLiveStatus(String roomId, final int status) {
        RequestManager.getInstance().execute(new RoomStatusRequest(roomId, status), new HttpCallback<BaseModel>() {
            @Override
            public void onSuccess(BaseModel model, String msg) {
                notifyStatus(status);
            }

            @Override
            public void onFailure(BaseModel model, String msg) {
                // A rejection and a transport error are not told apart: both give -1.
                notifyStatus(-1);
            }

            @Override
            public void onError(Throwable e) {
                notifyStatus(-1);
            }
        });
    }

    private void notifyStatus(int status) {
        if (listener != null) {
            listener.onChangeLiveStatus(status);
        }
    }
}
