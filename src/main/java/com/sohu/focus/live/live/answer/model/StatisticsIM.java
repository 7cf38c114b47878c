package com.sohu.focus.live.live.answer.model;

import java.io.Serializable;

/**
 * The push that shows the round's winners, from startTime to endTime (server ms).
 */
public class StatisticsIM implements Serializable {
    public long startTime;
    public long endTime;
}
