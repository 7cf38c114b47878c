/*
 * Hosts a LotteryNoWinView, which lists the winners, in a dialog with a transparent window that
 * fills the screen. newInstance stores the screen mode, title and winner names in the arguments.
 * onCreateView reads them back, picks the layout by screen mode and fills the embedded view.
 * onActivityCreated then styles the window using the screen mode saved in onCreateView.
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

import java.util.ArrayList;

public class LotteryNoWinDialog extends DialogFragment {

  private PlayVideoScreenMode screenMode;

  public static LotteryNoWinDialog newInstance(PlayVideoScreenMode screenMode,
                                               String lotteryTitle,
                                               ArrayList<String> winners
  ) {
    LotteryNoWinDialog f = new LotteryNoWinDialog();

    Bundle args = new Bundle(1);
    args.putSerializable("screenMode", screenMode);
    args.putString("lotteryTitle", lotteryTitle);
    // Read back by the same key in onCreateView and passed to LotteryNoWinView.setWinners.
    args.putStringArrayList("winners", winners);
    f.setArguments(args);

    return f;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    screenMode = (PlayVideoScreenMode) getArguments().getSerializable("screenMode");
    // FULLSCREEN_LANDSCAPE selects dialog_lottery_no_win_land; any other mode, null included, gets
    // dialog_lottery_no_win.
    View view = inflater.inflate(screenMode == PlayVideoScreenMode.FULLSCREEN_LANDSCAPE ? R.layout.dialog_lottery_no_win_land : R.layout.dialog_lottery_no_win, container, false);

    LotteryNoWinView lotteryNoWinView = (LotteryNoWinView) view.findViewById(R.id.lotteryNoWinView);

    //设置标题
    lotteryNoWinView.setLotteryTitle(getArguments().getString("lotteryTitle"));

    //设置中奖列表
    lotteryNoWinView.setWinners(getArguments().getStringArrayList("winners"));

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

    // Requested before super, because window features must be set before the dialog's content view
    // is attached.
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    super.onActivityCreated(savedInstanceState);

    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    // Only the landscape full-screen mode additionally calls ScreenUtil.enterFullScreen on the
    // dialog window.
    if (screenMode == PlayVideoScreenMode.FULLSCREEN_LANDSCAPE) {
      //横竖屏设置
      ScreenUtil.enterFullScreen(getDialog().getWindow());
    }

  }

}
