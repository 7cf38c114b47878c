package com.sohu.focus.live.user;

import android.content.Context;

import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.user.request.PublisherRequest;

import java.lang.ref.WeakReference;

/**
 * Checks with the server, before the user creates a live room or a video, that the user may
 * publish. A room still running is offered to be continued (the "has_living" event); a state that
 * stops the user (not certified, under review, refused, frozen, protocol not accepted) goes to the
 * handler's callback, or without one as a "user_error" event, both of which
 * FocusBaseFragmentActivity answers.
 */
public class CreateLivingRoomManager {

    private static final String TAG = CreateLivingRoomManager.class.getSimpleName();

    public void preCreate(final PreCreateHandler handler) {
        RequestManager.getInstance().cancel(TAG);
        PublisherRequest request = new PublisherRequest();
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<RoomModel>() {
            @Override
            public void onSuccess(RoomModel data, String msg) {
                RoomModel.RoomData room = data.getData() == null ? null : data.getData().getLiveroom();
                if (room != null) {
                    handler.onRoomRunning(room);
                } else {
                    handler.onSuccess();
                }
            }

            @Override
            public void onFailure(RoomModel data, String msg) {
                handler.onFailure(data.getCode(), msg);
            }

            @Override
            public void onError(Throwable e) {
                handler.onFailure(0, null);
            }
        });
    }

    /** The screen that asked: told whether it may go on. */
    public interface PreCreateView {
        void onPreCreateSuccess();

        void onPreCreateError();

        void onContinuePublish();
    }

    /** What a screen does itself with the outcome, in place of the events. */
    public abstract static class PreCreateCallbackBase {
        public abstract void onCreateSuccess();

        public abstract void onFrozen();

        public abstract void onAuthResult(int code, String msg);

        public abstract void onProtocolRequired();
    }

    /** Hands the outcome to the screen while it is there (release() lets it go). */
    public static class PreCreateHandler {
        private WeakReference<Context> contextRef;
        private WeakReference<PreCreateView> viewRef;
        private PreCreateCallbackBase callback;

        public PreCreateHandler(Context context, PreCreateView view) {
            contextRef = new WeakReference<>(context);
            viewRef = new WeakReference<>(view);
        }

        public void setCallback(PreCreateCallbackBase callback) {
            this.callback = callback;
        }

        public void release() {
            contextRef.clear();
            viewRef.clear();
            callback = null;
        }

        void onSuccess() {
            if (callback != null) {
                callback.onCreateSuccess();
            }
            if (viewRef.get() != null) {
                viewRef.get().onPreCreateSuccess();
            }
        }

        void onRoomRunning(RoomModel.RoomData room) {
            RxEvent event = new RxEvent();
            event.setTag("has_living");
            event.addEvent("room", room);
            RxBus.getInstance().post(event);
            if (viewRef.get() != null) {
                viewRef.get().onContinuePublish();
            }
        }

        void onFailure(int code, String msg) {
            if (code == 100106 || code == 100107 || code == 100110 || code == 100111 || code == 100113) {
                if (callback == null) {
                    RxEvent event = new RxEvent();
                    event.setTag("user_error");
                    event.addEvent(String.valueOf(code), msg);
                    RxBus.getInstance().post(event);
                } else if (code == 100111) {
                    callback.onFrozen();
                } else if (code == 100113) {
                    callback.onProtocolRequired();
                } else {
                    callback.onAuthResult(code, msg);
                }
            }
            if (viewRef.get() != null) {
                viewRef.get().onPreCreateError();
            }
        }
    }
}
