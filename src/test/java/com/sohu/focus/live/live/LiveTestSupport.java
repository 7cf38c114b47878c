package com.sohu.focus.live.live;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** What the live tests share: running the main looper until an answer is in, sending a request and waiting for it. */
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

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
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
}
