/*
 * Makes one request through RequestManager and waits for its answer, turning the callback into a
 * return value for the second-hand tests.
 */
package com.sohu.focus.live.secondhouse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Sends a request of the second-hand screens through RequestManager and runs the main looper until
 * its answer (success or server error) arrives.
 */
public class EsfCalls {

    /**
     * The answer is stored from both onSuccess and onFailure, so a server error comes back as its
     * model, carrying its code, rather than as an exception. T is whatever type the caller assigns
     * the result to.
     */
    public static <T extends BaseModel> T send(ApiConfig request) throws InterruptedException {
        AtomicReference<T> answer = new AtomicReference<>();
        RequestManager.getInstance().execute(request, new HttpCallback<T>() {
            @Override
            public void onSuccess(T data, String msg) {
                answer.set(data);
            }

            @Override
            public void onFailure(T data, String msg) {
                answer.set(data);
            }
        });
        // Polls for up to 10 s, idling the main looper so callbacks posted there can run. It
        // returns null if nothing arrived in time or if the callback was given null.
        long end = System.currentTimeMillis() + 10_000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer.get();
    }
}
