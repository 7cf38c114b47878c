/*
 * Binds the lottery box layout, a LinearLayout root with one image and one status text: inflate
 * builds the tree, bind finds both children by ID, and the private constructor stores them with
 * the root.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutLotteryBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLotteryBox;

  @NonNull
  public final TextView tvLotteryStatus;

  private LayoutLotteryBoxBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLotteryBox,
      @NonNull TextView tvLotteryStatus) {
    this.rootView = rootView;
    this.ivLotteryBox = ivLotteryBox;
    this.tvLotteryStatus = tvLotteryStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLotteryBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout params; the addView below does the attaching,
   * so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LayoutLotteryBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lottery_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivLotteryBox, then tvLotteryStatus. A null result breaks out with id still naming the
   * failed lookup, and the thrown message reports it by resource name.
   */
  @NonNull
  public static LayoutLotteryBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLotteryBox;
      ImageView ivLotteryBox = rootView.findViewById(id);
      if (ivLotteryBox == null) {
        break missingId;
      }

      id = R.id.tvLotteryStatus;
      TextView tvLotteryStatus = rootView.findViewById(id);
      if (tvLotteryStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutLotteryBoxBinding((LinearLayout) rootView, ivLotteryBox, tvLotteryStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
