/*
 * Binds the view tree of R.layout.dialog_lottery_countdown, whose root is a LinearLayout, to an
 * ImageView and a LotteryCountdownView. inflate delegates to bind, which looks up ivClose and then
 * lotteryCountdownView by id. It constructs the binding only when both are present.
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
import com.sohu.focus.live.live.lottery.widget.LotteryCountdownView;

public final class DialogLotteryCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LotteryCountdownView lotteryCountdownView;

  private DialogLotteryCountdownBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LotteryCountdownView lotteryCountdownView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lotteryCountdownView = lotteryCountdownView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; addView attaches it when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_lottery_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryCountdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lotteryCountdownView;
      // The assignment casts to LotteryCountdownView, so a view of another class with this id
      // throws ClassCastException.
      LotteryCountdownView lotteryCountdownView = rootView.findViewById(id);
      if (lotteryCountdownView == null) {
        break missingId;
      }

      // Runs only after both lookups succeed.
      return new DialogLotteryCountdownBinding((LinearLayout) rootView, ivClose,
          lotteryCountdownView);
    }
    // id names the first missing child: R.id.ivClose if it is absent, even when
    // lotteryCountdownView is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
