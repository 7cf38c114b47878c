/*
 * Wraps the inflated wallet detail layout so callers reach its root LinearLayout and its
 * EasyRecyclerView list through typed fields instead of repeated lookups. Either inflate overload
 * builds the view tree and passes it to bind, which resolves the single required child and throws
 * if it is absent. bind can also be called directly on a tree that was inflated elsewhere.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class ActivityWalletDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView walletDetailList;

  private ActivityWalletDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerView walletDetailList) {
    this.rootView = rootView;
    this.walletDetailList = walletDetailList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout params.
    // Attaching is done by the next step, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_wallet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor call while id still holds
    // the ID that was not found. The message after the block then names that view, for example
    // wallet_detail_list.
    missingId: {
      id = R.id.wallet_detail_list;
      EasyRecyclerView walletDetailList = rootView.findViewById(id);
      if (walletDetailList == null) {
        break missingId;
      }

      return new ActivityWalletDetailBinding((LinearLayout) rootView, walletDetailList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
