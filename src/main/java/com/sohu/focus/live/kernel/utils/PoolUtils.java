package com.sohu.focus.live.kernel.utils;

import java.util.ArrayList;
import java.util.List;

public class PoolUtils {

    /**
     * Keeps up to maxSize released objects for reuse; acquire() gives null when none is kept.
     */
    public static class ObjectPool<T> {
        private final int maxSize;
        private final List<T> pool;

        public ObjectPool(int maxSize) {
            this.maxSize = maxSize;
            this.pool = new ArrayList<>(maxSize);
        }

        public synchronized T acquire() {
            return pool.isEmpty() ? null : pool.remove(pool.size() - 1);
        }

        /**
         * False when the pool is full or already holds the object.
         */
        public synchronized boolean release(T obj) {
            if (pool.size() >= maxSize || pool.contains(obj)) {
                return false;
            }
            return pool.add(obj);
        }

        public synchronized Object[] toArray() {
            return pool.toArray();
        }

        public synchronized void clear() {
            pool.clear();
        }
    }
}
