package com.sohu.focus.live.live.answer;

import androidx.fragment.app.FragmentManager;

import com.sohu.focus.live.live.answer.command.ImCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The quiz pushes waiting for their moment, run by the server clock (AnswerCenter.tick).
 */
class ImInvoker {

    private final List<ImCommand> commands = new ArrayList<>();

    void addCommand(ImCommand command) {
        commands.add(command);
    }

    boolean containsCommand(int key) {
        for (ImCommand command : commands) {
            if (command.getKey() == key) {
                return true;
            }
        }
        return false;
    }

    boolean hasCommand() {
        return !commands.isEmpty();
    }

    /** Runs the commands whose start has come and drops those whose end has passed; without a screen, they wait. */
    void execute(long serverTime, FragmentManager manager) {
        Iterator<ImCommand> iterator = commands.iterator();
        while (iterator.hasNext()) {
            ImCommand command = iterator.next();
            if (command.getEndTime() < serverTime) {
                iterator.remove();
            } else if (command.getStartTime() <= serverTime && manager != null) {
                iterator.remove();
                command.execute(manager);
            }
        }
    }

    void clear() {
        commands.clear();
    }
}
