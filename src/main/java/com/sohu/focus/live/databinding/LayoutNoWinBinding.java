/*
 * Binds the layout_no_win layout to a ConstraintLayout root and five required children: a plain
 * View, two ImageViews, a TextView and a LotteryWinnerListView from the app's lottery widget
 * package. inflate builds the view tree and hands it to bind, which resolves every child once and
 * keeps it in a public final field. A binding is returned only when all five children were found;
 * otherwise bind throws and no object is created.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.lottery.widget.LotteryWinnerListView;

public final class LayoutNoWinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class placed under this ID satisfies the binding.
   */
  @NonNull
  public final View heightCalculator;

  @NonNull
  public final ImageView ivNoWinBackground;

  @NonNull
  public final ImageView ivWinnerListTitle;

  @NonNull
  public final TextView tvLotteryTitle;

  @NonNull
  public final LotteryWinnerListView winnerListView;

  private LayoutNoWinBinding(@NonNull ConstraintLayout rootView, @NonNull View heightCalculator,
      @NonNull ImageView ivNoWinBackground, @NonNull ImageView ivWinnerListTitle,
      @NonNull TextView tvLotteryTitle, @NonNull LotteryWinnerListView winnerListView) {
    this.rootView = rootView;
    this.heightCalculator = heightCalculator;
    this.ivNoWinBackground = ivNoWinBackground;
    this.ivWinnerListTitle = ivWinnerListTitle;
    this.tvLotteryTitle = tvLotteryTitle;
    this.winnerListView = winnerListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate overload, parent only supplies layout params here, and attaching
    // happens below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_no_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoWinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // IDs are tried in the order heightCalculator, ivNoWinBackground, ivWinnerListTitle,
    // tvLotteryTitle, winnerListView. If tvLotteryTitle is absent, id still holds
    // R.id.tvLotteryTitle when the block is left, and winnerListView is never searched.
    missingId: {
      id = R.id.heightCalculator;
      View heightCalculator = rootView.findViewById(id);
      if (heightCalculator == null) {
        break missingId;
      }

      id = R.id.ivNoWinBackground;
      ImageView ivNoWinBackground = rootView.findViewById(id);
      if (ivNoWinBackground == null) {
        break missingId;
      }

      id = R.id.ivWinnerListTitle;
      ImageView ivWinnerListTitle = rootView.findViewById(id);
      if (ivWinnerListTitle == null) {
        break missingId;
      }

      id = R.id.tvLotteryTitle;
      TextView tvLotteryTitle = rootView.findViewById(id);
      if (tvLotteryTitle == null) {
        break missingId;
      }

      id = R.id.winnerListView;
      LotteryWinnerListView winnerListView = rootView.findViewById(id);
      if (winnerListView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, which is what backs the @NonNull fields. The
      // cast assumes the root is a ConstraintLayout.
      return new LayoutNoWinBinding((ConstraintLayout) rootView, heightCalculator,
          ivNoWinBackground, ivWinnerListTitle, tvLotteryTitle, winnerListView);
    }
    // getResourceName maps the ID back to its package:type/name form so the message names the
    // view. It throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
