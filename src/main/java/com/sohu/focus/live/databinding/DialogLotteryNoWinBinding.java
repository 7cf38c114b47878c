/*
 * Inflates the dialog_lottery_no_win layout, or wraps a view tree that already exists, and exposes
 * its close ImageView and its LotteryNoWinView as final fields. Both inflate overloads end in
 * bind, which looks up each required id under the root. If a view is absent, bind throws a
 * NullPointerException naming the first missing one, so a binding it returns always holds non-null
 * views.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.lottery.widget.LotteryNoWinView;

public final class DialogLotteryNoWinBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LotteryNoWinView lotteryNoWinView;

  private DialogLotteryNoWinBinding(@NonNull View rootView, @NonNull ImageView ivClose,
      @NonNull LotteryNoWinView lotteryNoWinView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lotteryNoWinView = lotteryNoWinView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryNoWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryNoWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is the layout's own top view, which is
    // what bind expects. The parent still supplies layout parameters, and attaching happens just
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_lottery_no_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryNoWinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lotteryNoWinView;
      LotteryNoWinView lotteryNoWinView = rootView.findViewById(id);
      if (lotteryNoWinView == null) {
        break missingId;
      }

      return new DialogLotteryNoWinBinding(rootView, ivClose, lotteryNoWinView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
