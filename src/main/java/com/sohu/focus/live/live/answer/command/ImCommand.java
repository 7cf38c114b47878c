package com.sohu.focus.live.live.answer.command;

import androidx.fragment.app.FragmentManager;

/**
 * A quiz push waiting for its moment: it runs once the server time reaches its start, and is
 * dropped when that time is past its end. The key tells pushes of the same thing apart.
 */
public abstract class ImCommand {

    public abstract int getKey();

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract void execute(FragmentManager manager);
}
