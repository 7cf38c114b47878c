/*
 * Shows the countdown screen in a dialog with a transparent background that fills the window. The
 * title, winner count, seconds and go-button listener all come from a LotteryCountdownViewModel
 * scoped to the host activity, so whoever opens the dialog must fill that model first. The close
 * icon dismisses the dialog.
 */
package com.sohu.focus.live.live.lottery.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.live.lottery.viewmodel.LotteryCountdownViewModel;

public class LotteryCountdownDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_lottery_countdown, container, false);

        // getActivity() is non-null only while the fragment is attached. Using the activity as
        // owner returns the same model instance that the opener filled.
        LotteryCountdownViewModel lotteryCountdownViewModel = new ViewModelProvider(getActivity())
                .get(LotteryCountdownViewModel.class);
        LotteryCountdownView lotteryCountdownView =
                view.findViewById(R.id.lotteryCountdownView);

        lotteryCountdownView.setLotteryTitle(lotteryCountdownViewModel.getLotteryTitle());
        lotteryCountdownView.setWinnerNumber(lotteryCountdownViewModel.getWinnerNumber());
        // Setting the seconds starts the view's timer at once, even before the view is attached to
        // a window.
        lotteryCountdownView.setCountdownSecond(lotteryCountdownViewModel.getCountdownSecond());
        lotteryCountdownView.setGoOnClickListener(lotteryCountdownViewModel.getListener());

        ImageView ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> dismiss());

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This must come before super, because DialogFragment sets the dialog's content view there
        // and a window feature requested after that throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (ScreenUtil.getRotation(getContext()) == ScreenUtil.RotationType.ROTATION_90
                || ScreenUtil.getRotation(getContext()) == ScreenUtil.RotationType.ROTATION_270) {
            ScreenUtil.enterFullScreen(getDialog().getWindow());
        }
    }
}
