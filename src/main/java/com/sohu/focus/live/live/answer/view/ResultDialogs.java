/*
 * Shows the card at the end of a quiz round: show hands a ResultInfo to a new ResultDialog, which
 * inflates the challenge layout for a won challenge and the common layout otherwise. Both bindings
 * expose the same six views, so one bind method fills either. Share opens the living share panel
 * for the player's room and closes the card; continue and close only close it.
 */
package com.sohu.focus.live.live.answer.view;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.sohu.focus.live.databinding.DialogAnswerEnd2Binding;
import com.sohu.focus.live.databinding.DialogAnswerEndBinding;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;

/**
 * The result card of a quiz round (a won challenge in its own layout); share opens the share
 * panel, continue and close close it.
 */
public class ResultDialogs {

    /**
     * Without a FragmentManager there is nowhere to attach the dialog, so nothing is shown.
     */
    public static void show(FragmentManager manager, String tag, ResultInfo info) {
        if (manager == null) {
            return;
        }
        ResultDialog dialog = new ResultDialog();
        dialog.info = info;
        dialog.show(manager, tag);
    }

    public static class ResultDialog extends BaseHeroDialog {

        ResultInfo info;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // info is set only by show, so a dialog the system recreates on its own starts without
            // it; it then closes itself and returns no view.
            if (info == null) {
                dismissAllowingStateLoss();
                return null;
            }
            View root;
            if (info.style == ResultInfo.Style.challenge) {
                DialogAnswerEnd2Binding binding = DialogAnswerEnd2Binding.inflate(inflater, container, false);
                bind(binding.answerEndImg, binding.answerEndTitle, binding.answerEndDesc, binding.answerEndShare, binding.answerEndContinue, binding.cancel);
                root = binding.getRoot();
            } else {
                DialogAnswerEndBinding binding = DialogAnswerEndBinding.inflate(inflater, container, false);
                bind(binding.answerEndImg, binding.answerEndTitle, binding.answerEndDesc, binding.answerEndShare, binding.answerEndContinue, binding.cancel);
                root = binding.getRoot();
            }
            return root;
        }

        /**
         * content is read as HTML, so tags in it style the description text.
         */
        private void bind(android.widget.ImageView icon, android.widget.TextView title, android.widget.TextView desc,
                          android.widget.TextView share, View goOn, View close) {
            icon.setImageResource(info.iconRes);
            title.setText(info.title);
            desc.setText(Html.fromHtml(info.content));
            share.setText(info.shareText);
            share.setOnClickListener(v -> {
                // The room id comes from the hosting LivePlayerActivity, so the card must be shown
                // over that activity or this cast fails.
                HeroShareDialogFragment.showLivingShareDialog(getParentFragmentManager(), ((LivePlayerActivity) requireActivity()).getPlayerParams().roomId);
                dismissAllowingStateLoss();
            });
            goOn.setOnClickListener(v -> dismissAllowingStateLoss());
            close.setOnClickListener(v -> dismissAllowingStateLoss());
        }
    }
}
