/*
 * Shows the win result in a transparent dialog sized to the whole window. The title, avatar URL,
 * nickname, ID and phone are read from the activity-scoped LotteryWinViewModel and handed to
 * LotteryWinView in one setData call, which fills the title and the ticket card.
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
import com.sohu.focus.live.live.lottery.viewmodel.LotteryWinViewModel;

public class LotteryWinDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_lottery_win, container, false);

        // The host activity must be present and the model filled before the view is created,
        // because the values are read once here and not observed.
        LotteryWinViewModel lotteryCountdownViewModel = new ViewModelProvider(getActivity())
                .get(LotteryWinViewModel.class);
        LotteryWinView lotteryCountdownView = view.findViewById(R.id.lotteryWinView);

        lotteryCountdownView.setData(lotteryCountdownViewModel.getLotteryTitle()
                , lotteryCountdownViewModel.getAvatarUrl()
                , lotteryCountdownViewModel.getNickName()
                , lotteryCountdownViewModel.getId()
                , lotteryCountdownViewModel.getPhone());

        ImageView ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> dismiss());

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The order is required: a window feature must be requested before DialogFragment's super
        // call sets the content view.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The window goes through ScreenUtil.enterFullScreen only in 90 or 270 degree rotation.
        if (ScreenUtil.getRotation(getContext()) == ScreenUtil.RotationType.ROTATION_90
                || ScreenUtil.getRotation(getContext()) == ScreenUtil.RotationType.ROTATION_270) {
            ScreenUtil.enterFullScreen(getDialog().getWindow());
        }
    }
}
