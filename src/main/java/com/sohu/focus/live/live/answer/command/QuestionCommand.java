/*
 * Wraps a QuestionItem as a scheduled command whose window is the question's start and end. The
 * param is built only when the command runs, so toParam reads the status cache as it is at show
 * time. It then opens an AnswerDialog tagged "question".
 */
package com.sohu.focus.live.live.answer.command;

import androidx.fragment.app.FragmentManager;

import com.sohu.focus.live.live.answer.item.QuestionItem;
import com.sohu.focus.live.live.answer.view.AnswerDialog;

/**
 * Shows a question's card for its countdown.
 */
public class QuestionCommand extends ImCommand {

    private final QuestionItem item;

    public QuestionCommand(QuestionItem item) {
        this.item = item;
    }

    @Override
    public int getKey() {
        return item.question.problemNo + 100;
    }

    @Override
    public long getStartTime() {
        return item.question.startTime;
    }

    @Override
    public long getEndTime() {
        return item.question.endTime;
    }

    @Override
    public void execute(FragmentManager manager) {
        AnswerDialog dialog = new AnswerDialog();
        dialog.setParam(item.toParam());
        // Shown for the question's countdown, not for its start-to-end window.
        dialog.setShowTime(item.question.countdown);
        dialog.show(manager, "question");
    }
}
