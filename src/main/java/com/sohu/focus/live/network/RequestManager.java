/*
 * Turns an ApiConfig into a Retrofit GET or POST, reads the body into the request's model class on
 * an IO thread, and delivers the result to an HttpCallback on the main thread. From execute until
 * it answers or errs, each request's subscriber is filed under the request's tag in requests,
 * which is where cancel and cancelAll find it. A 401 code from any answer posts a "logout" RxEvent
 * before the callback runs. A cacheable request stores each successful model under its cache key.
 * A later error of the same key replays that model through onNext instead of reporting the error.
 */
package com.sohu.focus.live.network;

import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.http.ApiFactory;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.request.FocusResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the XxxRequest classes (ApiConfig) to the API server and hands the answer, read into the
 * request's model class, to an HttpCallback on the main thread: onSuccess for code 200 and for any
 * FocusResponse (FocusRequest reads its code), the server error methods with the server's message
 * for a BaseModel's other codes, onError for no or an unreadable answer. Requests are kept by
 * their tag until they answer; cancel(tag) drops them unanswered.
 */
public class RequestManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile RequestManager instance;

    /** The passport cookies are missing or expired: FocusBaseFragmentActivity logs out on the "logout" event. */
    private static final int CODE_NOT_LOGGED_IN = 401;

    /**
     * Tag to the subscribers still waiting under it; every access synchronizes on this map. A tag
     * whose list empties is removed, so no tag ever maps to an empty list.
     */
    private final Map<Object, List<Subscriber<?>>> requests = new HashMap<>();
    /**
     * Last successful model of each cacheable request, by cache key; entries are replaced but
     * never removed.
     */
    private final Map<String, Object> cache = new java.util.concurrent.ConcurrentHashMap<>();

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    interface RequestService {
        @GET
        Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Observable<ResponseBody> post(@Url String url, @FieldMap Map<String, String> params);
    }

    @SuppressWarnings("unchecked")
    public <T> void execute(final ApiConfig request, final HttpCallback<T> callback) {
        // A Retrofit is built for each request from its config, and the one generic service below
        // serves every endpoint. The body stays raw so that the map step can choose the model
        // class per request.
        RequestService service = ApiFactory.createRetrofit(request).create(RequestService.class);
        // Entries with a null key or value are dropped, since Retrofit's query and field maps
        // refuse nulls.
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, String> param : request.getParams().entrySet()) {
            if (param.getKey() != null && param.getValue() != null) {
                params.put(param.getKey(), param.getValue());
            }
        }
        // Any method other than POST is sent as a GET.
        Observable<ResponseBody> call = ApiConfig.POST.equals(request.getMethod())
                ? service.post(request.getUrl(), params) : service.get(request.getUrl(), params);
        final Object tag = request.getTag();
        Subscriber<T> subscriber = new Subscriber<T>() {
            @Override
            public void onNext(T model) {
                // Leaves the tag's list before any callback runs, so a cancel(tag) made inside the
                // callback only reaches requests still waiting.
                remove(tag, this);
                // A BaseModel or FocusResponse gives its own code; any other model counts as
                // success, so a plain DTO always reaches onSuccess.
                int code = model instanceof BaseModel ? ((BaseModel) model).getCode()
                        : model instanceof FocusResponse ? ((FocusResponse) model).getCode() : BaseModel.CODE_SUCCESS;
                // The logout event is posted in addition to the callback below, not instead of it.
                if (code == CODE_NOT_LOGGED_IN) {
                    RxEvent event = new RxEvent();
                    event.setTag("logout");
                    RxBus.getInstance().post(event);
                }
                // Only a BaseModel takes the failure path. A model that is not a BaseModel goes to
                // onSuccess whatever its code, 401 included.
                if (model instanceof BaseModel && code != BaseModel.CODE_SUCCESS) {
                    callback.onFailure(model, ((BaseModel) model).getMsg());
                } else {
                    // Only answers that reach onSuccess are stored, so the fallback never replays
                    // a failed answer.
                    if (request.isCacheable()) {
                        cache.put(request.getCacheKey(), model);
                    }
                    callback.onSuccess(model, model instanceof BaseModel ? ((BaseModel) model).getMsg() : "");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error lands here, a body that cannot be read or parsed included. A stored
                // model goes through onNext, and so through the same code checks and callback as a
                // live answer; the second remove there changes nothing.
                remove(tag, this);
                Object cached = request.isCacheable() ? cache.get(request.getCacheKey()) : null;
                if (cached != null) {
                    onNext((T) cached);
                    return;
                }
                callback.onError(e);
            }

            @Override
            public void onCompleted() {
            }
        };
        // Filed before subscribing, so a cancel(tag) made right after execute already reaches this
        // request.
        add(tag, subscriber);
        // Runs on the IO thread. Any read or parse failure is wrapped so that it arrives at
        // onError, and the body is closed whether or not the read succeeds.
        call.map(body -> {
            try {
                return (T) ApiFactory.getMapper().readValue(body.charStream(), request.getModelClass());
            } catch (Exception e) {
                throw new RuntimeException(e);
            } finally {
                body.close();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /** execute, with the last answer standing in when the server cannot be reached. */
    public <T> void requestWithCache(ApiConfig request, HttpCallback<T> callback) {
        // Sets the flag on the request object itself, so that object stays cacheable for any later
        // execute.
        request.setCacheable(true);
        execute(request, callback);
    }

    /**
     * The list is taken out under the lock and unsubscribed outside it. The unsubscribed
     * subscribers stop receiving, so their callbacks are not called.
     */
    public void cancel(Object tag) {
        List<Subscriber<?>> cancelled;
        synchronized (requests) {
            cancelled = requests.remove(tag);
        }
        if (cancelled != null) {
            for (Subscriber<?> subscriber : cancelled) {
                subscriber.unsubscribe();
            }
        }
    }

    /**
     * Copies the tags under the lock, then cancels each tag, since cancel takes the lock again on
     * its own.
     */
    public void cancelAll() {
        List<Object> tags;
        synchronized (requests) {
            tags = new ArrayList<>(requests.keySet());
        }
        for (Object tag : tags) {
            cancel(tag);
        }
    }

    private void add(Object tag, Subscriber<?> subscriber) {
        synchronized (requests) {
            List<Subscriber<?>> list = requests.get(tag);
            if (list == null) {
                list = new ArrayList<>();
                requests.put(tag, list);
            }
            list.add(subscriber);
        }
    }

    /**
     * Drops the tag as soon as its last subscriber leaves; an unknown tag or subscriber changes
     * nothing.
     */
    private void remove(Object tag, Subscriber<?> subscriber) {
        synchronized (requests) {
            List<Subscriber<?>> list = requests.get(tag);
            if (list != null && list.remove(subscriber) && list.isEmpty()) {
                requests.remove(tag);
            }
        }
    }
}
