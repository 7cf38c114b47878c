/*
 * Draws each option row from the three public fields and sends a tap through AnswerCenter.
 * selectedAnswer doubles as the lock that lets only one answer go out while it stays set.
 */
package com.sohu.focus.live.live.answer.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;

import com.sohu.focus.live.R;
import com.sohu.focus.live.databinding.HolderAnswerBinding;
import com.sohu.focus.live.live.answer.AnswerCenter;
import com.sohu.focus.live.live.answer.model.QuestionOptionModel;

/**
 * The options of a question card. While answering (state 1) one tap picks an option and sends it;
 * once the answer is out (showAnswer) each option shows how many chose it, the right one and the
 * user's pick marked.
 */
public class AnswerAdapter extends ArrayAdapter<QuestionOptionModel> {

    /**
     * Uses the same state values as QuestionParam; only 1 lets a tap submit.
     */
    public int state;
    public String showAnswer;
    public String selectedAnswer;

    public AnswerAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound rather than inflated again.
        HolderAnswerBinding binding = convertView == null
                ? HolderAnswerBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : HolderAnswerBinding.bind(convertView);
        QuestionOptionModel option = getItem(position);
        binding.answer.setText(option.item + ". " + option.itemDes);
        // Any non-empty showAnswer switches the row to its result look.
        boolean answered = !TextUtils.isEmpty(showAnswer);
        binding.answerExtra.setVisibility(answered ? View.VISIBLE : View.GONE);
        // Set even while hidden, so the count is already in place when the row turns visible.
        binding.answerExtra.setText(String.valueOf(option.personNum));
        // Once the answer is out, the right option takes the right colour even if the user picked
        // it. A pick that is not right takes the wrong colour after the answer and the yellow
        // colour before it, and every other option is transparent. For example, with B picked and
        // C right, B shows wrong and C shows right.
        int color = answered && TextUtils.equals(option.item, showAnswer) ? R.color.answer_state_right
                : TextUtils.equals(option.item, selectedAnswer) ? (answered ? R.color.answer_state_wrong : R.color.answer_trans_yellow)
                : android.R.color.transparent;
        binding.clipBg.setBackgroundColor(ContextCompat.getColor(getContext(), color));
        // A new listener on each bind captures this row's option.
        binding.getRoot().setOnClickListener(v -> {
            // The first tap sets selectedAnswer and redraws the list before the request goes out,
            // so later taps on any row do nothing.
            if (state == 1 && TextUtils.isEmpty(selectedAnswer)) {
                selectedAnswer = option.item;
                notifyDataSetChanged();
                AnswerCenter.INSTANCE.submitAnswer(option.item, 0);
            }
        });
        return binding.getRoot();
    }
}
