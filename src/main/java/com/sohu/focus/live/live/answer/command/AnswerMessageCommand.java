/*
 * Wraps an AnswerItem as a scheduled command whose window is the answer's start and end. Running
 * it opens an AnswerDialog with the item's param, tagged "answer".
 */
package com.sohu.focus.live.live.answer.command;

import androidx.fragment.app.FragmentManager;

import com.sohu.focus.live.live.answer.item.AnswerItem;
import com.sohu.focus.live.live.answer.view.AnswerDialog;

/**
 * Shows a question's answer with the user's state in it until the answer's end.
 */
public class AnswerMessageCommand extends ImCommand {

    private final AnswerItem item;

    public AnswerMessageCommand(AnswerItem item) {
        this.item = item;
    }

    @Override
    public int getKey() {
        // For question 3 this gives 1003, while the same question's QuestionCommand has 103.
        return item.answer.problemNo + 1000;
    }

    @Override
    public long getStartTime() {
        return item.answer.startTime;
    }

    @Override
    public long getEndTime() {
        return item.answer.endTime;
    }

    @Override
    public void execute(FragmentManager manager) {
        AnswerDialog dialog = new AnswerDialog();
        dialog.setParam(item.toParam());
        // The show time is in whole seconds, truncated: a window from 1000 to 9500 ms gives 8.
        dialog.setShowTime((int) ((item.answer.endTime - item.answer.startTime) / 1000));
        dialog.show(manager, "answer");
    }
}
