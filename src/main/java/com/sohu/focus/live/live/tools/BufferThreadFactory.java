/*
 * Creates daemon threads named with the prefix plus a counter. The class extends AtomicLong, so
 * incrementAndGet numbers threads safely from 1; for example, "buf-" gives buf-1, then buf-2.
 */
package com.sohu.focus.live.live.tools;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public
class BufferThreadFactory
        extends AtomicLong
        implements ThreadFactory {
    /**
     * A factory that throws AssertionError on any thread request.
     */
    public static final ThreadFactory NONE = new ThreadFactory() {
        @Override public Thread newThread(Runnable r) {
            throw new AssertionError("No threads allowed.");
        }
    };

    final String prefix;

    public BufferThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override public Thread newThread(Runnable r) {
        Thread result = new Thread(r, prefix + incrementAndGet());
        result.setDaemon(true);
        return result;
    }
}
