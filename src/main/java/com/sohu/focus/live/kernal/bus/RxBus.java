package com.sohu.focus.live.kernal.bus;

import android.util.Log;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus on RxJava: post() hands an object to every live subscription whose type
 * it is an instance of. Delivery happens on the posting thread.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * The returned subscription stays live until the caller unsubscribes it, or until its listener
     * throws: that ends it (isUnsubscribed() turns true) and is logged, without reaching the poster
     * or the other listeners, as a closed page's listener left subscribed does.
     */
    public <T> Subscription subscribe(Class<T> type, final RxEventListener<T> listener) {
        return bus.ofType(type).subscribe(new Action1<T>() {
            @Override
            public void call(T t) {
                listener.onEvent(t);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                Log.w("RxBus", "listener ended", e);
            }
        });
    }

    public interface RxEventListener<T> {
        void onEvent(T event);
    }
}
