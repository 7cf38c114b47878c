package com.sohu.focus.live.live.chat.logic;

import java.util.ArrayDeque;

/**
 * Lets at most a given number of likes through in a time window; the hearts still fly for the
 * others, which are not sent.
 */
public class LikeFrequencyControl {

    private final ArrayDeque<Long> sent = new ArrayDeque<>();
    private int maxCount;
    private long windowMillis;

    /** At most count likes in every period of seconds. */
    public void init(int count, int seconds) {
        maxCount = count;
        windowMillis = seconds * 1000L;
        sent.clear();
    }

    public boolean canLike() {
        long now = System.currentTimeMillis();
        while (!sent.isEmpty() && now - sent.peekFirst() >= windowMillis) {
            sent.pollFirst();
        }
        if (sent.size() >= maxCount) {
            return false;
        }
        sent.addLast(now);
        return true;
    }
}
