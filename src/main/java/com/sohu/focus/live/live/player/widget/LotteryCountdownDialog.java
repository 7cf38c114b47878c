/*
 * Hosts a LotteryCountdownView in a dialog with a transparent window that fills the screen.
 * newInstance packs the screen mode, title, winner count, countdown length and a click listener
 * into the fragment arguments. onCreateView reads them back, picks the landscape or portrait
 * layout by screen mode and feeds the embedded view, which starts counting as soon as the seconds
 * are set. onActivityCreated then styles the dialog window, using the screen mode that
 * onCreateView saved.
 */
package com.sohu.focus.live.live.player.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.player.model.PlayVideoScreenMode;
import com.sohu.focus.live.kernel.utils.ScreenUtil;

import java.io.Serializable;

public class LotteryCountdownDialog extends DialogFragment {

    private PlayVideoScreenMode screenMode;

    /**
     * Implements Serializable so that an instance can travel in the arguments Bundle. The base
     * onClick does nothing, so the go button has an effect only through a subclass that overrides
     * it.
     */
    public static class onDialogClickListener implements View.OnClickListener, Serializable {

        @Override
        public void onClick(View v) {

        }
    }

    public static LotteryCountdownDialog newInstance(PlayVideoScreenMode screenMode,
                                                     String lotteryTitle,
                                                     int winnerNumber,
                                                     int countdownSecond,
                                                     onDialogClickListener listener) {
        LotteryCountdownDialog f = new LotteryCountdownDialog();

        Bundle args = new Bundle(1);
        args.putSerializable("screenMode", screenMode);
        args.putString("lotteryTitle", lotteryTitle);
        args.putInt("winnerNumber", winnerNumber);
        args.putInt("countdownSecond", countdownSecond);
        // Stored under the key "OnClickListener". onCreateView reads it back by the same key and
        // casts it to onDialogClickListener, so the two keys must match.
        args.putSerializable("OnClickListener", listener);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        screenMode = (PlayVideoScreenMode) getArguments().getSerializable("screenMode");

        // Only FULLSCREEN_LANDSCAPE selects the _land layout; every other mode, null included,
        // uses dialog_lottery_countdown.
        View view = inflater.inflate(screenMode == PlayVideoScreenMode.FULLSCREEN_LANDSCAPE ? R.layout.dialog_lottery_countdown_land : R.layout.dialog_lottery_countdown, container, false);

        LotteryCountdownView lotteryCountdownView = (LotteryCountdownView) view.findViewById(R.id.lotteryCountdownView);

        //设置标题
        lotteryCountdownView.setLotteryTitle(getArguments().getString("lotteryTitle"));

        //设置中奖用户数量
        lotteryCountdownView.setWinnerNumber(getArguments().getInt("winnerNumber"));

        //开始倒计时
        lotteryCountdownView.setCountdownSecond(getArguments().getInt("countdownSecond"));

        //设置前往按钮点击监听
        lotteryCountdownView.setGoOnClickListener((onDialogClickListener) getArguments().getSerializable("OnClickListener"));

        //关闭
        ImageView closeImageView = (ImageView) view.findViewById(R.id.ivClose);
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // The no-title feature is requested before super, because the super call attaches the
        // content view to the dialog. Window features can't be requested once content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        super.onActivityCreated(savedInstanceState);

        // These settings are applied after super. They give a transparent window that matches the
        // parent size, so only the inflated layout is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (screenMode == PlayVideoScreenMode.FULLSCREEN_LANDSCAPE) {
            //横竖屏设置
            ScreenUtil.enterFullScreen(getDialog().getWindow());
        }

    }

}
