/*
 * Gives typed access to the lottery layout: inflate builds the tree from R.layout.layout_lottery
 * and passes its root to bind. bind finds thirteen child views by ID and hands them, with the
 * root, to the private constructor. Once built, the object only stores these references and
 * returns the root from getRoot.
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
import com.yy.mobile.rollingtextview.RollingTextView;

public final class LayoutLotteryBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout because bind casts the given root to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBubble;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivLotteryBackground;

  @NonNull
  public final View timerPlaceholder1;

  @NonNull
  public final View timerPlaceholder2;

  @NonNull
  public final View timerPlaceholder3;

  @NonNull
  public final View timerPlaceholder4;

  @NonNull
  public final TextView tvLotteryTitle;

  /**
   * The four timers are RollingTextView rather than TextView. bind assigns each findViewById
   * result to that type, so a view of another class under one of these IDs fails there with
   * ClassCastException.
   */
  @NonNull
  public final RollingTextView tvTimer1;

  @NonNull
  public final RollingTextView tvTimer2;

  @NonNull
  public final RollingTextView tvTimer3;

  @NonNull
  public final RollingTextView tvTimer4;

  @NonNull
  public final TextView tvTips;

  /**
   * Called only from bind, and only after every lookup has succeeded, so no field is null in a
   * built instance.
   */
  private LayoutLotteryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBubble,
      @NonNull ImageView ivGo, @NonNull ImageView ivLotteryBackground,
      @NonNull View timerPlaceholder1, @NonNull View timerPlaceholder2,
      @NonNull View timerPlaceholder3, @NonNull View timerPlaceholder4,
      @NonNull TextView tvLotteryTitle, @NonNull RollingTextView tvTimer1,
      @NonNull RollingTextView tvTimer2, @NonNull RollingTextView tvTimer3,
      @NonNull RollingTextView tvTimer4, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivBubble = ivBubble;
    this.ivGo = ivGo;
    this.ivLotteryBackground = ivLotteryBackground;
    this.timerPlaceholder1 = timerPlaceholder1;
    this.timerPlaceholder2 = timerPlaceholder2;
    this.timerPlaceholder3 = timerPlaceholder3;
    this.timerPlaceholder4 = timerPlaceholder4;
    this.tvLotteryTitle = tvLotteryTitle;
    this.tvTimer1 = tvTimer1;
    this.tvTimer2 = tvTimer2;
    this.tvTimer3 = tvTimer3;
    this.tvTimer4 = tvTimer4;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to create matching layout params. Because attachToRoot is false,
   * it returns the new root rather than parent. Attaching happens in the addView below, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order inside the labeled block, and the first null breaks out
   * with id still holding that child's ID. For example, if ivBubble exists but ivGo does not, bind
   * stops at the second lookup and the message names ivGo.
   */
  @NonNull
  public static LayoutLotteryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBubble;
      ImageView ivBubble = rootView.findViewById(id);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.ivGo;
      ImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.ivLotteryBackground;
      ImageView ivLotteryBackground = rootView.findViewById(id);
      if (ivLotteryBackground == null) {
        break missingId;
      }

      id = R.id.timerPlaceholder1;
      View timerPlaceholder1 = rootView.findViewById(id);
      if (timerPlaceholder1 == null) {
        break missingId;
      }

      id = R.id.timerPlaceholder2;
      View timerPlaceholder2 = rootView.findViewById(id);
      if (timerPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.timerPlaceholder3;
      View timerPlaceholder3 = rootView.findViewById(id);
      if (timerPlaceholder3 == null) {
        break missingId;
      }

      id = R.id.timerPlaceholder4;
      View timerPlaceholder4 = rootView.findViewById(id);
      if (timerPlaceholder4 == null) {
        break missingId;
      }

      id = R.id.tvLotteryTitle;
      TextView tvLotteryTitle = rootView.findViewById(id);
      if (tvLotteryTitle == null) {
        break missingId;
      }

      id = R.id.tvTimer1;
      RollingTextView tvTimer1 = rootView.findViewById(id);
      if (tvTimer1 == null) {
        break missingId;
      }

      id = R.id.tvTimer2;
      RollingTextView tvTimer2 = rootView.findViewById(id);
      if (tvTimer2 == null) {
        break missingId;
      }

      id = R.id.tvTimer3;
      RollingTextView tvTimer3 = rootView.findViewById(id);
      if (tvTimer3 == null) {
        break missingId;
      }

      id = R.id.tvTimer4;
      RollingTextView tvTimer4 = rootView.findViewById(id);
      if (tvTimer4 == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Any layout root other than ConstraintLayout fails this cast with ClassCastException.
      return new LayoutLotteryBinding((ConstraintLayout) rootView, ivBubble, ivGo,
          ivLotteryBackground, timerPlaceholder1, timerPlaceholder2, timerPlaceholder3,
          timerPlaceholder4, tvLotteryTitle, tvTimer1, tvTimer2, tvTimer3, tvTimer4, tvTips);
    }
    // Reached only through a break. getResourceName converts the failing numeric ID to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
