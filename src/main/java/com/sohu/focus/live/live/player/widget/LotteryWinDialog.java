/*
 * Hosts a LotteryWinView, which shows the winner's ticket, in a dialog with a transparent window
 * that fills the screen. newInstance stores the screen mode, the title and four ticket strings
 * (avatar URL, nickname, ID and phone) as arguments. onCreateView reads them back, picks the
 * layout by screen mode and forwards the title and ticket data to the embedded view.
 * onActivityCreated styles the dialog window afterwards, relying on the screen mode saved in
 * onCreateView.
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

public class LotteryWinDialog extends DialogFragment {

    private PlayVideoScreenMode screenMode;

    public static LotteryWinDialog newInstance(PlayVideoScreenMode screenMode,
                                               String lotteryTitle, String avatarUrl, String nickName, String id, String phone) {
        LotteryWinDialog f = new LotteryWinDialog();

        Bundle args = new Bundle(1);
        args.putSerializable("screenMode", screenMode);
        args.putString("lotteryTitle", lotteryTitle);
        args.putString("avatarUrl", avatarUrl);
        args.putString("nickName", nickName);
        args.putString("id", id);
        args.putString("phone", phone);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        screenMode = (PlayVideoScreenMode) getArguments().getSerializable("screenMode");

        // Only FULLSCREEN_LANDSCAPE picks dialog_lottery_win_land; any other mode, null included,
        // uses dialog_lottery_win.
        View view = inflater.inflate((screenMode == PlayVideoScreenMode.FULLSCREEN_LANDSCAPE) ? R.layout.dialog_lottery_win_land : R.layout.dialog_lottery_win, container, false);

        LotteryWinView lotteryWinView = (LotteryWinView) view.findViewById(R.id.lotteryWinView);

        //设置标题
        lotteryWinView.setLotteryTitle(getArguments().getString("lotteryTitle"));

        //设置中奖信息
        lotteryWinView.setTicketInfo(getArguments().getString("avatarUrl"), getArguments().getString("nickName"), getArguments().getString("id"), getArguments().getString("phone"));

        //关闭
        ImageView closeImageView = (ImageView) view.findViewById(R.id.ivClose);
        // The close button only dismisses the dialog; nothing is reported back to the caller.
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

        // Must come before super, because a window feature can't be requested after the dialog's
        // content is attached.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        super.onActivityCreated(savedInstanceState);

        // Applied after super. This makes the window transparent and the full size of its parent,
        // so only the inflated layout shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (screenMode == PlayVideoScreenMode.FULLSCREEN_LANDSCAPE) {
            //横竖屏设置
            ScreenUtil.enterFullScreen(getDialog().getWindow());
        }

    }

}
