/*
 * Inflates dialog_lottery_win, or binds an already inflated tree, and exposes the LinearLayout
 * root, a close ImageView and a LotteryWinView. Every inflate call routes through bind, which
 * checks ivClose and then lotteryWinView and stops at the first id it cannot find.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.lottery.widget.LotteryWinView;

public final class DialogLotteryWinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LotteryWinView lotteryWinView;

  private DialogLotteryWinBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LotteryWinView lotteryWinView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lotteryWinView = lotteryWinView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lottery_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryWinBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so on a break it is the id that failed. For example, if
    // ivClose is present but lotteryWinView is not, the message names lotteryWinView.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lotteryWinView;
      LotteryWinView lotteryWinView = rootView.findViewById(id);
      if (lotteryWinView == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout. Binding any other root type
      // throws ClassCastException, even after both lookups succeed.
      return new DialogLotteryWinBinding((LinearLayout) rootView, ivClose, lotteryWinView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
