/*
 * Binds the activity_cash_result layout, a LinearLayout root with a single required TextView, into
 * a typed holder. inflate creates the tree and calls bind, which either returns the binding or
 * throws, naming cash_confirm_next_tv, when that view is absent.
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

/**
 * A view binding class for the layout resource {@code activity_cash_result.xml}.
 */
public final class ActivityCashResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashConfirmNextTv;

  private ActivityCashResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cashConfirmNextTv) {
    this.rootView = rootView;
    this.cashConfirmNextTv = cashConfirmNextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cash_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cash confirm binding also looks up cash_confirm_next_tv. Each binding searches only
      // within its own root, so the shared id resolves separately per layout.
      id = R.id.cash_confirm_next_tv;
      TextView cashConfirmNextTv = rootView.findViewById(id);
      if (cashConfirmNextTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though the
      // single lookup succeeded.
      return new ActivityCashResultBinding((LinearLayout) rootView, cashConfirmNextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
