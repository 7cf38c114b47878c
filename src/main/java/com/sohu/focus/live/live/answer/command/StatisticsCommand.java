/*
 * Wraps the winners push as a scheduled command whose window comes from the push. Running it opens
 * a BaseWinnerDialog with the heroes, tagged "statistics".
 */
package com.sohu.focus.live.live.answer.command;

import androidx.fragment.app.FragmentManager;

import com.sohu.focus.live.live.answer.item.StatisticsItem;
import com.sohu.focus.live.live.answer.view.BaseWinnerDialog;

/**
 * Shows the round's winners until the push's end.
 */
public class StatisticsCommand extends ImCommand {

    private final StatisticsItem item;

    public StatisticsCommand(StatisticsItem item) {
        this.item = item;
    }

    @Override
    public int getKey() {
        // A fixed key, so every statistics push shares it and a lookup by key cannot tell two of
        // them apart.
        return 10000;
    }

    @Override
    public long getStartTime() {
        return item.statistics.startTime;
    }

    @Override
    public long getEndTime() {
        return item.statistics.endTime;
    }

    @Override
    public void execute(FragmentManager manager) {
        BaseWinnerDialog dialog = new BaseWinnerDialog();
        dialog.setParam(item.statistics.heroes);
        // The show time is in seconds from the window, truncated: a 4999 ms window gives 4.
        dialog.setShowTime((int) ((item.statistics.endTime - item.statistics.startTime) / 1000));
        dialog.show(manager, "statistics");
    }
}
