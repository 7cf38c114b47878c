/*
 * Finds the three child views of the layout_win layout and exposes them as typed fields under a
 * ConstraintLayout root. The flow is the same as the other bindings: inflate builds the XML and
 * passes the root to bind, and bind looks up each ID and builds the binding only if all three
 * exist. Otherwise it throws a NullPointerException that names the missing ID.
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
import com.sohu.focus.live.live.lottery.widget.GoldenTicketView;

public final class LayoutWinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoldenTicketView goldenTicketView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvLotteryTitle;

  private LayoutWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoldenTicketView goldenTicketView, @NonNull ImageView imageView,
      @NonNull TextView tvLotteryTitle) {
    this.rootView = rootView;
    this.goldenTicketView = goldenTicketView;
    this.imageView = imageView;
    this.tvLotteryTitle = tvLotteryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams but is never attached by the inflater. When attachToParent
    // is true, parent must be non-null, and the root is added before bind runs.
    View root = inflater.inflate(R.layout.layout_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is goldenTicketView, imageView, tvLotteryTitle. If both imageView and
    // tvLotteryTitle are missing, only imageView is reported, because the block exits at the first
    // null.
    missingId: {
      id = R.id.goldenTicketView;
      GoldenTicketView goldenTicketView = rootView.findViewById(id);
      if (goldenTicketView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvLotteryTitle;
      TextView tvLotteryTitle = rootView.findViewById(id);
      if (tvLotteryTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the three lookups. A root of another type fails here
      // with ClassCastException, not with the missing-ID message.
      return new LayoutWinBinding((ConstraintLayout) rootView, goldenTicketView, imageView,
          tvLotteryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
