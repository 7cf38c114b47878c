package com.sohu.focus.live.live.answer.item;

import com.sohu.focus.live.live.answer.model.StatisticsIM;

/**
 * The showing of the round's winners.
 */
public class StatisticsItem {

    public final StatisticsIM statistics;

    public StatisticsItem(StatisticsIM statistics) {
        this.statistics = statistics;
    }
}
