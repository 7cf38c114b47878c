/*
 * Binds the item_lottery_winner layout: its LinearLayout root must contain a TextView with id
 * tvWinner. inflate builds the tree and delegates to bind, which throws and names that id if the
 * view is absent.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemLotteryWinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWinner;

  private ItemLotteryWinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWinner) {
    this.rootView = rootView;
    this.tvWinner = tvWinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching so that bind receives the layout's own root. It is
    // attached by hand afterwards when requested, and a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.item_lottery_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryWinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvWinner;
      TextView tvWinner = rootView.findViewById(id);
      if (tvWinner == null) {
        break missingId;
      }

      // Reached only when tvWinner was found, so the thrown message can only ever name tvWinner;
      // the root must still be a LinearLayout for the cast.
      return new ItemLotteryWinnerBinding((LinearLayout) rootView, tvWinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
